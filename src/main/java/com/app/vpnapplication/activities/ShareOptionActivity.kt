/*
 * Builds an invitation text from the app name, the package id and the stored referral code, and
 * hands it to the system share chooser as plain text.
 */
package com.app.vpnapplication.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.app.vpnapplication.helpers.PrefManager
import com.vpn.proxy.secure.server.ipchanger.appz.BuildConfig
import com.app.vpnapplication.helpers.setUpToolbar
import com.vpn.proxy.secure.server.ipchanger.appz.R

/**
 * Share & Earn: shares the invitation with the referral code; extra "is_back_show" shows the back
 * arrow.
 */
class ShareOptionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_option)
        // The back arrow is requested only when the extra is_back_show is true; it defaults to
        // false.
        setUpToolbar(R.string.share_and_earn, intent.getBooleanExtra("is_back_show", false))
        findViewById<Button>(R.id.btnShare).setOnClickListener {
            // Read at click time, so a referral code stored after the screen opened is still used;
            // with none stored, it falls back to gi1.
            val referralCode by PrefManager("referral_code", "gi1")
            val message = getString(R.string.message_for_invitation, getString(R.string.app_name),
                BuildConfig.APPLICATION_ID, referralCode)
            val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message)
            startActivity(Intent.createChooser(share, "Invite Friends via"))
        }
    }
}
