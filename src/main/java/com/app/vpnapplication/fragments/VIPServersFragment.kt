package com.app.vpnapplication.fragments

import com.app.vpnapplication.interfaces.OnCountryChooseListener

/**
 * The VIP servers: each has a coin price, deducted once the connection succeeds.
 */
class VIPServersFragment : SuperFastServerFragment() {

    override val servers = listOf(
        Triple("us", 50, 2), Triple("gb", 50, 2), Triple("jp", 100, 1), Triple("fr", 100, 1), Triple("au", 150, 1))

    /**
     * Overrides the getter so taps read this class's own companion listener rather than the
     * parent's. VIP choices therefore reach a different listener than free ones.
     */
    override val listener: OnCountryChooseListener? get() = onCountryChooseListener

    companion object {
        private var onCountryChooseListener: OnCountryChooseListener? = null

        fun setOnCountryChooseListener(listener: OnCountryChooseListener) {
            onCountryChooseListener = listener
        }
    }
}
