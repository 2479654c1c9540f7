/*
 * Forwards each lock-command pick to the ProductLists itemClickListener, and drops it when no
 * listener is set.
 */
package com.selvozo.tc.ui.panel

import com.selvozo.models.commands.CodeCommand
import ui.products.LockItemView

class CommandClickHandler(private val lists: ProductLists) :
    (LockItemView, CodeCommand) -> Unit {
    override fun invoke(lock: LockItemView, command: CodeCommand) {
        lists.itemClickListener?.onCommandSelected(lock, command)
    }
}
