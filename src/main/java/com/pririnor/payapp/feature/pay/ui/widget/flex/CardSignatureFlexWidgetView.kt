/*
 * Fills a bottom panel from a FlexWidgetModal with an optional icon, the modal title and an
 * optional button that calls the caller's register listener. It follows the same bind steps as
 * CardAgreementFlexWidgetView, but has no URL text.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.pay.binding.BottomButtonBinding2
import coil3.load
import com.pririnor.payapp.common.app.widget.appwidget.flex.modal.FlexWidgetModal
import com.pririnor.payapp.common.app.widget.appwidget.flex.modal.FlexWidgetModalButton
import kotlin.jvm.JvmOverloads

internal class CardSignatureFlexWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated and attached to this view in the constructor; it is public so callers can reach the
     * child views.
     */
    val binding = BottomButtonBinding2.inflate(LayoutInflater.from(context), this, true)

    fun bind(
        modal: FlexWidgetModal,
        registerClickListener: (View) -> Unit,
    ) = with(binding) {

        // An imageRes of 0 hides the icon instead of loading a resource.
        if (modal.imageRes != 0) {
            iconImage.load(modal.imageRes)
        } else {
            iconImage.isVisible = false
        }

        labelText.text = modal.title

        // If the modal has only the default button, the bottom button is left unchanged with no
        // listener. Otherwise it gets the text and listener, and its loading state is cleared.
        if (modal.positiveButton != FlexWidgetModalButton.defaultButton) {
            bottomButton.setText(modal.positiveButton.buttonText)
            bottomButton.setOnClickListener { registerClickListener.invoke(it) }
            bottomButton.setLoading(false)
        }
    }
}
