package com.app.vpnapplication

import android.app.NotificationManager
import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.preference.PreferenceManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import org.robolectric.RuntimeEnvironment
import com.app.vpnapplication.activities.MainActivity
import com.app.vpnapplication.activities.SettingActivity
import com.app.vpnapplication.activities.ShowCancelDialogActivity
import com.app.vpnapplication.activities.WiFiProtectorActivity
import com.app.vpnapplication.activities.ServerCountryActivity
import com.app.vpnapplication.app.VPNApplication
import com.anchorfree.vpnsdk.callbacks.CompletableCallback
import com.onesignal.OneSignal
import com.facebook.ads.AudienceNetworkAds
import com.mintegral.msdk.out.MIntegralSDKFactory
import com.vpn.proxy.secure.server.ipchanger.appz.R
import me.kiip.sdk.Kiip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingsAndToolboxTest {
    /**
     * Robolectric has already run the application's onCreate when this field is read, so each test
     * starts with the defaults that the launch wrote.
     */
    private val app = RuntimeEnvironment.getApplication() as VPNApplication
    /**
     * The assertions read the default preference store, so they only pass if the app writes its
     * settings there.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * The second half shows that a later launch keeps stored values: the defaults and the launch
     * date are written only when they are absent.
     */
    @Test
    fun firstLaunchInitialisesStandInsAndStoresDefaultsOnce() {
        assertNotNull(Kiip.getInstance())
        assertTrue(AudienceNetworkAds.initialized)
        assertEquals("YOUR_MINTEGRAL_APP_ID", MIntegralSDKFactory.getMIntegralSDK().configuration["appId"])
        assertEquals(OneSignal.OSInFocusDisplayOption.Notification, OneSignal.current.displayOption)
        assertFalse(VPNApplication.unifiedSdk.isConnected)
        assertNotNull(notifications.getNotificationChannel("101"))
        assertTrue(prefs.getBoolean("unprotected_wifi", false))
        assertFalse(prefs.getBoolean("alternate_protocol", true))
        assertFalse(prefs.getBoolean("firewall", true))
        assertFalse(prefs.getBoolean("malware_spyware_protection", true))
        assertTrue(prefs.getBoolean("notification_toolbox", false))
        assertFalse(prefs.getBoolean("noti_toolbox_showing", true))
        assertEquals(SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date()), prefs.getString("launch_date", ""))

        // commit writes synchronously, so the onCreate on the next line already sees both values.
        prefs.edit().putBoolean("firewall", true).putString("launch_date", "01-01-2020").commit()
        app.onCreate()
        assertTrue(prefs.getBoolean("firewall", false))
        assertEquals("01-01-2020", prefs.getString("launch_date", ""))
    }

    @Test
    fun homePostsToolboxNotificationOnceWhoseTapAndActionOpenTheirScreens() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Exactly one notification proves that home posts the toolbox once per setup and not once
        // per lifecycle step.
        assertEquals(1, shadowOf(notifications).allNotifications.size)
        assertTrue(prefs.getBoolean("noti_toolbox_showing", false))
        val notification = shadowOf(notifications).allNotifications[0]
        assertEquals(WiFiProtectorActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component!!.className)
        assertEquals(ShowCancelDialogActivity::class.java.name,
            shadowOf(notification.actions[0].actionIntent).savedIntent.component!!.className)

        // cancelAll removes the notification but leaves noti_toolbox_showing true, so the empty
        // list after the next launch shows that this flag, not the visible notification, stops a
        // second post.
        notifications.cancelAll()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(0, shadowOf(notifications).allNotifications.size)
    }

    @Test
    fun homeDoesNotPostToolboxWhenTurnedOff() {
        prefs.edit().putBoolean("notification_toolbox", false).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(0, shadowOf(notifications).allNotifications.size)
    }

    /**
     * Home is set up first so that the toolbox notification exists, and the test can then see
     * whether the dialog's buttons remove it; the dialog taken is the latest one shown, which is
     * the one this activity opened.
     */
    private fun turnOffDialog(): Pair<ShowCancelDialogActivity, AlertDialog> {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = Robolectric.buildActivity(ShowCancelDialogActivity::class.java).setup().get()
        return activity to ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun turnOffCancelsToolboxAndStoresIt() {
        val (activity, dialog) = turnOffDialog()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the main looper so that work the button posted, such as dismissing and finishing,
        // has happened before the checks.
        idle()
        assertEquals(0, shadowOf(notifications).allNotifications.size)
        assertFalse(prefs.getBoolean("notification_toolbox", true))
        assertFalse(prefs.getBoolean("noti_toolbox_showing", true))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun notNowOnlyCloses() {
        val (activity, dialog) = turnOffDialog()
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        // The negative button changes nothing: the notification and the setting stay, and only the
        // activity finishes.
        assertEquals(1, shadowOf(notifications).allNotifications.size)
        assertTrue(prefs.getBoolean("notification_toolbox", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun settingsFromHomeShowAndChangeTheStoredSettings() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<ImageView>(R.id.imgSetting).performClick()
        // The intent that home started is reused to build SettingActivity, as if the system had
        // launched it.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, intent.component!!.className)
        val settings = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        val switch = { id: Int -> settings.findViewById<SwitchCompat>(id) }
        // The switches start from the stored defaults, unprotected_wifi on and alternate_protocol
        // off.
        assertTrue(switch(R.id.swUnprotectedWifi).isChecked)
        assertFalse(switch(R.id.swAlternateProtocol).isChecked)
        // A single click both toggles the switch and stores the new value, with no separate save
        // step.
        switch(R.id.swFirewall).performClick()
        assertTrue(prefs.getBoolean("firewall", false))

        // Turning the toolbox off cancels the notification that home posted, and turning it back
        // on posts it again, so the count goes from 1 to 0 to 1.
        switch(R.id.swNotificationToolbox).performClick()
        assertFalse(prefs.getBoolean("notification_toolbox", true))
        assertEquals(0, shadowOf(notifications).allNotifications.size)
        switch(R.id.swNotificationToolbox).performClick()
        assertTrue(prefs.getBoolean("notification_toolbox", false))
        assertEquals(1, shadowOf(notifications).allNotifications.size)
    }

    @Test
    fun wifiProtectorShowsWifiAndProtectionAndOpensServers() {
        // The connection info is set before the activity is built, so it must be read while the
        // activity is being created.
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info: WifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("HomeNet")
        shadowOf(info).setLinkSpeed(72)
        shadowOf(info).setInetAddress(java.net.InetAddress.getByName("192.168.1.20"))
        shadowOf(wifi).setConnectionInfo(info)
        var activity = Robolectric.buildActivity(WiFiProtectorActivity::class.java).setup().get()
        val text = { id: Int -> activity.findViewById<TextView>(id).text.toString() }
        // These ids come from com.app.vpnapplication.R, not the imported R used for the settings
        // switches; the name check only needs the SSID to appear within the label.
        assertTrue(text(com.app.vpnapplication.R.id.lblWifiName).contains("HomeNet"))
        assertEquals("Link speed: 72 Mbps", text(com.app.vpnapplication.R.id.lblWifiLinkSpeed))
        assertEquals("192.168.1.20", text(com.app.vpnapplication.R.id.lblWifiIpAddress))
        assertEquals("Unprotected", text(com.app.vpnapplication.R.id.lblProtectorStatus))
        activity.onBackPressed()
        assertTrue(activity.isFinishing)

        VPNApplication.unifiedSdk.connect("", 0, CompletableCallback.EMPTY)
        idle()
        // The status is read when the activity is created, so a new activity is built; text
        // captures the var activity and so reads the new one.
        activity = Robolectric.buildActivity(WiFiProtectorActivity::class.java).setup().get()
        assertEquals("Protected", text(com.app.vpnapplication.R.id.lblProtectorStatus))
        // When protected, the button reads See more, and clicking it opens the server list and
        // finishes the protector.
        assertEquals("See more", activity.findViewById<Button>(com.app.vpnapplication.R.id.btnSecureWifi).text.toString())
        activity.findViewById<Button>(com.app.vpnapplication.R.id.btnSecureWifi).performClick()
        assertEquals(ServerCountryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
