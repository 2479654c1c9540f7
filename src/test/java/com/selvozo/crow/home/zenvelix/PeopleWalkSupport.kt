package com.selvozo.crow.home.zenvelix

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.selvozo.crow.R
import com.selvozo.crow.home.daldenix.DaldeNixFragment

/** What the people screens' walk adds to HomeSteps: their fragments, and the dashboard's People tile's navigation. */
internal object PeopleWalkSupport {

    fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::all)
        return activity.supportFragmentManager.fragments.flatMap(::all)
    }

    inline fun <reified T : Fragment> find(activity: FragmentActivity): T? = fragments(activity).filterIsInstance<T>().lastOrNull()

    /** The dashboard's People tile: DaldeNixFragment.openProductType(AppType.People), the navigation its click runs. */
    fun openPeopleHome(activity: FragmentActivity) =
        NavHostFragment.findNavController(find<DaldeNixFragment>(activity)!!).navigate(R.id.actionDaldeNixToPeople)
}
