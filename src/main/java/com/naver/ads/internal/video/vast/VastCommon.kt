/*
 * Expands macro placeholders in VAST tracking URL templates and sends each resulting URL as a
 * fire-and-forget GET request. trackUrl and trackUrls go through resolveUrlTemplates and
 * replaceUrlMacros, which first merge the caller's macros with device and session values and
 * substitute them. Any bracketed name still left that appears in VastMacros.SUPPORTED_MACROS then
 * becomes -1. Each resolved URL is wrapped in a NetworkCaller and run on the background executor,
 * and no result is returned to the caller.
 */
package com.naver.ads.internal.video.vast

import android.net.Uri
import ads.bootstrap.AdsInitializer
import ads.bootstrap.AppContextHolder
import com.naver.ads.deferred.DeferredExecutors
import com.naver.ads.network.NetworkCaller
import com.naver.ads.network.RawRequest
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpMethod
import com.naver.ads.network.raw.HttpRequestProperties
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object VastCommon {

    /**
     * Formats the current time in the device's default zone, with milliseconds and a numeric zone
     * offset such as +0900.
     */
    private fun getCurrentTimestamp(): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).apply {
            timeZone = TimeZone.getDefault()
        }
        return dateFormat.format(Date())
    }

    /**
     * nextInt(90000000) gives 0..89999999, and adding 10000000 moves that to 10000000..99999999,
     * so the result always has eight digits.
     */
    private fun getRandomNumberString(): String {
        val random = SecureRandom()
        val randomNumber = 10000000 + random.nextInt(90000000)
        return randomNumber.toString()
    }

    /**
     * Null or blank values are skipped, so their placeholders stay in the URL for the -1 pass.
     * Each key is matched inside [KEY] or %%KEY%%, and the two delimiter kinds may mix. The key is
     * placed into the pattern without escaping, and the value is URI-encoded, so "[TIMESTAMP]"
     * with the value "a b" becomes "a%20b".
     */
    private fun replaceMacrosValues(url: String, macros: Map<String, String?>): String {
        return macros.filter { !it.value.isNullOrBlank() }
            .toList()
            .fold(url) { acc, current ->
                acc.replace(
                    Regex("(?:\\[|%%)(${current.first})(?:]|%%)"),
                    Uri.encode(current.second)
                )
            }
    }

    /**
     * The built-in entries are put after the caller's map is copied, so they override caller
     * values with the same keys. DEVICEUA is null when there is no application context, and it is
     * then left for the -1 pass.
     */
    private fun replaceUrlMacros(url: String, macros: Map<String, String>): String {
        val processedMacros = macros.toMutableMap<String, String?>().apply {
            put("IFA", AppContextHolder.config.sessionId)
            put("IFATYPE", "aaid")
            put(
                "LIMITADTRACKING",
                if (AppContextHolder.config.isEnabled) "1" else "0"
            )
            put("DEVICEUA", AppContextHolder.getApplicationContext()?.let { AdsInitializer.resolveUserAgent(it) })
            put("SERVERSIDE", "0")
            put("TIMESTAMP", getCurrentTimestamp())
            // One random value is shared by CACHEBUSTING, RANDOM and random, so every such
            // placeholder in a URL gets the same number.
            val random = getRandomNumberString()
            put("CACHEBUSTING", random)
            put("RANDOM", random)
            put("random", random)
        }
        val replacedUrl = replaceMacrosValues(url, processedMacros)

        // Replace remaining supported macros with -1
        return Regex("[^\\[\\]]+(?=])")
            .findAll(replacedUrl)
            .map { it.value }
            .toList()
            .let {
                // The pattern collects any bracket-free text that ends just before a "]". Only
                // names found in SUPPORTED_MACROS are replaced, so "u?e=[X]" becomes "u?e=-1" only
                // when X is supported. Placeholders in the %%X%% form are never found by this
                // pass.
                if (it.isEmpty()) {
                    replacedUrl
                } else {
                    val removedMacros = it.filter { item ->
                        VastMacros.SUPPORTED_MACROS.contains(item)
                    }.map { item -> item to "-1" }
                    replaceMacrosValues(replacedUrl, removedMacros.toMap())
                }
            }
    }

    internal fun resolveUrlTemplates(
        urlTemplates: List<String>,
        macros: Map<String, String>
    ): List<String> {
        // Keeps the order of the input templates, with one output URL for each template.
        return urlTemplates.map { replaceUrlMacros(it, macros) }.toList()
    }

    internal fun trackUrl(urlTemplate: String, macros: Map<String, String>) {
        trackUrls(listOf(urlTemplate), macros)
    }

    /**
     * A URL whose request cannot be built is dropped silently by runCatching and mapNotNull. Each
     * remaining request runs separately on the background executor. The User-Agent header may be
     * null when no application context is available.
     */
    internal fun trackUrls(urlTemplates: List<String>, macros: Map<String, String>) {
        urlTemplates.let { resolveUrlTemplates(it, macros) }
            .map { url ->
                runCatching {
                    HttpRequestProperties.Builder().apply {
                        uri(Uri.parse(url))
                        method(HttpMethod.GET)
                        headers = HttpHeaders().apply {
                            setHeader("User-Agent", AppContextHolder.getApplicationContext()?.let { AdsInitializer.resolveUserAgent(it) })
                        }
                    }.build()
                }.getOrNull()
            }
            .mapNotNull {
                it?.let { request ->
                    NetworkCaller(RawRequest.Factory(request), null, emptyMap())
                }
            }
            .forEach { caller ->
                DeferredExecutors.backgroundExecutor().execute { caller.execute() }
            }
    }
}
