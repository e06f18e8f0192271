/*
 * Top-level extension helpers for an Android app. They cover lifecycle checks that gate UI work,
 * Glide image loading, soft keyboard control, string, number and date formatting, Base64, hex and
 * URL encoding, full-width to half-width conversion, Gson parsing of HTTP error bodies, and bitmap
 * rotate, scale, crop and encode. The functions are independent of one another. The one shared
 * state is the lazily built full-to-half map that toHalfWidth reads. runOnFragmentUiThreadSafely
 * delegates to the Activity version, which rechecks liveness on the UI thread before running the
 * action.
 */
package com.naver.android.techfinlib

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.text.Html
import android.text.Spanned
import android.util.Base64
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.pelvenia.ai.common.VisionImage
import com.pelvenia.ai.common.VisionImageCropMetadata
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.naver.android.techfinlib.common.HttpErrorBody
import com.naver.android.techfinlib.utils.DimensionUtils
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import retrofit2.HttpException

fun Activity.isActivityAlive(): Boolean = isFinishing.not() && isDestroyed.not()
fun Fragment.isFragmentAlive(): Boolean = isRemoving.not() && isDetached.not()
fun Activity.isActivityGone(): Boolean = isActivityAlive().not()
fun Fragment.isFragmentGone(): Boolean = isFragmentAlive().not()



fun ImageView.loadUrl(url: String?) {
    Glide.with(this)
        .load(url)
        .into(this)
}

fun Bitmap.rotate(rotate: Float): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(rotate)
    // With a rotation matrix, createBitmap returns a new bitmap sized to the rotated bounds, so a
    // 90-degree turn swaps width and height; filtering is off.
    return Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, false)
}

fun Activity.runOnUiThreadSafely(action: () -> Unit) {
    runOnUiThread {
        // The liveness check runs inside the posted runnable, so an activity that starts finishing
        // after posting still skips the action.
        if (isActivityAlive()) {
            action()
        }
    }
}

fun Fragment.runOnFragmentUiThreadSafely(action: () -> Unit) {
    // When the fragment has no activity, the action is dropped without running.
    activity?.runOnUiThreadSafely(action)
}

fun RecyclerView.ViewHolder.loadRecyclerImage(context: Context, url: String?, view: ImageView) {
    // Placeholder and error share one drawable; height is capped at 19dp converted to pixels while
    // width keeps the source size, then fitCenter scales within that box.
    val options = RequestOptions()
        .placeholder(R.drawable.placeholder_image)
        .error(R.drawable.placeholder_image)
        .override(Target.SIZE_ORIGINAL, DimensionUtils.dpToPx(19f))
        .fitCenter()
    Glide.with(context)
        .load(url)
        .apply(options)
        .into(view)
}

/**
 * Any non-empty receiver yields "?" and an empty one yields "", so callers can prepend the result
 * before a query string.
 */
fun String.queryPrefix(): String = if (length == 0) "" else "?"

fun String.maskHalfOfString(): String {
    if (this.isEmpty()) return ""
    if (this.length == 1) return "?"

    // For "abcde", length 5 gives halfIndex 2 and the result "ab?"; everything from the half index
    // on collapses into one "?".
    val halfIndex = this.length / 2
    return this.replaceRange(halfIndex, this.length, "?")
}

fun EditText.showKeyboard() {
    // Posting defers the work until the view's message queue runs, after the current layout pass.
    post {
        val context = context ?: return@post
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        requestFocus()
        imm.showSoftInput(this, 0)
    }
}

fun EditText.hideKeyboard() {
    post {
        val context = context ?: return@post
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        clearFocus()
        imm.hideSoftInputFromWindow(windowToken, 0)
    }
}

fun Toast.setToastGravity(gravity: Int) {
    // If the toast has no view, gravity is left unset but the toast is still shown.
    this.view?.findViewById<TextView>(android.R.id.message)?.gravity = gravity
    show()
}

/**
 * The returned trace always starts with a newline.
 */
fun Throwable.stackTraceToString(): String = run {
    StringWriter().apply {
        printStackTrace(PrintWriter(this))
    }.let { "\n$it" }
}

fun Long.formatDateTime(): String = run {
    // The receiver is epoch milliseconds, formatted in the default locale and time zone.
    SimpleDateFormat("yyyy.MM.dd-HH:mm:ss").format(this)
}

fun Long.formatDuration(): String {
    // The range is inclusive, so 1000 gives "1000ms" while 1500 gives "1sec 500ms".
    return when (this) {
        in 0..1000 -> "${this}ms"
        else -> "${this / 1000}sec ${this % 1000}ms"
    }
}

/**
 * Base64.DEFAULT wraps encoded output at 76 characters and adds a trailing newline.
 */
fun String.base64Decode(): ByteArray = Base64.decode(this, Base64.DEFAULT)
fun String.base64EncodeString(): String = toByteArray().base64Encode()
fun ByteArray.base64Encode(): String = Base64.encodeToString(this, Base64.DEFAULT)
/**
 * Each byte becomes two uppercase hex digits, so byte 10 gives "0A" and byte -1 gives "FF".
 */
fun ByteArray.toHexString(): String = joinToString(separator = "", prefix = "", postfix = "") { "%02X".format(it) }

/**
 * If decoding throws, for example on a malformed percent escape, the receiver is returned
 * unchanged.
 */
fun String.urlDecodeSafely(): String = runCatching {
    URLDecoder.decode(this, "UTF-8")
}.getOrDefault(this)

fun String.urlEncodeSafely(): String = runCatching {
    URLEncoder.encode(this, "UTF-8")
}.getOrDefault(this)

/**
 * "abcd" gives "ab:cd"; characters past the fourth are ignored.
 */
fun String.formatPrefixColon(): String = when {
    isEmpty() -> ""
    length < 4 -> ""
    else -> "${substring(0, 2)}:${substring(2, 4)}"
}

/**
 * Uses characters 4 through 7, so "abcdefgh" gives "ef.gh".
 */
fun String.formatTimeDot(): String = when {
    isEmpty() -> ""
    length < 8 -> ""
    else -> "${substring(4, 6)}.${substring(6, 8)}"
}

/**
 * "abcdefgh" gives "abcd.ef.gh"; any shorter input gives "".
 */
fun String.formatDateDots(): String = when {
    length < 8 -> ""
    else -> "${substring(0, 4)}.${substring(4, 6)}.${substring(6, 8)}"
}

fun String.formatYearSuffix(): String = when {
    isEmpty() -> ""
    length < 4 -> ""
    else -> "${substring(0, 4)}년"
}

fun Date.formatYearMonthDay(): String = SimpleDateFormat("yyyyMMdd").format(this)

fun String.toHalfWidth(): String = run {
    val builder = StringBuilder()
    for (ch in this) {
        // Only full-width digits and Latin letters are in the map; every other character passes
        // through as is.
        val converted = mapFull2HalfString[ch] ?: ch
        builder.append(converted)
    }
    builder.toString()
}

/**
 * Built on first access; Kotlin's default lazy mode synchronizes that first build.
 */
val mapFull2HalfString: Map<Char, Char> by lazy {
    buildFullToHalfMap()
}

private fun buildFullToHalfMap(): Map<Char, Char> {
    val pairs = listOf(
        '０' to '0', '１' to '1', '２' to '2', '３' to '3', '４' to '4',
        '５' to '5', '６' to '6', '７' to '7', '８' to '8', '９' to '9',
        'Ａ' to 'A', 'Ｂ' to 'B', 'Ｃ' to 'C', 'Ｄ' to 'D', 'Ｅ' to 'E',
        'Ｆ' to 'F', 'Ｇ' to 'G', 'Ｈ' to 'H', 'Ｉ' to 'I', 'Ｊ' to 'J',
        'Ｋ' to 'K', 'Ｌ' to 'L', 'Ｍ' to 'M', 'Ｎ' to 'N', 'Ｏ' to 'O',
        'Ｐ' to 'P', 'Ｑ' to 'Q', 'Ｒ' to 'R', 'Ｓ' to 'S', 'Ｔ' to 'T',
        'Ｕ' to 'U', 'Ｖ' to 'V', 'Ｗ' to 'W', 'Ｘ' to 'X', 'Ｙ' to 'Y',
        'Ｚ' to 'Z',
        'ａ' to 'a', 'ｂ' to 'b', 'ｃ' to 'c', 'ｄ' to 'd', 'ｅ' to 'e',
        'ｆ' to 'f', 'ｇ' to 'g', 'ｈ' to 'h', 'ｉ' to 'i', 'ｊ' to 'j',
        'ｋ' to 'k', 'ｌ' to 'l', 'ｍ' to 'm', 'ｎ' to 'n', 'ｏ' to 'o',
        'ｐ' to 'p', 'ｑ' to 'q', 'ｒ' to 'r', 'ｓ' to 's', 'ｔ' to 't',
        'ｕ' to 'u', 'ｖ' to 'v', 'ｗ' to 'w', 'ｘ' to 'x', 'ｙ' to 'y',
        'ｚ' to 'z'
    )

    return pairs.toMap()
}

// JSON Error Parsing
@Throws(IOException::class)
fun Throwable.parseHttpErrorBody(): HttpErrorBody? {
    (this as? HttpException)?.let {
        // string() consumes the error body, so it can be read only once per response, and its
        // IOException propagates.
        it.response()?.errorBody()?.string()?.let { errorBody ->
            return runCatching {
                // A Gson parse failure becomes null, and so does a parsed body whose message is
                // null or empty.
                Gson().fromJson(errorBody, HttpErrorBody::class.java)
            }.getOrNull()?.takeIf { body ->
                !body.message.isNullOrEmpty()
            }
        }
    }
    return null
}

/**
 * The anonymous TypeToken keeps the full generic type, so List<Foo> deserializes into Foo elements
 * rather than maps.
 */
inline fun <reified T> Gson.fromJson(jsonString: String): T =
    fromJson(jsonString, object : TypeToken<T>() {}.type)


/**
 * 숫자 앞에 0을 붙혀서 반환합니다.
 *
 * ex) 7.padNumber(4) → 0007
 *
 * @receiver the number to pad
 * @param paddingCount total digits count, including 0
 * @return String
 */
fun Int.padNumber(paddingCount: Int): String {
    // Negative values are returned unpadded, so -5 gives "-5".
    if (this < 0) return toString()
    // Receivers already longer than paddingCount are returned unchanged, so 12345.padNumber(4)
    // gives "12345".
    return toString().padStart(paddingCount, '0')
}

/**
 * 천 단위로 끊어줄 콤마를 붙혀서 반환합니다.
 *
 * @receiver the number to format
 * @return String
 */
fun Int.formatThousands(): String = String.format("%,d", this)
/**
 * Grouping separators follow the default locale.
 */
fun Long.formatThousandsLong(): String = String.format("%,d", this)
fun Int.formatFourDigitsDot(): String = run {
    // 930 pads to "0930" and gives "09.30"; 12345 gives "12.34", because only the first four
    // characters are used.
    padNumber(4).let {
        "${it.substring(0, 2)}.${it.substring(2, 4)}"
    }
}

/**
 * 이미지를 base64 문자열 반환한다.
 *
 * @param compressFormat PNG, JPEG, WEBP
 * @param quality 0 to 100(best quality)
 * @return base64 string
 */
fun Bitmap.bitmapToBase64(
    compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 95
): String = run {
    val baos = ByteArrayOutputStream()
    // Compresses into an in-memory stream before encoding; PNG ignores quality.
    compress(compressFormat, quality, baos)
    Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
}

/**
 * 이미지를 [VisionImageCropMetadata] 정보로 crop 한다.
 * @param cropMetadata
 */
fun Bitmap.cropBitmap(cropMetadata: VisionImageCropMetadata): Bitmap =
    VisionImage.fromBitmap(this).withCropMetadata(cropMetadata).bitmap

/**
 * Bitmap 비율을 조정한다.
 *
 * @param dstAxis 조정될 width|height
 * @return resizing 된 Bitmap
 */
fun Bitmap.scaleBitmap(dstAxis: Int): Bitmap = run {
    when {
        width > height -> {
            // A 400x200 bitmap with dstAxis 100 gives height 200*100/400 = 50, so 100x50. Integer
            // division truncates, and square bitmaps take the else branch.
            val h = height * dstAxis / width
            Bitmap.createScaledBitmap(this, dstAxis, h, false)
        }
        else -> {
            val w = width * dstAxis / height
            Bitmap.createScaledBitmap(this, w, dstAxis, false)
        }
    }
}

/**
 * The receiver must have at least two characters, or substring throws.
 */
fun String.dropFirstTwoChars(): String = substring(2, this.length)

/**
 * @receiver String
 * @return Spanned
 */
fun String.fromHtml2(): Spanned {
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}
