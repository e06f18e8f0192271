package push

import com.pririnor.payapp.feature.noti.domain.entity.DeviceInfo

/**
 * The fields every push token registration request sends: the app, the device and its push token.
 */
interface RegisterTokenRequestInterface {
    val appId: String
    val deviceId: String
    val pushType: String
    val pushToken: String
    val deviceInfo: DeviceInfo
}
