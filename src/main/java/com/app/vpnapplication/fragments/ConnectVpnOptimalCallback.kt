/*
 * Reflects the result of an optimal-location connect on the home screen, running on the UI thread.
 */
package com.app.vpnapplication.fragments

class ConnectVpnOptimalCallback(private val fragment: HomeFragment) : (Boolean) -> Unit {
    override fun invoke(connected: Boolean) {
        // When the fragment has no activity, the result is dropped.
        fragment.activity?.runOnUiThread {
            if (connected) {
                fragment.changeUIForConnectionSuccess()
            } else {
                fragment.changeUIForDisconnectSuccess()
            }
        }
    }
}
