/*
 * A two-state switch whose thumb the user can drag or tap; isOn holds the state, while the labels,
 * background and thumb position show it. Touch down records a grab offset and a half-width line in
 * ThumbTracker, and moves call moveThumb, which only restyles the look. Release either flips the
 * state (short press, via performClick) or settles on whichever look the drag left (via
 * toggle(false)). setStateOn and setStateOff notify the listener only when raise is true and the
 * value really changed, and onLayout reapplies the visuals because the on position depends on the
 * measured width.
 */
package com.selvozo.tc.ui.controls

import extensions.hide
import extensions.isVisible
import extensions.show
import styles.StyleableAttrs
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.selvozo.tc.R
import app.resources.ResourceProvider
import app.ui4.InjectableSlider

class Slider(context: Context, attrs: AttributeSet) : InjectableSlider(context, attrs) {

    private val tracker = ThumbTracker()

    var isOn = false
        private set
    private var dragging = false
    private var lastTapTime: Long = 0
    /**
     * Drawable for the on look; replaced by the Slider_onBackground attribute when the layout
     * gives one.
     */
    private var onBackgroundRes = R.drawable.slider_background_on

    private val thumb: View
    private val offLabel: TextView
    private val onLabel: TextView

    private var onStateChangeListener: OnStateChangeListener? = null

    lateinit var translationService: ResourceProvider

    init {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        isFocusable = true
        isClickable = true

        View.inflate(context, R.layout.switch_slider, this)
        setBackgroundResource(R.drawable.slider_background_off)
        thumb = findViewById(R.id.thumb)
        onLabel = findViewById(R.id.on)
        offLabel = findViewById(R.id.off)

        // Default on/off labels are loaded through translationService only when the layout gives
        // no useDefaultLabels attribute.
        var useDefaultLabels = true
        val attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.sliderAttrs)
        for (i in 0 until attributes.indexCount) {
            val attribute = attributes.getIndex(i)
            if (attribute == R.styleable.Slider_onBackground) {
                onBackgroundRes = attributes.getResourceId(attribute, R.drawable.slider_background_off)
            } else if (attribute == R.styleable.Slider_useDefaultLabels) {
                useDefaultLabels = false
            }
        }
        if (useDefaultLabels) {
            onLabel.text = translationService.getString(R.string.on)
            offLabel.text = translationService.getString(R.string.off)
        }
        attributes.recycle()
    }

    fun setOnStateChangeListener(listener: OnStateChangeListener) {
        onStateChangeListener = listener
    }

    fun setState(on: Boolean) {
        // A width of 0 means the view has not been laid out yet, so only the value is stored and
        // onLayout draws it later; neither branch notifies the listener.
        if (width == 0) {
            // Skip draw, just change the state value
            isOn = on
        } else {
            if (on) {
                setStateOn(false)
            } else {
                setStateOff(false)
            }
        }
    }

    private fun setStateOff(raise: Boolean) {
        if (this.isOn) {
            this.isOn = false
            if (raise) {
                this.onStateChangeListener?.onStateChanged(false)
            }
        }
        moveThumb(0)
        offLabel.show()
        onLabel.hide()
        setBackgroundResource(R.drawable.slider_background_off)
        // refresh
        invalidate()
    }

    private fun setStateOn(raise: Boolean) {
        if (!this.isOn) {
            this.isOn = true
            if (raise) {
                this.onStateChangeListener?.onStateChanged(true)
            }
        }
        // Right edge: with width 200 and a 60-wide thumb, the thumb lands at x = 140.
        moveThumb(width - thumb.width)
        onLabel.show()
        offLabel.hide()
        setBackgroundResource(onBackgroundRes)
        // refresh
        invalidate()
    }

    /**
     * @param raise Flip the current state; otherwise settle on the state that is currently shown
     */
    fun toggle(raise: Boolean) {
        // raise true flips the stored state; raise false picks the state matching the visible
        // label, so a drag that ends with the off label showing turns the switch off. Both paths
        // notify the listener if the state changes.
        if (raise && isOn) {
            setStateOff(true)
        } else if (raise && !isOn) {
            setStateOn(true)
        } else if (offLabel.isVisible) {
            setStateOff(true)
        } else {
            setStateOn(true)
        }
    }

    fun moveThumb(newX: Int) {
        thumb.x = newX.toFloat()
        // only update the labels and background; the state itself is left unchanged
        if (tracker.isPastMidpoint() && offLabel.visibility == View.INVISIBLE) {
            onLabel.hide()
            offLabel.show()
            setBackgroundResource(R.drawable.slider_background_off)
            invalidate()
        } else if (!tracker.isPastMidpoint() && onLabel.visibility == View.INVISIBLE) {
            onLabel.show()
            offLabel.hide()
            setBackgroundResource(onBackgroundRes)
            invalidate()
        }
    }

    private inner class ThumbTracker {
        var maxX = 0
        var grabOffset = 0
        /**
         * True while the thumb's centre is at or left of maxX, which is half the view width set on
         * touch down. Example: width 200 and thumb 60 give maxX 100 and a half-thumb of 30, so
         * thumb.x 70 yields true (off look) and 71 yields false (on look).
         */
        fun isPastMidpoint(): Boolean {
            val midpoint = (thumb.width * .5).toInt()
            return thumb.x + midpoint <= maxX
        }
    }

    override fun getAccessibilityClassName(): CharSequence {
        // Pretend to be a button instead of whatever we actually are
        return "android.widget.Button"
    }

    /**
     * Make sure we are drawn with the correct state. This is called anytime the layout changes,
     * for example if state changes, our visibility changes, changes occur above us in the view
     * hierarchy.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (isOn) {
            setStateOn(false);
        } else {
            setStateOff(false);
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                if (dragging) {
                    // Subtracting grabOffset keeps the point under the finger fixed on the thumb.
                    // The result is clamped to 0..width - thumb.width, so with width 200, thumb
                    // 60, grabOffset 10 and x 250 the thumb stops at 140.
                    val left = x.toInt() - tracker.grabOffset
                    val newTranslationX = if (left < 0) 0 else left
                    val maxLeft = width - thumb.width
                    moveThumb(if (newTranslationX > maxLeft) maxLeft else newTranslationX)
                }
                return true
            }
            MotionEvent.ACTION_DOWN -> {
                // cancel swipe events while the slider is touched
                if (context is FragmentActivity) {
                    val root = (context as FragmentActivity).findViewById<View>(R.id.main_container)
                    root?.isEnabled = false
                }
                // prevent parent views (e.g. scroll view) from stealing this event
                parent.requestDisallowInterceptTouchEvent(true)
                // start dragging
                val now = event.eventTime
                val x = event.x
                lastTapTime = now
                dragging = true
                // Distance from the thumb's left edge to the finger, used by every following move.
                tracker.grabOffset = (x.toInt() - thumb.x).toInt()
                tracker.maxX = (width * 0.5).toInt()
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // re-enable swipe events now that the touch has ended
                if (context is FragmentActivity) {
                    val root = (context as FragmentActivity).findViewById<View>(R.id.main_container)
                    root?.isEnabled = true
                }
                // let parent views intercept touch events again
                parent.requestDisallowInterceptTouchEvent(false)
                // stop dragging
                dragging = false
                // a short press counts as a click
                if ((event.eventTime - lastTapTime) <= ViewConfiguration.getDoubleTapTimeout()) {
                    performClick()
                } else {
                    toggle(false)
                }
            }
        }
        // Every event is consumed, so this view keeps receiving the rest of the gesture.
        return true
    }

    override fun performClick(): Boolean {
        super.performClick()
        // Clicks, including accessibility clicks, flip the state and notify the listener.
        toggle(true)
        return true
    }

    interface OnStateChangeListener {
        fun onStateChanged(state: Boolean)
    }

}
