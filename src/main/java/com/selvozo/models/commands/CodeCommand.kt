package com.selvozo.models.commands

/**
 * A change of the panel's state that the user confirms with the panel code (or an SMS code).
 * [action] is the server's name of the change, the last segment of its call: Arm, PartialArm,
 * Disarm, ArmAnnex, DisarmAnnex, Lock or Unlock.
 */
sealed class CodeCommand(val action: String) : java.io.Serializable {
    abstract val panelCode: String?
    abstract val smsCode: String?

    data class ArmAnnex(override val panelCode: String? = null, override val smsCode: String? = null) :
        CodeCommand("ArmAnnex")

    data class DisarmAnnex(override val panelCode: String? = null, override val smsCode: String? = null) :
        CodeCommand("DisarmAnnex")

    /** Locking or unlocking the smart lock with the given serial. */
    sealed class Locking(action: String) : CodeCommand(action) {
        abstract val lockSerial: String

        data class Lock(
            override val lockSerial: String,
            override val panelCode: String? = null,
            override val smsCode: String? = null,
        ) : Locking("Lock")

        data class Unlock(
            override val lockSerial: String,
            override val panelCode: String? = null,
            override val smsCode: String? = null,
        ) : Locking("Unlock")
    }
}

/**
 * Arming and disarming the main system.
 */
sealed class ArmCommand(action: String) : CodeCommand(action) {

    data class ArmFully(override val panelCode: String? = null, override val smsCode: String? = null) :
        ArmCommand("Arm")

    data class ArmPartial(override val panelCode: String? = null, override val smsCode: String? = null) :
        ArmCommand("PartialArm")

    data class Disarm(override val panelCode: String? = null, override val smsCode: String? = null) :
        ArmCommand("Disarm")
}
