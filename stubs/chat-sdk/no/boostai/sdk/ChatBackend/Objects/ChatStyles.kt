// Stand-in for the chat SDK (package no.boostai.sdk), which no registry here serves: only the
// members the app calls. The styling is kept, nothing draws it.
package no.boostai.sdk.ChatBackend.Objects

data class BubbleStyle(val agentText: Int? = null, val userText: Int? = null)

data class ButtonStyle(val positiveFeedback: Int? = null, val feedbackEnabled: Boolean? = null, val negativeFeedback: Int? = null)

data class ColorScheme(
    val companyLogoTint: Int? = null,
    val menuIconTint: Int? = null,
    val dimmerOverlayColor: Int? = null,
    val hamburgerIconTint: Int? = null,
    val messageDeliveredTint: Int? = null,
    val messageReceivedTint: Int? = null,
    val messageReadTint: Int? = null,
    val messageTextColor: Int? = null,
    val menuTextColor: Int? = null,
    val notificationBadgeTextColor: Int? = null,
)

data class LayoutStyle(
    val avatarTints: Int? = null,
    val agentAvatarTextColor: Int? = null,
    val bubbleStyle: BubbleStyle? = null,
    val buttonStyle: ButtonStyle? = null,
    val colorScheme: ColorScheme? = null,
)

data class TextStyle(val widgetWelcomeHeader: String? = null)

data class ThemeConfig(val layoutStyle: LayoutStyle? = null, val textStyle: TextStyle? = null)

data class WidgetConfig(val theme: ThemeConfig? = null)
