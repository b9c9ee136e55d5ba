/*
 * Handles the outcome of a disconnect request on the UI thread. On success it shows the
 * disconnected state and resets the country selection. It then hands the details-screen intent to
 * the ad manager and grants coins. On failure it restores the connected look.
 */
package com.app.vpnapplication.fragments

import android.content.Intent
import com.app.vpnapplication.activities.DisconnectDetailsActivity

class DisconnectFromVpnCallback(private val fragment: HomeFragment) :
    (Boolean) -> Unit {
    override fun invoke(disconnected: Boolean) {
        fragment.activity?.runOnUiThread {
            if (disconnected) {
                fragment.changeUIForDisconnectSuccess()
                // With "Best Country" set, the next connect tap goes down the optimal-location
                // path in OnClickConnectingCallback.
                fragment.choosenCountry = "Best Country"
                val intent = Intent(fragment.activity!!, DisconnectDetailsActivity::class.java)
                fragment.adManager.showAdWithCount(fragment.activity!!, intent, null, false)
                // A session long enough earns coins, shown over the session's details.
                fragment.addCoin()
            } else {
                // A failed disconnect keeps the screen showing the connected state.
                fragment.changeUIForConnectionSuccess()
            }
        }
    }
}
