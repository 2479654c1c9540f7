/*
 * Closed set of help choices: in-app chat or the FAQ.
 */
package app.ui.jupiter

sealed class HelpOption {
    data object ChatInAppSelected : HelpOption()
    data object FaqSelected : HelpOption()
}
