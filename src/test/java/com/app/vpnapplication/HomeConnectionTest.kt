/*
 * Checks the home screen's connection flow against VPNApplication.unifiedSdk: connecting, the
 * keep-or-disconnect dialog, stopping a pending connect, the session details screen, the coin
 * reward for long sessions, and the cards that open other screens. home() builds MainActivity and
 * digs the HomeFragment out of the navigation host, and activity always reads the current
 * controller. Connection state is read both from the labels and from the SDK, and times and
 * country are read from default preferences.
 */
package com.app.vpnapplication

import android.preference.PreferenceManager
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.anchorfree.vpnsdk.callbacks.CompletableCallback
import com.app.vpnapplication.activities.CheckIPActivity
import com.app.vpnapplication.activities.CoinAddedActivity
import com.app.vpnapplication.activities.DisconnectDetailsActivity
import com.app.vpnapplication.activities.MainActivity
import com.app.vpnapplication.activities.NetProtectorActivity
import com.app.vpnapplication.activities.ServerCountryActivity
import com.app.vpnapplication.app.VPNApplication
import com.app.vpnapplication.fragments.HomeFragment
import com.vpn.proxy.secure.server.ipchanger.appz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeConnectionTest {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
    /**
     * A getter, so every read sees the application's current SDK object.
     */
    private val sdk get() = VPNApplication.unifiedSdk
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>
    private val activity get() = controller.get()

    private fun home(): HomeFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // The home screen is the first child fragment of the primary navigation fragment.
        return activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0] as HomeFragment
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun progress() = activity.findViewById<ProgressBar>(R.id.progressConnecting).visibility
    private fun tapConnect() = activity.findViewById<ImageView>(R.id.imgConnect).performClick()

    @Test
    fun tapConnectsToOptimalLocation() {
        home()
        tapConnect()
        // Right after the tap and before idle(), the connect is still pending: the spinner shows
        // and the label reads Connecting….
        assertEquals(View.VISIBLE, progress())
        assertEquals("Connecting…", text(R.id.lblConnectingStatus))
        idle()
        assertTrue(sdk.isConnected)
        // An empty country means the optimal location, shown as Best Country.
        assertEquals("", sdk.country)
        assertEquals(View.GONE, progress())
        assertEquals("Tap to disconnect", text(R.id.lblConnectingStatus))
        assertEquals("Your IP address is hidden", text(R.id.lblNoteFirst))
        assertEquals("Best Country", text(R.id.lblCountryName))
        assertEquals("\uD83C\uDF0E", text(R.id.lblCountryFlag))
        assertEquals("Best Country", prefs.getString("connected_country", ""))
        // connection_time is written on connect, and the disconnect test later compares against
        // it.
        assertTrue(prefs.getLong("connection_time", 0) > 0)
    }

    @Test
    fun tapWhileConnectedAsksAndDisconnectShowsTheSession() {
        home()
        tapConnect()
        idle()
        tapConnect()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Keep connected closes the dialog and leaves the connection up.
        dialog.findViewById<Button>(R.id.btn_keep_connected)!!.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(sdk.isConnected)

        tapConnect()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<Button>(R.id.btn_disconnect)!!.performClick()
        assertEquals("Disconnecting…", text(R.id.lblConnectingStatus))
        idle()
        assertFalse(sdk.isConnected)
        assertEquals("Tap to connect", text(R.id.lblConnectingStatus))
        assertEquals("Best Country", text(R.id.lblCountryName))
        // Disconnect stamps disconnection_time no earlier than connection_time.
        assertTrue(prefs.getLong("disconnection_time", 0) >= prefs.getLong("connection_time", 0))
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(DisconnectDetailsActivity::class.java.name, details.component!!.className)
        // Only DisconnectDetailsActivity was started; no CoinAddedActivity follows for this brief
        // session.
        assertNull("a short session earns no coins", shadowOf(activity).nextStartedActivity)

        // Times in ms: 4_725_000 - 1_000_000 = 3_725_000 ms = 3725 s = 1 h 2 min 5 s, shown as
        // 01:02:05. The country code de shows as Germany.
        prefs.edit().putString("connected_country", "de").putLong("connection_time", 1_000_000)
            .putLong("disconnection_time", 1_000_000 + 3_725_000).commit()
        val screen = Robolectric.buildActivity(DisconnectDetailsActivity::class.java, details).setup().get()
        assertEquals(listOf("Germany", "01:02:05", "Close"), visibleTexts(screen.window.decorView))
    }

    @Test
    fun tapWhileConnectingStopsTheAttempt() {
        home()
        tapConnect()
        // The second tap lands while the SDK is still connecting, so it stops the attempt instead
        // of asking.
        assertTrue(sdk.isConnecting)
        tapConnect()
        assertEquals("Disconnecting…", text(R.id.lblConnectingStatus))
        idle()
        assertFalse(sdk.isConnected || sdk.isConnecting)
        assertEquals("Tap to connect", text(R.id.lblConnectingStatus))
        assertEquals(View.GONE, progress())

        // Connects and stops again, then destroys Home before the stop completes. The SDK must
        // still end up not connecting, and the late result must not reach the destroyed fragment.
        tapConnect()
        tapConnect()
        controller.pause().stop().destroy()
        idle()
        assertFalse("the stop's result after Home closed is ignored", sdk.isConnecting)
    }

    @Test
    fun homeOpenedWhileConnectedShowsTheStoredCountry() {
        // The SDK connects before Home exists, so Home must read the state and the stored country
        // when it is created.
        sdk.connect("de", 1, CompletableCallback.EMPTY)
        idle()
        prefs.edit().putString("connected_country", "de").commit()
        home()
        assertEquals("Tap to disconnect", text(R.id.lblConnectingStatus))
        assertEquals("Germany", text(R.id.lblCountryName))
        assertEquals("\uD83C\uDDE9\uD83C\uDDEA", text(R.id.lblCountryFlag))
    }

    @Test
    fun addCoinRewardsSessionsLongerThanFiveMinutes() {
        val home = home()
        // Stores a session's times, calls addCoin() and returns whatever screen it started, or
        // null.
        val session = { connect: Long, disconnect: Long ->
            prefs.edit().putLong("connection_time", connect).putLong("disconnection_time", disconnect).commit()
            home.addCoin()
            shadowOf(activity).nextStartedActivity
        }
        // 400_000 ms is 6 min 40 s, which is over five minutes, so the session earns 20 coins.
        val reward = session(1_000_000, 1_400_000)
        assertEquals(CoinAddedActivity::class.java.name, reward.component!!.className)
        assertEquals(20, reward.getIntExtra("getted_coin", 0))
        // 300_000 ms is exactly five minutes and earns nothing, so the limit is strict. A zero
        // connection_time earns nothing either.
        assertNull(session(1_000_000, 1_300_000))
        assertNull(session(0, 1_400_000))
    }

    @Test
    fun cardsAndSettingsOpenTheirScreens() {
        home()
        val opened = { id: Int ->
            activity.findViewById<View>(id).performClick()
            shadowOf(activity).nextStartedActivity
        }
        assertEquals(CheckIPActivity::class.java.name, opened(R.id.cardviewCheckIp).component!!.className)
        assertEquals(ServerCountryActivity::class.java.name, opened(R.id.cardviewChooseCountry).component!!.className)
        val optimizer = opened(R.id.cardviewNetOpti)
        // The optimizer and protector cards open the same screen, told apart by is_net_opti.
        assertTrue(optimizer.getBooleanExtra("is_net_opti", false))
        val protector = opened(R.id.cardviewNetProt)
        assertFalse(protector.getBooleanExtra("is_net_opti", true))

        var screen = Robolectric.buildActivity(NetProtectorActivity::class.java, optimizer).setup().get()
        assertEquals("Net Optimizer", screen.supportActionBar!!.title)
        assertEquals("Unprotected", screen.findViewById<TextView>(R.id.lblProtectorStatus).text.toString())
        // Connecting before the second screen is built turns its status to Protected.
        sdk.connect("", 0, CompletableCallback.EMPTY)
        idle()
        screen = Robolectric.buildActivity(NetProtectorActivity::class.java, protector).setup().get()
        assertEquals("Net Protector", screen.supportActionBar!!.title)
        assertEquals("Protected", screen.findViewById<TextView>(R.id.lblProtectorStatus).text.toString())
        screen.findViewById<Button>(R.id.btnSecureWifi).performClick()
        assertEquals(ServerCountryActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // Secure Wifi opens the server list and closes the protector screen.
        assertTrue(screen.isFinishing)
    }
}
