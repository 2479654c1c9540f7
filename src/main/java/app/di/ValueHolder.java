/*
 * Holds one object of any type, set once at construction.
 */
package app.di;

public final class ValueHolder {

    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
