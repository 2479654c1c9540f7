/*
 * Turns a LocaleItemList into an Android LocaleList, keeping the item order. The list is used
 * either as a LocaleSpan or set on a text paint.
 */
package app.text.spans

import android.os.LocaleList
import android.text.style.LocaleSpan
import app.text.locale.LocaleItemList
import app.text.paint.StyledTextPaint

object LocaleSpanFactory {
    /**
     * The span is returned as Any, so callers pass it straight to setSpan.
     */
    fun createLocaleSpan(items: LocaleItemList): Any {
        val locales = items.map { it.locale }
        return LocaleSpan(LocaleList(*locales.toTypedArray()))
    }

    fun applyTextLocales(textPaint: StyledTextPaint, items: LocaleItemList) {
        val locales = items.map { it.locale }
        textPaint.setTextLocales(LocaleList(*locales.toTypedArray()))
    }
}
