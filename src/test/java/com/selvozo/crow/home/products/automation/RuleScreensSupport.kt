package com.selvozo.crow.home.products.automation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.selvozo.crow.home.daldenix.DaldeNixFragment
import com.selvozo.models.product.ProductType

/** What the automation graph-in tests add to HomeSteps: the dashboard's products, the fragments and dialogs shown. */
object RuleScreensSupport {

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
