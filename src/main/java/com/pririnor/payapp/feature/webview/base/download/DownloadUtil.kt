/*
 * Maps a MIME type to a file extension, asking the platform's MimeTypeMap first and falling back
 * to a small fixed table for types that lookup may not know.
 */
package com.pririnor.payapp.feature.webview.base.download

import android.webkit.MimeTypeMap

internal object DownloadUtil {
    /**
     * Returns null only when both the platform lookup and the fallback table miss; the platform
     * gets the type as given, and the fallback gets a lowercased copy.
     */
    fun getExtensionFromMimeType2(mimeType: String): String? {
        return MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(mimeType) ?: getCustomExtension(mimeType)
    }

    private fun getCustomExtension(mimeType: String): String? {
        // Lowercasing lets "Application/PDF" still resolve to "pdf" here if the platform lookup
        // returned null for it.
        return when (mimeType.lowercase()) {
            AUDIO_OPUS -> "opus"
            VIDEO_WEBM -> "webm"
            APPLICATION_OGG -> "ogg"
            APPLICATION_EPUB -> "epub"
            APPLICATION_PDF -> "pdf"
            APPLICATION_DOCX -> "docx"
            APPLICATION_XLSX -> "xlsx"
            APPLICATION_PPTX -> "pptx"
            else -> null
        }
    }

    private const val AUDIO_OPUS = "audio/opus"
    private const val VIDEO_WEBM = "video/webm"
    private const val APPLICATION_OGG = "application/ogg"
    private const val APPLICATION_EPUB = "application/epub+zip"
    private const val APPLICATION_PDF = "application/pdf"
    private const val APPLICATION_DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    private const val APPLICATION_XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    private const val APPLICATION_PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation"
}
