/*
 * Draws a vertical stage indicator: a gray track centered in the view, one marker circle per stage
 * spaced evenly from top to bottom, and a translucent overlay that fills the track and recolors
 * markers up to the current stage. Callers set numberOfStages and pass the current stage, mode and
 * progress through setCurrentProgress. onDraw reads that state on each pass and draws nothing
 * while numberOfStages is zero or less. Sizes come from dp values converted with the screen
 * density, and setColor changes the overlay and ring color at run time.
 */
package com.almedor.businesssimulator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class CustomVerticalProgressBar : View {

    /**
     * Gray fill for the track and for every idle stage marker. It is set up in each constructor,
     * which also creates the other two paints.
     */
    private var defaultPaint: Paint? = Paint()
    /**
     * Gray 3 dp ring drawn around the current stage when not updating; setColor recolors it.
     */
    private var circleStrokePaint: Paint? = null
    /**
     * Translucent fill (alpha 30 of 255) laid over the track and the markers of reached stages.
     * Its style stays at the Paint default of fill.
     */
    private var activePaint: Paint? = null


    private var linePath: Path? = null
    private var fillPath: Path? = null
    private var testPath: Path? = null

    /**
     * Chooses between the two drawing branches in onDraw; only setCurrentProgress sets it.
     */
    private var isUpdating = false
    var minY = 0.0
    var maxY = 0.0

    /**
     * One-based index of the current stage. In the non-updating mode, a value of numberOfStages +
     * 1 fills the whole track.
     */
    private var stage = 0
    /**
     * Used only in updating mode to set how far the fill runs below the current marker: 0 extends
     * it a full gap, 1 extends it none.
     */
    private var progress = 0f

    /**
     * All three constructors run the same paint and path setup, so a change to one must be copied
     * to the others. Property initializers, including the dp sizes below, run before each
     * constructor body.
     */
    constructor(context: Context) : super(context) {
        if (defaultPaint != null) {
            defaultPaint!!.color = Color.parseColor("#E8E8E8")
        }
        if (defaultPaint != null) {
            defaultPaint!!.flags = Paint.ANTI_ALIAS_FLAG
        }
        if (defaultPaint != null) {
            defaultPaint!!.style = Paint.Style.FILL
        }

        circleStrokePaint = Paint()
        if (circleStrokePaint != null) {
            circleStrokePaint!!.color = Color.parseColor("#E8E8E8")
        }
        if (circleStrokePaint != null) {
            circleStrokePaint!!.strokeWidth = convertDpToPixel(3f)
        }
        if (circleStrokePaint != null) {
            circleStrokePaint!!.flags = Paint.ANTI_ALIAS_FLAG
        }
        if (circleStrokePaint != null) {
            circleStrokePaint!!.style = Paint.Style.STROKE
        }
        activePaint = Paint()
        if (activePaint != null) {
            activePaint!!.color = Color.argb(30, 44, 125, 254)
        }
        if (activePaint != null) {
            activePaint!!.flags = Paint.ANTI_ALIAS_FLAG
        }
        linePath = Path()
        fillPath = Path()
        testPath = Path()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (defaultPaint != null) {
            defaultPaint!!.color = Color.parseColor("#E8E8E8")
        }
        if (defaultPaint != null) {
            defaultPaint!!.flags = Paint.ANTI_ALIAS_FLAG
        }
        if (defaultPaint != null) {
            defaultPaint!!.style = Paint.Style.FILL
        }

        circleStrokePaint = Paint()
        if (circleStrokePaint != null) {
            circleStrokePaint!!.color = Color.parseColor("#E8E8E8")
        }
        if (circleStrokePaint != null) {
            circleStrokePaint!!.strokeWidth = convertDpToPixel(3f)
        }
        if (circleStrokePaint != null) {
            circleStrokePaint!!.flags = Paint.ANTI_ALIAS_FLAG
        }
        if (circleStrokePaint != null) {
            circleStrokePaint!!.style = Paint.Style.STROKE
        }
        activePaint = Paint()
        if (activePaint != null) {
            activePaint!!.color = Color.argb(30, 44, 125, 254)
        }
        if (activePaint != null) {
            activePaint!!.flags = Paint.ANTI_ALIAS_FLAG
        }
        linePath = Path()
        fillPath = Path()
        testPath = Path()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (defaultPaint != null) {
            defaultPaint!!.color = Color.parseColor("#E8E8E8")
        }
        if (defaultPaint != null) {
            defaultPaint!!.flags = Paint.ANTI_ALIAS_FLAG
        }
        if (defaultPaint != null) {
            defaultPaint!!.style = Paint.Style.FILL
        }

        circleStrokePaint = Paint()
        if (circleStrokePaint != null) {
            circleStrokePaint!!.color = Color.parseColor("#E8E8E8")
        }
        if (circleStrokePaint != null) {
            circleStrokePaint!!.strokeWidth = convertDpToPixel(3f)
        }
        if (circleStrokePaint != null) {
            circleStrokePaint!!.flags = Paint.ANTI_ALIAS_FLAG
        }
        if (circleStrokePaint != null) {
            circleStrokePaint!!.style = Paint.Style.STROKE
        }
        activePaint = Paint()
        if (activePaint != null) {
            activePaint!!.color = Color.argb(30, 44, 125, 254)
        }
        if (activePaint != null) {
            activePaint!!.flags = Paint.ANTI_ALIAS_FLAG
        }
        linePath = Path()
        fillPath = Path()
        testPath = Path()
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline; at 480 dpi, 3 dp becomes 3 * 3 = 9 px. It
     * relies on resources, so it works only once the View superclass has been constructed.
     */
    private fun convertDpToPixel(dp: Float): Float {
        val resources = resources
        val metrics = resources.displayMetrics
        return dp * (metrics.densityDpi / 160f)
    }


    /**
     * Fixed at construction from the density at that time; the active diameter sets the top and
     * bottom margins in onDraw.
     */
    val ACTIVE_DIAMETER = convertDpToPixel(20f)
    val DEFAULT_DIAMETER = convertDpToPixel(14f)
    val LINE_WIDTH = convertDpToPixel(4f)

    private var values = ArrayList<Double>()
    private var convertedValues = ArrayList<Double>()
    var numberOfStages: Int = 0

    /**
     * Stores the new state only and does not request a redraw, so the change shows on the next
     * onDraw, for instance after invalidate().
     */
    fun setCurrentProgress(
        pStage: Int,
        pIsUpdating: Boolean,
        pProgress: Double = 0.0
    ) {
        stage = pStage
        isUpdating = pIsUpdating
        progress = pProgress.toFloat()
    }

    override fun onDraw(canvas: Canvas?) {
        if (numberOfStages > 0) {
            val width = width.toFloat()
            val height = height.toFloat()
            // Margins of half the larger diameter keep the first and last markers inside the view.
            val halfDiameter = ACTIVE_DIAMETER / 2
            val y0 = halfDiameter
            val y4 = height - halfDiameter
            val x = width / 2
            val x0 = x - LINE_WIDTH / 2
            // Example: height 220 px, ACTIVE_DIAMETER 20 px and 5 stages give y0 = 10, y4 = 210
            // and d = 200 / 4 = 50, so markers sit at 10, 60, 110, 160 and 210.
            val d = (y4 - y0).toDouble() / (numberOfStages - 1)


            // Full gray track, LINE_WIDTH wide and centered on x. It is drawn first so the
            // overlays land on top.
            canvas?.drawRect(x0, y0, x + LINE_WIDTH / 2, y4, defaultPaint!!)

            // Stages are one-based: marker i sits at y0 + (i - 1) * d, centered at x =
            // halfDiameter rather than on the track's x.
            for (i in 1..numberOfStages) {
                canvas?.drawCircle(halfDiameter, (y0 + (i - 1) * d).toFloat(), DEFAULT_DIAMETER / 2, defaultPaint!!)
                // Updating mode: passed stages get a small overlay and the current stage a larger
                // one, with no ring.
                if (isUpdating) {
                    if (stage > i) {
                        canvas?.drawCircle(
                            halfDiameter,
                            (y0 + (i - 1) * d).toFloat(),
                            DEFAULT_DIAMETER / 2,
                            activePaint!!
                        )
                    } else if (stage == i) {
                        canvas?.drawCircle(
                            halfDiameter,
                            (y0 + (i - 1) * d).toFloat(),
                            ACTIVE_DIAMETER / 2,
                            activePaint!!
                        )
                    }
                    // The fill reaches past the current marker by (1 - progress) of a gap. Example
                    // with d = 50, y0 = 10 and DEFAULT_DIAMETER 14: stage 2 with progress 0.25
                    // gives h = 37.5 and a bottom of 10 + 50 + 37.5 - 7 = 90.5.
                    var h = (1 - progress) * d


                    canvas?.drawRect(x0, y0, x0 + LINE_WIDTH, (y0 + (stage - 1) * d + h - DEFAULT_DIAMETER / 2).toFloat(), activePaint!!)

                } else {
                    // Non-updating mode: passed stages are filled, and the current stage gets only
                    // the ring outline.
                    if (stage > i) {
                        canvas?.drawCircle(
                            halfDiameter,
                            (y0 + (i - 1) * d).toFloat(),
                            DEFAULT_DIAMETER / 2,
                            activePaint!!
                        )
                    } else if (stage == i) {
                        canvas?.drawCircle(
                            halfDiameter,
                            (y0 + (i - 1) * d).toFloat(),
                            DEFAULT_DIAMETER / 2,
                            circleStrokePaint!!
                        )
                    }
                    // The fill ends at the top edge of the current marker. For stage 1 the bottom
                    // equals y0, so the rectangle has no height. Example with d = 50, y0 = 10 and
                    // DEFAULT_DIAMETER 14: stage 3 gives 100 + 10 - 7 = 103.
                    var h = if (stage == 1) {
                        y0.toDouble()
                    } else {
                        (stage - 1) * d + y0 - (DEFAULT_DIAMETER / 2)
                    }
                    // One past the last stage marks every stage done, so the fill runs the full
                    // track to y4.
                    if (stage == numberOfStages + 1) {
                        h = y4.toDouble()
                    }
                    canvas?.drawRect(x0, y0, x + LINE_WIDTH / 2, h.toFloat(), activePaint!!)
                }
            }
        }
    }


    /**
     * Accepts any string Color.parseColor understands and throws IllegalArgumentException
     * otherwise. The parsed alpha replaces the translucent default, and the gray track paint is
     * left unchanged.
     */
    fun setColor(color: String) {
        val color = Color.parseColor(color)
        if (activePaint != null) {
            activePaint!!.color = color
        }
        if (circleStrokePaint != null) {
            circleStrokePaint!!.color = color
        }
    }

}
