/*
 * Maps a nullable boolean to 1 or 0, with null giving 0, or to that digit as text.
 */
package app.device

object BooleanConverter {
  @JvmStatic
  fun Boolean?.toInt(): Int = this?.let { if (it) 1 else 0 } ?: 0

  @JvmStatic
  fun Boolean?.toText(): String = this.toInt().toString()
}
