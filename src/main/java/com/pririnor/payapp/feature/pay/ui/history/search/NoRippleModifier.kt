package com.pririnor.payapp.feature.pay.ui.history.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * The click is always consumed. When disabled it does nothing instead of passing through.
 */
internal class NoRippleModifier(
    private val onClick: () -> Unit,
    private val isEnabledState: State<Boolean>
) {

    /**
     * 클릭 처리 (리플 효과 제거)
     */
    @Composable
    fun Modifier.applyNoRipple(): Modifier {

        // 클릭 상호작용 소스 기억

        val interactionSource = remember { MutableInteractionSource() }

        // No ripple. The remembered interaction source keeps the same instance across
        // recompositions.
        return this.clickable(

            // 리플 상호작용 소스 전달
            interactionSource = interactionSource,

            // 클릭 시 리플 효과 제거
            indication = null,

            // 클릭 콜백 전달
            onClick = {
                if (isEnabledState.value) {
                    // isEnabledState is read at click time, so later changes to it apply without
                    // rebuilding the modifier.
                    onClick()
                }
            }
        )

    }

}
