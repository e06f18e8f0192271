/*
 * Holds the options for an ad call. A fluent Builder collects them, and its setters drop blank
 * keys, values and keywords; build() then creates an AdParam that reads the builder's fields when
 * it is constructed. The AdParam turns these values into request strings: pipe-joined block lists,
 * a comma-separated list of encoded prebid pairs, page URLs that can be encoded or left raw, and a
 * serialized content info. buildUpon() goes the other way and seeds a new Builder from an existing
 * instance. fetchAdCallQuery() passes the instance to AdCallRequest to build the ad call URI, then
 * reports the URI's encoded query, or the failure message, through AdCallback.
 */
package com.naver.gfpsdk

import android.content.Context
import android.net.Uri
import com.naver.ads.NasLogger
import com.naver.ads.deferred.DeferredTask
import com.naver.gfpsdk.internal.services.adcall.AdCallRequest
import java.io.Serializable

/**
 * Options to customize Ad Call.
 *
 * example usage.
 * ```java
 * AdParam.Builder adParamBuilder = new AdParam.Builder();
 * adParamBuilder.setCustomParam(hashMap);
 * adParamBuilder.addCustomParam("key", "value");
 * adParamBuilder.setKeywords(hashSet);
 * adParamBuilder.addKeyword("keyword");
 * adParamBuilder.setCurrentPageUrl("currentPage");
 * adParamBuilder.setRefererPageUrl("refererPage");
 * adParamBuilder.setContentInfo(contentInfo);
 * adParamBuilder.setAdUnitId("gfp-video-like-article");
 * AdParam adParam = adParamBuilder.build();
 * ```
 */
class AdParam private constructor(val builder: Builder) : Serializable {

    val adUnitId: String? = builder.adUnitId

    /**
     * customParam, keywords and prebidParam point at the builder's own mutable collections rather
     * than copies, so adding to the builder after build() also changes this instance.
     */
    val customParam: Map<String, String> = builder.customParam
    private val currentPageUrl: String? = builder.currentPageUrl
    private val refererPageUrl: String? = builder.refererPageUrl
    val keywords: Set<String> = builder.keywords
    val prebidParam: Map<String, String> = builder.prebidParam

    /**
     * Both sets start empty for every instance, are filled by callers after construction, and feed
     * blockExtension and blockAdvertiser below.
     */
    val adDuplicationKeys: MutableSet<String> = mutableSetOf()
    val advertiserDomains: MutableSet<String> = mutableSetOf()

    /**
     * Starts as the builder's value; the deprecated setter still lets callers replace it after
     * build().
     */
    var apsParam: GfpApsAdParam? = builder.apsAdParam
        @Deprecated(
            message = "Please set APS Parameter with 'AdParam.Builder'",
            replaceWith = ReplaceWith("AdParam.Builder#setApsParam(gfpApsAdParam: GfpApsAdParam)"),
        )
        set

    val contentInfo: GfpContentInfo? = builder.contentInfo
    val vsi: String? = builder.vsi
    val vri: String? = builder.vri
    val vcl: Long? = builder.vcl
    val vsd: Long? = builder.vsd
    val vrr: Int? = builder.vrr

    /**
     * Keys joined by "|"; blank keys after the first one are skipped.
     */
    internal val blockExtension: String
        get() {
            if (adDuplicationKeys.isEmpty()) return ""

            // reduce seeds with the first element, so a blank first key survives:
            // insertion-ordered {"a", "", "b"} gives "a|b", while {"", "a"} gives "|a".
            return adDuplicationKeys.reduce { acc, item ->
                if (item.isBlank()) acc else "$acc|$item"
            }
        }

    /**
     * Domains joined by "|"; blank domains after the first one are skipped.
     */
    internal val blockAdvertiser: String
        get() {
            if (advertiserDomains.isEmpty()) return ""

            // Same folding as blockExtension: {"x.com", " ", "y.com"} becomes "x.com|y.com".
            return advertiserDomains.reduce { acc, item ->
                if (item.isBlank()) acc else "$acc|$item"
            }
        }

    val apsParameter: String
        get() {
            // Empty string when no APS parameter was set.
            return apsParam?.parameters ?: ""
        }

    val prebidParameter: String
        get() {
            // Each entry becomes "key:value" with both parts passed through Uri.encode, which also
            // escapes ':' and ',', so the separators stay unambiguous; blank entries map to null.
            val listPrebidParam = prebidParam.map { item ->
                if (item.key.isBlank() || item.value.isBlank()) {
                    return@map null
                }

                val key = Uri.encode(item.key)
                val value = Uri.encode(item.value)
                "$key:$value"
            }

            // Nulls are skipped and the first real pair starts the string without a leading comma:
            // {"a b": "1", "c": "2"} gives "a%20b:1,c:2".
            return listPrebidParam.fold("") { acc, item ->
                when {
                    item == null -> acc
                    acc.isBlank() -> item
                    else -> "$acc,$item"
                }
            }
        }

    fun getCurrentPageUrl(isEncodingNeeded: Boolean): String {
        // A missing URL yields "" in both modes; otherwise the encoded form comes from the
        // no-argument overload.
        if (currentPageUrl == null) return ""

        return if (isEncodingNeeded) {
            getCurrentPageUrl()
        } else {
            currentPageUrl
        }
    }

    fun getRefererPageUrl(isEncodingNeeded: Boolean): String {
        // Mirrors getCurrentPageUrl(Boolean) for the referer URL.
        if (refererPageUrl == null) return ""

        return if (isEncodingNeeded) {
            getRefererPageUrl()
        } else {
            refererPageUrl
        }
    }

    /**
     * Serialized form of [contentInfo], or an empty string.
     */
    internal val serializedContentInfo: String
        get() = contentInfo?.toQueryString() ?: ""

    /**
     * Returns the current page URL with encoding applied.
     * This method encodes the URL using `Uri.encode` for safe usage in requests.
     *
     * @return Encoded current page URL, or an empty string if the URL is null.
     */
    fun getCurrentPageUrl(): String {
        return currentPageUrl?.let { url ->
            Uri.encode(url)
        } ?: ""
    }

    /**
     * Returns the Referer page URL with encoding applied.
     * This method encodes the URL using `Uri.encode` for safe usage in requests.
     *
     * @return Encoded referer page URL, or an empty string if the URL is null.
     */
    fun getRefererPageUrl(): String {
        return refererPageUrl?.let { url ->
            Uri.encode(url)
        } ?: ""
    }

    /**
     * Returns a new [Builder] filled with the values of this [AdParam].
     */
    fun buildUpon(): Builder {
        // Custom params and keywords are re-added through the setters, so they are filtered again;
        // scalar fields are set only when non-null, leaving the rest at the builder's null
        // default. prebidParam and apsParam are not copied into the new builder.
        val builder = Builder()
            .setCustomParam(customParam)
            .setKeywords(keywords)
            .apply {
                adUnitId?.let { setAdUnitId(it) }
                contentInfo?.let { setContentInfo(it) }
                currentPageUrl?.let { setCurrentPageUrl(it) }
                refererPageUrl?.let { setRefererPageUrl(it) }
                vsi?.let { setVsi(it) }
                vri?.let { setVri(it) }
                vcl?.let { setVcl(it) }
                vsd?.let { setVsd(it) }
                vrr?.let { setVrr(it) }
            }

        return builder
    }

    /**
     * Fetches the encoded query of the ad call URI for this [AdParam].
     *
     * @param context the context used to build the ad call URI.
     * @param callback receives the encoded query or an error message.
     */
    fun fetchAdCallQuery(
        context: Context,
        callback: AdCallback,
    ) {
        // The query is produced by requestAdCallQuery, and the callback is the only channel for
        // the result.
        DeferredTask.call {
            return@call requestAdCallQuery(this, context, callback)
        }
    }

    interface AdCallback {

        fun onFailure(error: String)

        fun onSuccess(result: String)
    }

    class Builder : Serializable {

        /**
         * Fields are internal so AdParam's constructor can read them directly; each setter returns
         * the builder for chaining.
         */
        internal var adUnitId: String? = null
        internal val customParam: MutableMap<String, String> = mutableMapOf()
        internal val keywords: MutableSet<String> = mutableSetOf()
        internal var currentPageUrl: String? = null
        internal var refererPageUrl: String? = null
        internal var contentInfo: GfpContentInfo? = null
        internal val prebidParam: MutableMap<String, String> = mutableMapOf()
        internal var vsi: String? = null
        internal var vri: String? = null
        internal var vcl: Long? = null
        internal var vsd: Long? = null
        internal var vrr: Int? = null

        internal var apsAdParam: GfpApsAdParam? = null

        fun setAdUnitId(adUnitId: String) = apply {
            this.adUnitId = adUnitId
        }

        fun setCustomParam(customParam: Map<out String, String>) = apply {
            // Null keys or values can only arrive from Java callers and are dropped here;
            // addCustomParam then drops blank ones, so an entry like "k" -> " " is ignored.
            customParam.forEach { (key, value) ->
                if (key != null && value != null) {
                    addCustomParam(key, value)
                }
            }
        }

        fun addCustomParam(key: String, value: String) = apply {
            // Blank keys or values are ignored silently; a repeated key overwrites the earlier
            // value.
            if (key.isBlank() || value.isBlank()) return@apply

            customParam[key] = value
        }

        fun setKeywords(keywords: Set<String>) = apply {
            keywords.forEach { keyword ->
                if (keyword != null) {
                    addKeyword(keyword)
                }
            }
        }

        fun addKeyword(keyword: String) = apply {
            if (keyword.isBlank()) return@apply

            // Duplicates collapse because keywords is a set.
            keywords.add(keyword)
        }

        fun setCurrentPageUrl(currentPageUrl: String) = apply {
            this.currentPageUrl = currentPageUrl
        }

        fun setRefererPageUrl(refererPage: String) = apply {
            this.refererPageUrl = refererPage
        }

        fun setContentInfo(contentInfo: GfpContentInfo) = apply {
            this.contentInfo = contentInfo
        }

        fun setPrebidParam(prebidParam: Map<out String, String?>) = apply {
            // Same filtering as setCustomParam, applied to prebid entries.
            prebidParam.forEach { (key, value) ->
                if (key != null && value != null) {
                    addPrebidParam(key, value)
                }
            }
        }

        fun addPrebidParam(key: String, value: String) = apply {
            if (key.isBlank() || value.isBlank()) return@apply

            prebidParam[key] = value
        }

        fun setVsi(vsi: String) = apply {
            this.vsi = vsi
        }

        fun setVri(vri: String) = apply {
            this.vri = vri
        }

        fun setVcl(vcl: Long) = apply {
            this.vcl = vcl
        }

        fun setVsd(vsd: Long) = apply {
            this.vsd = vsd
        }

        fun setVrr(vrr: Int) = apply {
            this.vrr = vrr
        }

        fun setApsParam(gfpApsAdParam: GfpApsAdParam) = apply {
            this.apsAdParam = gfpApsAdParam
        }

        fun build(): AdParam {
            // Each call creates a new AdParam over the same builder, so instances built from one
            // builder share its collections.
            return AdParam(this)
        }
    }

    companion object {

        private val TAG = AdParam::class.java.simpleName

        internal const val EMPTY = ""

        private fun requestAdCallQuery(
            adParam: AdParam,
            context: Context,
            callback: AdCallback,
        ): Result<Uri> {
            // runCatching turns any exception from fetchRequestUri into a failed Result instead of
            // letting it escape.
            val result = runCatching {
                AdCallRequest.fetchRequestUri(adParam, context)
            }

            result.onFailure { ex ->
                NasLogger.info(TAG, "Fail to get AdCallUri(${ex.message}).")
                // A null exception message falls back to a fixed text, so onFailure always
                // receives a non-null string.
                callback.onFailure(ex.message ?: "Fail to get AdCallUri")
            }

            result.onSuccess { uri ->
                uri.encodedQuery?.let {
                    callback.onSuccess(it)
                }
            }

            // The Result is returned as the value of the DeferredTask.call block.
            return result
        }
    }
}
