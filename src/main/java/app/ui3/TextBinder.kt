package app.ui3

import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import app.session.RealTranslationService
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Sets hints, errors, toggle labels and text on views from translation keys or ids via
 * RealTranslationService. Most setters copy the same string into contentDescription for
 * accessibility.
 */
open class TextBinder(private val stringResolver: RealTranslationService) {

  fun applyHint(editText: EditText, key: String?) {

    // A null key yields null, which clears the hint.
    val text = key?.let(stringResolver::get)
    if (editText is TextInputEditText) {
      // A TextInputEditText sits in a frame inside its TextInputLayout, so the layout is the
      // grandparent.
      val viewGrandParent = editText.parent.parent
      if (viewGrandParent is TextInputLayout && viewGrandParent.isHintEnabled) {
        // The surrounding TextInputLayout shows the hint instead of the field.
        editText.hint = ""
        viewGrandParent.hint = text
      } else {
        editText.hint = text
        editText.contentDescription = text
      }
    } else {
      editText.hint = text
      editText.contentDescription = text
    }
  }


  fun setHint(view: TextInputEditText, s: String?) {
    applyHint(view, s)
  }


  fun setErrorRes(view: TextInputLayout, errRes: Int?) {
    // errRes must be non-null. A null value throws NullPointerException here.
    val errorString = stringResolver.resolveString(errRes!!)
    view.error = errorString
    view.errorContentDescription = errorString
  }

  fun setTextOff(view: ToggleButton, text: String?) {
    view.textOff = text?.let(stringResolver::get)
  }

  fun setTextOn(view: ToggleButton, text: String?) {
    view.textOn = text?.let(stringResolver::get)
  }

  fun setFormattedText(view: TextView, text: String?, values: List<String>) {
    // A null key formats an empty string, so the view is blanked rather than left unchanged.
    val formattedString = RealTranslationService.applyFormat(
      text?.let(stringResolver::get).orEmpty(),
      *values.toTypedArray()
    )
    view.text = formattedString
    view.contentDescription = formattedString
  }

  fun setTextRes(view: TextView, textId: Int?) {
    // If the id or its resolved text is null, the view keeps its current text.
    if (textId != null) {
      val text = stringResolver.resolveString(textId)
      if (text != null) {
        view.text = text
        view.contentDescription = text
      }
    }
  }

  fun setTextOrHide(view: TextView, text: String?) {
    var string: String? = null
    // Unlike setTextRes, a null key clears the text and description.
    if (text != null) {
      string = stringResolver.get(text)
    }
    view.text = string
    view.contentDescription = string
  }
}
