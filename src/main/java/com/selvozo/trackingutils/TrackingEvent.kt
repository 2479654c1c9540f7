package com.selvozo.trackingutils

interface TrackingEvent {
    /**
     * Closed set of param value types, so a when over them can be exhaustive.
     */
    sealed class EventParam {
        data class ParamInt(val value: Int) : EventParam()
        data class ParamString(val value: String) : EventParam()
        data class ParamBoolean(val value: Boolean) : EventParam()
        data class ParamDouble(val value: Double) : EventParam()
    }
    /** Name of the event */
    val name: String
    /** Map of event params */
    val params: Map<String, EventParam>?

    /** The appearance settings opened from the settings screen. */
    data object AppearanceOpen : TrackingEvent {
        override val name = "appearance_open"
        override val params: Map<String, EventParam>? = null
    }

    /** A theme picked in the appearance settings. */
    data class ThemeSelected(private val theme: String) : TrackingEvent {
        override val name = "appearance_theme_selected"
        override val params = mapOf("theme" to EventParam.ParamString(theme))
    }

    /** An accent colour picked in the appearance settings. */
    data class AccentSelected(private val accent: String) : TrackingEvent {
        override val name = "appearance_accent_selected"
        override val params = mapOf("accent" to EventParam.ParamString(accent))
    }

    /** The help center's chat entry was tapped. */
    object ChatClicked : TrackingEvent {
        override val name = "help_center_chat_clicked"
        override val params: Map<String, EventParam>? = null
    }

    /** The help center's FAQ entry was tapped. */
    object FaqClicked : TrackingEvent {
        override val name = "help_center_faq_clicked"
        override val params: Map<String, EventParam>? = null
    }

    /** The account's terms entry was tapped. */
    object TermsClicked : TrackingEvent {
        override val name = "account_terms_clicked"
        override val params: Map<String, EventParam>? = null
    }

    /** The account home's options, each tracked when picked. */
    data object Information : TrackingEvent by AccountOption("account_information")
    data object Password : TrackingEvent by AccountOption("account_password")
    data object Invoices : TrackingEvent by AccountOption("account_invoices")
    data object TermsAndConditions : TrackingEvent by AccountOption("account_terms_and_conditions")
    data object SupportCall : TrackingEvent by AccountOption("account_support_call")
    data object Faq : TrackingEvent by AccountOption("account_faq")
    data object AppVersion : TrackingEvent by AccountOption("account_app_version")

    class AccountOption(override val name: String) : TrackingEvent {
        override val params: Map<String, EventParam>? = null
    }
}
