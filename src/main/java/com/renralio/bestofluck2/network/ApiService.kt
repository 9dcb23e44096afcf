/*
 * Declares the multipart POST that saves UPI details, plus the response shapes Gson fills from its
 * JSON. Retrofit leaves a null qrCode part out of the request, and every response field is
 * nullable, so a missing key arrives as null.
 */
package com.renralio.bestofluck2.network

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiService {
    @Multipart
    @POST("save_upi_details")
    suspend fun saveUpiDetails(
        @Part("account_holder_name") name: RequestBody,
        @Part("upi_id") upi: RequestBody,
        @Part("payment_type") paymentType: RequestBody,
        @Part qrCode: MultipartBody.Part?
    ): SaveUpiResponse
}

data class SaveUpiResponse(val error: Boolean?, val message: String?, val response: UpiDetails?)

data class UpiDetails(val withdrawDetails: WithdrawDetails?)

data class WithdrawDetails(val qrCode: String?, val paymentType: String?)
