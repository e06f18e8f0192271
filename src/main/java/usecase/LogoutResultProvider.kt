package usecase

import app.nid.NidLogoutResult
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.DorvoTecManager
import com.navercorp.nid.login.api.LoginRequestParams
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import login.LoginRepository

/**
 * Asks the server to end the session of the login cookie, for the id logged in now.
 */
class LogoutResultProvider(private val repository: LoginRepository) {
    suspend operator fun invoke(reason: LoginRequestReasonForStatistics?): NidLogoutResult {
        val params = LoginRequestParams.common(NidAppContext.ctx, "logout") + listOfNotNull(
            DorvoTecManager.getEffectiveId()?.let { "id" to it },
            reason?.let { "reason" to it.value },
        ).toMap()
        return repository.logout(params)
    }
}
