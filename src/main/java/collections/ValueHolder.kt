/*
 * Holds one mutable value of any type, null allowed.
 */
package collections

internal class ValueHolder(var value: Any?)
