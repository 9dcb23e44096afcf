/*
 * Shows a fixed no-connection alert that takes no arguments. Its single OK button has a null
 * listener, so pressing it only dismisses the dialog.
 */
package com.renralio.bestofluck2.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

class InternetErrorDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("No internet")
            .setMessage("No internet connection. Please check your connection and try again.")
            .setPositiveButton("OK", null)
            .create()
}
