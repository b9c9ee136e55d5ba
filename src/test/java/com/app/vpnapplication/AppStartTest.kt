/*
 * Starts MainActivity under Robolectric with no prior state and, after idle(), checks that it
 * opens on the home screen. The toolbar must read Secure VPN and the connection label must offer
 * to connect.
 */
package com.app.vpnapplication

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.app.vpnapplication.activities.MainActivity
import com.vpn.proxy.secure.server.ipchanger.appz.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherShowsHome() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertEquals("Secure VPN", activity.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals("Tap to connect", activity.findViewById<TextView>(R.id.lblConnectingStatus).text.toString())
    }
}
