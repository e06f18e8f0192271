package usecase

import login.LoginRepository
import model.RsaPublicKey

/**
 * Reads the server's RSA key kept from the last login.
 */
class LogoutUseCase(private val repository: LoginRepository) {
    fun loadRsaKey(): RsaPublicKey = repository.getRsaKey()
}
