package com.selvozo.crow.home.zenvelix

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.selvozo.crow.R
import com.selvozo.crow.home.daldenix.DaldeNixFragment

/** The people screens' walk from the signed-in dashboard: their fragments, dialogs and Compose nodes. */
internal object PeopleWalkSupport {

    fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::all)
        return activity.supportFragmentManager.fragments.flatMap(::all)
    }

    inline fun <reified T : Fragment> find(activity: FragmentActivity): T? = fragments(activity).filterIsInstance<T>().lastOrNull()

    private fun View.roots(): List<ViewRootForTest> = when {
        this is ViewRootForTest -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).roots() }
        else -> emptyList()
    }

    /** The Compose nodes of the activity's window and of each dialog open over it. */
    fun nodes(activity: FragmentActivity): List<SemanticsNode> =
        (listOf(activity.window.decorView) + fragments(activity).filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView })
            .flatMap { it.roots() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    fun texts(activity: FragmentActivity): List<String> =
        nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    fun tags(activity: FragmentActivity): Set<String> = nodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }.toSet()

    /** Taps the last clickable node whose (merged) texts hold [text]. */
    fun clickText(activity: FragmentActivity, text: String) {
        nodes(activity).last { n ->
            SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text }
        }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    fun clickTag(activity: FragmentActivity, tag: String) {
        nodes(activity).last { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The dashboard's People tile: DaldeNixFragment.openProductType(AppType.People), the navigation its click runs. */
    fun openPeopleHome(activity: FragmentActivity) =
        NavHostFragment.findNavController(find<DaldeNixFragment>(activity)!!).navigate(R.id.actionDaldeNixToPeople)
}
