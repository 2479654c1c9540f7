package state

/**
 * The demo session's token: the id of the demo panel it is on ("2" the summer cabin, any other the
 * house). The people calls that take no panel id pick their data set by it; until it is set, the
 * house's.
 */
object SessionState {
    @Volatile
    var token: String = ""
}
