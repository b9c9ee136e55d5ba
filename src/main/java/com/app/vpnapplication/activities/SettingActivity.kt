/*
 * Binds five switches to boolean preferences, one key each, reading the stored value into the
 * switch and writing each change back. The notification toolbox switch also shows or cancels the
 * toolbox notification and records that in noti_toolbox_showing.
 */
package com.app.vpnapplication.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import com.app.vpnapplication.helpers.NotificationHelper
import com.app.vpnapplication.helpers.PrefManager
import com.app.vpnapplication.helpers.setUpToolbar
import com.vpn.proxy.secure.server.ipchanger.appz.R

/**
 * A switch for each setting stored on the first launch.
 */
class SettingActivity : AppCompatActivity() {

    private val settings = mapOf(
        R.id.swUnprotectedWifi to "unprotected_wifi",
        R.id.swAlternateProtocol to "alternate_protocol",
        R.id.swFirewall to "firewall",
        R.id.swMalwareSpyware to "malware_spyware_protection",
        R.id.swNotificationToolbox to "notification_toolbox"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        setUpToolbar(R.string.settings)
        for ((id, key) in settings) {
            // A local delegated property per key, captured by the listener below. Every read and
            // write goes straight to SharedPreferences through PrefManager, and a missing key
            // reads as false.
            var setting by PrefManager(key, false)
            findViewById<SwitchCompat>(id).apply {
                // Set before the listener is attached, so loading the stored value does not write
                // it back or toggle the notification.
                isChecked = setting
                setOnCheckedChangeListener { _, checked ->
                    setting = checked
                    if (key == "notification_toolbox") showToolbox(checked)
                }
            }
        }
    }

    private fun showToolbox(show: Boolean) {
        var notiIsShowing by PrefManager("noti_toolbox_showing", false)
        if (show) NotificationHelper().showToolBoxNotification(this) else NotificationHelper().cancelNotification(this)
        notiIsShowing = show
    }
}
