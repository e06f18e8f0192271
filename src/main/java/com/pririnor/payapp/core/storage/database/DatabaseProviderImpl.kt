/*
 * Opens SQLCipher-encrypted Room databases and keeps one instance per name. getDatabase and
 * closeDatabase both run under one mutex, so map lookups, creation and removal never interleave.
 * The first open of a name makes a 64-byte random key, Base64-encodes it, encrypts it with the app
 * cipher suite and saves it in the key store. Later opens reverse those steps to get the same key
 * back.
 */
package com.pririnor.payapp.core.storage.database

import android.content.Context
import android.util.Base64
import androidx.room.Room
import androidx.room.RoomDatabase
import com.pririnor.payapp.core.secure.SymmetricCipherSuit
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.SecureRandom

class DatabaseProviderImpl @Inject constructor(
  @ApplicationContext private val context: Context,
  private val symmetricCipherSuit: SymmetricCipherSuit,
  private val databaseKeyStore: DatabaseKeyStore
) : DatabaseProvider {
  /**
   * Held across the whole lookup-or-create step, so two callers asking for one name build it only
   * once.
   */
  private val mutex = Mutex()
  private val databases: MutableMap<String, RoomDatabase> = mutableMapOf()

  override suspend fun <T : RoomDatabase> getDatabase(
    databaseName: String,
    databaseClass: Class<T>,
    additionalBuildSpec: (RoomDatabase.Builder<T>.() -> Unit)?
  ): T = mutex.withLock {
    getCachedDatabase(databaseName) ?: createDatabase(
      databaseName,
      databaseClass,
      additionalBuildSpec
    ).also {
      // The instance is cached only after build returns, so a build that throws leaves no entry
      // and the next call tries again.
      databases[databaseName] = it
    }
  }

  suspend fun <T : RoomDatabase> closeDatabase(name: String) = mutex.withLock {
    getCachedDatabase<RoomDatabase>(name)?.also {
      // Close is skipped when Room already reports the instance closed, but the entry is removed
      // either way.
      if (it.isOpen) {
        it.close()
      }
      databases.remove(name)
    }
  }

  /**
   * Returns the instance stored under the name, cast to T, or null when none is stored.
   */
  private fun <T> getCachedDatabase(databaseName: String) =
    databases[databaseName] as T?

  private suspend fun <T : RoomDatabase> createDatabase(
    databaseName: String,
    databaseClass: Class<T>,
    additionalBuildSpec: (RoomDatabase.Builder<T>.() -> Unit)?
  ): T {
    // The stored key is used when the key store has one for this name; only otherwise is a new key
    // generated and saved.
    val databaseKey = getStoredKey(databaseName) ?: generateNewKey(databaseName)
    return Room.databaseBuilder(context, databaseClass, databaseName)
      .openHelperFactory(SupportOpenHelperFactory(databaseKey))
      .also { builder ->
        additionalBuildSpec?.invoke(builder)
      }
      .build()
  }

  private suspend fun getStoredKey(databaseName: String): ByteArray? {
    return databaseKeyStore
      .getKey(databaseName)
      ?.let { decryptDatabaseKey(it) }
  }

  private suspend fun decryptDatabaseKey(encryptedDatabaseKey: String): ByteArray {
    // Reverses encryptDatabaseKey: decrypts to the Base64 text, then decodes that text back to the
    // raw key bytes.
    val base64EncodedDatabaseKey = symmetricCipherSuit.decryptForApp(encryptedDatabaseKey)
    return Base64.decode(base64EncodedDatabaseKey, Base64.DEFAULT)
  }

  private suspend fun generateNewKey(databaseName: String): ByteArray {
    return generateRandomKey().also {
      val encryptedKey = encryptDatabaseKey(it)
      databaseKeyStore.setKey(databaseName, encryptedKey)
    }
  }

  private suspend fun encryptDatabaseKey(databaseKey: ByteArray): String {
    val base64EncodedDatabaseKey = Base64.encodeToString(databaseKey, Base64.DEFAULT)
    return symmetricCipherSuit.encryptForApp(base64EncodedDatabaseKey)
  }

  private fun generateRandomKey(): ByteArray {
    return ByteArray(64).also { SecureRandom().nextBytes(it) }
  }
}
