/*
 * Inflates compose_view through DataBindingUtil with the default component. It then checks that a
 * binding comes back and that its root view is its composeView, so the layout's top view is the
 * ComposeView itself.
 */
package androidx.databinding

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import app.databinding3.ComposeViewBindingBase
import com.selvozo.crow.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The PIN dialog's layout, compose_view, inflates through DataBindingUtil into its binding. */
@RunWith(RobolectricTestRunner::class)
class ComposeViewBindingTest {

    @Test
    fun composeViewInflatesIntoItsBinding() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // A null parent with attach false inflates the layout detached; a null binding fails the
        // first assert.
        val binding: ComposeViewBindingBase? = DataBindingUtil.inflate(
            LayoutInflater.from(activity), R.layout.compose_view, null, false, DataBindingUtil.getDefaultComponent(),
        )
        assertNotNull(binding)
        assertSame(binding!!.root, binding.composeView)
    }
}
