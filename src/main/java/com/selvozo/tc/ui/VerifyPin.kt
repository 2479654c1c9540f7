package com.selvozo.tc.ui

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.binding.AbstractPinCodeBinding
import app.binding.PinCodeBinding
import app.inject.BaseAccountActivity
import app.inject.verifyPinDoneCoroutine
import app.inject.verifyPinNextCoroutine
import app.inject.verifyPinShowCoroutine
import app.views.ViewUtils
import com.selvozo.crow.R
import kotlinx.coroutines.launch

/**
 * The SMS code screen that stands before the account screens: it shows where the code goes, asks
 * for one, takes its digits from the key pad and, when all of them are in, has the server check
 * them. A checked code becomes the stored PIN.
 *
 * Extras: "extra_next_intent" is started once the code is checked; "extra_next_fragment" is
 * handed back with result 12373 (the home screen opens that fragment); "extra_re_validation"
 * marks a run after the stored PIN was cleared.
 */
class VerifyPin : BaseAccountActivity() {

    lateinit var binding: AbstractPinCodeBinding

    @JvmField
    var enteredPin: String = ""

    private val digitViews: List<TextView>
        get() = listOf(
            binding.digit1Text, binding.digit2Text, binding.digit3Text,
            binding.digit4Text, binding.digit5Text, binding.digit6Text
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.pin_code, null)
        binding = PinCodeBinding(DataBindingUtil.getDefaultComponent(), root)
        setContentView(root)
        // The texts are bound now, so that the phone number's digits added below are not overwritten by a later bind.
        binding.executePendingBindings()
        // Each key of the pad types its digit.
        listOf(
            binding.key0Button, binding.key1Button, binding.key2Button, binding.key3Button, binding.key4Button,
            binding.key5Button, binding.key6Button, binding.key7Button, binding.key8Button, binding.key9Button
        ).forEachIndexed { digit, key -> key.setOnClickListener { addDigit(digit.toString()) } }
        // The clear key takes the last digit away (none on an empty code) and redraws the boxes.
        binding.clearIcon.setOnClickListener {
            if (enteredPin.isNotEmpty()) enteredPin = enteredPin.substring(0, enteredPin.length - 1)
            updatePinView()
        }
        binding.nextButton.setOnClickListener { requestCode() }
        binding.requestCodeText.setOnClickListener { requestCode() }
        updatePinView()
        lifecycleScope.launch { verifyPinShowCoroutine(binding) }
    }

    /**
     * The next button's step, and "Request a new code"'s: the backend is asked for the code, the next
     * button's loader in its place while it runs; a sent code shows the code boxes and the key pad.
     */
    fun requestCode() {
        ViewUtils.show(binding.nextLoader)
        ViewUtils.hide(binding.nextButton)
        lifecycleScope.launch { verifyPinNextCoroutine(binding) }
    }

    fun addDigit(digit: String) {
        if (enteredPin.length < digitViews.size) {
            enteredPin += digit
        }
        updatePinView()
    }

    /**
     * One dot a digit entered; the code goes to the server when the last box is filled.
     */
    fun updatePinView() {
        digitViews.forEachIndexed { index, view ->
            view.text = if (index < enteredPin.length) "\u2022" else ""
        }
        if (enteredPin.length == digitViews.size) {
            val code = enteredPin
            enteredPin = ""
            // "Checking the code…" shows while the code is checked; a refused code hides it again.
            ViewUtils.show(binding.submitLayout)
            ViewUtils.show(binding.validatingLoader)
            lifecycleScope.launch {
                verifyPinDoneCoroutine(code, binding)
                ViewUtils.hide(binding.submitLayout)
            }
        }
    }

    fun finishWithResult() {
        val extras = intent.extras ?: Bundle()
        if (extras.containsKey("extra_next_fragment")) {
            setResult(12373, Intent().putExtras(extras))
        } else {
            val next: Intent? = intent.getParcelableExtra("extra_next_intent")
            if (next != null) {
                startActivity(next)
            }
        }
        finish()
        overridePendingTransition(0, 0)
    }
}
