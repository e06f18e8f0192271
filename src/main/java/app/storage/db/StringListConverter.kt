/*
 * Room type converter that stores a List<String> column as JSON text through the shared json
 * instance, saving a null list as an empty array.
 */
package app.storage.db

import androidx.room.TypeConverter
import com.pririnor.payapp.core.extension.json

class StringListConverter {
    @TypeConverter
    fun toJson(value: List<String>?): String {
        val safeList = value ?: emptyList()
        return json.encodeToString(safeList)
    }

    @TypeConverter
    fun fromJson(value: String?): List<String> {
        if (value == null) return emptyList()
        return try {
            json.decodeFromString<List<String>>(value)
        } catch (e: Exception) {
            // Malformed JSON reads back as an empty list rather than failing the query.
            emptyList()
        }
    }
}
