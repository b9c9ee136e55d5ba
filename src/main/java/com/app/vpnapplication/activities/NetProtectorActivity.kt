/*
 * Shows whether the VPN is connected, under the title chosen by the boolean extra is_net_opti, and
 * offers a button to the server list. The image, status and subtitle all follow the same connected
 * flag.
 */
package com.app.vpnapplication.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.app.vpnapplication.helpers.HydraSdkHelper
import com.app.vpnapplication.helpers.setUpToolbar
import com.vpn.proxy.secure.server.ipchanger.appz.R

/**
 * Net Optimizer or Net Protector (extra "is_net_opti"): whether the VPN protects the connection,
 * with a button to the server list.
 */
class NetProtectorActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_net_protector)
        setUpToolbar(if (intent.getBooleanExtra("is_net_opti", false)) R.string.net_optimizer else R.string.net_protector)
        // isConnected calls back at once with the SDK's current state, so the views are set during
        // onCreate. Nothing here updates them if the connection changes while the screen is open.
        HydraSdkHelper().isConnected {
            findViewById<ImageView>(R.id.imgProtectorImage).setImageResource(if (it) R.drawable.open_two else R.drawable.close_two)
            findViewById<TextView>(R.id.lblProtectorStatus).text = getString(if (it) R.string.protected_ else R.string.unprotected)
            findViewById<TextView>(R.id.lblProtectorStatusDesc).text =
                if (it) getString(R.string.protected_subtitle, getString(R.string.short_app_Name)) else getString(R.string.unprotected_subtitle)
        }
        findViewById<Button>(R.id.btnSecureWifi).setOnClickListener {
            startActivity(Intent(this, ServerCountryActivity::class.java))
            // Finishes after starting ServerCountryActivity, so pressing back on the server list
            // skips this screen.
            finish()
        }
    }
}
