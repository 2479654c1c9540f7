package onboarding.contacts.add

/**
 * What the add contact sheet tells the onboarding's contact list under "success-or-cancel": a contact was added,
 * or the sheet closed without one.
 */
enum class ActionOutcome {
    Success,
    Cancelled,
}
