/*
 * Wraps one private SharedPreferences file holding four strings. Setters write under fixed keys
 * with apply, which updates memory at once and disk later. Getters take the key from the caller
 * and give null when it is absent, so reading back needs the setter's key, for example
 * getUserUpi("user_upi").
 */
package com.renralio.bestofluck2.preferences

import android.content.Context

class MatkaPref(context: Context) {
    private val pref = context.getSharedPreferences("matka_pref", Context.MODE_PRIVATE)

    fun getAccountHolderName(key: String) = pref.getString(key, null)
    fun getUserUpi(key: String) = pref.getString(key, null)
    fun getUserPaymentType(key: String) = pref.getString(key, null)
    fun getUserQrCode(key: String) = pref.getString(key, null)

    fun setAccountHolderName(value: String) = put("account_holder_name", value)
    fun setUserUpi(value: String) = put("user_upi", value)
    fun setUserPaymentType(value: String) = put("user_payment_type", value)
    fun setUserQrCode(value: String) = put("user_qr_code", value)

    private fun put(key: String, value: String) = pref.edit().putString(key, value).apply()
}
