/*
 * Decides whether a long-pressed WebView element is an image or video, and if so builds a
 * localized download title paired with its URL. resolve first tries the hit-test result and falls
 * back to the page URL's file extension when the hit test yields nothing. Both paths return null
 * when the target does not qualify.
 */
package com.pririnor.payapp.feature.webview.base.ui

import android.content.Context
import android.webkit.WebView
import androidx.annotation.StringRes
import androidx.core.net.toUri
import com.pririnor.payapp.feature.webview.R

object WebViewContextMenuSupport {
    private val IMAGE_EXTENSIONS: List<String> =
        listOf(
            "bmp",
            "tif",
            "tiff",
            "jpg",
            "jpeg",
            "png",
            "gif",
            "webp",
            "heif",
            "heic",
            "svg",
            "ico",
            "raw",
            "psd",
        )

    private val VIDEO_EXTENSIONS: List<String> =
        listOf(
            "mp4",
            "mkv",
            "avi",
            "mov",
            "wmv",
            "flv",
            "webm",
            "3gp",
            "3g2",
        )

    fun resolve(
        context: Context,
        hitTestResult: WebView.HitTestResult,
        url: String?,
    ): ContextMenuItem? = fromHitTest(context, hitTestResult) ?: fromUrl(context, url)

    fun fromHitTest(
        context: Context,
        hitTestResult: WebView.HitTestResult,
    ): ContextMenuItem? {
        // Only image and image-inside-link hits proceed. Anything else returns null, so resolve
        // then tries the URL.
        when (hitTestResult.type) {
            WebView.HitTestResult.IMAGE_TYPE,
            WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE,
            -> Unit

            else -> return null
        }

        // For these hit types, extra carries the image URL. A null extra yields no item.
        val url = hitTestResult.extra ?: return null
        val title = buildTitle(context = context, typeResId = R.string.type_Image)

        return ContextMenuItem(title = title, url = url)
    }

    fun fromUrl(
        context: Context,
        url: String?,
    ): ContextMenuItem? {
        // A null URL or a parse failure gives null instead of throwing.
        val uri = runCatching { url?.toUri() }.getOrNull() ?: return null
        val normalizedUrl = uri.buildUpon().clearQuery().fragment(null).build().toString()
        // The extension test works on a lowercased copy of the last segment, e.g. "pic.JPG" splits
        // to ["pic", "jpg"]. A URL with no path segment returns null.
        val segments = uri.lastPathSegment?.lowercase()?.split(".") ?: return null
        // A segment without any dot cannot carry an extension.
        if (segments.size < 2) return null
        // Second of the first two dot-separated parts of the last path segment
        val (_, extension) = segments.take(2)
        // Only the second part is checked, so "clip.tar.mp4" yields "tar" and returns null.
        // Anything longer than four characters is rejected.
        if (extension.length > 4) return null

        return when {
            // Image extensions are checked before video ones.
            extension in IMAGE_EXTENSIONS -> {
                ContextMenuItem(
                    title = buildTitle(context = context, typeResId = R.string.type_Image),
                    url = normalizedUrl,
                )
            }

            extension in VIDEO_EXTENSIONS -> {
                ContextMenuItem(
                    title = buildTitle(context = context, typeResId = R.string.type_Video),
                    url = normalizedUrl,
                )
            }

            else -> {
                null
            }
        }
    }

    /**
     * Inserts the localized type name into the download format string.
     */
    fun buildTitle(
        context: Context,
        @StringRes typeResId: Int,
    ): String = context.getString(R.string.fmt_Type_Download, context.getString(typeResId))

    data class ContextMenuItem(
        val title: String,
        val url: String,
    )
}
