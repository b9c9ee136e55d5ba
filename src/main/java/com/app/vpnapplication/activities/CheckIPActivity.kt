package com.app.vpnapplication.activities

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.app.vpnapplication.objects.ApiCaller
import com.app.vpnapplication.helpers.setUpToolbar
import com.vpn.proxy.secure.server.ipchanger.appz.R
import org.json.JSONObject

/**
 * The IP address the internet sees, with its city, country and provider.
 */
class CheckIPActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_ip)
        setUpToolbar(R.string.check_ip)
        val status = findViewById<TextView>(R.id.lblStatus)
        // The answer may arrive on the network thread; the views change on the UI thread.
        ApiCaller.INSTANCE.getIpInfo("json/") { content, error ->
            runOnUiThread {
                if (content == null) {
                    status.text = error
                } else {
                    val info = JSONObject(content)
                    status.text = ""
                    findViewById<TextView>(R.id.lblIp).text = info.optString("ip")
                    findViewById<TextView>(R.id.lblCity).text = info.optString("city")
                    findViewById<TextView>(R.id.lblCountry).text = info.optString("country_name")
                    findViewById<TextView>(R.id.lblProvider).text = info.optString("org")
                }
            }
        }
    }
}
