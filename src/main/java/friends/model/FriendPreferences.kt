/*
 * Persists per-user friend settings in a private SharedPreferences file: an auto-upload flag, a
 * last-upload timestamp with a one-step backup, and a last-contact id and timestamp. Every key is
 * a user prefix, itself read from the same file, followed by a fixed suffix. init must run first,
 * because until then reads return their defaults and writes store nothing. Each write commits
 * synchronously.
 */
package friends.model

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import com.pririnor.payapp.feature.webview.TechfinMediator
import com.pririnor.payapp.feature.webview.R

object FriendPreferences {
    private const val PREFS_NAME = "friends_preference"
    private const val AUTO_UPLOAD_SUFFIX = "_auto_upload_on"
    private const val TIMESTAMP_LAST_UPLOAD_SUFFIX = "_timestamp_last_upload"
    private const val TIMESTAMP_LAST_UPLOAD_BACKUP_SUFFIX = "_timestamp_last_upload_backup"
    private const val TIMESTAMP_LAST_CONTACT_SUFFIX = "_timestamp_last_contact"
    private const val ID_LAST_CONTACT_SUFFIX = "_id_last_contact"

    /**
     * Null until init is called, and every helper below falls back to the default or false while
     * it is null.
     */
    private var prefs: SharedPreferences? = null

    private const val DEFAULT_AUTO_UPLOAD = true
    private const val DEFAULT_TIMESTAMP = 0L
    private const val DEFAULT_TIMESTAMP_BACKUP = 0L
    private const val DEFAULT_CONTACT_TIMESTAMP = 0L

    /**
     * The prefix is the stored string whose key is the friends_user_prefix_key resource, so with
     * no stored prefix the key is just the suffix, e.g. "_auto_upload_on".
     */
    private fun getAutoUploadKey(): String = "${prefs?.getString(TechfinMediator.appContext.getString(R.string.friends_user_prefix_key), "")}${AUTO_UPLOAD_SUFFIX}"
    private fun getLastUploadTimestampKey(): String = "${prefs?.getString(TechfinMediator.appContext.getString(R.string.friends_user_prefix_key), "")}${TIMESTAMP_LAST_UPLOAD_SUFFIX}"
    private fun getLastUploadTimestampBackupKey(): String = "${prefs?.getString(TechfinMediator.appContext.getString(R.string.friends_user_prefix_key), "")}${TIMESTAMP_LAST_UPLOAD_BACKUP_SUFFIX}"
    private fun getLastContactTimestampKey(): String =
        "${prefs?.getString(TechfinMediator.appContext.getString(R.string.friends_user_prefix_key), "")}${TIMESTAMP_LAST_CONTACT_SUFFIX}"
    private fun getLastContactIdKey(): String =
        "${prefs?.getString(TechfinMediator.appContext.getString(R.string.friends_user_prefix_key), "")}${ID_LAST_CONTACT_SUFFIX}"

    fun init(context: ContextWrapper) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    private fun getBoolean(key: String, defaultValue: Boolean) : Boolean {
        return prefs?.getBoolean(key, defaultValue) ?: defaultValue
    }

    private fun getLong(key: String, defaultValue: Long) : Long {
        return prefs?.getLong(key, defaultValue) ?: defaultValue
    }

    /**
     * commit() writes synchronously and reports success, but the public setters ignore this
     * result.
     */
    private fun putBoolean(key: String, value:Boolean): Boolean {
        return prefs?.edit()?.putBoolean(key, value)?.commit() ?: false
    }

    private fun putLong(key: String, value:Long): Boolean {
        return prefs?.edit()?.putLong(key, value)?.commit() ?: false
    }

    private fun remove(key: String): Boolean {
        return prefs?.edit()?.remove(key)?.commit() ?: false
    }

    private fun contains(key: String):Boolean {
        return prefs?.contains(key)?:false
    }

    /**
     * Returns true while nothing has been stored yet.
     */
    fun isAutoUploadOn() : Boolean {
        return getBoolean(getAutoUploadKey(), DEFAULT_AUTO_UPLOAD)
    }

    fun setAutoUploadOn(value: Boolean) {
        putBoolean(getAutoUploadKey(), value)
    }

    fun hasAutoUploadSetting(): Boolean {
        return contains(getAutoUploadKey())
    }

    /**
     * Only overwrites a value that is already stored, so while none exists this does nothing and
     * isAutoUploadOn keeps returning true.
     */
    fun updateAutoUploadOn(value: Boolean) {
        if(hasAutoUploadSetting()) {
            setAutoUploadOn(value)
        }
    }

    fun getLastUploadTimestamp(): Long {
        return getLong(getLastUploadTimestampKey(), DEFAULT_TIMESTAMP)
    }

    fun clearLastUploadTimestamps() {
        remove(getLastUploadTimestampKey())
        remove(getLastUploadTimestampBackupKey())
    }

    /**
     * Restores rather than saves, copying the backup value into the main last-upload key. E.g.
     * after setLastUploadTimestamp(100) then setLastUploadTimestamp(200), main holds 200 and
     * backup 100, and this call makes main 100. With no backup it writes 0.
     */
    fun backupLastUploadTimestamp() {
        putLong(getLastUploadTimestampKey(), getLong(getLastUploadTimestampBackupKey(), DEFAULT_TIMESTAMP_BACKUP))
    }

    /**
     * Moves the current value into the backup key before overwriting it, keeping exactly one
     * previous value for backupLastUploadTimestamp.
     */
    fun setLastUploadTimestamp(timestamp: Long) {
        putLong(getLastUploadTimestampBackupKey(), getLastUploadTimestamp())
        putLong(getLastUploadTimestampKey(), timestamp)
    }

    /**
     * A stored id of 0 counts as invalid, the same as a missing key.
     */
    fun hasValidLastContact(): Boolean {
        return contains(getLastContactIdKey()) && getLastContactId() != 0L
    }

    /**
     * Returns 0 when no id is stored.
     */
    fun getLastContactId(): Long {
        return getLong(getLastContactIdKey(), DEFAULT_CONTACT_TIMESTAMP)
    }

    fun clearLastContactId() {
        remove(getLastContactIdKey())
    }

    fun setLastContactId(id: Long) {
        putLong(getLastContactIdKey(), id)
    }

    fun getLastContactTimestamp(): Long {
        return getLong(getLastContactTimestampKey(), DEFAULT_CONTACT_TIMESTAMP)
    }

    fun clearLastContactTimestamp() {
        remove(getLastContactTimestampKey())
    }

    fun setLastContactTimestamp(timestamp: Long) {
        putLong(getLastContactTimestampKey(), timestamp)
    }
}
