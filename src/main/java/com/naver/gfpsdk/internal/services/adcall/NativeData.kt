/*
 * Turns a native-ad JSON object into a parcelable NativeData holding a link, single assets, keyed
 * extra texts and images, and a style extension. A Link is resolved first and handed to every
 * asset parser. fromJson and fromJsonWithLink differ only in whether a link passed in by the
 * caller can stand in when the object has none. Parsing runs inside runCatching, so an exception
 * gives a null result at the top level but only stops filling the extra maps partway.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcelable
import com.naver.gfpsdk.internal.NonProgressEventTracker
import json.JsonUnmarshaller
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Native - data
 */
@Parcelize
data class NativeData(
    val link: Link?,
    val title: NativeAsset.Label?,
    val media: NativeAsset.Media?,
    val desc: NativeAsset.Label?,
    val icon: NativeAsset.Image?,
    val sponsor: NativeAsset.Label?,
    val cta: NativeAsset.Label?,
    val notice: NativeAsset.Label?,
    val extraText : Map<String, NativeAsset.Label>,
    val extraImage : Map<String, NativeAsset.Image>,
    val ext: Extension?,
) : Parcelable {
    companion object : JsonUnmarshaller<NativeData> {
        private const val KEY_LINK = "link"
        private const val KEY_TITLE = "title"
        private const val KEY_MEDIA = "media"
        private const val KEY_DESC = "desc"
        private const val KEY_ICON = "icon"
        private const val KEY_SPONSOR = "sponsor"
        private const val KEY_CTA = "cta"
        private const val KEY_NOTICE = "notice"
        private const val KEY_EXT = "ext"

        private const val KEY_EXTRA_TEXT = "extraText"
        private const val KEY_EXTRA_IMAGE = "extraImage"

        /**
         * These top-level keys are not fields of their own; parseExtraTexts copies them into
         * extraText under their own names.
         */
        private val DESCRIPTION_KEYS = arrayOf("desc2", "desc3")

        @JvmStatic
        override fun fromJson(jsonObject: JSONObject?): NativeData? {
            if (jsonObject == null) return null
            // An absent key only leaves its field null, since optJSONObject returns null, but any
            // exception thrown by an asset or extension parser discards the whole NativeData and
            // returns null.
            return runCatching {
                // The link is parsed once, before the assets, so that every asset is built with
                // the same Link instance.
                val linkX = Link.fromJson(jsonObject.optJSONObject(KEY_LINK))
                NativeData(
                    link = linkX,
                    title = NativeAsset.Label.fromJson(jsonObject.optJSONObject(KEY_TITLE), linkX),
                    media = NativeAsset.Media.fromJson(jsonObject.optJSONObject(KEY_MEDIA), linkX),
                    desc = NativeAsset.Label.fromJson(jsonObject.optJSONObject(KEY_DESC), linkX),
                    icon = NativeAsset.Image.fromJson(jsonObject.optJSONObject(KEY_ICON), linkX),
                    sponsor = NativeAsset.Label.fromJson(jsonObject.optJSONObject(KEY_SPONSOR), linkX),
                    cta = NativeAsset.Label.fromJson(jsonObject.optJSONObject(KEY_CTA), linkX),
                    notice = NativeAsset.Label.fromJson(jsonObject.optJSONObject(KEY_NOTICE), linkX),
                    extraText = parseExtraTexts(jsonObject, linkX),
                    extraImage = parseExtraImages(jsonObject, linkX),
                    ext = Extension.fromJson(jsonObject.optJSONObject(KEY_EXT))
                )
            }.getOrNull()
        }

        /**
         * Parse native data with container [link]
         *
         * @param jsonObject [JSONObject]
         * @param link [Link]
         */
        @JvmStatic
        fun fromJsonWithLink(jsonObject: JSONObject?, link: Link?): NativeData? {
            if (jsonObject == null) return null
            return runCatching {
                // The object's own link wins, and the caller's link is used only when "link" is
                // absent or Link.fromJson returns null; for example {"title":{...}} with a caller
                // link L gives a title built with L.
                val linkX = Link.fromJson(jsonObject.optJSONObject(KEY_LINK)) ?: link
                NativeData(
                    link = linkX,
                    title = NativeAsset.Label.fromJson(jsonObject.optJSONObject(KEY_TITLE), linkX),
                    media = NativeAsset.Media.fromJson(jsonObject.optJSONObject(KEY_MEDIA), linkX),
                    desc = NativeAsset.Label.fromJson(jsonObject.optJSONObject(KEY_DESC), linkX),
                    icon = NativeAsset.Image.fromJson(jsonObject.optJSONObject(KEY_ICON), linkX),
                    sponsor = NativeAsset.Label.fromJson(jsonObject.optJSONObject(KEY_SPONSOR), linkX),
                    cta = NativeAsset.Label.fromJson(jsonObject.optJSONObject(KEY_CTA), linkX),
                    notice = NativeAsset.Label.fromJson(jsonObject.optJSONObject(KEY_NOTICE), linkX),
                    extraText = parseExtraTexts(jsonObject, linkX),
                    extraImage = parseExtraImages(jsonObject, linkX),
                    ext = Extension.fromJson(jsonObject.optJSONObject(KEY_EXT))
                )
            }.getOrNull()
        }

        /*
        * desc2, desc3 are collected together with the entries of extraText.
        */
        private fun parseExtraTexts(jsonObject: JSONObject?, link: Link?): Map<String, NativeAsset.Label> {
            val out = mutableMapOf<String, NativeAsset.Label>()

            // The result of runCatching is dropped, so an exception keeps the entries added so
            // far: if desc2 parses and extraText then throws, the map holds only desc2.
            jsonObject?.runCatching {
                for (k in DESCRIPTION_KEYS) {
                    NativeAsset.Label.fromJson(optJSONObject(k), link)?.let { out[k] = it }
                }

                // Entries from extraText are written after desc2 and desc3, so an extraText key
                // named "desc2" replaces the top-level desc2 label.
                optJSONObject(KEY_EXTRA_TEXT)?.let { t ->
                    t.keys().forEach { k ->
                        NativeAsset.Label.fromJson(t.optJSONObject(k), link)?.let { out[k] = it }
                    }
                }
            }

            // toMap returns a read-only map, so callers cannot change the collected entries.
            return out.toMap()
        }

        private fun parseExtraImages(jsonObject: JSONObject?, link: Link?): Map<String, NativeAsset.Image> {
            val out = mutableMapOf<String, NativeAsset.Image>()

            // As with the texts, an exception partway keeps the images parsed before it, and a key
            // whose value is not a parseable image is skipped.
            jsonObject?.runCatching {
                optJSONObject(KEY_EXTRA_IMAGE)?.let { images ->
                    images.keys().forEach { k ->
                        val image = NativeAsset.Image.fromJson(images.optJSONObject(k), link)
                        image?.let { out[k] = it }
                    }
                }
            }

            return out.toMap()
        }
    }

    @Parcelize
    data class Link(
        val curl: String,
        val furl: String,
        val trackers: List<NonProgressEventTracker>,
    ) : Parcelable {
        companion object : JsonUnmarshaller<Link> {
            private const val KEY_CURL = "curl"
            private const val KEY_FURL = "furl"
            private const val KEY_TRACKERS = "trackers"

            override fun fromJson(jsonObject: JSONObject?): Link? {
                if (jsonObject == null) return null
                return runCatching {
                    // Each entry in the trackers array becomes a NonProgressEventTracker with
                    // false as its second argument, and any exception makes the whole Link null.
                    Link(
                        curl = jsonObject.optString(KEY_CURL),
                        furl = jsonObject.optString(KEY_FURL),
                        trackers = jsonObject.optJSONArray(KEY_TRACKERS)
                            .toStringList()
                            .map { NonProgressEventTracker(it, false) }
                            .toMutableList()
                    )
                }.getOrNull()
            }
        }
    }

    @Parcelize
    data class Extension(
        val style: Style?
    ): Parcelable {
        companion object : JsonUnmarshaller<Extension> {
            private const val KEY_STYLE = "style"

            @JvmStatic
            override fun fromJson(jsonObject: JSONObject?): Extension? {
                if (jsonObject == null) return null
                return runCatching {
                    Extension(
                        style = Style.fromJson(jsonObject.optJSONObject(KEY_STYLE))
                    )
                }.getOrNull()
            }
        }
    }
}
