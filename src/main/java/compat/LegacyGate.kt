/*
 * Holds an empty top-level function, compiled into a JVM class named LegacyGate.
 */
@file:JvmName("LegacyGate")

package compat

@SinceKotlin("1.6")
fun noop() { }
