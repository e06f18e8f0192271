/*
 * Builds a lenient Json instance that tolerates unknown keys, writes default values and coerces
 * invalid inputs.
 */
package com.pririnor.welritec.core.json

import kotlinx.serialization.json.Json

internal object JsonSerializerCreator {
    fun create(): Json {
        return Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
            coerceInputValues = true
        }
    }
}
