/*
 * Reads and writes a passkey success flag through the repository. fetchSuccessRecord returns
 * isPasskeySupported and logs the value, and updateSuccessRecord logs the flag and then passes it
 * to onPasskeyResult. No value is cached here, so each fetch asks the repository again.
 */
package app.passkey.usecase

import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import passkey.PasskeyApi

class ManagePasskeySuccessRecord(
    private val repository: PasskeyApi,
) {

    fun fetchSuccessRecord(): Boolean {
        NidNelo.info(TAG, "fetch()")
        return repository.isPasskeySupported().also {
            NidNelo.info(TAG, "\n            fetch()\n            isSucceed: $it\n        ".trimIndent())
        }
    }

    fun updateSuccessRecord(
        isSuccess: Boolean,
    ) {
        NidNelo.info(TAG, "\n            update()\n            isSuccess: $isSuccess\n        ".trimIndent())
        repository.onPasskeyResult(isSuccess = isSuccess)
    }

    companion object {
        const val TAG = "ManagePasskeySuccessRecord"
    }
}
