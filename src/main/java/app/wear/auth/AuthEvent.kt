/*
 * Models auth events as a sealed pair, Changed or Deleted, each carrying a path and DataMap, so a
 * when over both needs no else branch.
 */
package app.wear.auth

import com.google.android.gms.wearable.DataMap

public sealed class AuthEvent {
  public abstract val path: String
  public abstract val dataMap: DataMap

  public data class Changed(
      override val path: String,
      override val dataMap: DataMap
  ) : AuthEvent()

  public data class Deleted(
      override val path: String,
      override val dataMap: DataMap
  ) : AuthEvent()
}
