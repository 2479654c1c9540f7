/*
 * Shows a view that bounces and blinks its dots, and tints them from a Config. R reads the config
 * from saved state, or from x when there is none, and c0 writes it back under the same key. f0
 * starts the animations, applies ApiRequest.currentConfig when it is set, then calls
 * requestConfig. V subscribes the fragment to ApiRequest, and onConfigChanged applies any config
 * passed to it.
 */
package fragments

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.c_2
import api.ApiRequest
import app.callbacks3.R
import model.Config

class DotsFragment : c_2, ApiRequest.Listener {

    private lateinit var dotsWrapper: ViewGroup
    /**
     * Holds three slots that f0 fills with the wrapper's children; slots left null are skipped by
     * the safe calls in applyConfig.
     */
    private val dots: Array<View?> = arrayOfNulls(3)
    private var config: Config? = null
    private val configKey = "customConfig"

    constructor() : super(R.layout.fragment_dots)

    override fun R(savedInstanceState: Bundle?) {
        super.R(savedInstanceState)
        // Restored state takes precedence over the fragment arguments
        (savedInstanceState ?: x)?.apply {
            config = getParcelable(configKey)
        }
    }

    override fun V() {
        super.V()
        ApiRequest.subscribe(this)
    }

    override fun c0(outState: Bundle) {
        outState.putParcelable(configKey, config)
    }

    override fun f0(view: View, savedInstanceState: Bundle?) {
        dotsWrapper = view.findViewById(R.id.dots)
        view.setAnimation(AnimationUtils.loadAnimation(A(), R.anim.bounce))

        for (i in 0 until dotsWrapper.childCount) {
            val animation = AnimationUtils.loadAnimation(A(), R.anim.blink)
            dots[i] = dotsWrapper.getChildAt(i)
            animation.repeatMode = Animation.REVERSE
            // Staggers the blinks, so child 0 starts at 0 ms, child 1 at 100 ms and child 2 at 200
            // ms.
            animation.startOffset = (i * 100).toLong()
            dots[i]?.startAnimation(animation)
        }

        ApiRequest.currentConfig?.run() {
            applyConfig(this)
        }
        // Applying the cached config first gives colors at once, without waiting for this request.
        ApiRequest.requestConfig(this)
    }

    override fun onConfigChanged(config: Config?) {
        applyConfig(config!!)
    }

    /**
     * Each color falls back in three steps; e.g. with no own config and a given config lacking a
     * primary color, primary becomes the R.color.primary resource.
     */
    fun applyConfig(config: Config) {
        // Colors from the fragment's own config win over the given one
        val primary = this.config?.layer?.repository?.colors?.primary
            ?: config.layer?.repository?.colors?.primary
            ?: ContextCompat.getColor(k0(), R.color.primary)
        val secondary = this.config?.layer?.repository?.colors?.secondary
            ?: config.layer?.repository?.colors?.secondary
            ?: ContextCompat.getColor(k0(), R.color.secondary)

        // API 29 and later use BlendModeColorFilter, while older versions use the PorterDuff
        // setColorFilter overload with the same SRC_ATOP mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            a0?.background?.colorFilter = BlendMode.SRC_ATOP.let {
                BlendModeColorFilter(primary, it)
            }
            dots.forEach {
                it?.background?.colorFilter = BlendMode.SRC_ATOP.let {
                    BlendModeColorFilter(secondary, it)
                }
            }
        } else {
            a0?.background?.setColorFilter(primary, PorterDuff.Mode.SRC_ATOP)
            dots.forEach {
                it?.background?.setColorFilter(secondary, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }
}
