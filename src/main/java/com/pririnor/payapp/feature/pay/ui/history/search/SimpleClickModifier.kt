package com.pririnor.payapp.feature.pay.ui.history.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Clicks always reach onClick. There is no enabled check and no ripple.
 */
internal class SimpleClickModifier(
    private val onClick: () -> Unit
) {

    /**
     * 클릭 적용 (리플 효과 제거)
     */
    @Composable
    fun Modifier.applyClick(): Modifier {

        // 클릭 상호작용 소스 기억
        val interactionSource = remember { MutableInteractionSource() }

        // The remembered interaction source keeps one instance across recompositions.
        return this.clickable(
            // 리플 상호작용 소스 전달
            interactionSource = interactionSource,

            // 클릭 시 리플 효과 제거
            indication = null,

            // 클릭 콜백 전달
            onClick = onClick
        )

    }

}
