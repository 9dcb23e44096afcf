/*
 * Top-level helpers that share one progress-dialog reference. Showing a dialog first dismisses any
 * earlier one, so at most one is tracked at a time, and dismissing clears the reference.
 */
package com.renralio.bestofluck2.utils

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.view.inputmethod.InputMethodManager

private var progressDialog: ProgressDialog? = null

fun showProgressDialog(activity: Activity) {
    dismissDialog(activity)
    progressDialog = ProgressDialog(activity).apply {
        setMessage("Please wait...")
        setCancelable(false)
        show()
    }
}

fun dismissDialog(activity: Activity) {
    progressDialog?.dismiss()
    progressDialog = null
}

fun hideKeyboard(activity: Activity) {
    // With nothing focused there is no window token, so it returns without touching the keyboard.
    val view = activity.currentFocus ?: return
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}
