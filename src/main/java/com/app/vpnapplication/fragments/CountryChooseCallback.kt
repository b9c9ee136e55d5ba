package com.app.vpnapplication.fragments

/**
 * Runs after the disconnect that a country choice starts: connects to the chosen country and
 * server, handing the result on by whether the old connection was dropped.
 */
class CountryChooseCallback(val fragment: HomeFragment, val serverPrice: Int, private val serverNumber: Int)
    : (Boolean) -> Unit {
    override fun invoke(disconnected: Boolean) {
        fragment.hydraSdkHelper.connectToVPN(fragment.choosenCountry, serverNumber,
            if (disconnected) CountryChooseDisconnectedCallback(this) else CountryChooseConnectedCallback(this))
    }
}
