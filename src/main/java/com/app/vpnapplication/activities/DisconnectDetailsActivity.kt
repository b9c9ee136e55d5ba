/*
 * Shows the country and length of the last VPN session from the preferences that HydraSdkHelper
 * writes on connect and disconnect.
 */
package com.app.vpnapplication.activities

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.app.vpnapplication.helpers.PrefManager
import com.vpn.proxy.secure.server.ipchanger.appz.R
import java.util.Locale

/**
 * The session that just ended: its country and how long it lasted.
 */
class DisconnectDetailsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_disconnect_details)
        val country by PrefManager("connected_country", "Best Country")
        val connectTime by PrefManager("connection_time", 0L)
        val disconnectTime by PrefManager("disconnection_time", 0L)
        // Best Country is the value stored for the optimal location and is shown as it is; any
        // other value is a country code turned into its display name.
        findViewById<TextView>(R.id.lblCountryName).text =
            if (country == "Best Country") country else Locale("", country).displayName
        // Milliseconds become whole seconds. For example, 3,725,000 ms gives 3725 s, shown as
        // 01:02:05 (3725/3600 = 1, 3725/60%60 = 2, 3725%60 = 5).
        val seconds = (disconnectTime - connectTime) / 1000
        findViewById<TextView>(R.id.lblDuration).text =
            String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        findViewById<Button>(R.id.btnClose).setOnClickListener { finish() }
    }
}
