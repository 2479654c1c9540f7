package com.selvozo.crow.home.products.automation

import android.Manifest
import android.app.Application
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.selvozo.crow.CrowActivity
import com.selvozo.crow.home.daldenix.DaldeNixFragment
import com.selvozo.crow.start.GraphInTestSupport.settleUntil
import com.selvozo.crow.start.GraphInTestSupport.tags
import com.selvozo.crow.start.GraphInTestSupport.texts
import com.selvozo.crow.start.OpenedActivities
import com.selvozo.models.product.ProductType
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** What the automation graph-in tests share: the signed-in home dashboard, its products, the fragments shown. */
object RuleScreensSupport {

    /** Signs anna in and opens the home dashboard the sign-in starts. */
    fun signedInHome(app: Application, activities: OpenedActivities): CrowActivity {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val start = activities.startSignedIn(app)
        var next: Intent? = null
        assertTrue("the sign-in opened no screen", settleUntil(30) {
            next = next ?: shadowOf(start).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            next != null
        })
        val home = activities.open(CrowActivity::class.java, next!!)
        assertTrue("no home dashboard: ${texts(home)}", waitFor(60) { "arming_slider" in tags(home) })
        return home
    }

    /**
     * Like settleUntil, but the main looper's clock goes on as well: the app posts its navigation
     * with a delay (postNavigate, navigateDelayed), which a paused looper never reaches.
     */
    fun waitFor(seconds: Int, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            repeat(4) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(50)
            }
            if (done()) return true
        }
        return done()
    }

    /**
     * The dashboard opens a product as its tile does, through DaldeNixFragment.openProductType (the
     * tiles come and go with the panel status in these tests, so the tile itself is not tapped).
     */
    fun openProduct(home: FragmentActivity, type: ProductType) {
        val dashboard = home.supportFragmentManager.all().first { it is DaldeNixFragment }
        DaldeNixFragment::class.java.getMethod("openProductType\$crow", ProductType::class.java).invoke(dashboard, type)
    }

    fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    fun dialogShown(activity: FragmentActivity, tag: String) =
        activity.supportFragmentManager.all().any { it.tag == tag && (it as? DialogFragment)?.dialog?.isShowing == true }

    fun dismiss(activity: FragmentActivity, tag: String) = activity.supportFragmentManager.all()
        .filterIsInstance<DialogFragment>().filter { it.tag == tag }.forEach { it.dismissNow() }
}
