package usecase

import login.LoginRepository

/**
 * After a logout: the SDK no longer holds an account as logged in.
 */
class LogoutPostProcessAssociatedWithId(private val repository: LoginRepository) {
    operator fun invoke() = repository.clearAccountInfo()
}
