/*
 * Keeps one process-wide Realm configuration for an encrypted store of string key records, and
 * opens short-lived Realm instances from it to write and read those records. initRealm must run
 * before any call that opens a Realm, because getRealm passes the stored configuration, which
 * stays null until then. storeKeyInfo adds one record inside a write transaction, and
 * getFixKeyInfos returns detached copies of every record. Both close their instance in a finally
 * block and print failures instead of rethrowing them. runGenerationTest compares the record count
 * before and after one write.
 */
package app.fixkey

import android.content.Context
import com.naver.android.techfinlib.base64Decode
import com.naver.android.techfinlib.db.test.fixkeyt.FixKeyInfo
import com.naver.android.techfinlib.db.test.fixkeyt.FixKeyRealmModule
import io.realm.Realm
import io.realm.RealmConfiguration
import logging.Logger
import java.io.File

class FixKeyRealmManager {

    companion object {
        private val TAG = "FixKeyRealmManager"
        private val REALM_NAME = "FIXED_KEY_REALM"
        /**
         * Set only through setRealmConfiguration, which initRealm calls; it is null until then.
         */
        private var realmConfiguration: RealmConfiguration?= null

        fun getRealmName(): String {
            return REALM_NAME
        }

        fun getRealmConfiguration(): RealmConfiguration? {
            return realmConfiguration
        }

        fun setRealmConfiguration(configuration: RealmConfiguration?) {
            realmConfiguration = configuration
        }

        /**
         * Each call returns a new reference that the caller must close; the callers in this class
         * do so in finally blocks.
         */
        fun getRealm(): Realm {
            return Realm.getInstance(getRealmConfiguration())
        }

        /**
         * Any failure, including a missing configuration, is printed and swallowed, so callers
         * cannot tell whether the write happened.
         */
        fun storeKeyInfo(s: String) {
            var realm: Realm? = null
            try {
                realm = getRealm()
                realm.executeTransaction { transactionRealm ->
                    insertFixKey(s, transactionRealm)
                }
            } catch (e : Throwable) {
                e.printStackTrace()
            } finally {
                realm?.close()
            }
        }

        /**
         * Must run inside a write transaction on the given realm, as storeKeyInfo does. Each call
         * adds a new record, so storing the same string twice gives two records.
         */
        fun insertFixKey(s: String, realm: Realm) {
            val info: FixKeyInfo = FixKeyInfo()
            info.keyInfo = s
            realm.copyToRealm(info)
        }

        /**
         * Returns false for null, for a path that is a regular file, or for a missing directory
         * that cannot be created; otherwise reports whether the directory is writable.
         */
        fun ensureDirectoryWritable(directory: File?): Boolean {
            if (directory == null || directory.isFile) {
                return false
            }
            if (!directory.exists() && !directory.mkdirs()) {
                return false
            }
            return directory.canWrite()
        }

        fun initRealm(context: Context) {
            // The module limits the store to that module's classes. The key is Base64-decoded at
            // build time, and the same bytes must be supplied on every launch or the existing file
            // cannot be opened.
            val builder = RealmConfiguration.Builder()
                .schemaVersion(1)
                .modules(FixKeyRealmModule())
                .encryptionKey("aUtnzpC++Rw4cUlOUvd+C4PZzF919SSIJvJDkwYcQ9wZFCh6ufy4P5VjZgStydusQ6dzs07gVUK+VZRiZt2vpA==".base64Decode())
                .name("techfin.fixkey.realm")
            val databasePath = context.getDatabasePath("realm")
            // When the database directory is unusable, Realm's default directory is kept.
            if (ensureDirectoryWritable(databasePath)) {
                builder.directory(databasePath)
            }
            setRealmConfiguration(builder.build())
        }

        /**
         * copyFromRealm yields plain objects that stay readable after the close in finally.
         * Returns null on any failure, which differs from the empty list returned when there are
         * no records.
         */
        fun getFixKeyInfos(): List<FixKeyInfo>? {
            var realm: Realm? = null
            return try {
                realm = getRealm()
                realm.copyFromRealm(
                    realm.where(
                        FixKeyInfo::class.java
                    ).findAll()
                )
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            } finally {
                realm?.close()
            }
        }

        // Writes a test key and reads it back to check that the encrypted realm works.
        fun runGenerationTest() {
            var realm: Realm? = null
            try {
                realm = FixKeyRealmManager.getRealm()
                // A failed read counts as zero. For example, 3 records before and 4 after storing
                // "a" gives 4 > 3, so success is logged; if the write failed, nothing is logged.
                val countBefore = getFixKeyInfos()?.size ?: 0
                storeKeyInfo("a")
                val infos = getFixKeyInfos()
                if (infos != null && infos.size > countBefore) {
                    Logger.log(TAG, getRealmName() + " GEN_SUCCESS")
                }
            } finally {
                realm?.close()
            }
        }
    }
}
