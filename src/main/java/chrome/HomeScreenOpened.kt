package chrome

/** Sent to the home view model's screen events each time the main activity is created anew. */
data object HomeScreenOpened
