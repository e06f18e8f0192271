/*
 * Converts an etiquette time config data model into its domain entity, carrying startTime and
 * endTime over unchanged.
 */
package app.noti.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.noti.data.model.EtiquetteTimeConfigModel
import com.pririnor.payapp.feature.noti.domain.entity.EtiquetteTimeConfig

object EtiquetteTimeConfigMapper : OneWayMapper<EtiquetteTimeConfigModel, EtiquetteTimeConfig> {
    override fun map(from: EtiquetteTimeConfigModel): EtiquetteTimeConfig = with(from) {
        // Each property is read from the model through with and passed positionally in constructor
        // order.
        EtiquetteTimeConfig(
            appId,
            appKey,
            appVersion,
            duId,
            endTime,
            errorCode,
            startTime,
            tableId,
            useYn,
            userId,
        )
    }
}
