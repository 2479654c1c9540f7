package com.selvozo.tc.ui.wizard

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.inject.ToolbarActivity
import com.selvozo.tc.R
import com.selvozo.ui.widget.CustomArcButton

/**
 * The wizard step between the security questions and the contacts: it introduces the contact
 * persons and its button opens WizardContactsActivity (what app.phone.input.WizardClickListener's
 * default kind does for this screen).
 */
class WizardContactsInfoActivity : ToolbarActivity(R.string.title_contact_persons) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wizard_contacts_info)
        requireViewById<TextView>(R.id.textView2).text = translate(R.string.panel_contact_label_contact_person)
        requireViewById<CustomArcButton>(R.id.button1).setOnClickListener {
            startActivity(Intent(this, WizardContactsActivity::class.java))
        }
    }
}
