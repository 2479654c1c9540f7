/*
 * Nested sealed interfaces keep the add flow and the edit flow apart, so a when over AddUserState
 * or EditUserState covers only its own steps. Every leaf is a @Parcelize data object, so the
 * current state can be written into a Bundle.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which step of adding a user, or which part of editing one, the permanent user screen shows.
 */
sealed interface State : Parcelable {

    sealed interface AddUserState : State {
        @Parcelize
        data object UserName : AddUserState

        @Parcelize
        data object SystemAccess : AddUserState

        @Parcelize
        data object PermissionLevel : AddUserState

        @Parcelize
        data object AppAccess : AddUserState

        @Parcelize
        data object Loading : AddUserState

        @Parcelize
        data object Done : AddUserState
    }

    /**
     * Overview is the start of the edit flow; the four parts after it share their names with the
     * Field values.
     */
    sealed interface EditUserState : State {
        @Parcelize
        data object Overview : EditUserState

        @Parcelize
        data object UserName : EditUserState

        @Parcelize
        data object SystemAccess : EditUserState

        @Parcelize
        data object PermissionLevel : EditUserState

        @Parcelize
        data object AppAccess : EditUserState

        @Parcelize
        data object Loading : EditUserState

        /**
         * The three outcomes are grouped so that one check on Success matches any of them.
         */
        sealed interface Success : EditUserState {
            @Parcelize
            data object DeleteSuccess : Success

            @Parcelize
            data object DeleteKetTagSuccess : Success

            @Parcelize
            data object AddedKeyTagSuccess : Success
        }
    }
}
