/*
 * Shows an alert with the "message" argument and one OK button that only closes it; when that
 * argument is absent, the message passed is null.
 */
package com.renralio.bestofluck2.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

class ErrorDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(arguments?.getString("message"))
            .setPositiveButton("OK", null)
            .create()
}
