/*
 * Stores every argument for an information-message card and, when invoked as a composable function
 * of a Composer and an Int, calls ShowInformationMessages with those stored values. The values
 * pass in a fixed order: messages, modifier, type, text, link callback, icon, then link text.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selvozo.jupiter.component.InformationType
import messages.InformationMessages
import kotlin.Unit

class InformationCardWrapper(
    private val messages: InformationMessages,
    private val modifier: Modifier,
    private val informationType: InformationType,
    private val text: String,
    private val onLinkClick: (() -> Unit),
    private val icon: Int?,
    private val linkText: String,
    private val changedFlags: Int
) : Function2<Composer?, Int, Unit> {

    @Composable
    override fun invoke(
        composer: Composer?,
        i: Int
    ) {
        ShowInformationMessages(
            this.messages,
            this.modifier,
            this.informationType,
            this.text,
            this.onLinkClick,
            this.icon,
            this.linkText
        )
    }
}
