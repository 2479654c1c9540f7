package com.selvozo.crow

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The build's resource package is what Robolectric loads: the app's own R resolves in it. */
@RunWith(RobolectricTestRunner::class)
class BuildHostTest {
    @Test fun appResourcesLoad() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("com.selvozo.crow", context.packageName)
        assertEquals("Crow", context.getString(R.string.app_name))
    }
}
