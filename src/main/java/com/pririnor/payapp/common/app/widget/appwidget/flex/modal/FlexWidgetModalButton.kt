/*
 * Serializable modal button that pairs its label text with a click listener, and leaves the
 * listener out of serialization.
 */
package com.pririnor.payapp.common.app.widget.appwidget.flex.modal

import android.view.View
import java.io.Serializable

open class FlexWidgetModalButton(open val buttonText: String, @Transient val buttonClickListener: (view: View) -> Unit) : Serializable {
    /**
     * One instance shared by every caller, with empty text and a click that does nothing.
     */
    companion object {
        // Shared empty button whose click does nothing
        val defaultButton = FlexWidgetModalButton(
            buttonText = "",
            buttonClickListener = { },
        )
    }
}
