/*
 * Same shape as EnabledProvider: one read-only Boolean saying whether the flag is on.
 */
package app.bridge

interface FeatureFlag {
    val isEnabled: Boolean
}
