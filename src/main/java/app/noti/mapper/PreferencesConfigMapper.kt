/*
 * Converts a notification preferences data model, including previewYn, into the domain
 * PreferencesConfig entity.
 */
package app.noti.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.noti.data.model.PreferencesConfigModel
import com.pririnor.payapp.feature.noti.domain.entity.PreferencesConfig

object PreferencesConfigMapper : OneWayMapper<PreferencesConfigModel, PreferencesConfig> {
    override fun map(from: PreferencesConfigModel): PreferencesConfig = with(from) {
        // Fields are passed positionally, so this order must follow PreferencesConfig's
        // constructor.
        PreferencesConfig(
            apiVersion,
            appId,
            appKey,
            appVersion,
            duId,
            errorCode,
            previewYn,
            userId,
        )
    }
}
