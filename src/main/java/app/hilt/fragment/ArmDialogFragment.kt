package app.hilt.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.text.InputFilter
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.selvozo.crow.R
import com.selvozo.models.commands.ArmCommand
import com.selvozo.models.Login
import com.selvozo.models.commands.CodeCommand
import javax.inject.Inject

/**
 * The panel's arm dialog that ActivePanelFragment shows in its child fragment manager: the command
 * comes under "com.selvozo.intent.extra.command"; the code the user enters goes back in a copy of
 * it under "arm.dialog.result.key" (request "arm.dialog.request.key"). With no command (a panel that
 * can partial arm) the user chooses: confirm arms fully, the partial button partially. The back key and the
 * cancel button answer "arm.dialog.result.cancel". The code field takes at most the panel's code length (the login's).
 */
class ArmDialogFragment : InjectableFragment() {

    /** Set by the graph (ArmDialogInjector.injectArmDialog) on attach. */
    @Inject
    lateinit var login: Login

    private val command: CodeCommand?
        get() = arguments?.getSerializable("com.selvozo.intent.extra.command") as? CodeCommand

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.arm_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setOnKeyListener(ArmDialogKeyListener(this))
        view.findViewById<TextView>(R.id.armDialogTitle)!!.setText(
            when (command) {
                is ArmCommand.ArmPartial -> R.string.pin_info_arm_partial
                is ArmCommand.Disarm, is CodeCommand.DisarmAnnex -> R.string.pin_info_disarm
                is CodeCommand.Locking.Lock -> R.string.pin_info_lock
                is CodeCommand.Locking.Unlock -> R.string.pin_info_unlock
                else -> R.string.pin_info_arm
            }
        )
        view.findViewById<EditText>(R.id.armDialogCode)!!.filters = arrayOf(InputFilter.LengthFilter(login.panelCodeLength))
        view.findViewById<View>(R.id.armDialogCancel)!!.setOnClickListener(MultiClickListener(this, 0))
        view.findViewById<View>(R.id.armDialogConfirm)!!.setOnClickListener { send(command ?: ArmCommand.ArmFully()) }
        view.findViewById<View>(R.id.armDialogPartial)!!.apply {
            visibility = if (command == null) View.VISIBLE else View.GONE
            setOnClickListener { send(ArmCommand.ArmPartial()) }
        }
    }

    private fun send(command: CodeCommand) {
        val code = requireView().findViewById<EditText>(R.id.armDialogCode)!!.text.toString()
        setFragmentResult("arm.dialog.request.key", bundleOf("arm.dialog.result.key" to command.withPanelCode(code)))
        dismiss()
    }

    private fun CodeCommand.withPanelCode(code: String): CodeCommand = when (this) {
        is ArmCommand.ArmFully -> copy(panelCode = code)
        is ArmCommand.ArmPartial -> copy(panelCode = code)
        is ArmCommand.Disarm -> copy(panelCode = code)
        is CodeCommand.ArmAnnex -> copy(panelCode = code)
        is CodeCommand.DisarmAnnex -> copy(panelCode = code)
        is CodeCommand.Locking.Lock -> copy(panelCode = code)
        is CodeCommand.Locking.Unlock -> copy(panelCode = code)
        else -> this
    }
}
