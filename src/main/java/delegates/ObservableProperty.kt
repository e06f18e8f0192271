package delegates

import kotlin.reflect.KProperty

/**
 * Implements the core logic of a property delegate for a read/write property that calls callback functions
 * when changes are made.
 *
 * @param initialValue the initial value of the property.
 */
public abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {

    private var value = initialValue

    /**
     * The callback to be called before the property changes its value.
     *
     * @param property the property for which the change is reported.
     * @param oldValue the value of the property before the change.
     * @param newValue the new value of the property before it's actually changed.
     */
    public open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true
    /**
     * The callback to be called after the property changes its value.
     *
     * @param property the property for which the change is reported.
     * @param oldValue the value of the property before the change.
     * @param newValue the new value of the property that is already set.
     */
    public open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V): Unit {}

    /**
     * Reads never call either callback.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    /**
     * Both callbacks run even when the new value equals the old one; there is no equality check.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // A false from beforeChange keeps the stored value and skips afterChange.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        // The new value is already stored here, so a read from inside afterChange sees it.
        afterChange(property, oldValue, value)
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}
