package credentials.util

import androidx.annotation.RestrictTo
import annotations.PublicApi
import org.json.JSONObject

class JsonValidator {
    public companion object {
        /**
         * Attempts to parse a string to json to determine whether
         * it is a legal json format.
         *
         * @param jsonString The json string to be verified
         * @return Whether true or false for whether the entered string is a proper json format
         */
        @PublicApi
        @RestrictTo(RestrictTo.Scope.LIBRARY)
        @JvmStatic
        public fun isValidJson(
            jsonString: String,
        ): Boolean {
            // Empty input is rejected without attempting a parse.
            if (jsonString.isEmpty()) return false

            // Only a JSON object counts as valid; a top-level array or bare value makes JSONObject
            // throw, which returns false.
            return try {
                JSONObject(jsonString)
                true
            } catch (e: Exception) {
                false
            }
        }
    }
}
