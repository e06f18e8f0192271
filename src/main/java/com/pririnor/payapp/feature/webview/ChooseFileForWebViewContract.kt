/*
 * Turns a WebView file-chooser request into a system picker intent, then maps the picker's result
 * back to URIs for the page. createIntent builds an intent for openable content from the accept
 * types and mode. When live capture is requested, it adds a camera, video or sound-recorder
 * intent, chosen by the first accept type, and shows both under one chooser. For image capture it
 * stores the FileProvider URI of a pre-created temp file in cameraOutputUri. parseResult reads and
 * clears that URI, and returns it only when the result holds no clip data and no parsed URIs. The
 * companion's permissionsFor lists permissions keyed on the same first accept type.
 */
package com.pririnor.payapp.feature.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.WebChromeClient.FileChooserParams
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import com.pririnor.payapp.common.permission.Permission
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChooseFileForWebViewContract : ActivityResultContract<ChooseFileForWebViewContract.ChooseFileForWebViewParam, Array<Uri>?>() {
    data class ChooseFileForWebViewParam(
        val fileChooserParams: FileChooserParams?,
        val withLiveCapture: Boolean
    )

    /**
     * Set by createIntent and read by the next parseResult, so both must run on the same contract
     * instance in that order. A second createIntent before any result replaces it.
     */
    private var cameraOutputUri: Uri? = null
    override fun createIntent(context: Context, params: ChooseFileForWebViewParam): Intent {
        val contentIntent = createOpenableIntent(params.fileChooserParams)
        val captureIntent = if (params.withLiveCapture) {
            resolveCaptureIntent(context, params.fileChooserParams)
        } else {
            null
        }

        // Only the image capture intent carries EXTRA_OUTPUT, so the video, audio and no-capture
        // paths leave this field at its previous value.
        if (captureIntent?.hasExtra(MediaStore.EXTRA_OUTPUT) == true) {
            @Suppress("DEPRECATION")
            cameraOutputUri = captureIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)
        }

        return createChooserIntent(contentIntent, captureIntent)
    }
    override fun parseResult(resultCode: Int, intent: Intent?): Array<Uri>? {
        // Cleared before the result code check, so a cancelled capture does not carry its URI into
        // a later result.
        val pendingCameraOutputUri = cameraOutputUri
        cameraOutputUri = null

        if (resultCode != Activity.RESULT_OK) {
            return null
        }

        // Checked first because multi-select puts its items in clipData, and each item's URI is
        // returned rather than only the single data URI.
        val selectedClipDataUris = parseClipDataUris(intent)
        if (selectedClipDataUris.isNotEmpty()) {
            return selectedClipDataUris
        }

        // Reached only with RESULT_OK; FileChooserParams.parseResult reads the intent's data URI.
        val selectedUris = parseResultUris(resultCode, intent)
        if (selectedUris.isNotEmpty()) {
            return selectedUris
        }

        // Falls back to the photo taken with the camera, if any
        if (pendingCameraOutputUri != null) {
            // Used when the result carries no URIs at all; it is the file URI handed out in
            // createIntent.
            return arrayOf(pendingCameraOutputUri)
        }

        return null
    }
    private fun parseClipDataUris(data: Intent?): Array<Uri> {
        val clipData = data?.clipData ?: return emptyArray()

        return buildList {
            repeat(clipData.itemCount) { index ->
                add(clipData.getItemAt(index).uri)
            }
        }.toTypedArray()
    }

    private fun parseResultUris(resultCode: Int, data: Intent?): Array<Uri> {
        if (data == null) return emptyArray()

        // toSet drops duplicate URIs, and a null parse yields an empty array, which parseResult
        // treats as nothing selected.
        return (FileChooserParams.parseResult(resultCode, data)?.toSet() ?: emptyList()).toTypedArray()
    }

    private fun createChooserIntent(
        openableIntent: Intent,
        liveCaptureIntent: Intent? = null
    ): Intent {
        // With a capture intent, ACTION_CHOOSER lists it as an extra initial option beside the
        // openable picker. Without one, the picker intent is returned as is.
        val intent: Intent = if (liveCaptureIntent != null) {
            Intent(Intent.ACTION_CHOOSER).apply {
                putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(liveCaptureIntent))
                putExtra(Intent.EXTRA_INTENT, openableIntent)
            }
        } else {
            openableIntent
        }

        return intent
    }

    private fun resolveCaptureIntent(context: Context, fileChooserParams: FileChooserParams?): Intent? {
        val primaryMediaType = fileChooserParams.toPrimaryMimeType()
        return when {
            primaryMediaType.contains("image") -> createImageCaptureIntent(context)
            primaryMediaType.contains("video") -> createVideoCaptureIntent()
            primaryMediaType.contains("audio") -> createAudioCaptureIntent()
            else -> null
        }
    }

    private fun createOpenableIntent(fileChooserParams: FileChooserParams?): Intent {
        val allowsMultiple =
            fileChooserParams?.mode == FileChooserParams.MODE_OPEN_MULTIPLE

        val documentMimeType = fileChooserParams?.acceptTypes?.firstOrNull { acceptType ->
            !acceptType.contains("image") && !acceptType.contains("video")
        }

        val action = if (documentMimeType != null) {
            Intent.ACTION_OPEN_DOCUMENT
        } else {
            Intent.ACTION_GET_CONTENT
        }

        return Intent(action).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                // The type stays a wildcard because the real filter comes from EXTRA_MIME_TYPES.
                // That list falls back to application/octet-stream when no non-blank accept type
                // is given.
                type = "*/*"
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowsMultiple)
                putExtra(Intent.EXTRA_MIME_TYPES, fileChooserParams.toAcceptTypeList().toTypedArray())
            }
    }

    private fun createImageCaptureIntent(context: Context): Intent? {
        // Null when the external Pictures directory is unavailable; resolveCaptureIntent then
        // yields null and the chooser shows only the picker.
        val cameraOutputFile = createImageFile(context) ?: return null
        // FileProvider.getUriForFile throws IllegalArgumentException if the file lies outside the
        // paths configured for this authority.
        val authority = "com.pririnor.payapp.common.fileprovider"
        val outputUri = FileProvider.getUriForFile(context, authority, cameraOutputFile)

        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .apply {
                putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            }
    }

    private fun createVideoCaptureIntent(): Intent {
        return Intent(MediaStore.ACTION_VIDEO_CAPTURE)
    }

    private fun createAudioCaptureIntent(): Intent {
        return Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION)
    }

    private fun createImageFile(context: Context): File? {
        val timestamp = createTimestamp()
        val storageDirectory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        return if (storageDirectory == null) {
            null
        } else {
            // createTempFile inserts a random part between prefix and suffix, so two captures in
            // the same second get distinct files; the file is created empty.
            File.createTempFile("PayApp_${timestamp}_", ".jpg", storageDirectory)
        }
    }

    private fun createTimestamp(): String {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
    }

    companion object {
        const val DEFAULT_MIME_TYPE = "application/octet-stream"
        private fun FileChooserParams?.toAcceptTypeList(): List<String> {
            val nonBlankTypes = this?.acceptTypes?.filter { it.isNotBlank() }.orEmpty()
            if (nonBlankTypes.isEmpty()) {
                return listOf(DEFAULT_MIME_TYPE)
            }
            return nonBlankTypes
        }

        private fun FileChooserParams?.toPrimaryMimeType(): String {
            if (this == null || acceptTypes.isEmpty()) {
                return DEFAULT_MIME_TYPE
            }
            // After the emptiness check, index 0 always exists. A blank first type still maps to
            // the default.
            val primaryMimeType = acceptTypes.getOrNull(0) ?: DEFAULT_MIME_TYPE
            return if (primaryMimeType.isBlank()) DEFAULT_MIME_TYPE else primaryMimeType
        }

        /**
         * Uses the same first accept type as resolveCaptureIntent. Image gives CAMERA, plus
         * WRITE_EXTERNAL_STORAGE below API 33. Video gives CAMERA only, and audio or anything else
         * gives none.
         */
        fun permissionsFor(fileChooserParams: FileChooserParams?): Array<Permission> {
            val primaryMediaType = fileChooserParams.toPrimaryMimeType()
            return when {
                primaryMediaType.contains("image") -> buildList {
                    add(Permission.CAMERA)
                    if (Build.VERSION.SDK_INT < 33) {
                        add(Permission.WRITE_EXTERNAL_STORAGE)
                    }
                }.toTypedArray()
                primaryMediaType.contains("video") -> arrayOf(Permission.CAMERA)
                else -> emptyArray()
            }
        }
    }
}
