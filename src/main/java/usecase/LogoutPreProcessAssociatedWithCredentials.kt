package usecase

import login.LoginRepository

/**
 * Before a logout request: no cookie refresh of the ending session is asked for from here on.
 */
class LogoutPreProcessAssociatedWithCredentials(private val repository: LoginRepository) {
    operator fun invoke() = repository.startLogout()
}
