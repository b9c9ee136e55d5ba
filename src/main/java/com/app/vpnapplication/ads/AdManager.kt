package com.app.vpnapplication.ads

import android.app.Activity
import android.content.Intent

/**
 * Opens a screen, first showing an interstitial when the ad SDK has one ready.
 */
class AdManager private constructor() {

    fun showAdWithCount(activity: Activity, intent: Intent?, listener: Any?, finish: Boolean) {
        // The ad stand-in never has an interstitial ready, so the screen opens at once.
        if (intent != null) activity.startActivity(intent)
        if (finish) activity.finish()
    }

    companion object {
        private val instance = AdManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
