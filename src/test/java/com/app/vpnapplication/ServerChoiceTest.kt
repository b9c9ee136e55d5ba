/*
 * Opens the country list from Home and checks its tabs, its rows and what a tap does. A pick
 * closes the list, Home shows the country, the SDK connects to that country and server, and VIP
 * prices leave the coin balance only on success. openServers() launches MainActivity, clicks the
 * choose-country card and builds ServerCountryActivity from the intent it started. page() shows
 * one ViewPager tab and returns its list.
 */
package com.app.vpnapplication

import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.app.vpnapplication.activities.MainActivity
import com.app.vpnapplication.activities.ServerCountryActivity
import com.app.vpnapplication.app.VPNApplication
import com.app.vpnapplication.helpers.DBHelper
import com.vpn.proxy.secure.server.ipchanger.appz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServerChoiceTest {
    /**
     * Kept as a controller so tests can pause, stop and destroy Home while a pick is pending.
     */
    private lateinit var homeController: org.robolectric.android.controller.ActivityController<MainActivity>
    private val home get() = homeController.get()
    private lateinit var servers: ServerCountryActivity

    private fun openServers() {
        homeController = Robolectric.buildActivity(MainActivity::class.java).setup()
        home.findViewById<androidx.cardview.widget.CardView>(R.id.cardviewChooseCountry).performClick()
        servers = Robolectric.buildActivity(ServerCountryActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
    }

    private fun page(index: Int): ListView {
        servers.findViewById<ViewPager>(R.id.viewpager_server_country).currentItem = index
        idle()
        // Only the fragment of the shown page is resumed, which picks it out among the pager's
        // fragments.
        val fragment = servers.supportFragmentManager.fragments.first { it.isResumed } as Fragment
        return fragment.requireView().findViewById<ListView>(R.id.lstCountry).also {
            // Laid out at 1000 by 20000 so the list has a size before items are clicked.
            it.measure(0, 0)
            it.layout(0, 0, 1000, 20000)
        }
    }

    /**
     * Builds a fresh row view from the adapter and reads its country name, without needing the row
     * on screen.
     */
    private fun row(list: ListView, position: Int) =
        list.adapter.getView(position, null, list).findViewById<TextView>(R.id.lblCountryName).text.toString()

    private fun tap(list: ListView, position: Int) {
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        idle()
    }

    private fun homeText(id: Int) = home.findViewById<TextView>(id).text.toString()

    @Test
    fun serverScreenHasTitleBackAndThreeTabs() {
        openServers()
        assertEquals("Countries", servers.findViewById<Toolbar>(R.id.toolbar).title)
        val tabs = servers.findViewById<TabLayout>(R.id.tablayout_server_country)
        assertEquals(listOf("Super Fast", "VIP", "Extra"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("United States", row(page(0), 0))
        assertEquals("\uD83C\uDDFA\uD83C\uDDF8", page(0).adapter.getView(0, null, page(0)).findViewById<TextView>(R.id.lblCountryFlag).text.toString())
        // Up in the action bar finishes the list.
        shadowOf(servers).clickMenuItem(android.R.id.home)
        assertTrue(servers.isFinishing)
    }

    @Test
    fun extraListsEveryServerAndReportsThePick() {
        openServers()
        var extra = page(2)
        assertEquals(53, extra.adapter.count)
        val fragment = servers.supportFragmentManager.fragments[2]
        // Detaching and attaching the Extra fragment rebuilds its view, and the row count must
        // stay 53.
        servers.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        servers.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        extra = page(2)
        assertEquals("a view made again keeps its rows", 53, extra.adapter.count)
        // Australia's servers sit at rows 20 to 24, numbered 1 to 5, so row 22 is server 3 and
        // reaches the SDK as server 3.
        assertEquals("Australia server #1", row(extra, 20))
        assertEquals("Australia server #5", row(extra, 24))
        tap(extra, 22)
        assertTrue(servers.isFinishing)
        assertEquals("Australia", homeText(R.id.lblCountryName))
        assertEquals("au", VPNApplication.unifiedSdk.country)
        assertEquals(3, VPNApplication.unifiedSdk.server)
        assertEquals("Tap to disconnect", homeText(R.id.lblConnectingStatus))
    }

    @Test
    fun pickDropsTheConnectionThenConnectsToTheChosenServer() {
        openServers()
        // A Super Fast pick costs nothing: the balance stays 0 after connecting to gb.
        tap(page(0), 1)
        assertEquals("United Kingdom", homeText(R.id.lblCountryName))
        assertEquals("\uD83C\uDDEC\uD83C\uDDE7", homeText(R.id.lblCountryFlag))
        assertEquals("gb", VPNApplication.unifiedSdk.country)
        assertEquals("Tap to disconnect", homeText(R.id.lblConnectingStatus))
        assertEquals(0, DBHelper(home).getCoin())

        openServers()
        page(0).let { list -> list.performItemClick(list.adapter.getView(2, null, list), 2, 2) }
        // Home is destroyed while the second pick is in flight; the earlier connection stays up
        // and the late result is ignored.
        homeController.pause().stop().destroy()
        idle()
        assertTrue("a result after Home closed is ignored", VPNApplication.unifiedSdk.isConnected)
    }

    @Test
    fun vipPriceIsDeductedOnlyWhenTheConnectionSucceeds() {
        val db = DBHelper(VPNApplication.mInstance)
        db.addCoin(500)
        openServers()
        val vip = page(1)
        assertEquals("50 coins", vip.adapter.getView(0, null, vip).findViewById<TextView>(R.id.lblServerPrice).text.toString())
        tap(vip, 2)
        assertEquals("jp", VPNApplication.unifiedSdk.country)
        // Row 2's pick costs 100: 500 - 100 = 400, taken once the connection is made.
        assertEquals(400, db.getCoin())

        openServers()
        page(1).let { list -> list.performItemClick(list.adapter.getView(0, null, list), 0, 0) }
        // Runs main-looper tasks one at a time until the connect begins, so the disconnect below
        // hits it midway.
        while (!VPNApplication.unifiedSdk.isConnecting) shadowOf(android.os.Looper.getMainLooper()).runOneTask()
        // The connect to the pick is under way; stopping it makes it fail.
        VPNApplication.unifiedSdk.disconnect(com.anchorfree.vpnsdk.callbacks.CompletableCallback.EMPTY)
        idle()
        assertEquals("Tap to connect", homeText(R.id.lblConnectingStatus))
        // The failed connect charges nothing, so the balance stays 400.
        assertEquals(400, db.getCoin())
    }
}
