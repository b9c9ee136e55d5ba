/*
 * Updates the home screen with a country connection result. On success it also charges the chosen
 * server's price in coins.
 */
package com.app.vpnapplication.fragments

class CountryChooseConnectedCallback(private val outer: CountryChooseCallback)
    : (Boolean) -> Unit {
    override fun invoke(connected: Boolean) {
        outer.fragment.activity?.runOnUiThread {
            if (connected) {
                outer.fragment.changeUIForConnectionSuccess()
                // Coins are taken only after a successful connection, so a failed attempt charges
                // nothing.
                outer.fragment.deductCoin(outer.serverPrice)
            } else {
                outer.fragment.changeUIForDisconnectSuccess()
            }
        }
    }
}
