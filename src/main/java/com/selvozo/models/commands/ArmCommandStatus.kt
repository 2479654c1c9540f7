package com.selvozo.models.commands

import com.selvozo.models.ArmStatus

/** The arm state the panel is in once the command has gone through. */
val ArmCommand.status: ArmStatus
    get() = when (this) {
        is ArmCommand.ArmFully -> ArmStatus.ArmedTotal
        is ArmCommand.ArmPartial -> ArmStatus.ArmedPartial
        is ArmCommand.Disarm -> ArmStatus.Disarmed
    }
