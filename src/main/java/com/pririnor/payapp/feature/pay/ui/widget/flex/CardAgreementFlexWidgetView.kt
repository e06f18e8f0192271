/*
 * Fills a bottom agreement panel from a FlexWidgetModal: an optional icon, the modal title, a
 * tappable agreement text and an optional positive button. bind wires the two caller-supplied
 * listeners, one to the agreement text and one to the button.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.pay.binding.BottomButtonBinding
import coil3.load
import com.pririnor.payapp.common.app.widget.appwidget.flex.modal.FlexWidgetModal
import com.pririnor.payapp.common.app.widget.appwidget.flex.modal.FlexWidgetModalButton
import kotlin.jvm.JvmOverloads

internal class CardAgreementFlexWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated and attached to this view in the constructor; it is public so callers can reach the
     * child views directly.
     */
    val binding = BottomButtonBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(
        modal: FlexWidgetModal,
        urlClickListener: (View) -> Unit,
        onAgreementClickListener: (View) -> Unit,
    ) = with(binding) {

        // An imageRes of 0 means no icon, so the view is hidden instead of loaded.
        if (modal.imageRes != 0) {
            iconView.load(modal.imageRes)
        } else {
            iconView.isVisible = false
        }

        subtitleView.text = modal.title

        // The modal title goes into subtitleView, while titleView gets the agreement button's text
        // and opens the URL through urlClickListener.
        titleView.text = modal.agreement1Button.buttonText
        titleView.setOnClickListener { urlClickListener.invoke(it) }

        // If the modal has only the default button, the button keeps its text and state and gets
        // no listener.
        if (modal.positiveButton != FlexWidgetModalButton.defaultButton) {
            button.setText(modal.positiveButton.buttonText)
            button.setOnClickListener { onAgreementClickListener.invoke(it) }
            button.setLoading(false)
        }
    }
}
