/*
 * Decides what a tap on the connect control does, given whether the VPN is connected. When
 * connected it opens the disconnect dialog. Otherwise it asks the helper whether an attempt is in
 * progress. If one is, it cancels that attempt by disconnecting; if not, it starts a new
 * connection.
 */
package com.app.vpnapplication.fragments

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.app.vpnapplication.R

class OnClickConnectingCallback(private val fragment: HomeFragment)
    : (Boolean) -> Unit {
    override fun invoke(connected: Boolean) {
        if (connected) {
            fragment.showDisconnectDialog()
        } else {
            // A connection attempt in progress is cancelled; otherwise a new one is started
            fragment.hydraSdkHelper.isConnecting {
                if (it) {
                    // The spinner and status text switch to "disconnecting" before the disconnect
                    // call is made.
                    fragment.view!!.findViewById<ProgressBar>(R.id.progressConnecting)
                        .visibility = View.VISIBLE
                    fragment.view!!.findViewById<TextView>(R.id.lblConnectingStatus).text =
                        fragment.getString(com.vpn.proxy.secure.server.ipchanger.appz.R.string.disconnecting)
                    fragment.hydraSdkHelper.disconnectFromVPN {
                        if (it) {
                            // UI changes are posted to the UI thread, and they happen only when
                            // the disconnect succeeded.
                            fragment.activity?.runOnUiThread {
                                if (it) {
                                    fragment.changeUIForDisconnectSuccess()
                                    fragment.choosenCountry = "Best Country"
                                }
                            }
                        }
                    }
                } else {
                    // "Best Country" selects the optimal-location connect. Any other chosen name
                    // connects to that specific country.
                    if (fragment.choosenCountry == "Best Country") {
                        fragment.connectVPNToOptimalLocation()
                    } else {
                        fragment.connectToVPN()
                    }
                }
            }
        }
    }
}
