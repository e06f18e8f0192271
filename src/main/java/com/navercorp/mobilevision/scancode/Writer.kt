package com.navercorp.mobilevision.scancode

import android.graphics.Bitmap
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.Keep

/**
 * QR코드를 생성한다.
 */
@Keep
class Writer {
    /**
     * # 바코드 종류
     *
     * 이 [Writer]가 렌더링할 바코드의 종류를 지정한다.
     *
     * ----------------------------------------------
     *
     * # Barcode Type
     *
     * Specifies the type of the barcode that this [Writer] will render.
     */
    var format = ScanCodeFormat.QRCode

    /**
     * [Writer]가 바코드를 bitmap 형태로 렌더링할 때 적용되어야 할 옵션 값들을 정한다.
     *
     * ----------------------------------------------
     *
     * Set the options that should be applied when [Writer] renders a barcode in bitmap form.
     */
    class Options {
        /**
         * # 여백
         *
         * 바코드 주변에 있는 여백의 크기이다.
         */
        var margin: UInt = 0u

        /**
         * # 오류수정레벨
         *
         * 오류 수정 레벨에 따라 데이터 영역에서 오류 발생 시 복원할 수 있는 비율을 정한다.
         *
         * 값이 커질수록 복구할 수 있는 데이터가 많아진다.
         */
        var errorCorrectionLevel = ErrorCorrectionLevel.L

        /**
         * # 배경색
         *
         * QR코드 뒤의 빈 공간을 채울 색상이다.
         */
        @ColorInt
        var backgroundColor = Color.WHITE

        /**
         * # 전경색
         *
         * QR코드를 그릴 색상이다.
         */
        @ColorInt
        var foregroundColor = Color.BLACK
    }

    /**
     * The companion's init block runs once, on first use of the companion, so the native module is
     * loaded before any call reaches _write.
     */
    companion object {
        init {
            if (!Module.isLoaded()) {
                Module.load(null)
            }
        }
        /**
         * This instance is shared by every call that passes no options. It is private and never
         * changed here, so its defaults always apply: no margin, level L, black on white.
         */
        private val defaultOptions: Options = Options()

        /**
         * # [contents]를 렌더링하여 비트맵 객체를 생성한다.
         *
         * [contents]내 문자열을 블랙과 화이트로 구성된 바코드 이미지로 만든다.
         *
         * 블랙 또는 화이트 대신 다른 색상의 바코드를 만드려면 [options] [Options]의 foregroundColor 및 backgroundColor 필드를 설정한다.
         *
         * ---------------------------------------------------------
         *
         * # Create a bitmap object by rendering [contents].
         *
         * Creates a barcode image of the string in [contents] with black and white.
         *
         * To create a barcode of a different color instead of black or white, set the foregroundColor and backgroundColor fields in [options] [Options].
         *
         * @param contents
         * 바코드를 생성할 때 포함할 데이터이다.
         *
         * @param format
         * [contents]를 렌더링하여 생성할 바코드의 종류이다.
         *
         * @param width
         * 이미지의 가로 픽셀이다.
         *
         * @param height
         * 이미지의 세로 픽셀이다.
         *
         * @param config
         * 비트맵의 구성값이다.
         * 비트맵 품질에 영향을 미치며 기본적으로 [Bitmap.Config.RGB_565]를 사용한다.
         *
         * @param options
         * 바코드 생성 시 여백, 오류 수정 레벨, 색상 등 옵션을 정한다.
         *
         * ----------------------------------------------
         *
         * @param contents
         * This is the data to be included when creating the barcode.
         *
         * @param format
         * It is the type of barcode to be created by rendering [contents].
         *
         * @param width
         * It is the horizontal pixel of the image.
         *
         * @param height
         * It is the vertical pixel of the image.
         *
         * @param config
         * It is the configuration value of the bitmap.
         * It affects the quality of the bitmap and uses [Bitmap.Config.RGB_565] by default.
         *
         * @param options
         * When creating a barcode, you can specify options such as margin, error correction level and colors.
         *
         * @see [Options]
         * @see [ScanCodeFormat]
         */
        @JvmStatic
        @Keep
        @JvmOverloads
        fun createBitmap(
            contents: String,
            format: ScanCodeFormat,
            width: Int,
            height: Int,
            config: Bitmap.Config = Bitmap.Config.RGB_565,
            options: Options? = null
        ): Bitmap {
            // A null options argument falls back to the shared defaults.
            val options2: Options = options ?: defaultOptions

            // Any exception from the native call is rethrown unchanged. The caller sees the
            // original failure, and no bitmap is allocated.
            val pixels = kotlin.runCatching {
                this._write(
                    content = contents,
                    format = format.nativeValue,
                    width = width,
                    height = height,
                    margin = options2.margin.toInt(),
                    ecc = options2.errorCorrectionLevel.nativeValue,
                    foregroundColor = options2.foregroundColor,
                    backgroundColor = options2.backgroundColor,
                )
            }.getOrThrow()

            // setPixels reads width*height entries with a stride of width. For 200x200 that is
            // 40,000 ints, so the native array must be at least that long or setPixels throws.
            // With the default RGB_565 config, the alpha of both colors is dropped.
            return Bitmap.createBitmap(width, height, config).apply {
                setPixels(pixels, 0,width, 0, 0, width, height)
            }
        }


        /**
         * 네이티브 코드로 [content]를 바코드로 렌더링하여 비트맵에 쓸 픽셀 배열을 반환한다.
         */
        @JvmStatic
        @Keep
        private external fun _write(
            content: String,
            format: Int,
            width: Int,
            height: Int,
            margin: Int,
            ecc: Int,  // 오류 수정 레벨
            foregroundColor: Int,
            backgroundColor: Int,
        ): IntArray
    }
}
