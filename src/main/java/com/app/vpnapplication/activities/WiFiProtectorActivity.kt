/*
 * Shows whether the device is protected on its current Wi-Fi connection, along with that
 * connection's details. onCreate sets up the toolbar with a back arrow and then calls fillData.
 * fillData asks HydraSdkHelper whether it is connected and gives the status image, labels and
 * button one of two looks. It also reads the link speed, SSID and IP address from WifiManager's
 * connection info.
 */
package com.app.vpnapplication.activities

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.BackPressHandler
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.wifi.WifiManager
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.app.vpnapplication.R as AppR
import com.app.vpnapplication.helpers.HydraSdkHelper
import com.vpn.proxy.secure.server.ipchanger.appz.R

class WiFiProtectorActivity : AppCompatActivity() {
    /**
     * Lazy, so the system service is looked up on first use in fillData, from the application
     * context rather than the activity.
     */
    private val wifiManager: WifiManager by lazy { applicationContext.getSystemService(WIFI_SERVICE) as WifiManager }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wi_fi_protector)
        setSupportActionBar(findViewById(AppR.id.toolbar))
        // The non-null assertion relies on setSupportActionBar just above having installed the
        // toolbar.
        supportActionBar!!.apply {
            title = getString(R.string.wifi_protector)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }

        fillData()

        findViewById<Button>(AppR.id.btnSecureWifi).setOnClickListener {
            val intent = Intent(this@WiFiProtectorActivity, ServerCountryActivity::class.java)
            startActivity(intent)
            // Finishing here removes this screen from the back stack, so leaving the server list
            // does not return to it.
            finish()
        }
    }

    private fun fillData() {
        // Both branches set the same four views, so whichever one runs fully replaces the layout's
        // defaults.
        HydraSdkHelper().isConnected {
            if (it) {
                findViewById<ImageView>(AppR.id.imgProtectorImage).setImageResource(R.drawable.open_two)
                findViewById<TextView>(AppR.id.lblProtectorStatus).apply {
                    text = getString(R.string.protected_)
                    setTextColor(ContextCompat.getColor(this@WiFiProtectorActivity, R.color.colorPrimary))
                }
                findViewById<TextView>(AppR.id.lblProtectorStatusDesc).apply {
                    text = getString(R.string.protected_subtitle, getString(R.string.short_app_Name))
                }
                val progressDrawable: Drawable = ContextCompat.getDrawable(this, R.drawable.rounded_darkblue_view)!!
                // SRC_IN keeps the drawable's rounded shape but replaces its color with the tint,
                // which differs between the two states.
                progressDrawable.setColorFilter(Color.parseColor("#4478F1"), PorterDuff.Mode.SRC_IN)
                findViewById<Button>(AppR.id.btnSecureWifi).apply {
                    background = progressDrawable
                    text = getString(R.string.see_more)
                }
            } else {
                findViewById<ImageView>(AppR.id.imgProtectorImage).setImageResource(R.drawable.close_two)
                findViewById<TextView>(AppR.id.lblProtectorStatus).apply {
                    text = getString(R.string.unprotected)
                    setTextColor(ContextCompat.getColor(this@WiFiProtectorActivity, R.color.colorAccent))
                }
                findViewById<TextView>(AppR.id.lblProtectorStatusDesc).text = getString(R.string.unprotected_subtitle)
                val progressDrawable: Drawable = ContextCompat.getDrawable(this, R.drawable.rounded_darkblue_view)!!
                progressDrawable.setColorFilter(Color.parseColor("#FF3051"), PorterDuff.Mode.SRC_IN)
                findViewById<Button>(AppR.id.btnSecureWifi).apply {
                    background = progressDrawable
                    text = getString(R.string.secure_wifi)
                }
            }
        }

        // WifiManager reports linkSpeed in Mbps, and the number is formatted into the
        // link_speed_details string.
        findViewById<TextView>(AppR.id.lblWifiLinkSpeed).text = getString(R.string.link_speed_details, wifiManager.connectionInfo.linkSpeed)
        // Android may return the SSID wrapped in double quotes, and it is shown as returned.
        findViewById<TextView>(AppR.id.lblWifiName).text = wifiManager.connectionInfo.ssid
        findViewById<TextView>(AppR.id.lblWifiIpAddress).text = getWifiAddress()
    }

    // The IP address is packed little-endian: lowest byte is the first octet.
    private fun getWifiAddress(): String {
        val ip = wifiManager.connectionInfo.ipAddress
        return String.format("%d.%d.%d.%d", ip and 0xff, ip shr 8 and 0xff, ip shr 16 and 0xff, ip shr 24 and 0xff)
    }

    override fun onBackPressed() {
        // The default back handling is not called here; BackPressHandler handles back presses.
        BackPressHandler.onBackPressed(this)
    }
}
