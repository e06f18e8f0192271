/*
 * Single-method interface that supplies a screen name, which may be null, and can be written as a
 * lambda.
 */
package nlog

fun interface ScreenNameProvider {
    fun getName(): String?
}
