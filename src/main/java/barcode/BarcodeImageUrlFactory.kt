package barcode

import android.net.Uri

/**
 * Builds the address of a coupon's barcode image, drawn by the coupon shopping server at the
 * requested pixel size (the same host as the coupon web pages' real phase).
 */
object BarcodeImageUrlFactory {
    private const val BARCODE_IMAGE_URL = "https://shopping.example/barcode/image"

    fun create(value: String, type: String, width: Int, height: Int): String =
        Uri.parse(BARCODE_IMAGE_URL).buildUpon()
            .appendQueryParameter("value", value)
            .appendQueryParameter("type", type)
            .appendQueryParameter("width", width.toString())
            .appendQueryParameter("height", height.toString())
            .build()
            .toString()
}
