/*
 * Base activity that sets up the action bar with an up arrow and a translated title, and turns the
 * home button into a back press.
 */
package app.inject

import com.selvozo.crow.R
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat

abstract class ToolbarActivity(val layoutId: Int) : BaseAccountActivity() {

    fun setToolbarTitle(text: Int) {
        supportActionBar?.setTitle(translate(text))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.apply {
            show()

            setElevation(2f)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)

            // The constructor's layoutId is passed to translate, which resolves it as a string id
            // for the title.
            setTitle(
                translate(layoutId)
            )

            // Backport builds get a tinted back icon
            if (backportInterface.isBackportEnabled) {
                // The drawable lookup is null-checked, so if the resource is missing the default
                // up indicator stays.
                ContextCompat.getDrawable(this@ToolbarActivity, R.drawable.abc_ic_ab_back_material
                )?.run {
                    setTintList(ColorStateList.valueOf(ContextCompat.getColor(this@ToolbarActivity, R.color
                        .general_white
                    )
                        )
                    )
                    setHomeAsUpIndicator(this)
                }
            }
        }
    }

    /**
     * Final, so subclasses cannot override it; the home (up) item maps to onBackPressed and
     * reports the event as handled.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
