package device

object IntConverter {
  /** Non-zero is true; null is false. */
  @JvmStatic
  fun Int?.toBoolean(): Boolean = this != null && this != 0
}
