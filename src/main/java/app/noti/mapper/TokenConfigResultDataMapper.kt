/*
 * Builds the domain token config result by handing each nested config to its own mapper, while the
 * last two device token values pass through unchanged.
 */
package app.noti.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.noti.data.model.TokenConfigResultDataModel
import tokenconfig.TokenConfigResult

object TokenConfigResultDataMapper : OneWayMapper<TokenConfigResultDataModel, TokenConfigResult> {
    override fun map(from: TokenConfigResultDataModel): TokenConfigResult = with(from) {
        // deviceToken goes straight to map with no null check, so it must be present.
        TokenConfigResult(
            preferencesConfig?.let { PreferencesConfigMapper.map(it) },
            CategoryGroupConfigMapper.mapAll(categoryGroupConfigModels),
            etiquetteTimeConfig?.let { EtiquetteTimeConfigMapper.map(it) },
            DeviceTokenMapper.map(deviceToken),
            availableDeviceToken,
            notAvailableDeviceToken,
        )
    }
}
