package tokenconfig

import com.pririnor.payapp.feature.noti.domain.entity.CategoryGroupConfig
import com.pririnor.payapp.feature.noti.domain.entity.DeviceToken
import com.pririnor.payapp.feature.noti.domain.entity.EtiquetteTimeConfig
import com.pririnor.payapp.feature.noti.domain.entity.PreferencesConfig

/** What the notification server answers to a token register or activate call. */
data class TokenConfigResult(
    val preferences: PreferencesConfig?,
    val categoryGroups: List<CategoryGroupConfig>,
    val etiquetteTime: EtiquetteTimeConfig?,
    val deviceToken: DeviceToken,
    val availableDeviceToken: Boolean?,
    val notAvailableDeviceToken: Boolean?,
)
