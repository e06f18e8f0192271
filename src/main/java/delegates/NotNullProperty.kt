/*
 * Delegate whose value starts unset: a read before the first write throws IllegalStateException
 * naming the property, and each later write replaces the value.
 */
package delegates

import kotlin.reflect.KProperty

internal class NotNullProperty<T : Any>() : ReadWriteProperty<Any?, T> {
    /**
     * Null means never set; setValue takes only a non-null T, so once written it stays non-null.
     */
    private var value: T? = null

    public override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
    }

    public override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }

    override fun toString(): String =
        "NotNullProperty(" + (if (value != null) "value=$value" else "value not initialized yet") + ")"
}
