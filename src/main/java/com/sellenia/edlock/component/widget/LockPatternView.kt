/*
 * Turns a finger's path over a 3x3 grid into an ordered list of cells and draws it. onTouchEvent
 * sends each position to addCellAt, which hit-tests it, appends a new cell to pattern and reports
 * the list so far to the listener; lifting hands a copy of the whole list to onPatternDetected.
 * Callers show a result through setPattern, clearPattern or displayMode, and onDraw paints from
 * pattern and displayMode alone, so the displayMode setter's invalidate is what redraws after each
 * of them.
 */
package com.sellenia.edlock.component.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View

/**
 * The 3x3 pattern grid of the lock screens (written from its callers: the layouts, LockSetupFragment
 * and BaseUnlockFragment). A finger crossing a cell's centre adds it; lifting reports the pattern.
 */
class LockPatternView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * onDraw only tells Wrong apart; Animate is drawn like Correct.
     */
    enum class DisplayMode { Correct, Animate, Wrong }

    class Cell private constructor(val row: Int, val column: Int) {
        override fun toString() = "($row,$column)"

        companion object {
            /**
             * Nine shared instances, so Cell.of gives the same object for a position and the `in
             * pattern` checks, which use the default identity equals, find it.
             */
            private val cells = Array(3) { row -> Array(3) { column -> Cell(row, column) } }

            fun of(row: Int, column: Int): Cell = cells[row][column]
        }
    }

    interface OnPatternListener {
        fun onPatternStart()
        fun onPatternCleared()
        fun onPatternCellAdded(pattern: List<Cell>)
        fun onPatternDetected(pattern: List<Cell>)
    }

    /**
     * Cells in the order the finger reached them; kept after lifting until the next touch,
     * clearPattern or setPattern.
     */
    private val pattern = ArrayList<Cell>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var listener: OnPatternListener? = null

    var isInStealthMode = false
    var isTactileFeedbackEnabled = false
    var displayMode = DisplayMode.Correct
        set(value) {
            field = value
            invalidate()
        }

    fun setOnPatternListener(listener: OnPatternListener?) {
        this.listener = listener
    }

    fun setPattern(mode: DisplayMode, pattern: List<Cell>) {
        this.pattern.clear()
        this.pattern.addAll(pattern)
        displayMode = mode
    }

    fun clearPattern() {
        pattern.clear()
        displayMode = DisplayMode.Correct
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view declines the gesture, so no cell is added and the listener hears
        // nothing.
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                clearPattern()
                listener?.onPatternStart()
                addCellAt(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> addCellAt(event.x, event.y)
            // Lifting without having hit a cell reports nothing; the copy keeps listeners from
            // changing the list being drawn.
            MotionEvent.ACTION_UP -> if (pattern.isNotEmpty()) listener?.onPatternDetected(ArrayList(pattern))
            MotionEvent.ACTION_CANCEL -> {
                clearPattern()
                listener?.onPatternCleared()
            }
        }
        return true
    }

    /** A cell is hit within a third of its size around its centre, so a diagonal move skips its neighbours. */
    private fun addCellAt(x: Float, y: Float) {
        val cellWidth = width / 3f
        val cellHeight = height / 3f
        // In a 300x300 view cells are 100 wide: x=90 gives column 0, whose centre is 50, and 90
        // lies 40 away, past the 33.3 limit, so nothing is added. A touch at x=-10 also truncates
        // to column 0 and fails the same test.
        val column = (x / cellWidth).toInt()
        val row = (y / cellHeight).toInt()
        if (row !in 0..2 || column !in 0..2) return
        if (Math.abs(x - (column + 0.5f) * cellWidth) > cellWidth / 3 || Math.abs(y - (row + 0.5f) * cellHeight) > cellHeight / 3) return
        val cell = Cell.of(row, column)
        // A cell joins once; crossing it again later changes nothing.
        if (cell in pattern) return
        pattern.add(cell)
        if (isTactileFeedbackEnabled) performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        listener?.onPatternCellAdded(ArrayList(pattern))
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cellWidth = width / 3f
        val cellHeight = height / 3f
        // In a 300x300 view the radius is 12.5, the stroke 6.25, and a selected dot grows to
        // 18.75.
        val radius = Math.min(cellWidth, cellHeight) / 8
        paint.color = if (displayMode == DisplayMode.Wrong) Color.rgb(0xE5, 0x39, 0x35) else Color.rgb(0x1E, 0x88, 0xE5)
        paint.strokeWidth = radius / 2
        for (row in 0..2) for (column in 0..2) {
            // Stealth mode still records the pattern but draws every dot unselected and no lines.
            val selected = !isInStealthMode && Cell.of(row, column) in pattern
            paint.alpha = if (selected) 255 else 90
            canvas.drawCircle((column + 0.5f) * cellWidth, (row + 0.5f) * cellHeight, if (selected) radius * 1.5f else radius, paint)
        }
        if (isInStealthMode) return
        paint.alpha = 255
        for (i in 1 until pattern.size) {
            val from = pattern[i - 1]
            val to = pattern[i]
            canvas.drawLine((from.column + 0.5f) * cellWidth, (from.row + 0.5f) * cellHeight,
                (to.column + 0.5f) * cellWidth, (to.row + 0.5f) * cellHeight, paint)
        }
    }
}
