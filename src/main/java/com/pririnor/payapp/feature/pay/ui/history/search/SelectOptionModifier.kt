package com.pririnor.payapp.feature.pay.ui.history.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.payment.model.SearchFilter

/**
 * filter is ignored when isAllOption is true, because the "all" option reports null.
 */
internal class SelectOptionModifier(
    private val onSelect: (SearchFilter?) -> Unit,
    private val isAllOption: Boolean,
    private val filter: SearchFilter
) {

    /**
     * 옵션 클릭 적용
     */
    @Composable
    fun Modifier.applySelectClick(): Modifier {

        // 클릭 상호작용 소스 기억
        val interactionSource = remember { MutableInteractionSource() }

        // The result is computed on each click. null means no filter is applied.
        return this.clickable(
            // 리플 상호작용 소스 전달
            interactionSource = interactionSource,

            // 리플 인디케이션 끄기
            indication = null,

            // 선택 옵션 클릭 콜백
            onClick = {
                // 선택된 옵션 결과 설정
                val result = if (isAllOption) null else filter

                // 옵션 선택 결과 전달
                onSelect(result)
            }
        )

    }

}
