/*
 * Capsule-shaped counterpart of the box button. Its init block reads capsuleButtonSize from the
 * same shared styleable and maps it through setSizeFromAttr to one of three
 * WelriTecCapsuleButtonSize values for the inherited applySize. Here the mapping is private, so
 * these integer codes are used only while the view is being built.
 */
package com.pririnor.welritec.design.button

import android.content.Context
import android.util.AttributeSet

import kotlin.jvm.JvmOverloads

import com.pririnor.welritec.design.button.size.WelriTecCapsuleButtonSize
import com.pririnor.welritec.design.DesignResources
import com.pririnor.welritec.design.R

class WelriTecCapsuleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : WelriTecDesignSystemButton(context, attrs, defStyleAttr, defStyleRes) {

    init {
        val styled = context.obtainStyledAttributes(
            attrs, R.styleable.WelriTecDesignSystemButton, defStyleAttr, defStyleRes
        )
        // A missing attribute reads as 0, which gives MEDIUM, the same result as an unknown code.
        setSizeFromAttr(styled.getInteger(R.styleable.WelriTecDesignSystemButton_capsuleButtonSize, 0))
        styled.recycle()
    }

    // Maps the size attribute value to a capsule button size; unknown values fall back to MEDIUM.
    private fun setSizeFromAttr(value: Int) {
        when (value) {
            0 -> applySize(WelriTecCapsuleButtonSize.MEDIUM)
            1 -> applySize(WelriTecCapsuleButtonSize.SMALL)
            2 -> applySize(WelriTecCapsuleButtonSize.TINY)
            else -> applySize(WelriTecCapsuleButtonSize.MEDIUM)
        }
    }
}
