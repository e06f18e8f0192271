package delegate

import kotlin.reflect.KProperty

/**
 * Holds a local value that the XML element blocks set while the parser walks the children; it
 * reads back null until something is set.
 */
class PropertyDelegate<T> {
    private var value: T? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? = value

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        this.value = value
    }
}
