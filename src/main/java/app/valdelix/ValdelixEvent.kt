package app.valdelix

/** Where the older home screen is to go next, sent once through ValdelixViewModel.navigationEvent. */
sealed class ValdelixEvent {
    /** The user logged out: the screen closes for the start. */
    data object LoggedOut : ValdelixEvent()
}
