/*
 * Draws a round close control with a cross and forwards taps on it to the owner's close callback
 * once it has been shown. The view starts hidden. show() makes it visible, attaches the click
 * handler that calls onClose, and calls onClosable on every call. destroy() removes the handler
 * and hides the view again. Exceptions thrown by either callback, or inside show and destroy, are
 * logged through StabilityHelper and swallowed, so they never reach the caller. All drawing sizes
 * are converted from dp once, when the view is built.
 */
package com.renlarix.sdk.vpaid

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.renlarix.sdk.StabilityHelper
import com.renlarix.sdk.exception.ExceptionHandlingStrategy
import com.renlarix.sdk.utils.dpToPx
import kotlin.ranges.coerceAtLeast

/** The VPAID close control: a round button with a cross, hidden until shown. */
internal class VpaidCloseButton(
    context: Context,
    private val onClosable: () -> Unit,
    private val onClose: () -> Unit,
) : View(context) {

    /**
     * Drawing is centred on the view's actual width and height, so the circle stays centred at any
     * laid-out size. This 60 dp value is twice the 30 dp circle diameter.
     */
    val sizePx: Int = SIZE_DP.dpToPx(context)
    private val circleRadiusPx = CIRCLE_RADIUS_DP.dpToPx(context).toFloat()
    private val crossHalfPx = CROSS_HALF_DP.dpToPx(context).toFloat()

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = CIRCLE_COLOR
    }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = BORDER_COLOR
        style = Paint.Style.STROKE
        // If the 1 dp stroke rounds down to 0 px on a low-density screen, it is raised to 1 px so
        // the border still has a width.
        strokeWidth = BORDER_STROKE_DP.dpToPx(context).coerceAtLeast(1).toFloat()
    }

    private val crossPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = CROSS_STROKE_DP.dpToPx(context).toFloat()
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * The button stays hidden and has no click handler until show() runs. The content description
     * gives accessibility services a label.
     */
    init {
        visibility = GONE
        contentDescription = CONTENT_DESCRIPTION
    }

    fun show() {
        val strategy = ExceptionHandlingStrategy.LogAndIgnore
        try {
            // The handler is attached only when the view goes from hidden to visible, so repeated
            // show() calls do not replace it.
            if (visibility != VISIBLE) {
                visibility = VISIBLE
                setOnClickListener {
                    val clickStrategy = ExceptionHandlingStrategy.LogAndIgnore
                    try {
                        // A failure in onClose is logged here inside the click, because the outer
                        // try in show() has already finished by the time the user taps.
                        onClose()
                    } catch (e: Throwable) {
                        when (clickStrategy) {
                            ExceptionHandlingStrategy.LogAndIgnore -> StabilityHelper.logException("[Automatically caught]", e)
                            ExceptionHandlingStrategy.Ignore -> Unit
                        }
                    }
                }
            }
            // Report the user-callable moment even when the button was already visible.
            onClosable()
        } catch (e: Throwable) {
            when (strategy) {
                ExceptionHandlingStrategy.LogAndIgnore -> StabilityHelper.logException("[Automatically caught]", e)
                ExceptionHandlingStrategy.Ignore -> Unit
            }
        }
    }

    fun destroy() {
        val strategy = ExceptionHandlingStrategy.LogAndIgnore
        try {
            // Clearing the handler stops later taps from calling onClose. Because the view ends up
            // GONE, a later show() would make it visible and attach a fresh handler.
            setOnClickListener(null)
            visibility = GONE
        } catch (e: Throwable) {
            when (strategy) {
                ExceptionHandlingStrategy.LogAndIgnore -> StabilityHelper.logException("[Automatically caught]", e)
                ExceptionHandlingStrategy.Ignore -> Unit
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        canvas.drawCircle(cx, cy, circleRadiusPx, circlePaint)
        // A stroke is centred on its path, so shrinking the radius by half the stroke width puts
        // the border's outer edge on the filled circle's edge. For example, with a 2 px stroke the
        // radius drops by 1 px.
        canvas.drawCircle(cx, cy, circleRadiusPx - borderPaint.strokeWidth / 2, borderPaint)
        // Two diagonals form the cross. At 2x density crossHalfPx is 10, so this line runs from
        // (cx-10, cy-10) to (cx+10, cy+10).
        canvas.drawLine(cx - crossHalfPx, cy - crossHalfPx, cx + crossHalfPx, cy + crossHalfPx, crossPaint)
        canvas.drawLine(cx - crossHalfPx, cy + crossHalfPx, cx + crossHalfPx, cy - crossHalfPx, crossPaint)
    }

    private companion object {
        const val SIZE_DP = 60
        const val CIRCLE_RADIUS_DP = 15
        const val CROSS_HALF_DP = 5
        const val CROSS_STROKE_DP = 2
        const val BORDER_STROKE_DP = 1
        const val CIRCLE_COLOR = 0x80808080.toInt()
        const val BORDER_COLOR = 0xFF59B45C.toInt()
        const val CONTENT_DESCRIPTION = "Close ad"
    }
}
