/*
 * Cloneable holder of public int flags and a long timestamp, generic over three type parameters.
 */
package app.databinding2;

import app.weekdays.WeekdaysDescriber;

/**
 * Stubbed-out buffer: every operation throws.
 */
public class ViewStateBuffer<C, T, A> implements Cloneable {
    public int flags;
    public long timestamp;

    public final void stamp(int property, long toggle) {
        // Throwing a null reference raises a NullPointerException, and update and updateWith do
        // the same.
        throw null;
    }

    public final void update(WeekdaysDescriber describer, int property, int reserved, int mask, long time) {
        throw null;
    }

    public final void updateWith(WeekdaysDescriber describer, int shifts, int mask) {
        throw null;
    }
}
