package com.app.vpnapplication.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The native ad place; it remembers that its ad was clicked.
 */
class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        setOnClickListener { clicked = true }
    }

    companion object {
        private var clicked = false

        @JvmStatic
        fun isClicked() = clicked
    }
}
