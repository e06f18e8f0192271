/*
 * Describes the modal's check-box row: its label and a callback that receives the new checked
 * state after each toggle.
 */
package com.pririnor.payapp.common.app.widget.appwidget.flex.modal

import java.io.Serializable
import kotlin.jvm.Transient

data class FlexWidgetModalCheckBoxText(
    val buttonText: String,
    @Transient val toggleListener: (Boolean) -> Unit,
) : Serializable {

    companion object {
        val DEFAULT = FlexWidgetModalCheckBoxText("") { _ -> }

        fun getDefault(): FlexWidgetModalCheckBoxText {
            return DEFAULT
        }
    }
}
