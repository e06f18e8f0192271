/*
 * Flattens an FDS header entity into a string map by encoding it to a JSON object and keeping each
 * primitive's text.
 */
package welritec.payments.model

import com.pririnor.welritec.core.extension.defaultJson
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsFdsHeader
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal fun WelriTecPaymentsFdsHeader.toFdsHeaderMap(): Map<String, String> {
    // Every property must encode to a primitive, because an object or array value makes
    // jsonPrimitive throw.
    val jsonObject = defaultJson.encodeToJsonElement(this).jsonObject
    // Entries whose primitive value is JSON null are left out of the header map
    return jsonObject.mapNotNull { (key, value) ->
        val stringValue = value.jsonPrimitive.contentOrNull
        if (stringValue != null) key to stringValue else null
    }.toMap()
}
