package usecase

import app.nid.NidIdStatusData
import login.LoginRepository

/**
 * Applies the server's answer about the kept ids: ids no longer usable leave the device, and
 * the confident-id flags are stored.
 */
class AccountStatusUpdater(private val repository: LoginRepository) {
    suspend operator fun invoke(statusData: NidIdStatusData) {
        if (statusData.isEmpty) return
        statusData.idStatusList.filterNot { it.isAvailable }.forEach { repository.removeAccount(it.id) }
        repository.saveConfidentIdMap(
            statusData.idStatusList.filter { it.isAvailable }.associate { it.id to if (it.isConfidentId) "y" else "n" }
        )
    }
}
