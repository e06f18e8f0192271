package com.naver.android.techfinlib.signature

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.Base64
import android.util.SizeF
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import java.io.ByteArrayOutputStream

/**
 * 사용자의 터치 이벤트를 기반으로 서명을 그리는`View`입니다.
 *
 * 이 클래스는 좌표로부터 경로를 생성하고, 경로를 그리며,
 * 경로를 비트맵 이미지로 변환하여 내보냅니다.
 * 내보낸 이미지는 지정된 규격에 맞게 크기 조절 및 자르기 처리가 가능합니다.
 *
 * @constructor [context]와 선택적으로 [attrs],[defStyleAttr], [defStyleRes]를 받습니다.
 */
class SignatureCanvasView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * All strokes share one Path; each ACTION_DOWN starts a new subpath.
     */
    private val path = Path()
    /**
     * 최소 서명 너비.
     * 내보내기 실패를 판단하는 데 사용합니다.
     * [setMinSignatureSize]를 사용하여 너비와 높이를 개별적으로 설정할 수 있습니다.
     * [SignatureExportErrorCode.SIGNATURE_SIZE_TOO_SMALL] 참조.
     */
    private var minWidth = 39 * context.resources.displayMetrics.density

    /**
     * 최소 서명 높이.
     * 내보내기 실패를 판단하는 데 사용합니다.
     * [setMinSignatureSize]를 사용하여 너비와 높이를 개별적으로 설정할 수 있습니다.
     * [SignatureExportErrorCode.SIGNATURE_SIZE_TOO_SMALL] 참조.
     */
    private var minHeight = 24 * context.resources.displayMetrics.density
    private val paint = Paint().apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        isAntiAlias = true
        // 1.5dp in pixels; at density 3 this is 4.5px.
        strokeWidth = 1.5f * context.resources.displayMetrics.density
    }
    /**
     * No-op defaults let touch handling call these before any listener is set.
     */
    private var onSignatureActionDown: (isDown: Boolean) -> Unit = {}
    private var onSignatureDrawn: (isDrawn: Boolean) -> Unit = {}

    /** 현재 캔버스에 그려진 경로를 모두 삭제합니다. */
    fun clearSignature() {
        path.reset()
        onSignatureDrawn(false)
        invalidate()
    }

    /**
     * 현재 경로를 Base64로 인코딩된 문자열로 내보냅니다.
     *
     * @return Base64 문자열.
     * @throws SignatureExportException 내보내기 실패 시 발생합니다.
     * [SignatureExportErrorCode.SIGNATURE_SIZE_TOO_SMALL] 참조.
     */
    fun exportSignature(): String {
        return runCatching {
            val outputStream = ByteArrayOutputStream()
            // Uses the view's current size, so this throws until layout has given it a non-zero
            // width and height.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Draws the whole view, background included. Trimming treats every non-transparent
            // pixel as ink.
            draw(canvas)
            val signatureBitmap = bitmap.trimBlankMargins()
            // Both bitmaps are recycled before throwing.
            if (isTooSmall(signatureBitmap)) {
                bitmap.recycle()
                signatureBitmap.recycle()
                throw SignatureExportException(SignatureExportErrorCode.SIGNATURE_SIZE_TOO_SMALL)
            }
            val scaledSignatureBitmap = signatureBitmap.scaleToSignatureSize()
            // PNG is lossless, so the quality value of 100 is ignored.
            scaledSignatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            bitmap.recycle()
            signatureBitmap.recycle()
            scaledSignatureBitmap.recycle()
            // NO_WRAP returns the encoding as a single line.
            Base64.encodeToString(
                outputStream.toByteArray(),
                Base64.NO_WRAP
            )
        }.getOrThrow()
    }

    private fun isTooSmall(signature: Bitmap): Boolean {
        // Fails only when both sides are under the minimum, so a long thin stroke passes. At
        // density 2 the defaults are 78x48px, and a 100x10px signature is accepted.
        return path.isEmpty || (signature.width < minWidth && signature.height < minHeight)
    }

    private fun handleTouch(motionEvent: MotionEvent) {
        with(motionEvent) {
            when (actionMasked) {
                // Only the latest point of each event is used; batched historical points are
                // skipped, so fast strokes become straight segments.
                MotionEvent.ACTION_MOVE -> path.lineTo(x, y)
                MotionEvent.ACTION_DOWN -> {
                    onSignatureActionDown(true)
                    path.moveTo(x, y)
                }

                MotionEvent.ACTION_UP -> onSignatureActionDown(false)
            }
        }
        invalidate()
        // Called with true on every event, including ACTION_UP and cancels.
        onSignatureDrawn(true)
    }

    public override fun onDraw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    public override fun onTouchEvent(event: MotionEvent): Boolean {
        handleTouch(event)
        // Returning true consumes ACTION_DOWN so that later MOVE and UP events reach this view.
        return true
    }

    /** 최소 서명 크기를 설정합니다. */
    fun setMinSignatureSize(signatureSize: SizeF) {
        // Values are raw pixels; the defaults are converted from dp.
        minWidth = signatureSize.width
        minHeight = signatureSize.height
    }

    /** 서명 터치가 시작(true)되거나 끝났을(false) 때 호출되는 콜백을 설정합니다. */
    fun setOnSignatureActionDownEvent(onSignatureActionDown: (Boolean) -> Unit) {
        this.onSignatureActionDown = onSignatureActionDown
    }

    /** 서명이 캔버스에 그려지거나(true) 지워졌을(false) 때 호출되는 콜백을 설정합니다. */
    fun setOnSignatureDrawnEvent(onSignatureDrawn: (Boolean) -> Unit) {
        this.onSignatureDrawn = onSignatureDrawn
    }

    /** 서명 선의 색상을 설정합니다. */
    fun setStrokeColor(@ColorInt color: Int) {
        paint.color = color
    }

    /** 서명 선의 두께를 설정합니다. */
    fun setStrokeWidth(width: Float) {
        // Width is in pixels, unlike setStrokeWidthDp.
        paint.strokeWidth = width
    }

    /** 서명 선의 두께를 dp 단위로 설정합니다. */
    fun setStrokeWidthDp(widthDp: Float) {
        paint.strokeWidth = widthDp * context.resources.displayMetrics.density
    }

}
