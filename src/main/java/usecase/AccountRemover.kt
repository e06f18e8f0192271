package usecase

import login.LoginRepository

/**
 * Removes a saved id (and the token kept with it) from the system account store.
 */
class AccountRemover(private val repository: LoginRepository) {
    suspend operator fun invoke(id: String) = repository.removeAccount(id)
}
