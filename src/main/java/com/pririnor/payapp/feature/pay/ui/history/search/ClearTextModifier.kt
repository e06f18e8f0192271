package com.pririnor.payapp.feature.pay.ui.history.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The callback always gets a new empty TextFieldValue, never the current one.
 */
internal class ClearTextModifier(
    private val onClearText: (TextFieldValue) -> Unit
) {

    /**
     * 텍스트 초기화 적용
     */
    @Composable
    fun Modifier.applyClearText(): Modifier {

        // 클릭 상호작용 소스 기억
        val interactionSource = remember { MutableInteractionSource() }

        // TextFieldValue("") also resets the selection to the start, so the cursor moves to
        // position 0.
        return this.clickable(
            // 리플 상호작용 소스 전달
            interactionSource = interactionSource,

            // 텍스트 초기화 시 리플 인디케이션 제거
            indication = null,

            // 텍스트 초기화 후 콜백 호출
            onClick = {
                // 빈 텍스트 값으로 콜백 호출
                onClearText(TextFieldValue(""))
            }
        )

    }

}
