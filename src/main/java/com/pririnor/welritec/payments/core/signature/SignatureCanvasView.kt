/*
 * A custom view that records touch strokes into one path, draws it, and exports the drawing as a
 * Base64 PNG string. Each touch event goes through handleTouch, which extends the path, reports
 * press state to the action-down callback, redraws, and reports a drawn signature. exportBase64
 * renders the view into a bitmap and passes it through trim. It throws when the path is empty, the
 * trimmed result is below both minimum sizes, or the result equals the full canvas size. Otherwise
 * the bitmap is passed through scaleDown before encoding.
 */
package com.pririnor.welritec.payments.core.signature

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

class SignatureCanvasView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
): View(
    context,
    attributeSet,
    defStyleAttr,
    defStyleRes,
) {
    /**
     * All strokes share this one path, each ACTION_DOWN starting a new subpath with moveTo; only
     * clearSignature empties it.
     */
    private val path = Path()
    private val paint = Paint().apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        isAntiAlias = true
        // 1.5 dp converted to pixels, e.g. density 2.0 gives a 3 px stroke.
        strokeWidth = resources.displayMetrics.density * 1.5f
    }

    /**
     * Minimums are 39 by 24 dp in pixels; setMinSignatureSize replaces them with raw values that
     * are not converted from dp.
     */
    private var minSignatureWidth: Float = resources.displayMetrics.density * 39
    private var minSignatureHeight: Float = resources.displayMetrics.density * 24

    private var actionDownCallback: ((Boolean) -> Unit) = {}
    private var drawnCallback: ((Boolean) -> Unit) = {}

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    /**
     * Returning true for every event keeps the rest of the gesture coming to this view after
     * ACTION_DOWN.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        handleTouch(event)
        return true
    }

    fun exportBase64(): String {
        val outputStream = ByteArrayOutputStream()

        // The view must be laid out, since a zero width or height makes createBitmap throw.
        val canvasBitmap = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888,
        )
        draw(Canvas(canvasBitmap))

        val trimmedBitmap = canvasBitmap.trim()
        // Both bitmaps are recycled before throwing so their memory is released on the failure
        // path too.
        if(trimmedBitmap.isTooSmall() || trimmedBitmap.isFullCanvas(canvasWidth = width, canvasHeight = height)) {
            canvasBitmap.recycle()
            trimmedBitmap.recycle()
            throw WelriTecPaymentsSignatureExportException(WelriTecPaymentsSignatureExportErrorCode.SIGNATURE_SIZE_TOO_SMALL)
        }

        val processedBitmap = trimmedBitmap.scaleDown()

        // PNG is lossless, so the quality value 100 has no effect.
        processedBitmap.compress(
            Bitmap.CompressFormat.PNG,
            100,
            outputStream
        )

        canvasBitmap.recycle()
        trimmedBitmap.recycle()
        processedBitmap.recycle()

        // NO_WRAP yields one line with no embedded newlines.
        return Base64.encodeToString(
            outputStream.toByteArray(),
            Base64.NO_WRAP
        )
    }

    fun clearSignature() {
        path.reset()
        // Reports false so listeners know nothing is drawn any more.
        drawnCallback.invoke(false)
        invalidate()
    }

    fun setMinSignatureSize(signatureSize: SizeF) {
        this.minSignatureWidth = signatureSize.width
        this.minSignatureHeight = signatureSize.height
    }

    fun setStrokeColor(@ColorInt color: Int) {
        this.paint.color = color
    }

    fun setStrokeWidth(strokeWidth: Float) {
        this.paint.strokeWidth = strokeWidth
    }

    fun setStrokeWidthDp(strokeWidth: Float) {
        this.paint.strokeWidth = strokeWidth * resources.displayMetrics.density
    }

    /**
     * Drawn event handler
     *
     * @param onSignatureDrawn true = signature has been drawn, false = signature has been reset
     */
    fun setOnSignatureDrawnEvent(onSignatureDrawn: (Boolean) -> Unit) {
        this.drawnCallback = onSignatureDrawn
    }

    /**
     * Action Down event handler
     *
     * @param onSignatureActionDown true = action down event is triggered, false = action down event is reset
     */
    fun setOnSignatureActionDownEvent(onSignatureActionDown: (Boolean) -> Unit) {
        this.actionDownCallback = onSignatureActionDown
    }

    private fun handleTouch(event: MotionEvent) {
        // Other masked actions, such as a second pointer going down, change nothing in the path,
        // but still redraw and report drawn below.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                actionDownCallback.invoke(true)
                path.moveTo(event.x, event.y)
            }

            MotionEvent.ACTION_MOVE -> {
                path.lineTo(event.x, event.y)
            }

            MotionEvent.ACTION_UP -> {
                actionDownCallback.invoke(false)
            }

            MotionEvent.ACTION_CANCEL -> {
                actionDownCallback.invoke(false)
            }
        }
        invalidate()
        // Fires true after every handled event, including up and cancel, even for a single tap.
        drawnCallback.invoke(true)
    }

    private fun Bitmap.isTooSmall(): Boolean {
        // && binds tighter than ||, so only both sides short counts as too small; with density 2
        // the minimums are 78 by 48 px, and a 70 by 100 px bitmap passes.
        return path.isEmpty || this.width < minSignatureWidth && this.height < minSignatureHeight
    }

    private fun Bitmap.isFullCanvas(
        canvasWidth: Int,
        canvasHeight: Int,
    ): Boolean {
        return this.width == canvasWidth && this.height == canvasHeight
    }
}
