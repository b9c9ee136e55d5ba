/*
 * Drives the coins tab of MainActivity and the screens it opens: balance, rules, invite and share,
 * spin wheel, scratch card, and the gift icon. Each test first writes default SharedPreferences or
 * the DBHelper balance, then opens the tab with coinsTab(). It clicks views through click(), which
 * returns the next intent the activity started so the test can launch that screen by hand with
 * Robolectric. Reward screens are checked through the intent extra getted_coin and through the
 * stored balance.
 */
package com.app.vpnapplication

import android.content.Intent
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import com.app.vpnapplication.activities.CoinAddedActivity
import com.app.vpnapplication.activities.MainActivity
import com.app.vpnapplication.activities.OfferActivity
import com.app.vpnapplication.activities.ScratchActivity
import com.app.vpnapplication.activities.ShareOptionActivity
import com.app.vpnapplication.activities.SpinActivity
import com.app.vpnapplication.ads.BannerAdView
import com.app.vpnapplication.ads.NativeAdView
import com.app.vpnapplication.helpers.DBHelper
import com.app.vpnapplication.helpers.ScratchCardView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.vpn.proxy.secure.server.ipchanger.appz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CoinsTest {
    /**
     * The same default preferences the app reads, so values written here steer its limits,
     * messages and referral code.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
    private lateinit var main: MainActivity

    private fun coinsTab() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_coins
        idle()
    }

    /**
     * Returns null when the click started nothing, which is how tests see that no reward screen
     * opened.
     */
    private fun click(id: Int): Intent? {
        main.findViewById<View>(id).performClick()
        idle()
        return shadowOf(main).nextStartedActivity
    }

    /**
     * Null-safe chain: gives null if no dialog was shown or the dialog lacks the error label.
     */
    private fun errorMessage() =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.lbl_error_message)?.text?.toString()

    @Test
    fun coinsTabShowsBalanceConnectGoesHomeAndRulesOpen() {
        // Coins are stored before the activity is built, so the tab shows 35 on its first draw.
        DBHelper(RuntimeEnvironment.getApplication()).addCoin(35)
        coinsTab()
        assertEquals("35", main.findViewById<TextView>(R.id.lblNoCoins).text.toString())
        click(R.id.btnRules)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        click(R.id.btnConnect)
        assertEquals("Tap to connect", main.findViewById<TextView>(R.id.lblConnectingStatus).text.toString())
        // The connect button leaves the coins tab for the home tab, as seen in the selected nav
        // item.
        assertEquals(R.id.navigation_home, main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)
    }

    @Test
    fun inviteSharesTheInvitationWithTheReferralCode() {
        prefs.edit().putString("referral_code", "ABC123").commit()
        coinsTab()
        val chooser = click(R.id.btnInviteToEarn)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text embeds the referral code stored above.
        assertEquals("Try Secure VPN Proxy: https://play.google.com/store/apps/details?id=com.vpn.proxy.secure.server.ipchanger.appz with my referral code ABC123",
            share.getStringExtra(Intent.EXTRA_TEXT))

        val shareOption = click(R.id.btnShareNEarn)!!
        assertTrue(shareOption.getBooleanExtra("is_back_show", false))
        val screen = Robolectric.buildActivity(ShareOptionActivity::class.java, shareOption).setup().get()
        // is_back_show makes the share screen show the up arrow.
        assertTrue(screen.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        screen.findViewById<Button>(R.id.btnShare).performClick()
        val shared = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(share.getStringExtra(Intent.EXTRA_TEXT), shared.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(OfferActivity::class.java.name, click(R.id.btnInstallNow)!!.component!!.className)
    }

    private fun spin(): SpinActivity {
        coinsTab()
        return Robolectric.buildActivity(SpinActivity::class.java, click(R.id.btnSpinToCoin)).setup().get()
    }

    @Test
    fun spinCountsUpAndRewardsTheSectorItStopsOn() {
        // With small at 2 and no counter stored, one spin is allowed and counts
        // local_small_counter up to 1.
        prefs.edit().putInt("small", 2).commit()
        val spin = spin()
        spin.findViewById<Button>(R.id.btnSpinNow).performClick()
        assertEquals(1, prefs.getInt("local_small_counter", 0))
        // Five simulated seconds let the wheel animation finish and pick its reward.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val reward = shadowOf(spin).nextStartedActivity
        // The wheel stops on sector 0, 2 or 3: 0 coins, 10 or 5.
        if (reward == null) {
            assertEquals("You recieved 0 Coins", errorMessage())
        } else {
            assertTrue(reward.getIntExtra("getted_coin", 0) in listOf(10, 5))
        }
    }

    @Test
    fun spinAtTheLimitNeedsANativeAdClick() {
        // The counter already equals small, so the spin is refused with small_message until a
        // native ad is clicked. The next spin then resets the counter to 0 and starts the wheel
        // animation.
        prefs.edit().putInt("small", 1).putInt("local_small_counter", 1).putString("small_message", "Watch an ad").commit()
        val spin = spin()
        spin.findViewById<Button>(R.id.btnSpinNow).performClick()
        assertEquals("Watch an ad", ShadowToast.getTextOfLatestToast())
        spin.findViewById<View>(R.id.nativeAd).performClick()
        assertTrue(NativeAdView.isClicked())
        spin.findViewById<Button>(R.id.btnSpinNow).performClick()
        assertEquals(0, prefs.getInt("local_small_counter", 1))
        assertNotNull(spin.findViewById<ImageView>(R.id.imgSpinBoard).animation)
    }

    private fun scratch(amount: Int): ScratchActivity {
        coinsTab()
        val activity = Robolectric.buildActivity(ScratchActivity::class.java, click(R.id.btnScratchToCoin)).setup().get()
        // The price shown on arrival is random within 0..10. The test then sets the private amount
        // field by reflection so the result is fixed.
        val shown = activity.findViewById<TextView>(R.id.lblScratchNowPrice).text.toString().toInt()
        assertTrue(shown in 0..10)
        ScratchActivity::class.java.getDeclaredField("amount").apply { isAccessible = true }.setInt(activity, amount)
        return activity
    }

    /**
     * Touches the centre of every cell, DOWN first and then MOVE: cell (row, column) gets x =
     * (column + 0.5) * width / 5, which ScratchCardView maps back to that column. The reveal fires
     * on the 15th touch, at 60%, and later touches are ignored.
     */
    private fun scratchAll(card: ScratchCardView) {
        val time = SystemClock.uptimeMillis()
        var action = MotionEvent.ACTION_DOWN
        for (row in 0 until ScratchCardView.GRID) for (column in 0 until ScratchCardView.GRID) {
            val x = (column + 0.5f) * card.width / ScratchCardView.GRID
            val y = (row + 0.5f) * card.height / ScratchCardView.GRID
            card.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
            action = MotionEvent.ACTION_MOVE
        }
        idle()
    }

    /**
     * Scratching 7 shows small_message as a toast and opens CoinAddedActivity with 7; closing that
     * screen finishes the scratch screen.
     */
    @Test
    fun scratchingRevealsTheAmountAndAddsIt() {
        prefs.edit().putString("small_message", "Scratch more tomorrow").commit()
        val activity = scratch(7)
        scratchAll(activity.findViewById(R.id.scratchCard))
        assertEquals("Scratch more tomorrow", ShadowToast.getTextOfLatestToast())
        val added = shadowOf(activity).nextStartedActivity
        assertEquals(CoinAddedActivity::class.java.name, added.component!!.className)
        assertEquals(7, added.getIntExtra("getted_coin", 0))

        val coinAdded = Robolectric.buildActivity(CoinAddedActivity::class.java, added).setup()
        assertEquals("You got 7 coins", coinAdded.get().findViewById<TextView>(R.id.lblCoinAdded).text.toString())
        coinAdded.get().findViewById<Button>(R.id.btnClose).performClick()
        assertTrue(activity.isFinishing)
        // Recreating CoinAddedActivity must not add the coins again, so the balance stays 7.
        coinAdded.recreate()
        assertEquals(7, DBHelper(activity).getCoin())
        coinsTab()
        assertEquals("7", main.findViewById<TextView>(R.id.lblNoCoins).text.toString())
    }

    @Test
    fun scratchingZeroShowsTheErrorAndBannerClickResetsTheCounter() {
        // A stored counter of 4 is reset to 0 after the banner click and a zero scratch. The zero
        // scratch shows the 0 coins dialog and starts no screen.
        prefs.edit().putInt("local_small_counter", 4).commit()
        val activity = scratch(0)
        activity.findViewById<View>(R.id.bannerAd).performClick()
        assertTrue(BannerAdView.isClicked)
        scratchAll(activity.findViewById(R.id.scratchCard))
        assertEquals(0, prefs.getInt("local_small_counter", 4))
        assertEquals("You recieved 0 Coins", errorMessage())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // isClicked belongs to the class, so it is set back here to keep it from carrying into
        // other tests.
        BannerAdView.isClicked = false
    }

    @Test
    fun giftSavesAMomentThenHides() {
        coinsTab()
        // The gift on the coins tab hides once tapped; the home tab's gift is then tapped and must
        // hide too.
        click(R.id.imgGift)
        assertEquals(View.GONE, main.findViewById<View>(R.id.imgGift).visibility)
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_home
        idle()
        click(R.id.imgGift)
        assertEquals(View.GONE, main.findViewById<View>(R.id.imgGift).visibility)
    }
}
