package app.autofill

class StateKey {

    // Holds no state, so any two instances compare equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The is-check also accepts subclasses, so they compare equal too.
        if (other !is StateKey) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return 0
    }
}
