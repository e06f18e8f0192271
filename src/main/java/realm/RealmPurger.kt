/*
 * Wipes the SDK's local encrypted data. purge first closes the preference store and the test Realm
 * holder. It then deletes the Realm file, the Realm key alias (with retries) and every user key
 * alias, and finally calls migrateLegacyKeys. The steps run in that order, and an exception from
 * any deletion stops the ones after it.
 */
package realm

import android.content.Context
import com.naver.android.techfinlib.db.RealmDBDeleteException
import com.naver.android.techfinlib.db.TechFinRealmModule
import com.naver.android.techfinlib.db.UserKeyStoreDeleteException
import com.naver.android.techfinlib.keystore.TechFinKeyStoreManager
import com.naver.android.techfinlib.utils.TechFinPreferenceManager
import com.naver.android.techfinlib.utils.Utils
import io.realm.Realm
import io.realm.RealmConfiguration
import logging.Logger
import preferences.PreferenceStore
import db.crypto.TestRealmHolder

internal class RealmPurger {

    companion object {
        private const val TAG = "TechfinSDK-RealmPurger"
        private const val MAX_RETRY_COUNT = 2
    }

    /**
     * Uses the default file name rather than any recovered name, and no encryption key, because
     * deleteRealm only needs the file's location; the directory choice copies RealmInitializer so
     * the same path is resolved.
     */
    private fun openRealmForDelete(context: Context): RealmConfiguration {
        val builder = RealmConfiguration.Builder()
            .schemaVersion(RealmInitializer.REALM_VERSION)
            .modules(TechFinRealmModule())
            .name(RealmInitializer.DEFAULT_DB_NAME)


        val realmPath = context.getDatabasePath(RealmInitializer.REALM_FILE_NAME)

        val isRealmPathWritable = Utils.ensureWritableDirectory(realmPath)
        if (isRealmPathWritable){
            builder.directory(realmPath)
        }

        return builder.build()
    }

    // Retries up to MAX_RETRY_COUNT times before rethrowing the failure.
    private fun deleteKeyStore(retryCount: Int = 0) {
        Logger.debug(TAG, "deleteKeyStore")
        runCatching {
            TechFinKeyStoreManager.deleteKeyEntry(RealmInitializer.KEY_ALIAS)
        }.onFailure { throwable ->
            Logger.error(TAG, "", throwable)
            // With MAX_RETRY_COUNT 2, attempts run with counts 0, 1 and 2, so deletion is tried
            // three times before the last failure is rethrown out of onFailure.
            if (retryCount >= MAX_RETRY_COUNT) {
                Logger.debug(TAG, "finish")
                throw throwable
            } else {
                deleteKeyStore(retryCount + 1)
            }
        }
    }

    private fun deleteRealmFile(context: Context) {
        openRealmForDelete(context).let { realmConfiguration ->
            Logger.debug(TAG, "realm file path=" + realmConfiguration.path)
            val isDeleted: Boolean = Realm.deleteRealm(realmConfiguration)
            Logger.debug(TAG, "realm file delete Success=$isDeleted")
            // A false result from Realm.deleteRealm becomes RealmDBDeleteException, so the keys
            // are not deleted afterwards.
            if (!isDeleted) {
                throw RealmDBDeleteException()
            }
        }
    }

    private fun deleteUserKeyStores() {
        val userKeyAliases = TechFinKeyStoreManager.getKeyAliasesWithSuffix()
        if (userKeyAliases.isNotEmpty()) {
            Logger.debug(TAG, "userKeyStore삭제시작")
            userKeyAliases.forEach { alias ->
                TechFinKeyStoreManager.deleteKeyEntry(alias)
            }

            // Queries again after deleting; if any suffixed alias is still there, purge fails.
            if (TechFinKeyStoreManager.getKeyAliasesWithSuffix().isNotEmpty()) {
                throw UserKeyStoreDeleteException()
            }

            Logger.debug(TAG, "userKeyStore삭제성공")
        } else {
            Logger.debug(TAG, "userKeyStore없음. SKIP")
        }
    }

    internal fun purge(context: Context) {
        // Close errors are only printed, so the file deletion is still attempted;
        // Realm.deleteRealm throws while an instance is still open.
        try {
            PreferenceStore.close()
            TestRealmHolder.closeRealm()
        }catch (e: Throwable){
            e.printStackTrace()
        }
        Logger.debug(TAG, "realm제거시작")
        deleteRealmFile(context)
        Logger.debug(TAG, "realm제거성공")

        Logger.debug(TAG, "realmKeyStore삭제시작")
        deleteKeyStore()
        Logger.debug(TAG, "realmKeyStore삭제성공")

        deleteUserKeyStores()

        Logger.debug(TAG, "preference삭제시작")
        // The preference step consists only of this migrateLegacyKeys call.
        TechFinPreferenceManager.migrateLegacyKeys()
    }

}
