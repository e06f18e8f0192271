/*
 * Box-shaped design-system button sized from the boxButtonSize attribute of the shared
 * WelriTecDesignSystemButton styleable. The init block reads that integer at construction and
 * passes it to setSizeFromAttr. That method picks a WelriTecBoxButtonSize and hands it to the
 * inherited applySize. Because the mapping is public, callers can resize later using the same
 * codes, 0 to 5.
 */
package com.pririnor.welritec.design.button

import android.content.Context
import android.util.AttributeSet

import kotlin.jvm.JvmOverloads

import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize
import com.pririnor.welritec.design.DesignResources
import com.pririnor.welritec.design.R

class WelriTecBoxButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : WelriTecDesignSystemButton(context, attrs, defStyleAttr, defStyleRes) {

    init {
        val styled = context.obtainStyledAttributes(
            attrs, R.styleable.WelriTecDesignSystemButton, defStyleAttr, defStyleRes
        )
        // A missing attribute reads as 0, which gives EXTRA_LARGE.
        setSizeFromAttr(styled.getInteger(R.styleable.WelriTecDesignSystemButton_boxButtonSize, 0))
        // Returns the TypedArray to the pool; it must not be read after this.
        styled.recycle()
    }

    // Maps the size attribute value to a box button size; unknown values fall back to EXTRA_LARGE.
    fun setSizeFromAttr(value: Int) {
        when (value) {
            0 -> applySize(WelriTecBoxButtonSize.EXTRA_LARGE)
            1 -> applySize(WelriTecBoxButtonSize.LARGE_FULL)
            2 -> applySize(WelriTecBoxButtonSize.LARGE)
            3 -> applySize(WelriTecBoxButtonSize.MEDIUM)
            4 -> applySize(WelriTecBoxButtonSize.SMALL)
            5 -> applySize(WelriTecBoxButtonSize.TINY)
            else -> applySize(WelriTecBoxButtonSize.EXTRA_LARGE)
        }
    }
}
