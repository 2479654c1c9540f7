/*
 * Actions on the property screen: cancel, save, or set a new name.
 */
package com.selvozo.crow.home.settings.property

sealed class PropertyAction {

    object CancelAction : PropertyAction()

    data object Save : PropertyAction()

    data class Name(
        val name: String
    ) : PropertyAction()
}
