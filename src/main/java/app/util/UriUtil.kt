/*
 * Helpers for building and reading URL strings. They add only query parameters that are not
 * already present, build the app base URL from an ApiRouterFacade with a disableloading flag, and
 * reduce a URL to its main domain label. They also form android.resource Uris from resource ids.
 * The domain parsing strips a trailing ISO country code, looked up in a lazily built list, or a
 * trailing "uk".
 */
package app.util

import androidx.annotation.DrawableRes
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import apiroute2.ApiRouterFacade
import java.util.Locale

object UriUtil {

    private fun loadIsoCountries() = Locale.getISOCountries().toList()

    /**
     * Built once on first use by getDomainName; it holds upper-case two-letter ISO 3166 codes, so
     * each label is upper-cased before lookup.
     */
    val countryCodes by lazy(::loadIsoCountries)

    fun appendParameters(uriString: String, parameters: Map<String, String?>): String =
        uriString.runCatching {
            var builder = Uri.parse(this).buildUpon()
            val oldUri = Uri.parse(this)
            // Existing names come from the original string, so a key already in the URL keeps its
            // value, and null values are skipped. A parse failure returns uriString unchanged.
            parameters.forEach { (param, value) ->
                // Append only if a parameter does not already exist
                if (!oldUri.queryParameterNames.contains(param) && value != null) {
                    builder = builder.appendQueryParameter(param, value)
                }
            }
            builder.toString()
        }.getOrDefault(uriString)

    /**
     * Not wrapped in runCatching, so any exception from buildResourceUrl reaches the caller.
     */
    fun buildAppBaseUrl(appBaseApiRouterAccessor: ApiRouterFacade): String =
        appBaseApiRouterAccessor.buildResourceUrl(
            "common-app-base-url",
            "pay-biz-wallet"
        ).let {
            with(Uri.parse(it)) {
                buildUpon().appendQueryParameter("disableloading", "true").toString()
            }
        }

    /**
     * Parses a url to grab, and return, the domain name.
     * E.g. https://www.test.com/page1 will return "test"
     * @param url - Url to parse
     */
    fun getDomainName(url: String): String {
        val uri: Uri? = Uri.parse(url)
        if (uri != null && uri.scheme != null) {
            val scheme = uri.scheme?.uppercase(Locale.ROOT) ?: ""
            if (scheme == "HTTP" || scheme == "HTTPS") {
                var domain = uri.host
                if (!domain.isNullOrEmpty()) {
                    domain = if (domain.uppercase(Locale.ROOT).startsWith("WWW.")) domain.substring(
                        4,
                        domain.length
                    ) else domain
                    var words: List<String> =
                        domain.split(".")

                    // Assuming the TLD is at the end of the url
                    // Checking top level domains
                    if (countryCodes.contains(words[words.size - 1].uppercase(Locale.ROOT))) {
                        words = words.subList(0, words.size - 1)
                    } else if ("UK".equals(
                            words[words.size - 1],
                            ignoreCase = true
                        )
                    )
                        words =
                            words.subList(0, words.size - 1)
                    return if (words.isEmpty()) {
                        ""
                    } else if (words.size == 1) words[0] else {
                        words[words.size - 2]
                    }
                } else {
                    return url
                }
            } else {
                return url
            }
        } else {
            return url
        }
    }

    /**
     * Not guarded: if getDomainName returns an empty string, substring(0, 1) throws
     * StringIndexOutOfBoundsException.
     */
    fun getDomainInitial(url: String): String {
        return getDomainName(url).substring(0, 1).uppercase(Locale.ROOT)
    }

    fun getResourceUri(context: Context, @DrawableRes resourceId: Int): Uri =
        kotlin.runCatching {
            Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.resources.getResourcePackageName(resourceId))
                .appendPath(context.resources.getResourceTypeName(resourceId))
                .appendPath(resourceId.toString())
                .build()
        }
            .getOrElse { Uri.EMPTY }

}
