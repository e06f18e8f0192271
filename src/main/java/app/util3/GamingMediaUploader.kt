package app.util3

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import annotations.ClassMarker
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.AccessToken
import com.facebook.GraphRequestAsyncTask
import com.facebook.internal.Utility
import java.io.File
import java.io.FileNotFoundException

/**
 * Graph requests that upload images to the "me/photos" edge
 */
@ClassMarker
object GamingMediaUploader {

    const val PHOTOS_PATH = "me/photos"

    /**
     * Uploads a photo from a Bitmap
     * @param caption for image(optional)
     * @param imageBitmap image bitmap file
     * @param params additional params
     * @param callback completion handler [GraphRequest.Callback]
     */
    @JvmStatic
    fun uploadBitmap(
        caption: String?,
        imageBitmap: Bitmap,
        params: Bundle?,
        callback: GraphRequest.Callback?,
    ): GraphRequestAsyncTask {
        return GraphRequest.n.P(
            AccessToken.getCurrentAccessToken(), PHOTOS_PATH,
            imageBitmap, caption, params, callback,
        ).n()
    }

    /**
     * Upload an image from a URI
     * @param caption for image(optional)
     * @param imageUri image uri file
     * @param params additional params
     * @param callback completion handler [GraphRequest.Callback]
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun uploadImageUri(
        caption: String?,
        imageUri: Uri,
        params: Bundle?,
        callback: GraphRequest.Callback?,
    ): GraphRequestAsyncTask {
        // When the URI is neither a file nor a content URI, the URI is posted as a url string instead of being
        // passed to GraphRequest.n.Q.
        if (!Utility.isFileUri(imageUri) &&
            !Utility.isContentUri(imageUri)
        ) {
            // Copies params into a new Bundle, so the caller's Bundle never receives the url or
            // caption entries.
            val bundle = Bundle()
            if (params != null) {
                bundle.putAll(params)
            }
            // Set after putAll, so this replaces any url key already in params.
            bundle.putString("url", imageUri.toString())
            // Null or empty captions are skipped, which keeps any caption from params; otherwise
            // this replaces it.
            if (caption != null && !caption.isEmpty()) {
                bundle.putString("caption", caption)
            }
            return GraphRequest(
                AccessToken.getCurrentAccessToken(), PHOTOS_PATH, bundle,
                HttpMethod.POST, callback,
            ).n()
        }
        // Every other URI goes to GraphRequest.n.Q with the original params unchanged.
        return GraphRequest.n.Q(
            AccessToken.getCurrentAccessToken(),
            PHOTOS_PATH,
            imageUri,
            caption,
            params,
            callback,
        ).n()
    }

    /**
     * Upload a photo from a File
     *
     * @param caption for image(optional)
     * @param imageFile image file
     * @param params additional params
     * @param callback completion handler [GraphRequest.Callback]
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun uploadImageFile(
        caption: String?,
        imageFile: File,
        params: Bundle?,
        callback: GraphRequest.Callback?,
    ): GraphRequestAsyncTask {
        return GraphRequest.n.R(
            AccessToken.getCurrentAccessToken(),
            PHOTOS_PATH,
            imageFile,
            caption,
            params,
            callback,
        ).n()
    }
}
