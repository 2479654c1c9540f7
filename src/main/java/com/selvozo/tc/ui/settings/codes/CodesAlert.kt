package com.selvozo.tc.ui.settings.codes

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import com.selvozo.crow.R

/** A text of the panel codes screens, by its string resource ([key]). */
class TranslationKey(val key: Int)

/** The title of the dialog shown when the panel holds no more codes. */
val SETINGZ_CODE_TOO_MANY = TranslationKey(R.string.code_too_many)

/** The text of the dialog shown when the panel holds no more codes. */
val SETINGZ_CODE_TOO_MANY_DESC = TranslationKey(R.string.code_too_many_desc)

/** What an alert of the older screens shows: a title, a body and an OK button. */
class AlertBuilder(private val activity: Activity) {
    var title: String? = null
    var body: String? = null
    private var onOk: ((DialogInterface) -> Unit)? = null

    /** Adds the OK button; [onClick] runs when it is tapped, then the dialog closes. */
    fun okButton(onClick: (DialogInterface) -> Unit) {
        onOk = onClick
    }

    fun build(): AlertDialog = AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(body)
        .apply { onOk?.let { ok -> setPositiveButton(android.R.string.ok) { dialog, _ -> ok(dialog) } } }
        .create()
}

/** An alert dialog as [init] describes it; show() shows it. */
fun Activity.alert(init: AlertBuilder.() -> Unit): AlertDialog = AlertBuilder(this).apply(init).build()
