/*
 * Keeps one encrypted Realm configuration in companion-object state and runs store operations
 * against it. initRealm builds the configuration from a caller-supplied key, placing the files
 * under the app's "realm" database path when that directory can be made writable, and otherwise
 * leaving Realm's default directory. initRealm must run before any other call, since all of them
 * read the lateinit configuration. writeKeyInfo and listEncryptionInfos each open and close their
 * own instance, while getRealm keeps its instance for a later closeRealm. Failures in deleting,
 * writing and listing are printed rather than thrown.
 */
package db.crypto

import android.content.Context
import com.naver.android.techfinlib.db.test.enctest.TestEncryptionInfo
import com.naver.android.techfinlib.db.test.enctest.TestEncryptionRealmModule
import io.realm.Realm
import io.realm.RealmConfiguration
import java.io.File

class TestRealmHolder {

    companion object TestRealmOps {
        /**
         * Set only by initRealm; reading it earlier throws UninitializedPropertyAccessException,
         * which the try blocks below catch and print but getRealm passes to its caller.
         */
        private lateinit var realmConfigForTest: RealmConfiguration

        fun deleteRealm() {
            try {
                // Realm does not delete files while an instance for this configuration is still
                // open, so call closeRealm first for any instance taken from getRealm.
                Realm.deleteRealm(realmConfigForTest)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /** The instance last handed out by getRealm, which closeRealm closes. */
        private var openedRealm: Realm? = null

        /**
         * Each call overwrites openedRealm, so an instance from an earlier call is no longer
         * tracked and closeRealm will not close it.
         */
        fun getRealm(): Realm = Realm.getInstance(realmConfigForTest).also { openedRealm = it }

        fun closeRealm() {
            openedRealm?.close()
            openedRealm = null
        }

        fun writeKeyInfo(s: String) {
            var realm: Realm? = null
            try {
                realm = Realm.getInstance(realmConfigForTest)
                realm.executeTransaction { t ->
                    val encryptionInfo = TestEncryptionInfo()
                    encryptionInfo.key = s
                    // Each call inserts one new object; executeTransaction rolls the write back if
                    // this block throws.
                    t.copyToRealm(encryptionInfo)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                // Closing in finally releases the instance even when opening succeeded but the
                // transaction failed.
                realm?.close()
            }
        }

        fun ensureWritableDirectory(directory: File?): Boolean {
            // 주어진 file이 hidden 파일이거나, 존재 하지 않는다면
            // f.canWrite()는 false를 반환한다.
            var success = false
            // A null or a regular file gives false; an existing directory gives canWrite(); a
            // missing one is created with mkdirs, and false is returned if that fails.
            if (directory != null && !directory.isFile) {
                if (!directory.exists() && !directory.mkdirs()) return false
                success = directory.canWrite()
            }
            return success
        }

        /**
         * RealmConfiguration 초기화.
         *
         * @param context 애플리케이션 컨텍스트
         * @param key 암호화키
         */
        fun initRealm(context: Context, key: ByteArray) {
            val builder = RealmConfiguration.Builder()
                .schemaVersion(1)
                .modules(TestEncryptionRealmModule())
                .encryptionKey(key)
                .name("techfin.enc.realm")
            val path: File = context.getDatabasePath("realm")
            if (ensureWritableDirectory(path)) {
                builder.directory(path)
            }
            realmConfigForTest = builder.build()
        }

        fun listEncryptionInfos(): List<TestEncryptionInfo?>? {
            var realm: Realm? = null
            var encs: List<TestEncryptionInfo?>? = null
            try {
                realm = Realm.getInstance(realmConfigForTest)
                // copyFromRealm detaches the results so they stay readable after the instance is
                // closed in finally.
                encs = realm.copyFromRealm(realm.where(TestEncryptionInfo::class.java).findAll())
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                realm?.close()
            }
            // Null when any step threw; otherwise a list, empty if nothing was written.
            return encs
        }
    }
}
