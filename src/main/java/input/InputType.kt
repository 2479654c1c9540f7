/*
 * Wraps an integer input source code with equality and hashing by value; toString names 1 Touch, 2
 * Keyboard and any other value Error.
 */
package input

class InputType(val value: Int) {
    override fun equals(other: Any?): Boolean {
        return other is InputType && this.value == other.value
    }

    override fun hashCode(): Int {
        return value
    }

    override fun toString(): String {
        return when (value) {
            1 -> "Touch"
            2 -> "Keyboard"
            else -> "Error"
        }
    }
}
