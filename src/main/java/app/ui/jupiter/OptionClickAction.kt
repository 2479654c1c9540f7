/*
 * A no-argument function that always reports ChatInAppSelected to callback.
 */
package app.ui.jupiter

class OptionClickAction(val callback: (HelpOption) -> Unit) :
    Function0<Unit> by {
        callback(HelpOption.ChatInAppSelected)
    }
