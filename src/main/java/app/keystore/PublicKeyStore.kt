/*
 * Keeps one BFF public key, its version and its key text, in a private shared-preferences file and
 * rebuilds it on fetch. Saving overwrites both entries, clearing removes both, and fetching
 * returns a key only when both are present.
 */
package app.keystore

import android.content.Context
import com.pririnor.welritec.core.bff.cipher.asymmetric.BFFPublicKey
import com.pririnor.welritec.core.bff.cipher.asymmetric.PublicKeyDataSource

class PublicKeyStore(appContext: Context): PublicKeyDataSource {

    private val preferences = appContext.getSharedPreferences(
        "bff_public_key_store.pref", Context.MODE_PRIVATE
    )

    override suspend fun savePublicKey(publicKey: BFFPublicKey) {
        val editor = preferences.edit()
        editor.putString(KEY_VERSION, publicKey.authVersion)
        editor.putString(KEY_TEXT, publicKey.authKey)
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so
        // this returns before the write is durable.
        editor.apply()
    }

    override suspend fun clearPublicKey() {
        val editor = preferences.edit()
        editor.remove(KEY_VERSION)
        editor.remove(KEY_TEXT)
        editor.apply()
    }

    override suspend fun fetchPublicKey(): BFFPublicKey? {
        val version = preferences.getString(KEY_VERSION, null)
        val text = preferences.getString(KEY_TEXT, null)
        return if (version != null && text != null) {
            BFFPublicKey(
                authVersion = version,
                authKey = text
            )
        } else {
            null
        }
    }

    companion object {
        const val KEY_VERSION = "public_key_version"
        const val KEY_TEXT = "public_key_text"
    }
}
