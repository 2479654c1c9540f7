package app.property

import kotlin.reflect.KProperty

/**
 * Holds a value and lets subclasses react before and after it changes.
 *
 * @param initialValue the initial value of the property.
 */
abstract class ObservableProperty<V>(initialValue: V) {
    /**
     * Assigning value directly skips both hooks.
     */
    var value: V = initialValue

    /**
     * Called after the property's value changes.
     *
     * @param oldValue the old value of the property.
     * @param newValue the new value of the property.
     */
    open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {}

    /**
     * Called prior to the property's value changes.
     *
     * @param property the property being changed.
     */
    open fun beforeChange(property: KProperty<*>) {}

    fun getValue(property: KProperty<*>, thisRef: Any?): V = value

    /**
     * beforeChange sees the old value still set, and afterChange gets the prior value. Neither can
     * cancel the change.
     */
    fun setValue(property: KProperty<*>, value: V) {
        val oldValue = this.value
        beforeChange(property)
        this.value = value
        afterChange(property, oldValue, value)
    }

    final override fun toString() = "ObservableProperty(value=$value)"
}
