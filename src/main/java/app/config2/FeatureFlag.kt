/*
 * Exposes one flag check whose answer is always true.
 */
package app.config2

public object FeatureFlag {
  public fun isEnabled(): Boolean = true
}
