/*
 * Draws a horizontal bar whose fill shows either one value or a range, both given as fractions of
 * the view's width. The two setData overloads store the value or the bounds and pick paint colors
 * from where the value or the range midpoint falls. onDraw later rebuilds a background path and an
 * indicator path from that state. In range mode the background is cut by small gaps that mark each
 * bound, and the fill runs to the range midpoint.
 */
package com.almedor.businesssimulator.car_dealership

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class CustomIndicator : View {

	/**
	 * When true, onDraw draws from lowerBound and upperBound; when false, it draws from
	 * actualValue alone.
	 */
	var withBounds = true
	var lowerBound: Double = 0.0
	var upperBound: Double = 0.0
	var actualValue: Double = 0.0

	private var indicatorPaint: Paint? = Paint()
	private var backgroundPaint: Paint? = null
	private var indicatorPath: Path? = null
	private var backgroundPath: Path? = null
	private var compensatorPath: Path? = null

	constructor(context: Context) : super(context) {

		indicatorPaint?.color = Color.parseColor("#8373E6")
		indicatorPaint?.flags = Paint.ANTI_ALIAS_FLAG
		backgroundPaint = Paint().also {
			it.color = Color.parseColor("#2f2f2f")
			it.flags = Paint.ANTI_ALIAS_FLAG
		}

		indicatorPath = Path()
		backgroundPath = Path()
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

		indicatorPaint?.color = Color.parseColor("#8373E6")
		indicatorPaint?.flags = Paint.ANTI_ALIAS_FLAG
		backgroundPaint = Paint().also {
			it.color = Color.parseColor("#2f2f2f")
			it.flags = Paint.ANTI_ALIAS_FLAG
		}

		indicatorPath = Path()
		backgroundPath = Path()
	}

	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

		indicatorPaint?.color = Color.parseColor("#8373E6")
		indicatorPaint?.flags = Paint.ANTI_ALIAS_FLAG
		backgroundPaint = Paint().also {
			it.color = Color.parseColor("#2f2f2f")
			it.flags = Paint.ANTI_ALIAS_FLAG
		}

		indicatorPath = Path()
		backgroundPath = Path()
	}

	override fun onDraw(canvas: Canvas?) {

		val width = this.width.toFloat()
		val height = this.height.toFloat()

		// Both paths are reset on every draw so rectangles from earlier frames do not pile up.
		backgroundPath!!.reset()
		indicatorPath!!.reset()

		if(withBounds) {

			// Bounds are fractions of width: with width 200, lowerBound 0.2 and upperBound 0.6,
			// the marks fall at 40 and 120 pixels and the fill ends at the midpoint, 80.
			val lowGram = width * lowerBound.toFloat()
			val highGram = width * upperBound.toFloat()
			val meanVal = (lowerBound + upperBound) / 2.0

			when {
				// A lower mark within 6 pixels of the left edge gets no gap, so only the upper
				// mark is cut out.
				lowGram < 6.0f -> {
					backgroundPath!!.addRect(0f, 0f, highGram - 2f, height, Path.Direction.CW)
					backgroundPath!!.addRect(highGram + 2f, 0f, width, height, Path.Direction.CW)
					indicatorPath!!.addRect(0f, 0f, width * meanVal.toFloat(), height, Path.Direction.CW)
				}

				// Reached only when the lower mark is not near the left edge; an upper mark near
				// the right edge gets no gap.
				highGram > width - 6.0f -> {
					backgroundPath!!.addRect(0f, 0f, (lowGram - 2f), height, Path.Direction.CW)
					backgroundPath!!.addRect((lowGram + 2f), 0f, width, height, Path.Direction.CW)
					indicatorPath!!.addRect(0f, 0f, (lowGram - 2f), height, Path.Direction.CW)
					indicatorPath!!.addRect((lowGram + 2f), 0f, width * meanVal.toFloat(), height, Path.Direction.CW)
				}
				else -> {
					// normal state
					backgroundPath!!.addRect(0f, 0f, lowGram - 2f, height, Path.Direction.CW)
					indicatorPath!!.addRect(0f, 0f, lowGram - 2f, height, Path.Direction.CW)

					// With the example above, the background covers 0–38, 42–118 and 122–200, and
					// the fill covers 0–38 and 42–80, leaving a 4-pixel gap around each mark.
					backgroundPath!!.addRect(lowGram + 2f, 0f, highGram - 2f, height, Path.Direction.CW)
					indicatorPath!!.addRect(lowGram + 2f, 0f, width * meanVal.toFloat(), height, Path.Direction.CW)
					backgroundPath!!.addRect(highGram + 2f, 0f, width, height, Path.Direction.CW)
				}
			}
		} else {
			backgroundPath!!.addRect(0f, 0f, width, height, Path.Direction.CW)
			indicatorPath!!.addRect(0f, 0f, width * actualValue.toFloat(), height, Path.Direction.CW)
		}

		// The background is drawn first so the indicator fill paints over it.
		canvas?.drawPath(backgroundPath!!, backgroundPaint!!)
		canvas?.drawPath(indicatorPath!!, indicatorPaint!!)
	}

	fun setData(actualV: Double){

		withBounds = false
		actualValue = actualV

		var backColor = Color.parseColor("#2B05C46B")
		var lineColor = Color.parseColor("#8F05C46B")

		// when takes the first matching branch, so exactly 0.25 falls in the lowest band; values
		// above 0.75 or below 0 keep the initial colors.
		when(actualValue){
			in 0.0..0.25 -> {
				backColor = Color.parseColor("#2BFF3F34")
				lineColor = Color.parseColor("#8FFF3F34")
			}
			in 0.25..0.75 -> {
				backColor = Color.parseColor("#2BFFD32A")
				lineColor = Color.parseColor("#8FFFD32A")
			}
		}

		indicatorPaint?.color = lineColor
		backgroundPaint?.color = backColor
	}

	/**
	 * A range narrower than 0.03 is shown as a single value at lowerB instead of two marks too
	 * close to tell apart.
	 */
	fun setData(lowerB: Double, upperB: Double){

		val length = kotlin.math.abs(upperB-lowerB)

		if(length < 0.03){
			withBounds = false
			actualValue = lowerB
		}else{
			withBounds = true
			lowerBound = lowerB
			upperBound = upperB
		}

		var backColor = Color.parseColor("#2B05C46B")
		var lineColor = Color.parseColor("#8F05C46B")
		// Colors follow the midpoint even when single-value mode was chosen, so bounds 0.1 and
		// 0.12 are colored by 0.11.
		val meanVal = (lowerB + upperB) / 2.0

		when(meanVal){
			in 0.0..0.25 -> {
				backColor = Color.parseColor("#2BFF3F34")
				lineColor = Color.parseColor("#8FFF3F34")
			}
			in 0.25..0.75 -> {
				backColor = Color.parseColor("#2BFFD32A")
				lineColor = Color.parseColor("#8FFFD32A")
			}
		}

		indicatorPaint?.color = lineColor
		backgroundPaint?.color = backColor
	}
}
