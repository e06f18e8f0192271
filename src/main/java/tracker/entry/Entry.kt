/*
 * Holds one log record as its raw JSON text plus fields parsed from it, and batches records into
 * the JSON payload that is transmitted. Instances come only from create or fromBytes, which reject
 * empty or oversized data. The init block then parses the text, and a parse failure sets isInvalid
 * instead of throwing. toEventJsonArray takes each valid entry's first event, merging impression
 * events that share an impression id into one event. toEventJson wraps that array in the first
 * entry's envelope.
 */
package tracker.entry

import app.tracker.Logger2
import java.nio.charset.Charset
import org.json.JSONArray
import org.json.JSONObject

/**
 * Entry of log.
 */
class Entry private constructor(
    val timestamp: Long,
    val data: String,
    @Volatile var entryId: Long,
    var isFailed: Boolean = false,
) {
    /**
     * Set by init on unparseable data, or by toEventJsonArray when building an entry's JSON
     * throws; invalid entries are left out of every later batch.
     */
    @Volatile
    var isInvalid: Boolean = false
        private set

    /**
     * fromBytes passes -1, so such entries report false here until entryId is assigned.
     */
    val hasEntryId: Boolean
        get() = entryId > -1

    /**
     * Taken from "type" of the first object in the evts array; stays empty when that is missing or
     * parsing failed.
     */
    var eventType: String = ""
        private set
    /**
     * Parsed form of data, null when parsing failed; toEventJsonArray edits this object in place.
     */
    var json: JSONObject? = null
        private set
    /**
     * Only set for impression events, from the first event's "imp_id".
     */
    var impressionId: String? = null
        private set

    companion object Factory {
        val TAG: String = Entry::class.java.simpleName

        val CHARSET: Charset = Charset.forName("utf-8")

        /**
         * 102400; create compares it against the string's character count, fromBytes against the
         * byte count.
         */
        private const val MAX_DATA_LENGTH = 100 * 1024

        // For en/decoding JSON
        const val EVENTS_KEY = "evts"
        private const val IMPRESSION_KEY = "imp"
        private const val IMPRESSIONS_KEY = "imps"
        private const val NLOG_RETRY_KEY = "nlog_retry"
        /**
         * Top-level keys kept by toFilteredMap.
         */
        private val ALLOWED_KEYS: Set<String> = setOf("corp", "svc", "env", "svc_tags", "usr")

        /**
         * Create new [Entry] instance from [String].
         */
        fun create(
            timestamp: Long,
            data: String?,
            entryId: Long,
            isFailed: Boolean,
        ): Entry? {
            // Null and empty data both yield null rather than an Entry.
            if (data.isNullOrEmpty()) {
                Logger2.logDebug(TAG, "data is empty.")
                return null
            }
            if (data.length > MAX_DATA_LENGTH) {
                Logger2.logDebug(TAG, "bytes is too long.")
                return null
            }
            return Entry(timestamp, data, entryId, isFailed)
        }

        /**
         * Create a new [Entry] instance from given json string as bytes.
         */
        fun fromBytes(bytes: ByteArray?): Entry? {
            if (bytes == null) {
                Logger2.logDebug(TAG, "bytes is null.")
                return null
            }
            if (bytes.size > MAX_DATA_LENGTH) {
                Logger2.logDebug(TAG, "bytes is too long.")
                return null
            }
            // The timestamp is the moment of decoding, not any time carried inside the JSON.
            val timestamp = System.currentTimeMillis()
            val data = String(bytes, CHARSET)
            return create(timestamp, data, -1, false)
        }

        /**
         * Convert to JSON format to transmit.
         */
        fun toEventJsonArray(entries: List<Entry>): JSONArray {
            val impressionEntries: MutableList<Entry> = arrayListOf()
            val otherEntries: MutableList<Entry> = arrayListOf()
            for (entry in entries) {
                // Matched against eventType, so entries that failed to parse (empty type) land in
                // otherEntries and are dropped there by the isInvalid filter.
                if (entry.eventType == "impression") {
                    impressionEntries.add(entry)
                } else {
                    otherEntries.add(entry)
                }
            }

            val eventsJsonArray = JSONArray()
            // groupBy impressionId
            // 1. get only allowed impression entry
            val allowedImpressionEntries =
                impressionEntries
                    .filter { !it.isInvalid }

            // 2. group by impressionId
            val groupedImpressionEntries =
                allowedImpressionEntries
                    .groupBy { it.impressionId }

            // 3. make old json structure using impression entries in the same impressionId
            groupedImpressionEntries.forEach { (_, entries) ->
                // 4. gather impression json values
                val impressionJsonArray = JSONArray()
                // Collects the "imp" object of each entry's first event; entries lacking one are
                // skipped without error.
                entries.forEach {
                    it.json
                        ?.optJSONArray(EVENTS_KEY)
                        ?.optJSONObject(0)
                        ?.optJSONObject(IMPRESSION_KEY)
                        ?.also { impressionJsonArray.put(it) }
                }

                // for debugging entries information.
                val groupSize = entries.size
                val entryIds = entries.map { it.entryId }
                Logger2.logDebug(TAG, ">>>> impression group size: $groupSize (entries : ${entryIds.joinToString()})")

                // For imp_id values a, a, b this yields two events: the first a entry's event with
                // its imp replaced by an imps array holding both a objects, and the b entry's
                // event with an imps array of one. Entries without an imp_id are grouped together
                // under the null key.
                try {
                    // 5. modify each impressions json structure
                    entries
                        .firstOrNull()
                        ?.json?.let { json ->
                            json
                                .optJSONArray(EVENTS_KEY)
                                ?.optJSONObject(0)
                                ?.let {
                                    // If any entry in the group failed before, the merged event is
                                    // marked with nlog_retry set to 1.
                                    val isFailed = entries.any { entry -> entry.isFailed }
                                    if (isFailed) it.put(NLOG_RETRY_KEY, 1)
                                    // Only the first entry's stored json is rewritten; the other
                                    // entries in the group keep their own imp objects.
                                    it.remove(IMPRESSION_KEY)
                                    if (impressionJsonArray.length() > 0) {
                                        it.put(IMPRESSIONS_KEY, impressionJsonArray)
                                    }
                                }
                            // 6. select events array
                            json
                                .optJSONArray(EVENTS_KEY)
                                ?.optJSONObject(0)
                                ?.also { eventsJsonArray.put(it) }
                        }
                } catch (e: Exception) {
                    // A failure discards the whole group, not only the entry that caused it.
                    entries.forEach { it.isInvalid = true }
                    Logger2.logWarningWithException(TAG, "impression group json error", e)
                }
            }

            // groupBy impressionId end

            // make other events json
            otherEntries
                .filter { !it.isInvalid }
                .forEach { entry ->
                    entry.json?.let { json ->
                        try {
                            // Marks every event of a failed entry, though only the one at index 0
                            // is added below.
                            if (entry.isFailed) {
                                json
                                    .optJSONArray(EVENTS_KEY)
                                    ?.apply {
                                        repeat(this.length()) { index ->
                                            getJSONObject(index).put(NLOG_RETRY_KEY, 1)
                                        }
                                    }
                            }

                            // Events beyond index 0 in an entry are not sent.
                            json
                                .optJSONArray(EVENTS_KEY)
                                ?.optJSONObject(0)
                                ?.also { eventsJsonArray.put(it) }
                        } catch (e: Exception) {
                            entry.isInvalid = true
                            Logger2.logWarningWithException(TAG, "other entry json error", e)
                        }
                    }
                }

            Logger2.logDebug(TAG, "toEventJSONArray : ${eventsJsonArray.length()}")

            return eventsJsonArray
        }

        /**
         * Uses the first entry's data as the outer object, so entries must be non-empty or first()
         * throws NoSuchElementException; its evts value is replaced by the combined array.
         */
        fun toEventJson(entries: List<Entry>): JSONObject {
            val sendArray = toEventJsonArray(entries)
            Logger2.logDebug(TAG, "event count : ${sendArray.length()}")
            // send_ts is the current time, raised to 2222222222 when the clock reads less.
            val now = System.currentTimeMillis().coerceAtLeast(2222222222L)
            return JSONObject(entries.first().data)
                .put("send_ts", now)
                .put(EVENTS_KEY, sendArray)
        }
    }

    /**
     * Runs after the constructor properties are stored, so data is available here; any failure
     * only flags the entry.
     */
    init {
        try {
            val jsonObject = JSONObject(data)
            json = jsonObject
            val firstEvent = jsonObject.optJSONArray(EVENTS_KEY)?.optJSONObject(0)

            eventType =
                firstEvent?.optString("type", "") ?: ""

            impressionId =
                if (eventType == "impression" && firstEvent != null) {
                    // The null fallback leaves impressionId null when imp_id is absent.
                    firstEvent.optString("imp_id", null)
                } else {
                    null
                }
        } catch (e: Exception) {
            Logger2.logWarningWithException(TAG, "invalid json data. ignore it.", e)
            isInvalid = true
        }
    }

    /**
     * Returns a filtered map containing only specific keys from the JSON representation
     * of this entry.
     */
    fun toFilteredMap(): Map<String, Any>? {
        // Returns null when parsing failed; otherwise only top-level keys are filtered, and nested
        // values become maps and lists through toMap.
        val jsonObject = json
        return jsonObject
            ?.toMap()
            ?.filterKeys {
                it in ALLOWED_KEYS
            }
    }
}
