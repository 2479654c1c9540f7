/*
 * Wraps one trace attribute value. Equality and hash use only the value, and toString prints the
 * fixed key alongside it.
 */
package app.performance.trace

// Trace attribute whose key is always "Numbers_of_Panels".
class PanelsAttribute(val value: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PanelsAttribute) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        // The constant offset keeps equal values giving equal hashes, as equals requires.
        return value.hashCode() - 82395746
    }

    override fun toString(): String {
        return "Attribute(key=Numbers_of_Panels, value=$value)"
    }
}
