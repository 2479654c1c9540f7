package com.selvozo.crow.account.presentation.ui

import android.app.Application
import com.selvozo.crow.CrowActivity
import com.selvozo.crow.home.HomeSteps.click
import com.selvozo.crow.home.HomeSteps.signedInHome
import com.selvozo.crow.home.HomeSteps.tags
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.OpenedActivities
import org.junit.Assert.assertTrue

/** The steps that the account tests open the account with. */
internal object AccountSteps {

    /** The bottom bar's account entry, once the bar shows: the account home, until it shows [entry]. */
    fun openAccount(home: CrowActivity, entry: String) {
        assertTrue("no bottom bar", until(60) { "account" in tags(home) })
        click(home, "account")
        assertTrue("no account home with $entry: ${tags(home)}", until(30) { entry in tags(home) })
    }

    /** Anna signed in from the start, on the account home that shows [entry]. */
    fun signedInAccount(activities: OpenedActivities, app: Application, entry: String): CrowActivity =
        signedInHome(activities, app).also { openAccount(it, entry) }
}
