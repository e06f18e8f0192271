/*
 * Builds and holds the encrypted Realm configuration the SDK works with. initRealm, under the
 * write lock, fetches or creates a 64-byte key from the keystore and builds a configuration from
 * it. It opens and closes one Realm to prove the key and schema work, then saves the encrypted key
 * to preferences and publishes the configuration; any failure is turned into a
 * TechfinSDKInitException code or rethrown. getRealmInstance, getRealmPath and isRealmOpened read
 * that configuration under the read lock, so they give null or false until an initRealm call
 * succeeds. The file name comes from a preference that changeRecoveredDbName sets, else the
 * default name.
 */
package realm

import androidx.annotation.GuardedBy
import android.content.Context
import com.naver.android.techfinlib.TechFinRealmMigration
import com.naver.android.techfinlib.TechfinSDKInitException
import com.naver.android.techfinlib.VersionCheck
import com.naver.android.techfinlib.db.TechFinRealmModule
import com.naver.android.techfinlib.keystore.TechFinKeyStoreManager
import com.naver.android.techfinlib.utils.TechFinPreferenceManager
import com.naver.android.techfinlib.utils.Utils
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.exceptions.RealmError
import io.realm.exceptions.RealmFileException
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock
import logging.Logger

internal class RealmInitializer {

    companion object {
        private const val TAG = "TechfinSDK-RealmInitializer"
        /**
         * Keystore alias of the Realm key; RealmPurger deletes the same alias.
         */
        const val KEY_ALIAS = "techRealmKA"
        /**
         * Schema version for both this class's configuration and RealmPurger's delete
         * configuration; older files go through TechFinRealmMigration.
         */
        const val REALM_VERSION = 16L

        const val DEFAULT_DB_NAME = "techfin.realm"
        const val PREF_DB_NAME = "techfin.pref.realm"
        const val ENC_DB_NAME = "techfin.enc.realm"
        const val FIX_KEY_DB_NAME = "techfin.fixkey.realm"
        const val REALM_FILE_NAME = "realm"
        private const val PREF_KEY_RECOVERED_DB_NAME = "keyRecoveredDBName"

        /**
         * 10 × 1024 × 1024 = 10,485,760 bytes; files at or below this size are never compacted.
         */
        const val COMPACT_MIN_SIZE = (10 * 1024 * 1024).toLong()

        const val PREF_DECRYPTION_KEY = "realmDecryptionSuccessKey"

        private const val PREF_SPEND_TIME_NELO_SEND = "realmInitSpendTimeNeloSendYn"
    }

    private val realmLock = ReentrantReadWriteLock()

    /**
     * Only read under realmLock's read lock and only assigned inside initRealm's write lock.
     */
    @GuardedBy("lock")
    private var realm: RealmConfiguration? = null

    internal fun getPreferenceManager(): TechFinPreferenceManager {
        return TechFinPreferenceManager
    }

    /**
     * Only builds a configuration; nothing is opened here. If the databases "realm" directory
     * cannot be made writable, no directory is set and Realm's default location is used instead.
     */
    private fun openRealm(context: Context, encKey: ByteArray): RealmConfiguration {
        val builder = RealmConfiguration.Builder()
            .schemaVersion(REALM_VERSION)
            .modules(TechFinRealmModule())
            .name(getRealmName())
            .allowQueriesOnUiThread(true)
            .allowWritesOnUiThread(true)
            .encryptionKey(encKey)
            .compactOnLaunch { totalBytes, usedBytes -> shouldCompactRealmFile(totalBytes, usedBytes) }
            .migration(TechFinRealmMigration.MIGRATION)

        val realmPath = context.getDatabasePath(REALM_FILE_NAME)

        val isRealmPathWritable = Utils.ensureWritableDirectory(realmPath)
        if (isRealmPathWritable) {
            builder.directory(realmPath)
        }

        val realmConfiguration = builder.build()

        return realmConfiguration
    }

    /**
     * Only the key's length is written, -1 when the key is null, never its bytes;
     * realmAliasPreExists and timeElapsed are left out.
     */
    internal fun dumpEncKeyInfo(realmEncKeyInfo: RealmEncKeyInfo?): String {
        val logBuffer = StringBuilder()
        logBuffer.append("RealmEncKeyInfo")

        if (realmEncKeyInfo == null) {
            logBuffer.append("\nnull")
        } else {
            logBuffer.append("\nSize Of RealmEncryptionKey : " + (realmEncKeyInfo.realmEncryptionKey?.size ?: -1))
            logBuffer.append(
                "\nBefore aliases : " + realmEncKeyInfo.beforeAliases
            )
            logBuffer.append(
                "\nAfter aliases : " + realmEncKeyInfo.afterAliases
            )
            logBuffer.append(
                "\nBefore encrypted key : " + realmEncKeyInfo.beforeEncryptedKey
            )
            logBuffer.append(
                "\nAfter encrypted key : " + realmEncKeyInfo.afterEncryptedKey
            )
        }

        return logBuffer.toString()
    }

    /**
     * A non-blank recovered name wins; after changeRecoveredDbName this returns
     * "techfin.realm.recovered_1.18.1", otherwise "techfin.realm".
     */
    private fun getRealmName(): String {
        val recoveredDBName = getPreferenceManager().getString(PREF_KEY_RECOVERED_DB_NAME)
        if (recoveredDBName.isNotBlank()) {
            return recoveredDBName
        }

        return DEFAULT_DB_NAME
    }

    /**
     * Snapshots the alias list and stored encrypted value on both sides of
     * getOrCreateStoredSecret, so a log can show whether that call created a new entry. Any
     * exception makes the whole result null, which initRealmInternal then reports as -101.
     */
    private fun createEncKeyInfo(): RealmEncKeyInfo? {
        return runCatching {
            removeDebugKeyAliases()
            val startTime = System.currentTimeMillis()
            // Read before getOrCreateStoredSecret, so true means the key existed before this call.
            val hasKeyAlias = TechFinKeyStoreManager.hasKeyAlias(KEY_ALIAS)
            val beforeAliases = TechFinKeyStoreManager.getAliasList()
            val beforeEncryptedKey = TechFinKeyStoreManager.getStoredEncryptedValue(KEY_ALIAS)
            val encKey = TechFinKeyStoreManager.getOrCreateStoredSecret(KEY_ALIAS)
            val afterAliases = TechFinKeyStoreManager.getAliasList()
            val afterEncryptedKey = TechFinKeyStoreManager.getStoredEncryptedValue(KEY_ALIAS)

            RealmEncKeyInfo(
                encKey,
                hasKeyAlias,
                beforeAliases,
                afterAliases,
                beforeEncryptedKey,
                afterEncryptedKey,
                System.currentTimeMillis() - startTime,
            )
        }.getOrNull()
    }

    /**
     * Opens a Realm instance with the current configuration.
     *
     * @return An Instance of Realm, or null if not initialized or opening fails
     */
    internal fun getRealmInstance(): Realm? {
        realmLock.readLock().withLock {
            return getRealmInstanceUnlocked()
        }
    }

    /**
     * The caller must hold realmLock. A null configuration gives null, and an exception from
     * Realm.getInstance is logged and also becomes null.
     */
    private fun getRealmInstanceUnlocked(): Realm? {
        val result = runCatching {
            realm?.let { Realm.getInstance(it) }
        }

        result.onFailure { throwable ->
            logMessage("Failed to get realm instance : $throwable")
        }

        return result.getOrNull()
    }

    /**
     * Returns the path of the configured Realm file.
     *
     * @return An String instance of RealmPath, or null if not initialized
     */
    internal fun getRealmPath(): String? {
        realmLock.readLock().withLock {
            return realm?.path
        }
    }

    internal fun initRealm(context: Context) {
        realmLock.writeLock().withLock {
            initRealmInternal(context)
        }
    }

    /**
     * Runs only while initRealm holds the write lock.
     */
    private fun initRealmInternal(context: Context) {
        var realmEncKeyInfo: RealmEncKeyInfo? = null
        try {
            realmEncKeyInfo = createEncKeyInfo()
            val elapsedTime = realmEncKeyInfo?.timeElapsed ?: 0L

            val realmEncryptionKey = realmEncKeyInfo?.realmEncryptionKey
            val afterEncryptedKey = realmEncKeyInfo?.afterEncryptedKey

            // Realm needs a 64-byte key, and afterEncryptedKey is saved below, so both must be
            // present. The -101 thrown here is caught by the catch below and goes through
            // handleInitFailure, which rethrows it unless one of its earlier checks matches.
            if (afterEncryptedKey == null || realmEncryptionKey == null || realmEncryptionKey.size != 64) {
                logMessage(dumpEncKeyInfo(realmEncKeyInfo))
                throw TechfinSDKInitException(-101)
            }

            val startTime = System.currentTimeMillis()

            val realmConfiguration = openRealm(context, realmEncryptionKey)

            // Opening once makes a wrong key, a failed migration or a full disk throw here, before
            // the configuration is published.
            Realm.getInstance(realmConfiguration).close()

            // Saved only after the open has succeeded.
            saveDecryptionKey(afterEncryptedKey)

            // Assigned last, so realm stays null and isRealmOpened stays false if any earlier step
            // throws.
            realm = realmConfiguration

            // Key lookup time plus open time, e.g. 40 ms + 120 ms logs 160 ms.
            recordInitElapsed(elapsedTime + (System.currentTimeMillis() - startTime))
        } catch (throwable: Throwable) {
            handleInitFailure(throwable, realmEncKeyInfo)
        }
    }

    /**
     * Recognised only by message text: a RealmFileException whose message contains "decryption".
     */
    private fun isDecryptionFailure(throwable: Throwable): Boolean {
        return (throwable as? RealmFileException)?.message?.contains("decryption") == true
    }

    private fun isNoSpaceError(throwable: Throwable): Boolean {
        return (throwable as? RealmError)?.message?.contains("No space left on device") == true
    }

    /**
     * True only when both VersionCheck flags are true; handleInitFailure then reports -105.
     */
    private fun isStorageAvailable(): Boolean {
        return VersionCheck.isVersionBelowServerVersion
                && VersionCheck.isVersionBelowMinimum
    }

    /**
     * True only for a decryption failure where the alias did not exist before createEncKeyInfo and
     * a non-empty encrypted value is stored now.
     */
    private fun isKeyRecoveryNeeded(
        throwable: Throwable,
        realmEncKeyInfo: RealmEncKeyInfo?
    ): Boolean {
        if (!isDecryptionFailure(throwable)) {
            return false
        }

        if (realmEncKeyInfo?.realmAliasPreExists == true){
            return false
        }

        return TechFinKeyStoreManager.getStoredEncryptedValue(alias = KEY_ALIAS).isNotEmpty()
    }

    internal fun isRealmOpened(): Boolean {
        realmLock.readLock().withLock {
            return realm != null
        }
    }

    /**
     * The flag is set to true the first time it is missing, so the info log is sent on each call
     * unless the stored value is false.
     */
    private fun recordInitElapsed(elapsed: Long) {
        Logger.debug(TAG, "initialize elapsed : ${elapsed}ms")
        if (!getPreferenceManager().contains(PREF_SPEND_TIME_NELO_SEND)) {
            getPreferenceManager().putBoolean(PREF_SPEND_TIME_NELO_SEND, true)
        }

        if (getPreferenceManager().getBoolean(PREF_SPEND_TIME_NELO_SEND)) {
            Logger.logInfo("REALM_INIT_SPEND_TIME $elapsed")
        }
    }

    private fun logMessage(message: String) {
        Logger.logWarning(message)
    }

    /**
     * Splitting "1.18.1" on "-" keeps "1.18.1", so the new name is
     * "techfin.realm.recovered_1.18.1". Only the preference changes; the file is neither moved nor
     * deleted, and the name takes effect the next time initRealm builds a configuration.
     */
    internal fun changeRecoveredDbName() {
        val ver =
            "1.18.1".split("-").firstOrNull() ?: return
        val newName = "techfin.realm.recovered_$ver"
        val oldName = getPreferenceManager().getString(PREF_KEY_RECOVERED_DB_NAME)

        getPreferenceManager().putString(
            PREF_KEY_RECOVERED_DB_NAME,
            newName
        )
        logMessage("RealmDB Recovered name has been changed. ($oldName -> $newName)")
    }

    /**
     * Failures are logged and swallowed, so key creation still goes ahead.
     */
    private fun removeDebugKeyAliases() {
        runCatching {
            val removeAliases = listOf(
                "techfinKeyStoreDebugAlias",
                "com.naver.techfin.debug.key.rsa",
                "com.naver.techfin.debug.key2",
                "com.naver.techfin.debug.key3",
                "com.naver.techfin.debug.key4",
                "com.naver.techfin.debug.key5",
                "com.naver.techfin.debug.key6",
                "com.naver.techfin.debug.key7"
            )
            TechFinKeyStoreManager.deleteKeyEntries(removeAliases)
        }.onFailure { throwable ->
            Logger.logError(throwable, "", "DEBUG_KEY_INIT EXCEPTION")
        }
    }

    /**
     * Compacts only above 10 MiB with under half the file in use. E.g. 20 MiB total and 8 MiB used
     * gives 0.4, so true; an 8 MiB file gives false at any usage. The size is logged whenever the
     * file is above 10 MiB, even when it is not compacted.
     */
    private fun shouldCompactRealmFile(totalBytes: Long, usedBytes: Long): Boolean {
        if (totalBytes > COMPACT_MIN_SIZE) {
            logMessage("REALM_SIZE total : $totalBytes, used : $usedBytes")
        }

        val shouldCompact = totalBytes > COMPACT_MIN_SIZE && (usedBytes / totalBytes.toDouble()) < 0.5

        if (shouldCompact) {
            Logger.debug(
                TAG,
                "shouldCompactRealmFile - true. (total : $totalBytes, used : $usedBytes)"
            )
        }

        return shouldCompact
    }

    private fun saveDecryptionKey(encryptedKey: String) {
        getPreferenceManager().putString(PREF_DECRYPTION_KEY, encryptedKey)
    }

    // Maps known init failures to SDK error codes; anything else is rethrown as is.
    private fun handleInitFailure(throwable: Throwable, realmEncKeyInfo: RealmEncKeyInfo?): Nothing {
        // The first matching check wins, so a no-space error is reported as -102 even if other
        // checks would also match.
        when {
            isNoSpaceError(throwable) ->
                throw TechfinSDKInitException(-102)

            isDecryptionFailure(throwable) ->
                throw TechfinSDKInitException(-104)

            isKeyRecoveryNeeded(throwable, realmEncKeyInfo) ->
                throw TechfinSDKInitException(-103)

            isStorageAvailable() ->
                throw TechfinSDKInitException(-105)

            else -> throw throwable
        }
    }

}
