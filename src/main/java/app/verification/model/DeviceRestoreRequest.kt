/*
 * Carries the phone number, device ID and restore-via-BST flag for a device restore; toString
 * renders them as a JSON object.
 */
package app.verification.model

import org.json.JSONObject

data class DeviceRestoreRequest(
    val phoneNumber: String,
    val deviceId: String,
    val restoreViaBST: Boolean
) {
    /**
     * Each read* getter only returns its constructor property.
     */
    val readPhoneNumber: String
        get() = phoneNumber

    val readRestoreViaBST: Boolean
        get() = restoreViaBST

    val readDeviceId: String
        get() = deviceId

    // Serialized as a JSON object rather than the data-class default
    override fun toString(): String = JSONObject()
        .put("deviceId", deviceId)
        .put("phoneNumber", phoneNumber)
        .put("restoreViaBST", restoreViaBST)
        .toString()
}
