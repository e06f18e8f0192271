package usecase

import login.LoginRepository
import model.RsaPublicKey

/**
 * Keeps the RSA key the server sent with a login, for the next password login.
 */
class LoginProcessAssociatedWithRsaKey(private val repository: LoginRepository) {
    operator fun invoke(rsaKey: RsaPublicKey?) = saveRsaKey(rsaKey)

    fun saveRsaKey(rsaKey: RsaPublicKey?) {
        rsaKey?.let(repository::saveRsaKey)
    }
}
