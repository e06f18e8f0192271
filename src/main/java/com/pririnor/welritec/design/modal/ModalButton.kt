/*
 * Describes the buttons a modal can show: either a single button or a left and right pair. Each
 * button carries its style, label, enabled and loading flags, click handler and optional look
 * overrides.
 */
package com.pririnor.welritec.design.modal

import androidx.annotation.ColorRes
import com.pririnor.welritec.design.WelriTecFontWeight
import com.pririnor.welritec.design.button.WelriTecButtonLoadingColor
import com.pririnor.welritec.design.button.WelriTecButtonStyle

sealed class ModalButton{
    /**
     * The three color resource fields default to 0 and fontWeight and loadingColor default to null
     * when no override is passed.
     */
    data class OneButton(
        val style: WelriTecButtonStyle,
        val text: String,
        val isEnable: Boolean = true,
        val isLoading: Boolean = false,
        val usePressedInteraction: Boolean = true,
        val dismissOnClick: Boolean = true,
        val onClick: () -> Unit,
        @param:ColorRes
        val backgroundColorRes: Int = 0,
        @param:ColorRes
        val borderColorRes: Int = 0,
        @param:ColorRes
        val textColorRes: Int = 0,
        val fontWeight: WelriTecFontWeight? = null,
        val loadingColor: WelriTecButtonLoadingColor? = null,
    ) : ModalButton()

    /**
     * Each side is a full OneButton, so each side keeps its own click handler and dismissOnClick
     * flag.
     */
    data class TwoButton(
        val leftButton: OneButton,
        val rightButton: OneButton,
    ) : ModalButton()
}
