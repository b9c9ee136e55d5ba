/*
 * Receives ScratchCardView's touch start, the percentage after each newly scratched cell, and the
 * final reveal.
 */
package com.app.vpnapplication.interfaces

import com.app.vpnapplication.helpers.ScratchCardView

interface OnScratchCardReveal {
    fun onScratchStart()

    fun onRevealedChangedListener(scratchCardView: ScratchCardView, scratchPercent: Float)

    fun onRevealed(scratchCardView: ScratchCardView)
}
