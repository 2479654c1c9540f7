/*
 * Wraps an inflated phone-entry layout and turns its clicks and text edits into callbacks and
 * state. Clicks go out through onEvent, and each edit of the country-code or number text calls
 * onNumberChanged right away. numberChanges combines both texts into a Phone, and each emission
 * also writes the values into the bound State with the error cleared. All state changes go through
 * updateState, which needs the State set at the end of init.
 */
package com.selvozo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateMarginsRelative
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.databinding3.PhoneInputBindingBase
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import app.phone.input.PhoneNumberInputCallback
import app.phone.input.PhoneNumberInputLayout
import app.resources.ResourceProvider

class PhoneNumberInputView(
  context: Context,
  attrs: AttributeSet?
) : PhoneNumberInputLayout(context, attrs, 0) {

  lateinit var translationService: ResourceProvider

  /**
   * Called synchronously from the two text watchers; if null, edits notify no one.
   */
  internal var onNumberChanged: ((Phone) -> Unit)? = null

  var onEvent: (PhoneInputEvent) -> Unit = {}
  /**
   * Emits only once both texts have a value, and textChanges sends each current text first.
   * asLiveData collects the flow, and runs its onEach state updates, only while the LiveData has
   * active observers.
   */
  val numberChanges: LiveData<Phone>

  private val binding: PhoneInputBindingBase
  fun getBinding(): PhoneInputBindingBase = binding

  init {
    // Inject dependencies once, outside the layout editor
    if (!isInEditMode && !injected) {
      injected = true
      (generatedComponent() as PhoneNumberInputCallback).onPhoneNumberInput(this)
    }

    binding = PhoneInputBindingBase.inflate(LayoutInflater.from(context), this, true)
    binding.apply {
      val layout = context.theme.obtainStyledAttributes(
        attrs,
        R.styleable.PhoneNumberInputView,
        0,
        0
      )
      // If the attribute is missing, the label is empty and the views start disabled.
      val typeString = layout.getString(R.styleable.PhoneNumberInputView_numberTypeText) ?: ""
      val enabled = layout.getBoolean(R.styleable.PhoneNumberInputView_enabled, false)
      containerLayout.isEnabled = enabled
      typeLabel.run {
        isEnabled = enabled
        text = typeString
      }
      flagIcon.isEnabled = enabled

      containerLayout.setOnClickListener { onEvent(PhoneInputEvent.ClickedNumberType) }
      continueButton.setOnClickListener { onEvent(PhoneInputEvent.ClickedCountryCode) }
      removeButton.setOnClickListener { onEvent(PhoneInputEvent.ClickedRemoveButton) }

      // The single-space prefix gets an end margin equal to the three spacing sizes added
      // together, so typed digits start that far after the prefix.
      phoneLayout.prefixText = " "
      val leftPadding =
        context.resources.getDimensionPixelSize(R.dimen.space_16) +
          context.resources.getDimensionPixelSize(R.dimen.space_28) +
          context.resources.getDimensionPixelSize(R.dimen.space_12)

      (phoneLayout.prefixTextView.layoutParams as ViewGroup.MarginLayoutParams)
        .updateMarginsRelative(end = leftPadding)

      val countrySelections = continueButton.textChanges()
      val numberInput = phoneInput.textChanges()

      numberChanges = countrySelections.combine(numberInput) {
        countryCodeText, numberText ->
        Phone(countryCodeText.toString(), numberText.toString())
      }.onEach { phoneInput ->
        updateState {
          copy(countryCode = phoneInput.countryCode, number = phoneInput.number, errorText = null)
        }
      }.asLiveData()



      // Both texts are read again on every call, so an edit to either field sends the full pair.
      continueButton.doAfterTextChanged { notifyNumberChanged(this@PhoneNumberInputView, this) }
      phoneInput.doAfterTextChanged { notifyNumberChanged(this@PhoneNumberInputView, this) }

      // updateState does nothing while inputState is null, so this first State (hidden remove
      // button) must be set before any update.
      inputState = State(null, null, RemoveButtonState.HIDDEN, null)
      executePendingBindings()

    }
  }

  /** Update the current [State]. Note that the error text is cleared on updates to numbers. */
  internal fun updateState(copy: State.() -> State) {
    // The copy lambda runs twice: once to compare, once to store. The view is rebound only when
    // the result differs, e.g. setError(null) while errorText is "x".
    val state = binding.inputState ?: return
    if (state != copy(state)) {
      binding.inputState = copy(state)
      binding.executePendingBindings()
    }
  }

  /** Shortcut to set the error state string. */
  fun setError(error: String?) = updateState { copy(errorText = error ) }

  /** Short cut to set the error display text from a string resource */
  fun setErrorRes(errorTextRes: Int?) {
    // A null resource clears the error. The cursor then moves to the end of the number, or to 0 if
    // the text is null.
    val errorText = if (errorTextRes != null) translationService.getString(errorTextRes) else null
    setError(errorText)
    val text = binding.phoneInput.text
    binding.phoneInput.setSelection(text?.length ?: 0)
  }

  /** Short cut to set the phone type label using a string resource */
  fun setTypeRes(phoneType: Int) {
    binding.typeLabel.text = translationService.getString(phoneType)
  }

  /** The view's text as a flow: the current text first, then every change. */
  private fun TextView.textChanges(): Flow<CharSequence> = callbackFlow {
    // The current text is sent first so that combine can emit before any edit happens.
    trySend(text)
    // A null Editable is sent as an empty string.
    val watcher = doAfterTextChanged { trySend(it ?: "") }
    // The watcher is removed when collection stops, so it does not stay attached after collection
    // ends.
    awaitClose { removeTextChangedListener(watcher) }
  }

  /** Various user events surfaced from the [PhoneNumberInputView] */
  sealed class PhoneInputEvent {
    /** User clicked the country code */
    data object ClickedCountryCode : PhoneInputEvent()

    /** User clicked the number type */
    data object ClickedNumberType : PhoneInputEvent()

    /** User clicked the remove button */
    data object ClickedRemoveButton : PhoneInputEvent()
  }

  data class Phone(
    val countryCode: String,
    val number: String
  )

  data class State(
    val countryCode: String?,
    val number: String?,
    val removeButtonState: RemoveButtonState,
    val errorText: String?
  )

  /**
   * Each constant fixes both flags. HIDDEN is the only one that is not visible.
   */
  enum class RemoveButtonState(
    val visible: Boolean,
    val enabled: Boolean
  ) {
    ENABLED(true, true),
    DISABLED(true, false),
    HIDDEN(false, false)
  }

  companion object {
    /** Notifies listeners when the country code or phone number change */
    @JvmStatic
    fun notifyNumberChanged(
      view: PhoneNumberInputView,
      binding: PhoneInputBindingBase
    ) {
      // Both values are taken from the views' text at this moment. The listener is optional.
      view.onNumberChanged?.invoke(
        Phone(
          binding.continueButton.text.toString(),
          binding.phoneInput.text.toString()
        )
      )
    }
  }
}
