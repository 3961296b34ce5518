/*
 * Draws a price series as one stroked polyline, stretched to fill the view's width and height.
 * drawGraph stores the prices oldest first, and onDraw maps each index to x and each price to y.
 */
package com.almedor.businesssimulator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The price graph of the info screens (`binding.graphWrapper`): the last prices, the newest
 * first as a price stack holds them, drawn from left (oldest) to right (newest) between the
 * bounds of the screens' Y axis (the lowest price / 1.06 and the highest * 1.06).
 */
class PriceGraphView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var prices = listOf<Double>()
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#2C7DFE")
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }

    fun drawGraph(pricesNewestFirst: Collection<Double>) {
        // Only stores the list; the view shows it the next time it is drawn.
        prices = pricesNewestFirst.reversed()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Fewer than two prices draw nothing, which also keeps size − 1 from being 0 below.
        if (prices.size < 2) return
        val max = prices.max() * 1.06
        val min = prices.min() / 1.06
        val path = Path()
        prices.forEachIndexed { i, price ->
            val x = width * i / (prices.size - 1f)
            // y is flipped because canvas y grows downward. Example: for prices 100 to 200, max is
            // 212 and min about 94.34, so 200 lands at about 0.10 × height. Equal positive prices
            // still leave max − min above 0.
            val y = (height * (1 - (price - min) / (max - min))).toFloat()
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        canvas.drawPath(path, linePaint)
    }
}
