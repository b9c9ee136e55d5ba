package com.app.vpnapplication.fragments

import android.view.View
import androidx.appcompat.app.AlertDialog

class KeepConnectedListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Closes the disconnect dialog and leaves the connection as it is.
        dialog.cancel()
    }
}
