package com.app.vpnapplication.helpers

import android.app.Activity
import android.content.Context
import com.app.vpnapplication.interfaces.KiipSessionListener
import me.kiip.sdk.Kiip
import com.vpn.proxy.secure.server.ipchanger.appz.R
import me.kiip.sdk.Poptart

/**
 * The Kiip rewards of a screen: its session follows the screen's start and stop, and a saved
 * moment shows its reward and reaches the listener.
 */
class KiipHelper {

    private var listener: KiipSessionListener? = null
    private var sessionPoptart: Poptart? = null

    fun setKiipSessionListener(listener: KiipSessionListener) {
        this.listener = listener
    }

    // The screen's rewards need the SDK; VPNApplication starts it, else it starts here.
    fun onCreate(activity: Activity) {
        if (Kiip.getInstance() == null) {
            Kiip.init(activity.application, activity.getString(R.string.kiip_app_key), activity.getString(R.string.kiip_app_secret))
        }
    }

    fun onStart() = Kiip.getInstance().startSession(callback { poptart: Poptart?, e ->
        sessionPoptart = poptart
        listener?.onStartSession(poptart, e)
    })

    fun onStop() = Kiip.getInstance().endSession(callback { _: Void?, e -> listener?.onEndSession(e) })

    // Shows the reward that the session started with, once.
    fun adLoaded(context: Context) {
        sessionPoptart?.show(context)
        sessionPoptart = null
    }

    fun saveMoment(activity: Activity) = Kiip.getInstance().saveMoment(MOMENT_ID, callback { poptart: Poptart?, e ->
        poptart?.show(activity)
        if (e == null) listener?.onSaveMoment(poptart, MOMENT_ID)
    })

    private fun <T> callback(handler: (T?, Exception?) -> Unit) = object : Kiip.Callback<T> {
        override fun onFinished(kiip: Kiip, result: T?) = handler(result, null)

        override fun onFailed(kiip: Kiip, exception: Exception) = handler(null, exception)
    }

    companion object {
        const val MOMENT_ID = "gift"
    }
}
