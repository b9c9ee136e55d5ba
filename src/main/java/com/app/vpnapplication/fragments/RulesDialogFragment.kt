/*
 * A DialogFragment with the coin rules under a Rules title; the null listener means OK just
 * dismisses it, and the fragment rebuilds the dialog after recreation.
 */
package com.app.vpnapplication.fragments

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.vpn.proxy.secure.server.ipchanger.appz.R

/**
 * The rules of earning and spending coins.
 */
class RulesDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.rules)
            .setMessage(R.string.rules_text)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
