package com.selvozo.tc.ui.panel.products

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import bindings.ProductPanelBinding
import com.selvozo.tc.R
import com.selvozo.tc.ui.controls.ItemList
import ui.products.CollapseAnimation
import ui.products.ExpandAnimation
import expandable.ExpandableBase
import app.ui4.BaseItemView
import app.resources.ResourceProvider
import views.prepareForExpand

/**
 * Expandable panel with a clickable header and a collapsible list of items.
 */
class ProductPanel(
    context: Context,
    attrs: AttributeSet,
) : ExpandableBase(context, attrs), View.OnClickListener {

    private lateinit var binding: ProductPanelBinding

    /**
     * Must be assigned before setText, collapse or a header click, or the lateinit access throws.
     */
    lateinit var translationService: ResourceProvider

    /**
     * Returns true if the panel is currently expanded, ie. is visible
     */
    var isExpanded = false
        private set

    init {
        setAttributes(context, attrs)
    }

    /**
     * Collapses the panel immediately if it is currently expanded.
     */
    fun collapse() {
        if (isExpanded) {
            animateCollapse(binding.itemList, 0)
        }
    }

    /**
     * A negative animDuration derives the list's duration from its height, e.g. 480 px at density
     * 2.0 gives 240 ms, while the indicator rotation falls back to 250 ms. Zero makes both finish
     * at once, which is what collapse() relies on.
     */
    fun animateCollapse(itemList: ItemList, animDuration: Int) {
        val currentHeight = itemList.measuredHeight
        val a = CollapseAnimation(itemList, currentHeight)
        // Without a given duration, the list height in dp is used as milliseconds
        val minDuration = (currentHeight / itemList.context
            .resources.displayMetrics.density).toLong()
        a.interpolator = LinearInterpolator()
        a.duration = if (animDuration > -1)
            animDuration.toLong()
        else
            minDuration
        itemList.startAnimation(a)

        val rotate = RotateAnimation(
            180f,
            0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        val duration = if (animDuration > -1) animDuration.toLong() else 250L
        rotate.duration = duration
        rotate.fillAfter = true
        binding.indicator.startAnimation(rotate)
        val title = binding.title.text
        val indicatorText =
            title.toString() + ". " + translationService.getString(R.string.add_device_indicator_expand)
        binding.header.contentDescription = indicatorText
        // The flag flips when the animation starts, not when it ends, so a second click during the
        // animation runs the opposite direction.
        isExpanded = false
    }

    /**
     * Get the list of items being displayed by the product panel
     * @return the list of items being displayed by the product panel
     */
    fun getItems() = binding.itemList.getItems()

    /**
     * Adds a row to the panel's list (ItemList adds the divider and margins).
     */
    fun addItem(item: BaseItemView) = binding.itemList.addItem(item)

    /**
     * Removes every row, so the panel can be filled anew.
     */
    fun clear() = binding.itemList.clear()

    /**
     * Lets go of the rows (and the listeners they hold) when the screen's view goes.
     */
    fun release() = clear()

    /**
     * Puts every item view of the list into its loading state.
     */
    fun showLoading() {
        val itemList = binding.itemList
        for (i in 0 until itemList.childCount) {
            val view = itemList.getChildAt(i)
            // Children that are not BaseItemView are left unchanged.
            if (view is BaseItemView) {
                view.setLoading(true)
            }
        }
    }

    override fun onClick(v: View) {
        if (isExpanded) {
            animateCollapse(binding.itemList, 250)
        } else {

            val itemList = binding.itemList
            // The full content height is measured before the height is forced down, so it is the
            // height the expand animation grows to.
            itemList.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val targetHeight = itemList.measuredHeight

            // The list starts expanding from 1 px rather than from its current height.
            itemList.layoutParams.height = 1
            itemList.prepareForExpand()

            val a: Animation = ExpandAnimation(itemList, targetHeight)
            a.interpolator = LinearInterpolator()
            val duration = 250L
            a.duration = duration
            itemList.startAnimation(a)
            val rotate = RotateAnimation(
                0f,
                180f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            // The indicator shifts 13 px left while it rotates to 180 degrees.
            val translate = TranslateAnimation(
                0.0f,
                (-13 + 0).toFloat(),
                0.0f,
                0.0f
            )
            // true makes both animations share the set's interpolator, and the duration set on the
            // set applies to both.
            val animationSet = AnimationSet(true)
            animationSet.addAnimation(rotate)
            animationSet.addAnimation(translate)
            animationSet.duration = duration
            // Without fillAfter the indicator would snap back to its start orientation when the
            // animation ends.
            animationSet.fillAfter = true
            binding.indicator.startAnimation(animationSet)
            val title = binding.title.text
            // The description names the action a tap will perform next, here collapsing.
            val indicatorText =
                title.toString() + ". " + translationService.getString(R.string.add_device_indicator_collapse)
            binding.header.contentDescription = indicatorText
            isExpanded = true
            // Called only on expand, never on collapse.
            openListener?.invoke()
        }
    }

    private var openListener: (() -> Unit)? = null

    /**
     * Sets the listener that is notified when this panel is expanded
     * @param listener listener that is notified when this panel is expanded
     */
    fun setOnOpenListener(listener: () -> Unit) {
        openListener = listener
    }

    private fun setAttributes(context: Context, attrs: AttributeSet) {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching, so each required child can be checked before the panel is
        // added.
        val panel = inflater.inflate(R.layout.product_panel, this, false) as LinearLayout

        // Looks up a child of the inflated layout and fails if it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(panel, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + panel.resources.getResourceName(id)
                )

        val indicator = requireChild<ImageView>(R.id.indicator)
        val icon = requireChild<ImageView>(R.id.icon)
        val itemList = requireChild<ItemList>(R.id.list)
        val header = requireChild<LinearLayout>(R.id.header)
        val title = requireChild<TextView>(R.id.title)

        addView(panel)
        binding = ProductPanelBinding(
            indicator, icon, itemList, header, title
        )

        orientation = LinearLayout.VERTICAL
        header.setOnClickListener(this)
        itemList.showBorders = false
        val a = context.obtainStyledAttributes(attrs, R.styleable.ProductPanel)
        val n = a.indexCount

        // Only attributes actually set in XML are visited. ic_settings is used when the icon value
        // is not a resource.
        for (i in 0 until n) {
            val attr = a.getIndex(i)
            when (attr) {
                R.styleable.ProductPanel_android_icon -> {
                    binding.icon.setImageResource(a.getResourceId(attr, R.drawable.ic_settings))
                }
                R.styleable.ProductPanel_android_text -> setText(a.getString(attr).orEmpty())
            }
        }
        // The TypedArray must be recycled once read.
        a.recycle()
    }

    /**
     * Sets the title of this product panel to the text given.
     * @param text title text for this product panel
     */
    fun setText(text: String) {
        binding.title.text = text
        val indicatorText = if (isExpanded) {
            text + ". " + translationService.getString(R.string.add_device_indicator_collapse)
        } else {
            text + ". " + translationService.getString(R.string.add_device_indicator_expand)
        }
        binding.header.contentDescription = indicatorText
    }
}
