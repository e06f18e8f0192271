/*
 * Makes a ScrollView take focus, in touch mode too, when it is created and again each time it is
 * set visible.
 */
package app.scroll

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

class FocusableScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ScrollView(context, attrs, defStyle) {

    init {
        isFocusableInTouchMode = true
        isFocusable = true;
        requestFocus()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Only a change to VISIBLE requests focus again; INVISIBLE or GONE just pass through to
        // the base class.
        if (visibility == View.VISIBLE) {
            requestFocus()
        }
    }
}
