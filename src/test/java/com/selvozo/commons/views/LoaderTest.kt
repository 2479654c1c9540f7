/*
 * Builds a Loader with an empty attribute set and checks that a view animation is attached only
 * while visibility is VISIBLE; GONE and INVISIBLE both leave it null.
 */
package com.selvozo.commons.views

import android.view.View
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The loader spins while it is shown and stops when it is hidden. */
@RunWith(RobolectricTestRunner::class)
class LoaderTest {
    @Test fun spinsOnlyWhileVisible() {
        val loader = Loader(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        loader.visibility = View.GONE
        // Hidden from the start, so no animation runs.
        assertNull(loader.animation)
        loader.visibility = View.VISIBLE
        assertNotNull(loader.animation)
        loader.visibility = View.INVISIBLE
        // INVISIBLE counts as hidden too, and the animation is removed again.
        assertNull(loader.animation)
    }
}
