package delegates

import kotlin.reflect.KProperty

/**
 * Base interface that can be used for implementing property delegates of read-only properties.
 *
 * This is provided merely for convenience; you can use any class that has the `getValue()` operator
 * method with the corresponding signature in a delegate.
 *
 * @param thisRef the object for which this value is requested.
 * @param V the type of the value stored by this delegate.
 * @param property the metadata for the property.
 * @return the value of the delegated property.
 */
public fun interface ReadOnlyProperty<in T, out V> {
    /**
     * A fun interface, so a lambda taking thisRef and property can act as the delegate; thisRef is
     * null for top-level properties.
     */
    public operator fun getValue(thisRef: T, property: KProperty<*>): V
}
