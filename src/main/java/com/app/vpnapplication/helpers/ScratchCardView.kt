/*
 * Draws a cover as a 5 by 5 grid of cells and removes each cell a touch lands on; once enough
 * cells are gone, the whole cover vanishes. onTouchEvent marks cells and reports progress, and
 * onDraw paints only the unmarked cells. The listener lives in the companion object, so one
 * listener serves every card and setting it replaces the last one.
 */
package com.app.vpnapplication.helpers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.app.vpnapplication.interfaces.OnScratchCardReveal

/**
 * A cover over the card that wears away where it is scratched. The card is split into a grid of
 * cells; once REVEAL_PERCENT of them are scratched, the rest of the cover goes.
 */
class ScratchCardView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * One flag per cell, indexed row * GRID + column; onDraw reads the same layout back.
     */
    private val scratched = BooleanArray(GRID * GRID)
    private var revealed = false
    private val coverPaint = Paint().apply { color = Color.parseColor("#9E9E9E") }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (revealed || width == 0 || height == 0) return false
        if (event.action == MotionEvent.ACTION_DOWN) onScratchCardReveal?.onScratchStart()
        // Maps the touch to a column: with width 500, x = 320 gives 320 * 5 / 500 = 3.2, so column
        // 3. coerceIn keeps touches at or past the edges inside 0..4.
        val column = (event.x * GRID / width).toInt().coerceIn(0, GRID - 1)
        val row = (event.y * GRID / height).toInt().coerceIn(0, GRID - 1)
        if (!scratched[row * GRID + column]) {
            scratched[row * GRID + column] = true
            invalidate()
            // Each new cell adds 100 / 25 = 4%, so the 15th scratched cell reaches 60 and triggers
            // the reveal.
            val percent = scratched.count { it } * 100f / scratched.size
            onScratchCardReveal?.onRevealedChangedListener(this, percent)
            if (percent >= REVEAL_PERCENT) {
                revealed = true
                onScratchCardReveal?.onRevealed(this)
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        if (revealed) return
        val cellWidth = width / GRID.toFloat()
        val cellHeight = height / GRID.toFloat()
        for (cell in scratched.indices) {
            if (scratched[cell]) continue
            val left = cell % GRID * cellWidth
            val top = cell / GRID * cellHeight
            canvas.drawRect(left, top, left + cellWidth, top + cellHeight, coverPaint)
        }
    }

    companion object {
        const val GRID = 5
        const val REVEAL_PERCENT = 60f
        private var onScratchCardReveal: OnScratchCardReveal? = null

        fun setOnScratchCardReveal(listener: OnScratchCardReveal) {
            onScratchCardReveal = listener
        }
    }
}
