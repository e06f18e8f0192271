package usecase

import app.nid.NidIdStatusData
import login.LoginRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Asks the server about the ids kept on this device (deviceId): whether each is still usable and
 * whether it is a confident id.
 */
class CheckDeviceUseCase(private val repository: LoginRepository) {
    suspend operator fun invoke(deviceId: String): NidIdStatusData {
        val ids = repository.getAccountList()
        if (ids.isEmpty()) return NidIdStatusData(emptyList())
        val body = JSONObject()
            .put("device_id", deviceId)
            .put("id_list", JSONArray(ids))
            .toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        return repository.fetchIdStatuses(body)
    }
}
