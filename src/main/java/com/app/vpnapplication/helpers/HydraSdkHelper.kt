/*
 * Wraps the unified VPN SDK for the screens, turning each connect and disconnect into a (Boolean)
 * -> Unit callback through result. On success, it first stores the shown country and connection
 * time, or the disconnection time, in preferences, then reports true. An SDK error reports false
 * and stores nothing.
 */
package com.app.vpnapplication.helpers

import com.anchorfree.vpnsdk.callbacks.CompletableCallback
import com.app.vpnapplication.app.VPNApplication

/**
 * The VPN calls of the screens, through VPNApplication.unifiedSdk. It records the connected
 * country and the connection and disconnection times that HomeFragment reads.
 */
class HydraSdkHelper {

    /**
     * Calls back at once with the SDK's current flag; it does not wait for a change of state.
     */
    fun isConnected(callback: (Boolean) -> Unit) = callback(VPNApplication.unifiedSdk.isConnected)

    fun isConnecting(callback: (Boolean) -> Unit) = callback(VPNApplication.unifiedSdk.isConnecting)

    /**
     * An empty country with server 0 goes to the SDK for the optimal location. It is stored as
     * Best Country, which DisconnectDetailsActivity shows unchanged.
     */
    fun connectVPNToOptimalLocation(callback: (Boolean) -> Unit) = connect("", 0, "Best Country", callback)

    fun connectToVPN(country: String, serverNumber: Int, callback: (Boolean) -> Unit) =
        connect(country, serverNumber, country, callback)

    fun disconnectFromVPN(callback: (Boolean) -> Unit) =
        VPNApplication.unifiedSdk.disconnect(result(callback) {
            var disconnectionTime by PrefManager("disconnection_time", 0L)
            disconnectionTime = System.currentTimeMillis()
        })

    private fun connect(country: String, serverNumber: Int, shownCountry: String, callback: (Boolean) -> Unit) =
        VPNApplication.unifiedSdk.connect(country, serverNumber, result(callback) {
            var connectedCountry by PrefManager("connected_country", "Best Country")
            var connectionTime by PrefManager("connection_time", 0L)
            connectedCountry = shownCountry
            connectionTime = System.currentTimeMillis()
        })

    private fun result(callback: (Boolean) -> Unit, onSuccess: () -> Unit) = object : CompletableCallback {
        override fun complete() {
            // Preferences are written before the callback runs, so a screen reacting to true reads
            // the new values.
            onSuccess()
            callback(true)
        }

        override fun error(e: Exception) = callback(false)
    }
}
