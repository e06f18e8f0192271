/*
 * A modal button whose click callback also receives a Checkable; the base class gets an empty
 * click listener, so the fragment's positive-button handler calls checkableButtonClickListener
 * instead.
 */
package com.pririnor.payapp.common.app.widget.appwidget.flex.modal

import android.view.View
import android.widget.Checkable
import java.io.Serializable
import kotlin.jvm.Transient

/**
 * 체크 가능한 Button (체크 여부 리스너 최소 1개 있어야함!!)
 */
data class FlexWidgetModalCheckableButton(
    override val buttonText: String,
    @Transient val checkableButtonClickListener: (View, Checkable) -> Unit,
) : FlexWidgetModalButton(buttonText, {}), Serializable {

    companion object {
        private val DEFAULT = FlexWidgetModalCheckableButton("", { _, _ -> })

        fun getDefault(): FlexWidgetModalCheckableButton {
            return DEFAULT
        }
    }
}
