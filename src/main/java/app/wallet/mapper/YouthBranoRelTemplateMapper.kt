package app.wallet.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.wallet.core.data.model.YouthBranoRelTemplateImage
import velsatro.YouthBranoRelTemplate

object YouthBranoRelTemplateMapper : OneWayMapper<Map<String, YouthBranoRelTemplateImage>, List<YouthBranoRelTemplate>> {
    override fun map(from: Map<String, YouthBranoRelTemplateImage>): List<YouthBranoRelTemplate> {
        // Each map key becomes the id. Output follows the map's iteration order, and an empty
        // map gives an empty list.
        return from.map { (key, value) ->
            YouthBranoRelTemplate(
                id = key,
                template = value.template,
                thumbnail = value.thumbnail,
            )
        }
    }
}
