/*
 * Property delegate that keeps one value, starting from the given default, and reads or writes it
 * under the delegate's own lock.
 */
package app.device

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SynchronizedDelegate<T>(defaultValue: T) : ReadWriteProperty<Any, T> {
  @JvmField
  var value: T = defaultValue

  @Synchronized
  override fun getValue(thisRef: Any, property: KProperty<*>) = value

  @Synchronized
  override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
    this.value = value
  }
}
