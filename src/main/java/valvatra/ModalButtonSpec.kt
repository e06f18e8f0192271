/*
 * Describes a modal's buttons as plain data. OneButton holds the style, label, click callback and
 * state flags for one styled button. TwoButton pairs two of them, and TextButton describes a
 * text-only action. Nothing here draws anything or handles clicks.
 */
package valvatra

import androidx.compose.ui.text.font.FontWeight
import androidx.annotation.ColorRes
import com.pririnor.welritec.design.button.WelriTecButtonLoadingColor
import com.pririnor.welritec.design.button.WelriTecButtonStyle
import com.pririnor.welritec.design.button.size.WelriTecTextButtonSize
import androidx.compose.ui.text.style.TextAlign

sealed class ModalButtonSpec {
    /**
     * Only style and text lack defaults, so callers name just the settings that differ.
     */
    data class OneButton(
        val style: WelriTecButtonStyle,
        val text: String,
        val onClick: () -> Unit = {},
        val isEnable: Boolean = true,
        val isLoading: Boolean = false,
        val usePressedInteraction: Boolean = true,
        val dismissOnClick: Boolean = true,
        @param:ColorRes val backgroundColorRes: Int = 0,
        @param:ColorRes val borderColorRes: Int = 0,
        @param:ColorRes val textColorRes: Int = 0,
        val fontWeight: FontWeight? = null,
        val loadingColor: WelriTecButtonLoadingColor? = null,
    ) : ModalButtonSpec()

    /**
     * Unlike OneButton, size and text color are required here, and clickable is a flag separate
     * from onClick.
     */
    data class TextButton(
        val size: WelriTecTextButtonSize,
        val text: String,
        @param:ColorRes val textColorRes: Int,
        val onClick: () -> Unit = {},
        val fontWeight: FontWeight = FontWeight.W400,
        val isUnderlined: Boolean = false,
        val textAlign: TextAlign = TextAlign.Start,
        val dismissOnClick: Boolean = true,
        val clickable: Boolean = true,
    ) {
    }

    /**
     * Each side is a full OneButton, so both sides keep their own style, enablement and loading
     * state.
     */
    data class TwoButton(
        val leftButton: OneButton,
        val rightButton: OneButton,
    ) : ModalButtonSpec()

}
