/*
 * Derives a download file name from the URL, trying the "url" query parameter first and then the
 * last path segment, and returns null if any step throws. Both sources split on dots, keep the
 * last two parts as name and extension, and reject extensions longer than four characters.
 */
package app.download.filename

import androidx.core.net.toUri
import com.naver.android.techfinlib.urlDecodeSafely

internal class UrlBasedFileNameDeterminer : FileNameDeterminer {

    override fun determineFileName(
        url: String,
        contentDisposition: String?,
        mimeType: String?,
    ): String? {
        return runCatching {
            val parsedUrl = url.toUri()

            // 1. 쿼리 param "url" 에서 파일명 확인
            val queryParamValue = parsedUrl.getQueryParameter("url")
            val queryParamFileNameCandidate = parseUrlParamFileName(queryParamValue)
            if (queryParamFileNameCandidate != null) {
                // This returns from the runCatching block, so the path segment is never looked at
                // once the query parameter gives a name.
                return@runCatching queryParamFileNameCandidate
            }

            // 2. 경로명 에서 파일명 확인
            val pathSegment = parsedUrl.pathSegments.lastOrNull() ?: return@runCatching null
            // For a last segment "report.v2.pdf" the split gives [report, v2, pdf] and the last
            // two parts give "v2.pdf". A segment with no dot gives null.
            val pathFileNameCandidate = pathSegment.split(".")
                .takeIf { it.size >= 2 }
                ?.takeLast(2)
                ?.let {
                    val (fileName, extension) = it
                    if (extension.length > 4) return@runCatching null
                    // A blank name, as in ".pdf", becomes the timestamp name with that extension.
                    // The query-parameter source rejects the same case instead.
                    if (fileName.isBlank()) {
                        "${FileNameDeterminer.timestampName}.$extension"
                    } else {
                        "$fileName.$extension"
                    }
                }
            pathFileNameCandidate
        }.getOrNull()
    }

    private fun parseUrlParamFileName(urlParam: String?): String? {
        if (urlParam == null) {
            return null
        }
        val decodedUrlParam = urlParam.urlDecodeSafely()

        val potentialFileName = decodedUrlParam.split(".")
            .takeIf { it.size >= 2 }
            ?.takeLast(2)
            ?.let {
                val (fileName, extension) = it
                // Because let is inline, this return exits parseUrlParamFileName, so a blank part
                // or a long extension makes the caller fall back to the path segment.
                if (fileName.isBlank() || extension.isBlank() || extension.length > 4) return null
                "$fileName.$extension"
            }
        return potentialFileName
    }
}
