/*
 * Turns native-ad asset JSON into parcelable value types for media, labels, images and badges,
 * along with their extension and style data. Each companion parser reads fields with opt lookups,
 * so a missing key yields an empty string, 0 or false rather than an error, and any throw during
 * construction makes the parser return null. The asset types resolve their link through
 * parseUnclickableAndLink, which prefers the asset's own link over the parent link the caller
 * supplies. Media hands its resolved link to MediaExt, which passes it as the parent link to each
 * badge it builds.
 */
package com.naver.gfpsdk.internal.services.adcall

import androidx.annotation.ColorInt
import android.os.Parcelable
import com.naver.gfpsdk.internal.NonProgressEventTracker
import java.util.Locale
import json.JsonUnmarshaller
import kotlinx.parcelize.Parcelize
import org.json.JSONObject
import app.device.ColorParser.parseHexColor
import app.device.ColorParser.withAlpha

/**
 * Common base for the asset kinds, which differ in payload but all expose the same click settings;
 * each concrete subtype is also Parcelable, so the parsed values can be put into a Parcel.
 */
sealed class NativeAsset {

    /**
     * True when the JSON marks the asset unclickable; in that case link is always null, as
     * parseUnclickableAndLink enforces.
     */
    abstract val unclickable: Boolean

    /**
     * The link to open for this asset, already resolved against the parent link, so a null means
     * neither the asset nor its parent supplied one, or the asset is unclickable.
     */
    abstract val link: NativeData.Link?

    @Parcelize
    data class Media(
        override val unclickable: Boolean,
        override val link: NativeData.Link?,
        val type: MediaType,
        val src: String,
        val body: String,
        val tsrc: String,
        val width: Int,
        val height: Int,
        val ext: MediaExt?
    ) : NativeAsset(), Parcelable {
        // Parses a media asset. The caller passes the enclosing ad's link so that a media object
        // without its own link still inherits one.
        companion object : ParentLinkedJsonParser<Media> {
            @JvmStatic
            override fun createFromJSONObject(jsonObject: JSONObject?, parentLink: NativeData.Link?): Media? {
                return try {
                    jsonObject?.let {
                        // Resolved first because the resulting link is reused below as the parent
                        // link for the ext badges.
                        val (unclickable, link) = parseUnclickableAndLink(it, parentLink)
                        Media(
                            unclickable = unclickable,
                            link = link,
                            type = MediaType.parse(it.optInt(KEY_TYPE)),
                            src = it.optString(KEY_SRC),
                            body = it.optString(KEY_BODY),
                            tsrc = it.optString(KEY_TSRC),
                            width = it.optInt(KEY_WIDTH),
                            height = it.optInt(KEY_HEIGHT),
                            ext = MediaExt.createFromJSONObject(it.optJSONObject(KEY_EXT), link)

                        )
                    }
                } catch (e: Throwable) {
                    // Any exception while building the media, including one from a nested parser,
                    // discards the whole asset rather than yielding a partial one.
                    return null
                }
            }
        }
    }

    /**
     * Maps the numeric type field of a media object to a kind of content.
     */
    enum class MediaType(
        val code: Int
    ) {
        IMAGE(1),

        VIDEO(2),

        /**
         * Fallback for codes that match no other constant; -1 is never looked up directly, so a
         * JSON value of -1 also lands here.
         */
        UNKNOWN(-1);

        companion object {

            @JvmStatic
            fun parse(code: Int?): MediaType {
                // Linear scan over the constants: 1 gives IMAGE and 2 gives VIDEO, while null, 0
                // (what optInt returns for a missing key) or any other number gives UNKNOWN.
                return values().firstOrNull { mediaType -> code != null && mediaType.code == code } ?: UNKNOWN
            }
        }
    }

    @Parcelize
    data class MediaExt(
        val alt: String,
        val type: Int,
        val assets: Map<AssetKey, List<MediaExtAsset>>,
        val link: NativeData.Link?,
        val badges: Map<String, Badge>
    ) : Parcelable {
        /**
         * Parser for the media extension block, which groups typed sub-assets and badges.
         */
        companion object : JsonUnmarshaller<MediaExt> {

            /**
             * Interface entry point with no parent link, so badges built this way have only their
             * own link to use.
             */
            override fun createFromJSONObject(jsonObject: JSONObject?): MediaExt? {
                return createFromJSONObject(jsonObject, null)
            }

            fun createFromJSONObject(jsonObject: JSONObject?, link: NativeData.Link?): MediaExt? {

                return try {

                    jsonObject?.let {

                        // For each AssetKey the lowercased name is the JSON key, e.g. IMAGES reads
                        // the "images" array. Keys whose parsed list is empty are filtered out, so
                        // a key absent from the map means there are no entries for it.
                        val assets = it.optJSONObject(KEY_RASSETS)?.let { jsonObjects ->
                            AssetKey.values().map { assetKey ->
                                assetKey to jsonObjects.optJSONArray(assetKey.name.lowercase(Locale.US)).toObjectList {
                                    // Each array element goes through MediaExtAsset's parser; note
                                    // that the inner `it` here is the array element, not the outer
                                    // JSON object.
                                    MediaExtAsset.createFromJSONObject(it)
                                }
                            }.filter { (_, values) -> values.isNotEmpty() }.toMap()
                        } ?: emptyMap()

                        // Reads one object per BadgeKey, e.g. ELECTION reads "election". A badge
                        // that fails to parse or is absent is dropped, so the map holds only
                        // successfully built badges.
                        val badges = it.optJSONObject(KEY_BADGES)?.let { jsonObject ->
                            BadgeKey.values().map { badgeKey ->
                                badgeKey.nameKey to Badge.createFromJSONObject(jsonObject.optJSONObject(badgeKey.nameKey), link)
                            }.mapNotNull { (key, value) ->
                                if (value != null) {
                                    // Keys the map by the lowercase JSON name, not by the enum
                                    // constant.
                                    key to value
                                } else {
                                    null
                                }
                            }.toMap()
                        } ?: emptyMap()

                        // The link stored here is the one passed in, not one read from this
                        // object.
                        MediaExt(
                            alt = it.optString(KEY_ALT),
                            type = it.optInt(KEY_RTYPE),
                            assets = assets,
                            link = link,
                            badges = badges
                        )

                    }
                } catch (e: Throwable) {
                    return null
                }
            }
        }

        /**
         * The constant names double as JSON keys once lowercased with Locale.US, so renaming a
         * constant changes which key is read.
         */
        enum class AssetKey {
            IMAGES,
            VASTS,
            TEXTS,
            PROPERTIES,
            TRACKINGS
        }

        /**
         * The badge kinds looked up under the badges object; adding a constant adds a lookup under
         * its lowercase name.
         */
        enum class BadgeKey {
            ELECTION;

            /**
             * Lowercased with Locale.ROOT so the key is the same on every device locale.
             */
            val nameKey: String get() = name.lowercase(Locale.ROOT)
        }
    }

    /**
     * One typed sub-asset of a media extension, with an optional click URL and its own trackers.
     */
    @Parcelize
    data class MediaExtAsset(
        val key: String,
        val type: String,
        val value: String,
        val curl: String,
        val trackers: List<NonProgressEventTracker>
    ) : Parcelable {

        companion object : JsonUnmarshaller<MediaExtAsset> {

            override fun createFromJSONObject(jsonObject: JSONObject?): MediaExtAsset? {

                return try {
                    jsonObject?.let {
                        // Every string field falls back to an empty string when missing.
                        MediaExtAsset(
                            key = it.optString(KEY_KEY),
                            type = it.optString(KEY_TYPE),
                            value = it.optString(KEY_VALUE),
                            curl = it.optString(KEY_CURL),
                            trackers = it.optJSONArray(KEY_TRACKERS).toStringList().map { tracker ->
                                NonProgressEventTracker(tracker, false)
                            }
                        )
                    }
                } catch (e: Throwable) {
                    null
                }
            }

            /**
             * Builds a link from this sub-asset's own click data, for callers that need to treat
             * it as clickable.
             */
            @JvmStatic
            fun MediaExtAsset.toLink(): NativeData.Link? {
                // Returns null only when there is nothing to act on: a blank URL and no trackers.
                // For example, a curl of "" with one tracker still yields a Link whose URL is
                // blank.
                return if (curl.isBlank() && trackers.isEmpty()) {
                    null
                } else {
                    // The second Link argument is always an empty string here.
                    NativeData.Link(curl, "", trackers)
                }
            }

        }

    }

    /**
     * Text asset, with optional styling carried in ext.
     */
    @Parcelize
    data class Label(
        override val unclickable: Boolean,
        override val link: NativeData.Link?,
        val text: String,
        val ext: LabelExt?
    ) : NativeAsset(), Parcelable {

        companion object : ParentLinkedJsonParser<Label> {

            @JvmStatic
            override fun createFromJSONObject(jsonObject: JSONObject?, parentLink: NativeData.Link?): Label? {

                return try {
                    jsonObject?.let {
                        // Receives the same object as `it`; the unclickable flag and link are
                        // resolved the same way as for the other assets.
                        val (unclickable, link) = parseUnclickableAndLink(jsonObject, parentLink)
                        Label(
                            unclickable = unclickable,
                            link = link,
                            text = it.optString(KEY_TEXT),
                            ext = LabelExt.createFromJSONObject(it.optJSONObject(KEY_EXT))
                        )
                    }
                } catch (e: Throwable) {
                    null
                }
            }

        }

    }

    /**
     * Image asset with its source and declared size; a missing w or h gives 0.
     */
    @Parcelize
    data class Image(
        override val unclickable: Boolean,
        override val link: NativeData.Link?,
        val src: String,
        val width: Int,
        val height: Int,
        val ext: ImageExt?
    ) : NativeAsset(), Parcelable {

        companion object : ParentLinkedJsonParser<Image> {

            @JvmStatic
            override fun createFromJSONObject(jsonObject: JSONObject?, parentLink: NativeData.Link?): Image? {

                return try {
                    jsonObject?.let {
                        val (unclickable, link) = parseUnclickableAndLink(jsonObject, parentLink)
                        Image(
                            unclickable = unclickable,
                            link = link,
                            src = it.optString(KEY_SRC),
                            width = it.optInt(KEY_WIDTH),
                            height = it.optInt(KEY_HEIGHT),
                            ext = ImageExt.createFromJSONObject(it.optJSONObject(KEY_EXT))
                        )
                    }
                } catch (e: Throwable) {
                    null
                }
            }

        }

    }

    /**
     * Badge asset. Inside MediaExt, the parent link it receives is the media's resolved link.
     */
    @Parcelize
    data class Badge(
        override val unclickable: Boolean,
        override val link: NativeData.Link?,
        val src: String,
        val width: Int,
        val height: Int,
        val ext: BadgeExt?
    ) : NativeAsset(), Parcelable {

        companion object : ParentLinkedJsonParser<Badge> {

            @JvmStatic
            override fun createFromJSONObject(jsonObject: JSONObject?, parentLink: NativeData.Link?): Badge? {

                return try {
                    jsonObject?.let {
                        val (unclickable, link) = parseUnclickableAndLink(jsonObject, parentLink)
                        Badge(
                            unclickable = unclickable,
                            link = link,
                            src = it.optString(KEY_SRC),
                            width = it.optInt(KEY_WIDTH),
                            height = it.optInt(KEY_HEIGHT),
                            ext = BadgeExt.createFromJSONObject(it.optJSONObject(KEY_EXT))
                        )
                    }
                } catch (e: Throwable) {
                    null
                }
            }

        }

    }

    /**
     * Optional badge extras. alt is an empty string, not null, when the key is missing, because it
     * is read with optString.
     */
    @Parcelize
    data class BadgeExt(
        val alt: String?,
        val style: Style?
    ) : Parcelable {

        companion object : JsonUnmarshaller<BadgeExt> {

            override fun createFromJSONObject(jsonObject: JSONObject?): BadgeExt? {
                return try {
                    jsonObject?.let {
                        BadgeExt(
                            alt = it.optString(KEY_ALT),
                            style = Style.createFromJSONObject(it.optJSONObject(KEY_STYLE))
                        )
                    }
                } catch (e: Throwable) {
                    null
                }
            }

        }

    }


    /**
     * Image extras; alt falls back to an empty string.
     */
    @Parcelize
    data class ImageExt(
        val alt: String
    ) : Parcelable {

        companion object : JsonUnmarshaller<ImageExt> {

            override fun createFromJSONObject(jsonObject: JSONObject?): ImageExt? {
                return try {
                    jsonObject?.let {
                        ImageExt(alt = it.optString(KEY_ALT))
                    }
                } catch (e: Throwable) {
                    null
                }
            }

        }

    }

    /**
     * Wraps the label style; style is null when the "style" key is missing or is not an object.
     */
    @Parcelize
    data class LabelExt(
        val style: LabelStyle?
    ) : Parcelable {

        companion object : JsonUnmarshaller<LabelExt> {

            override fun createFromJSONObject(jsonObject: JSONObject?): LabelExt? {
                return try {
                    jsonObject?.let {
                        LabelExt(
                            style = LabelStyle.createFromJSONObject(it.optJSONObject(KEY_STYLE))
                        )
                    }
                } catch (e: Throwable) {
                    null
                }
            }

        }

    }

    /**
     * Holds separate properties for the default and dark appearances. Either one is null when its
     * key is absent, because the properties parser returns null on null input.
     */
    @Parcelize
    data class LabelStyle(
        val default: LabelStyleProperties?,
        val dark: LabelStyleProperties?
    ) : Parcelable {

        companion object : JsonUnmarshaller<LabelStyle> {

            override fun createFromJSONObject(jsonObject: JSONObject?): LabelStyle? {

                return try {

                    jsonObject?.let {

                        LabelStyle(
                            default = LabelStyleProperties.createFromJSONObject(it.optJSONObject(KEY_DEFAULT)),
                            dark = LabelStyleProperties.createFromJSONObject(it.optJSONObject(KEY_DARK))
                        )
                    }
                } catch (e: Throwable) {
                    null
                }
            }

        }

    }

    /**
     * Label colors as color ints, where null means the response did not set that color.
     */
    @Parcelize
    data class LabelStyleProperties(
        val isBold: Boolean,
        @ColorInt val defaultBgColor: Int?,
        @ColorInt val bgColor: Int?,
        @ColorInt val textColor: Int?,
        @ColorInt val borderColor: Int?,
        val labelSpans: List<LabelSpan>?
    ) : Parcelable {

        companion object : JsonUnmarshaller<LabelStyleProperties> {

            override fun createFromJSONObject(jsonObject: JSONObject?): LabelStyleProperties? {

                return try {

                    jsonObject?.let {
                        // Any nonzero int for "bold" counts as true, and a missing key gives 0, so
                        // the default is false.
                        LabelStyleProperties(
                            isBold = it.optInt(KEY_BOLD) != 0,
                            defaultBgColor = parseColorWithAlpha(
                                colorResponse = it.optString(KEY_DEFAULT_BG_COLOR),
                                alphaResponse = it.optDouble(KEY_DEFAULT_BG_ALPHA)
                            ),
                            bgColor = parseColorWithAlpha(
                                colorResponse = it.optString(KEY_BG_COLOR),
                                alphaResponse = it.optDouble(KEY_BG_COLOR_ALPHA)
                            ),
                            textColor = it.optString(KEY_TEXT_COLOR).let { colorString ->
                                if (colorString.isBlank()) {
                                    null
                                } else {
                                    colorString.parseHexColor()
                                }
                            },
                            borderColor = parseColorWithAlpha(
                                colorResponse = it.optString(KEY_BORDER_COLOR),
                                alphaResponse = it.optDouble(KEY_BORDER_ALPHA)
                            ),
                            labelSpans = it.optJSONArray(KEY_SPANNABLE).toObjectList { LabelSpan.createFromJSONObject(it) }
                        )
                    }
                } catch (e: Throwable) {
                    null
                }
            }

            /**
             * Returns null for a null or blank color string. Otherwise it parses the hex color
             * and, when alphaResponse is a number, applies it with withAlpha. optDouble yields NaN
             * for a missing key, so the NaN check is what leaves the parsed color's own alpha
             * unchanged. For example, a bgColor string with bgColorAlpha 0.5 gives the parsed
             * color passed through withAlpha(0.5f).
             */
            fun parseColorWithAlpha(colorResponse: String?, alphaResponse: Double): Int? {

                return colorResponse?.let {
                    if (it.isBlank()) {
                        null
                    } else {
                        var intValue = it.parseHexColor()
                        if (!alphaResponse.isNaN()) {
                            intValue = intValue.withAlpha(alphaResponse.toFloat())
                        }
                        intValue
                    }
                }
            }
        }
    }

    /**
     * A styled sub-range of the label text. startPos is stored zero-based while endPos is kept as
     * received, so a one-based range of 1 to 3 becomes start 0, end 3, covering the same three
     * characters as a start-inclusive, end-exclusive range.
     */
    @Parcelize
    data class LabelSpan(
        val startPos: Int,
        val endPos: Int,
        val isBold: Boolean,
        @ColorInt val textColor: Int?
    ) : Parcelable {

        companion object : JsonUnmarshaller<LabelSpan> {

            override fun createFromJSONObject(jsonObject: JSONObject?): LabelSpan? {

                return try {
                    jsonObject?.let {
                        // A missing startPos reads as 0 and so becomes -1 after the shift.
                        LabelSpan(
                            startPos = it.optInt(KEY_START_POS) - 1, // make zero-based
                            endPos = it.optInt(KEY_END_POS),
                            textColor = it.optString(KEY_TEXT_COLOR).let { colorString ->
                                if (colorString.isBlank()) {
                                    null
                                } else {
                                    colorString.parseHexColor()
                                }
                            },
                            isBold = it.optInt(KEY_BOLD) != 0
                        )
                    }
                } catch (e: Throwable) {
                    null
                }

            }

        }

    }


    /**
     * JSON field names shared by every parser in this file. Some keys, such as "type" and "alt",
     * are read by more than one asset kind.
     */
    companion object {
        const val KEY_UNCLICKABLE = "unclickable"
        const val KEY_LINK = "link"
        const val KEY_TEXT = "text"
        const val KEY_WIDTH = "w"
        const val KEY_HEIGHT = "h"
        const val KEY_KEY = "key"
        const val KEY_VALUE = "value"
        const val KEY_CURL = "curl"
        const val KEY_TRACKERS = "trackers"
        const val KEY_BODY = "body"
        const val KEY_SRC = "src"
        const val KEY_TSRC = "tsrc"
        const val KEY_TYPE = "type"
        const val KEY_EXT = "ext"
        const val KEY_RTYPE = "rtype"
        const val KEY_ALT = "alt"
        const val KEY_RASSETS = "rassets"
        const val KEY_BADGES = "badges"
        const val KEY_STYLE = "style"
        const val KEY_DEFAULT = "default"
        const val KEY_DARK = "dark"
        const val KEY_DEFAULT_BG_COLOR = "defaultBgColor"
        const val KEY_DEFAULT_BG_ALPHA = "defaultBgAlpha"
        const val KEY_BG_COLOR = "bgColor"
        const val KEY_BG_COLOR_ALPHA = "bgColorAlpha"
        const val KEY_BORDER_COLOR = "borderColor"
        const val KEY_BORDER_ALPHA = "borderAlpha"
        const val KEY_TEXT_COLOR = "textColor"
        const val KEY_BOLD = "bold"
        const val KEY_SPANNABLE = "spannable"
        const val KEY_START_POS = "startPos"
        const val KEY_END_POS = "endPos"

        // Unclickable assets carry no link; otherwise the asset's own link, falling back to the parent link.
        fun parseUnclickableAndLink(
            jsonObject: JSONObject,
            parentLink: NativeData.Link?
        ): Pair<Boolean, NativeData.Link?> {

            // Any failure while reading the flag or the link falls back to clickable with no link.
            return runCatching {
                val unclickable = jsonObject.optBoolean(KEY_UNCLICKABLE)
                val link = if (unclickable) {
                    null
                } else {
                    // The asset's own link wins. The parent link is used only when the asset has
                    // no parsable link object, e.g. an asset without "link" under a parent with
                    // one inherits the parent's.
                    NativeData.Link.createFromJSONObject(jsonObject.optJSONObject(KEY_LINK)) ?: parentLink
                }
                unclickable to link
            }.getOrDefault(false to null)
        }
    }
}
