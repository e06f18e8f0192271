/*
 * Wraps one Android Bundle behind synchronized typed getters and setters so several threads can
 * share values by key. Each accessor locks on the store instance, so calls through these methods
 * never overlap. replaceAll swaps the whole content under that same lock, and snapshot hands out a
 * copy that later writes leave untouched.
 */
package app.device

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

class BundleStore {
  @JvmField
  val bundle = Bundle()

  @Synchronized
  @JvmOverloads
  fun getBoolean(key: String, defaultValue: Boolean = false) = bundle.getBoolean(key, defaultValue)

  @Synchronized
  @JvmOverloads
  fun getInt(key: String, defaultValue: Int = 0) = bundle.getInt(key, defaultValue)

  @Synchronized
  @JvmOverloads
  fun getLong(key: String, defaultValue: Long = 0L) = bundle.getLong(key, defaultValue)

  @Synchronized
  fun <T : Parcelable> getParcelable(key: String): T? = bundle.getParcelable(key)

  @Synchronized
  fun getSerializable(key: String): Serializable? = bundle.getSerializable(key)

  @Synchronized
  fun getString(key: String): String? = bundle.getString(key)

  @Synchronized
  fun getString(key: String, defaultValue: String): String? = bundle.getString(key, defaultValue)

  @Synchronized
  fun getStringArray(key: String): Array<String>? = bundle.getStringArray(key)

  @Synchronized
  fun getStringArrayList(key: String): ArrayList<String>? = bundle.getStringArrayList(key)

  @Synchronized
  fun putBoolean(key: String, value: Boolean) = bundle.putBoolean(key, value)

  @Synchronized
  fun putInt(key: String, value: Int) = bundle.putInt(key, value)

  @Synchronized
  fun putLong(key: String, value: Long) = bundle.putLong(key, value)

  @Synchronized
  fun putParcelable(key: String, value: Parcelable?) = bundle.putParcelable(key, value)

  @Synchronized
  fun putSerializable(key: String, value: Serializable?) = bundle.putSerializable(key, value)

  @Synchronized
  fun putString(key: String, value: String?) = bundle.putString(key, value)

  @Synchronized
  fun putStringArray(key: String, value: Array<String>?) = bundle.putStringArray(key, value)

  @Synchronized
  fun putStringArrayList(key: String, list: ArrayList<String>?) = bundle.putStringArrayList(key, list)

  /**
   * Clears the bundle first and then copies every entry from the given one, so keys missing from
   * it do not survive. Both steps run under one lock, so no reader sees the half-cleared state.
   */
  @Synchronized
  fun replaceAll(bundle: Bundle) {
    this.bundle.clear()
    this.bundle.putAll(bundle)
  }

  /**
   * Returns a new Bundle holding the current mappings; later puts on the store do not show up in
   * it.
   */
  @Synchronized
  fun snapshot(): Bundle {
    return Bundle(bundle)
  }
}
