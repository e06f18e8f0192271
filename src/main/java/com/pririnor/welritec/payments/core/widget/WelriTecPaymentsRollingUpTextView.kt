package com.pririnor.welritec.payments.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose new value rolls up into place: the old text slides up and fades out, then the
 * new text comes up from below.
 */
class WelriTecPaymentsRollingUpTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Leading characters that show at once instead of rolling. */
    private var initialExposureSize = 0

    /** Characters that never roll (e.g. a currency unit). */
    private var ignoreRollingCharacterSet = ""

    fun setInitialExposureSize(count: Int) {
        initialExposureSize = count
    }

    fun setIgnoreRollingCharacterSet(characters: String) {
        ignoreRollingCharacterSet = characters
    }

    /** The part of [text] that rolls: without the leading exposed characters and the ignored ones. */
    private fun rollingPart(text: CharSequence): String =
        text.drop(initialExposureSize).filterNot { it in ignoreRollingCharacterSet }.toString()

    fun setRollingText(text: CharSequence, withAnimation: Boolean = true) {
        animate().cancel()
        if (!withAnimation || rollingPart(text) == rollingPart(this.text) || !isLaidOut) {
            translationY = 0f
            alpha = 1f
            this.text = text
            return
        }
        val distance = height / 2f
        animate().translationY(-distance).alpha(0f).setDuration(ROLL_DURATION_MS).withEndAction {
            this.text = text
            translationY = distance
            animate().translationY(0f).alpha(1f).setDuration(ROLL_DURATION_MS).start()
        }.start()
    }

    /** How long a roll takes: the old text out, then the new text in. */
    val totalAnimationDuration: Long
        get() = ROLL_DURATION_MS * 2

    /** The horizontal offset that puts the text in the middle of the view; the view must be measured. */
    fun getInitialOffsetX(): Float = (width - paint.measureText(text.toString())) / 2f

    enum class Direction { LEFT_TO_RIGHT, RIGHT_TO_LEFT }

    private var direction: Direction = Direction.LEFT_TO_RIGHT

    fun setDirection(direction: Direction) {
        this.direction = direction
    }

    /**
     * Rolls the current text into place again: the first initialExposureSize characters (from the
     * side the direction starts at) stay, the rest comes up from below. The view must be measured.
     */
    fun startRolling() {
        val current = text
        val exposed = if (direction == Direction.LEFT_TO_RIGHT) current.take(initialExposureSize) else current.takeLast(initialExposureSize)
        text = exposed
        setRollingText(current)
    }

    private companion object {
        const val ROLL_DURATION_MS = 150L
    }
}
