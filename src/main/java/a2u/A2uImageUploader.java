/*
 * Uploads an image from a bitmap, a URI or a file through GamingMediaUploader, labelled "A2U
 * Image". Each entry point wraps its arguments and callback in an A2uImageRequest and passes a
 * freshly built parameter bundle tagged with the upload source. The three paths therefore differ
 * only in which uploader method receives the image.
 */
package a2u;

import androidx.annotation.Nullable;

import app.util3.GamingMediaUploader;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileNotFoundException;

public abstract class A2uImageUploader {

  /**
   * Builds a new Bundle on every call, so uploads never share one mutable parameter set.
   * upload_source is its only entry.
   */
  public static Bundle createBundle() {
    final Bundle params = new Bundle();
    params.putString("upload_source", "A2U");
    return params;
  }

  /**
   * Uploads the specified bitmap as an "A2U Image".
   */
  public static void uploadBitmap(
      String file_ext,
      String payload,
      Bitmap bitmap,
      int timeoutInMilliseconds,
      @Nullable String extraData,
      com.facebook.g_2.b_2 callback)
      throws FileNotFoundException {
    // The request carries the extension, payload, timeout and optional extraData together with the
    // callback. It is built before the upload starts and handed over as that upload's request.
    final a2u.A2uImageRequest request = new a2u.A2uImageRequest(file_ext, payload, timeoutInMilliseconds, extraData, callback);
    GamingMediaUploader.uploadBitmap("A2U Image", bitmap, createBundle(), request);
  }

  /**
   * Uploads the content referenced by the specified URI as an "A2U Image".
   */
  public static void uploadUri(
      String file_ext,
      String payload,
      Uri uri,
      int timeoutInMilliseconds,
      @Nullable String extraData,
      com.facebook.g_2.b_2 callback)
      throws FileNotFoundException {
    final a2u.A2uImageRequest request = new a2u.A2uImageRequest(file_ext, payload, timeoutInMilliseconds, extraData, callback);
    GamingMediaUploader.uploadImageUri("A2U Image", uri, createBundle(), request);
  }

  /**
   * Uploads the specified file as an "A2U Image".
   */
  public static void uploadFile(
      String file_ext,
      String payload,
      File file,
      int timeoutInMilliseconds,
      @Nullable String extraData,
      com.facebook.g_2.b_2 callback)
      throws FileNotFoundException {
    final a2u.A2uImageRequest request = new a2u.A2uImageRequest(file_ext, payload, timeoutInMilliseconds, extraData, callback);
    GamingMediaUploader.uploadImageFile("A2U Image", file, createBundle(), request);
  }
}
