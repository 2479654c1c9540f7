package app.ui4

import android.content.Context
import androidx.annotation.StringRes
import app.resources.ResourceProvider

/**
 * A row of the older screens' item lists (ItemList, the product panels). The component hands it
 * the translations on inject(); its texts are read through them.
 */
open class BaseItemView(context: Context) : InjectableLinearLayout(context) {

    lateinit var translationService: ResourceProvider

    init {
        // InjectableLinearLayout leaves injection to its subclass; skipped in the layout preview.
        if (!isInEditMode) {
            inject()
        }
    }

    fun getString(@StringRes id: Int): String = translationService.getString(id)

    /**
     * Items that show a loader override this; a plain item has nothing to show while loading.
     */
    open fun setLoading(loading: Boolean) {
    }
}
