/*
 * Sets up the process-wide application object. On each process start it configures the VPN SDK
 * with a notification channel and a transport, starts push messaging, writes default preferences
 * on first launch, and then initialises several ad and reward SDKs. The VPN SDK instance and the
 * application itself are published through companion fields so other code can reach them.
 */
package com.app.vpnapplication.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import android.webkit.WebView

import com.anchorfree.partner.api.ClientInfo
import com.anchorfree.sdk.HydraTransportConfig
import com.anchorfree.sdk.NotificationConfig
import com.anchorfree.sdk.TransportConfig
import com.anchorfree.sdk.UnifiedSDK
import com.anchorfree.vpnsdk.callbacks.CompletableCallback
import com.app.vpnapplication.helpers.PrefManager
import com.app.vpnapplication.objects.HomeAds
import com.facebook.ads.AudienceNetworkAds
import com.mintegral.msdk.out.MIntegralSDKFactory
import com.onesignal.OneSignal
import com.vpn.proxy.secure.server.ipchanger.appz.R

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import me.kiip.sdk.Kiip

class VPNApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Stored first, so anything that reaches the companion during the rest of setup already
        // finds the instance.
        mInstance = this
        initHydraSdk()
        initOneSignalSdk()
        putInitialData()
        // From Android P, setDataDirectorySuffix must be called before any WebView is created in
        // the process, so it runs before the ad SDKs below are initialised. The process name keeps
        // separate processes from sharing one WebView data directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.setDataDirectorySuffix(Application.getProcessName())
        }
        AudienceNetworkAds.initialize(this)
        AudienceNetworkAds.isInAdsProcess(this)
        val sdk = MIntegralSDKFactory.getMIntegralSDK()
        val appId = getString(R.string.mintegral_app_id)
        val appKey = getString(R.string.mintegral_app_key)
        // The configuration map is built from the app id and key string resources, then passed to
        // init together with this context.
        val configurationMap = sdk.getMTGConfigurationMap(appId, appKey)
        sdk.init(configurationMap, this)
        HomeAds.initialize()
        Kiip.init(this, getString(R.string.kiip_app_key), getString(R.string.kiip_app_secret))
    }

    /**
     * Notification channels exist only from Android O, so older versions skip this. On newer
     * versions, creating a channel with an existing id does not add a duplicate.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                getString(R.string.vpn_notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )

            channel.description = getString(R.string.vpn_notification_channel_desc)
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun getClientInfo(): ClientInfo = ClientInfo.newBuilder()
        .baseUrl("https://backend.northghost.com/")
        .carrierId("YOUR_CARRIER_ID")
        .build()

    /**
     * The channel is created first because the notification config below points the SDK's
     * notifications at NOTIFICATION_CHANNEL_ID.
     */
    private fun initHydraSdk() {
        createNotificationChannel()

        val transportConfig = ArrayList<TransportConfig>()
        // Only one transport is registered, and the empty callback means the outcome of this
        // update is not observed.
        transportConfig.add(HydraTransportConfig.create())
        UnifiedSDK.update(transportConfig, CompletableCallback.EMPTY)

        val clientInfo = getClientInfo()
        // Kept in the companion so other code can use the configured client after onCreate has
        // run.
        unifiedSdk = UnifiedSDK.getInstance(clientInfo)

        val notificationConfig = NotificationConfig.newBuilder()
            .title(getString(com.anchorfree.pingtool.R.string.app_name))
            .channelId(NOTIFICATION_CHANNEL_ID)
            .build()
        UnifiedSDK.update(notificationConfig)
    }

    private fun initOneSignalSdk() {
        // Notifications that arrive while the app is in the foreground are still shown, and the
        // device is unsubscribed when the user disables notifications.
        OneSignal.startInit(this)
            .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
            .unsubscribeWhenNotificationsAreDisabled(true)
            .init()
    }

    private fun putInitialData() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // The flag defaults to false, so this block runs only when true has not yet been stored;
        // every later launch skips it.
        val isFirstTime = prefs.getBoolean("firstTime", false)
        if (!isFirstTime) {
            val editor = prefs.edit()
            editor.putBoolean("firstTime", true)
            editor.apply()

            // Default settings stored on the first launch
            var unprotectedWifi by PrefManager("unprotected_wifi", true)
            var alternateProtocol by PrefManager("alternate_protocol", true)
            var firewall by PrefManager("firewall", true)
            var malwareSpyware by PrefManager("malware_spyware_protection", true)
            var notiToolbox by PrefManager("notification_toolbox", true)
            var notiIsShowing by PrefManager("noti_toolbox_showing", true)
            // Each local is backed by a PrefManager delegate, so the assignments below go through
            // the delegate's setter rather than a plain local.
            var launchDate by PrefManager("launch_date", "")

            unprotectedWifi = true
            alternateProtocol = false
            firewall = false
            malwareSpyware = false
            notiToolbox = true
            notiIsShowing = false

            val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val calendar = Calendar.getInstance()
            // The launch date is stored as text: a two-digit day, a two-digit month and a
            // four-digit year joined by hyphens, formatted with the device locale.
            launchDate = dateFormat.format(calendar.time)
        }
    }

    companion object {
        const val NOTIFICATION_CHANNEL_ID: String = "101"
        /**
         * Both lateinit fields are set during onCreate, and reading either one earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mInstance: VPNApplication
        lateinit var unifiedSdk: UnifiedSDK
    }
}
