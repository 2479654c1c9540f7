/*
 * Draws a button whose body is a filled rectangle with a curved, pointed cap on each side, painted
 * over the normal button drawing, and then draws the label again, centered and in white. The fill
 * color comes from the first CustomArcButton styled attribute. The label uses a font resource and
 * the button's own text size. The paint, path and textPaint fields are built once in init and
 * reused on every onDraw.
 */
package com.selvozo.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import com.selvozo.crow.R

class CustomArcButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {

    /* ================================================================= */
    /* == PUBLIC METHODS========================================== */
    /* ================================================================= */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val buttonWidth = width.toFloat()
        val buttonHeight = height.toFloat()
        // This is the width in pixels of each end cap; on a 300 px wide button the rectangle spans
        // x 65 to 235.
        val offset = 65.0f

        //mid section
        canvas.drawRect(offset, 0f, buttonWidth - offset, buttonHeight, paint)

        //Right section
        path.reset()
        // The path is reset only once per draw, so each later drawPath also draws every subpath
        // added before it.
        path.moveTo(buttonWidth - offset, 0f)
        // The curve bends through the view's top-right corner and ends at mid-height of the right
        // edge.
        path.quadTo(width.toFloat(), 0f, width.toFloat(), height / 2.0f)
        canvas.drawPath(path, paint)
        path.moveTo(buttonWidth - offset, height.toFloat())
        path.quadTo(width.toFloat(), height.toFloat(), width.toFloat(), height / 2.0f)
        canvas.drawPath(path, paint)

        //Left section
        path.moveTo(offset, 0f)
        path.quadTo(0f, 0f, 0f, height / 2.0f)
        canvas.drawPath(path, paint)

        path.moveTo(offset, height.toFloat())
        path.quadTo(0f, height.toFloat(), 0f, height / 2.0f)
        canvas.drawPath(path, paint)

        //Right fill
        path.moveTo(buttonWidth - offset, 0f)
        // The triangle from the rectangle's right edge to the midpoint of the view's right edge
        // fills the inside of the cap between the two curves.
        path.lineTo(buttonWidth - offset, 0f)
        path.lineTo(buttonWidth, buttonHeight / 2.0f)
        path.lineTo(buttonWidth - offset, buttonHeight)
        path.close()

        canvas.drawPath(path, paint)

        //Left fill
        path.moveTo(offset, 0f)
        path.lineTo(offset, 0f)
        path.lineTo(0f, buttonHeight / 2.0f)
        path.lineTo(offset, buttonHeight)
        path.close()

        canvas.drawPath(path, paint)

        val text = this.text.toString()
        // With CENTER alignment, x is the middle of the text. ascent is negative, so subtracting
        // half of descent + ascent moves the baseline down: ascent -30 and descent 8 put it 11 px
        // below mid-height.
        canvas.drawText(text, buttonWidth / 2, buttonHeight / 2 - ((textPaint.descent() + textPaint.ascent()) / 2), textPaint)
    }

    /* ================================================================= */
    /* == VARIABLES =================================================== */
    /* ================================================================= */
    private var paint: Paint
    private var path: Path
    private var textPaint: Paint

    /* ================================================================= */
    /* == INIT ==================================================== */
    /* ================================================================= */
    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomArcButton, 0, 0)
        val fillColor = try {
            // Index 0 is the first attribute of the CustomArcButton styleable; recycle runs in
            // finally even if the read throws.
            attributes.getString(0)
        } finally {
            attributes.recycle()
        }
        paint = Paint().apply {
            style = Paint.Style.FILL
            // Color.parseColor throws if the string is missing or is not a color it recognizes, so
            // building the view needs a valid color.
            color = Color.parseColor(fillColor)
            strokeWidth = 5.0f
        }

        path = Path().apply {
            this.fillType = Path.FillType.WINDING
        }

        val typeface = ResourcesCompat.getFont(context, 2131230724)

        textPaint = Paint().apply {
            this.typeface = typeface
            // The button's textSize is in pixels, which is the unit Paint.textSize expects.
            this.textSize = this@CustomArcButton.textSize
            this.textAlign = Paint.Align.CENTER
            this.color = Color.WHITE
        }
    }
}
