package com.navercorp.nid.toast

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * A toast drawn inside the login screens' layout (inflated from their ViewStub): [show] puts the
 * message up for a few seconds, [cancel] takes it down at once.
 */
class NidCustomToast @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    private val hideAction = Runnable { visibility = View.GONE }

    fun show(message: String) {
        removeCallbacks(hideAction)
        text = message
        visibility = View.VISIBLE
        postDelayed(hideAction, DURATION_MILLIS)
    }

    fun cancel() {
        removeCallbacks(hideAction)
        visibility = View.GONE
    }

    private companion object {
        const val DURATION_MILLIS = 3000L
    }
}
