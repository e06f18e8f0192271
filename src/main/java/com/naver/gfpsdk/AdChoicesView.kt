/*
 * A FrameLayout that holds an inner adChoicesContainer, centred at wrap-content size, and keeps it
 * as the top-most child. Each add or bring-to-front raises it again, removeAllViews adds it back,
 * and removeView ignores it, so app views placed here always sit beneath it.
 */
package com.naver.gfpsdk

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.RestrictTo

open class AdChoicesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    val adChoicesContainer =
        FrameLayout(context, attrs, defStyleAttr).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        }

    /**
     * The container is declared above this block, so it already exists when the overridden addView
     * raises it.
     */
    init {
        addView(adChoicesContainer)
    }

    var isPlaceInAdViewCorner: Boolean = false

    /**
     * ViewGroup routes its addView overloads into this three-argument form, so any newly added
     * child lands under the container.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        // to ensure the AdChoices is on top
        super.bringChildToFront(adChoicesContainer)
    }

    override fun bringChildToFront(child: View?) {
        super.bringChildToFront(child)
        // to ensure the AdChoices is on top
        if (adChoicesContainer != child) {
            super.bringChildToFront(adChoicesContainer)
        }
    }

    /**
     * The parent call detaches the container too, so it is added straight back as the only child.
     */
    override fun removeAllViews() {
        super.removeAllViews()
        // to ensure the AdChoices is on top
        super.addView(adChoicesContainer)
    }

    override fun removeView(view: View?) {
        // make AdChoicesContainer cannot be removed
        if (adChoicesContainer != view) {
            super.removeView(view)
        }
    }

    interface AdChoicesListener {
        fun onAdMuted(feedback: AdMuteReason)
        fun onPrivacyClicked(privacyUrl: String)
    }
}
