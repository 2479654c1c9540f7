package app.text;

public final class CharUtils {
    /** Returns the decimal value of [ch], throwing if it is not a decimal digit. */
    public static int digitValue(char ch) {
        // This also accepts non-ASCII Unicode decimal digits and still returns 0 to 9.
        int value = Character.digit((int)ch, 10);
        if (value < 0) {
            throw new IllegalArgumentException("Char " + ch + " is not a decimal digit");
        }
        return value;
    }

    /**
     * Returns `true` if two characters are equal, ignoring case if [ignoreCase] is `true`.
     */
    public static final boolean charsEqual(char $this$equals, char other, boolean ignoreCase) {
        if ($this$equals == other) return true;

        if (ignoreCase) {
            char uppercaseChar = Character.toUpperCase(($this$equals));
            char uppercaseOther = Character.toUpperCase(other);
            if (uppercaseChar != uppercaseOther) {
                // Comparing uppercase alone misses some case pairs, so the lowercase forms of both
                // uppercased chars give a second check.
                return Character.toLowerCase(uppercaseChar) == Character.toLowerCase(uppercaseOther);
            }
            return true;
        } else {
            return false;
        }
    }
}
