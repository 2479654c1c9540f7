package app.screen

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.LayoutRes
import app.session.RealTranslationService
import androidx.navigation.fragment.NavHostFragment
import app.resources.ResourceProvider
import com.google.android.material.transition.MaterialFadeThrough
import javax.inject.Inject

/**
 * A fragment that calls [onDataReady] once its view is created.
 * If the required state is not yet available at that point, [onDataReady] runs after a short delay.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : LayoutFragment(layoutId) {

    @Inject lateinit var getTranslation: RealTranslationService
    val translation: ResourceProvider get() = getTranslation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
    }

    /**
     * Final so subclasses cannot override it; their setup goes in onDataReady, which runs once
     * here, either at once or after the delay.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val backStackEntry = NavHostFragment.findNavController(this).currentBackStackEntry
        if (backStackEntry == null) {
            // The null check is made only once; when there is no back stack entry, onDataReady is
            // posted to the main looper 100 ms later without checking again.
            Handler(Looper.getMainLooper()).postDelayed({ onDataReady() }, 100)
        } else {
            onDataReady()
        }
    }

    abstract fun onDataReady()
}
