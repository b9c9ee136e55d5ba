package com.app.vpnapplication.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The banner ad place; it remembers that its ad was clicked.
 */
class BannerAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        setOnClickListener { isClicked = true }
    }

    companion object {
        var isClicked = false
    }
}
