package delegates

import kotlin.reflect.KProperty

/**
 * A provider of a delegate for a property.
 *
 * It can be used for extending the functionality of property delegates creation during the provision.
 * It can be implemented, for example, for changing a property delegate on creation.
 *
 * @param T the type of object, whose property is delegated
 * @param D the type of a property delegate provided
 */
@SinceKotlin("1.4")
public fun interface PropertyDelegateProvider<in T, out D> {

    /**
     * Returns an instance of a delegate for a property.
     *
     * @param thisRef the object for which the property delegate is requested.
     * @param property the metadata for the property.
     */
    public operator fun provideDelegate(thisRef: T, property: KProperty<*>): D
}
