/*
 * Screen for adding a panel user, or for editing the one passed in the intent's "user" extra.
 * onCreate limits the code fields to the panel's code length and shows or hides buttons by the
 * user's kind. It also picks the title and builds the validator. The activate and deactivate
 * buttons both call submit. Submit validates the form, then confirms either through a password
 * dialog or through a password activity. Result code 102 from that activity closes the screen.
 */
package com.selvozo.tc.ui.settings.codes

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import app.inject.BaseAccountActivity
import app.inject.PasswordAccountDialog
import app.inject.PasswordDialogResultListener
import app.inject.ToolbarActivity
import com.selvozo.models.PanelUser
import com.selvozo.tc.R
import com.selvozo.tc.databinding.EditPanelCodeBinding
import app.settings.ui.MultiClickListener as RemoveClickListener
import extensions.hide
import extensions.isVisible
import extensions.show
import app.forms.focus.CodeFieldsValidator
import handlers.PanelUserSaveHandler
import app.hilt.fragment.MultiClickListener
import logging.AppLogger
import app.panel.user.AddPanelUser
import app.ui.toolbar.EditTextUtils
import app.forms.validation.FieldValidator

class EditPanelCodeActivity : ToolbarActivity(R.string.title_section4) {

    /**
     * Thread-unsafe lazy is enough because the binding is only read on the main thread, first in
     * onCreate.
     */
    private val binding: EditPanelCodeBinding by lazy(LazyThreadSafetyMode.NONE) {
        EditPanelCodeBinding.inflate(layoutInflater)
    }

    private lateinit var validator: CodeFieldsValidator

    /**
     * The visibility of activateButton at the moment of the click decides the active flag.
     */
    fun submit(){
        val handler = validator.errorHandler
        // The code fields are checked when the validator is enabled or either code field has text.
        // Otherwise only the name is checked. For example, editing a user with both code fields
        // blank skips the code checks when the validator is not enabled.
        val valid = if (validator.enabled || EditTextUtils.getText(validator.code1Input).isNotEmpty() || EditTextUtils.getText(validator.code2Input).isNotEmpty()) {
            // Run every check, not only up to the first failing one
            val nameValid = FieldValidator.validateInput(validator.nameInput, handler)
            val code1Valid = validator.validateCode1()
            val code2Valid = validator.validateCode2()
            nameValid && code1Valid && code2Valid
        } else {
            FieldValidator.validateInput(validator.nameInput, handler)
        }

        if(!valid){
            return
        }
        val username = EditTextUtils.getText(binding.panelUsername)
        val pin = EditTextUtils.getText(binding.panelUsercode1)
        val code: Int
        val type: Int
        // An edited user keeps its own index and type. A new user gets index -1 and the type from
        // "user_type", which defaults to 0.
        if(intent.hasExtra("user")) {
            val panelUser = intent.getSerializableExtra("user") as PanelUser
            code = panelUser.index
            type = panelUser.type
        }
        else{
            code = -1
            type = intent.getIntExtra("user_type", 0)
        }
        // The activate button is shown only for an inactive temporary user, so that case counts as
        // active here.
        val active = binding.activateButton.isVisible

        // Example: an active user whose code field is left empty gives pin "" and active false.
        // That makes this true, so the password dialog is used. Any typed pin, or an inactive
        // temporary user, goes to the password activity instead.
        val changePin = pin == "" && !active

        val handlePanelUserSave = PanelUserSaveHandler(this, code, type, pin, username)

        if(changePin) {
            val dialog = PasswordAccountDialog()
            // The listener is registered before the dialog is shown, so the dialog's
            // "password-dialog-result" is delivered to the save handler.
            supportFragmentManager.setFragmentResultListener(
                "password-dialog-result",
                this,
                PasswordDialogResultListener(handlePanelUserSave)
            )
            dialog.show(supportFragmentManager, "PasswordDialogForAccount")
        }
        else{
            BaseAccountActivity.startPasswordActivity(this, AddPanelUser(code, type, pin, username))
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLogger.log("onActivityResult $resultCode")

        // Only result code 102 closes the screen. Any other result leaves it open for another
        // attempt.
        if(resultCode == 102){
            finish()
        }
        return
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading the property here inflates the layout before super.onCreate. Later reads in
        // submit get the same instance.
        val binding = this.binding
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The code length defaults to 4 when the extra is missing. Both code fields are capped to
        // it, so with 6 a seventh digit is dropped, and the validator gets the same size.
        val codeSize = intent.getIntExtra("com.selvozo.intent.extra.panel_code_length", 4)
        binding.panelUsercode1.filters = arrayOf(InputFilter.LengthFilter(codeSize))
        binding.code2Input.filters = arrayOf(InputFilter.LengthFilter(codeSize))

        // The delete and remove buttons use listeners of the same type, imported under two names,
        // set up with kinds 2 and 1.
        binding.deleteButton.setOnClickListener(
            MultiClickListener(
            this,
            2
        ))

        binding.removeButton.setOnClickListener(
            RemoveClickListener(
            this,
            1
        ))

        binding.activateButton.setOnClickListener { submit() }

        binding.deactivateButton.setOnClickListener { submit() }

        val newPanelUser : Boolean

        if(intent.hasExtra("user")){
            val user = intent.getSerializableExtra("user") as PanelUser
            binding.panelUsername.setText(user.name)
            binding.keyTagInfo.isVisible = user.hasTag
            // A temporary active user shows the delete button. A temporary inactive user swaps
            // deactivate for activate. Non-temporary users keep the layout's default buttons.
            if (user.isTemporary) {
                if (user.isActive) {
                    binding.deleteButton.show()
                } else {
                    binding.deactivateButton.hide()
                    binding.activateButton.show()
                }
            }
            // The 24-hour check comes before the one-time check, so a user flagged as both gets
            // the 24-hour title.
            if (user.isTwentyFourHour) {
                setToolbarTitle(R.string.EditPanelCode_temporary_24hr_Title)
                setTitle(R.string.EditPanelCode_temporary_24hr_Title)
            } else if (user.isOneTime) {
                setToolbarTitle(R.string.EditPanelCode_temporary_OTC_Title)
                setTitle(R.string.EditPanelCode_temporary_OTC_Title)
            } else {
                setToolbarTitle(R.string.EditPanelCode_MainCodes_eidt_Title)
                setTitle(R.string.EditPanelCode_MainCodes_eidt_Title)
            }

            newPanelUser = false
        }
        else {
            // A new user has no code to change, nothing to remove and no key tag, so those views
            // are hidden. The title follows "user_type": 1 and 2 have their own titles, and any
            // other value gets the main-codes title.
            binding.changeCodeInfo.hide()
            binding.removeButton.hide()
            binding.keyTagInfo.hide()
            when (intent.getIntExtra("user_type", 0)) {
                1 -> setToolbarTitle(R.string.EditPanelCode_authorities_title)
                2 -> setToolbarTitle(R.string.EditPanelCode_Guest_Title)
                else -> setToolbarTitle(R.string.EditPanelCode_MainCodes_add_Title)
            }

            newPanelUser = true
        }
        // Built last, once newPanelUser is known. Submit relies on this lateinit being set, which
        // holds after onCreate finishes.
        validator = CodeFieldsValidator(codeSize, binding.panelUsername, binding.panelUsercode1, binding.code2Input, newPanelUser, translationService)
    }

    companion object{
        const val UNSET_INDEX = 0
    }
}
