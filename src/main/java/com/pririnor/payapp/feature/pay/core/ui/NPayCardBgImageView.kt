/*
 * An image view whose dimmed flag tints the drawable with the dimmedOverlay colour resource when
 * true and removes the tint when false.
 */
package com.pririnor.payapp.feature.pay.core.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.pririnor.payapp.R

class NPayCardBgImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    var dimmed: Boolean = false
        set(value) {
            field = value
            // Setting true reapplies the filter each time, and setting false clears any colour
            // filter on the view, including one set elsewhere.
            if (value) {
                setColorFilter(context.getColor(R.color.dimmedOverlay)) // color
            } else {
                clearColorFilter()
            }
        }

}
