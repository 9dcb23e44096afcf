/*
 * Sends the UPI save request and reports its progress through mSaveUpiResponse. The text fields
 * become plain-text parts, and the optional QR part passes through unchanged. Either the response
 * or the message of any thrown exception ends up in the LiveData.
 */
package com.renralio.bestofluck2.ui.fragments.funds.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renralio.bestofluck2.network.ApiService
import com.renralio.bestofluck2.network.ApiState
import com.renralio.bestofluck2.network.SaveUpiResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

@HiltViewModel
class FundsViewModel @Inject constructor(private val apiService: ApiService) : ViewModel() {

    val mSaveUpiResponse = MutableLiveData<ApiState<SaveUpiResponse>>()

    fun saveUpiDetails(name: String, upi: String, paymentType: String, qrCodePart: MultipartBody.Part?) {
        // Set on the calling thread before the coroutine starts, so observers see Loading first;
        // viewModelScope runs on the main dispatcher, so the later assignment also happens on the
        // main thread.
        mSaveUpiResponse.value = ApiState.Loading
        viewModelScope.launch {
            mSaveUpiResponse.value = try {
                ApiState.Success(apiService.saveUpiDetails(name.toPart(), upi.toPart(), paymentType.toPart(), qrCodePart))
            } catch (e: Exception) {
                ApiState.Error(e.message)
            }
        }
    }

    private fun String.toPart() = toRequestBody("text/plain".toMediaType())
}
