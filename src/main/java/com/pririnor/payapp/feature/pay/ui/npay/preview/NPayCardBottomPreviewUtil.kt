package com.pririnor.payapp.feature.pay.ui.npay.preview

import com.pririnor.payapp.common.app.widget.cardstack.v2.CardStackHelper
import com.pririnor.payapp.feature.pay.core.domain.entity.Card

/**
 * Builds the sample card list shown in the bottom preview stack.
 */
object NPayCardBottomPreviewUtil {
    /**
     * 미리보기용 샘플 카드 리스트를 생성한다.
     *
     * @param previewCardStackSize 미리보기 카드 스택 개수
     * @param cardList 미리보기 스택을 구성할 카드 리스트
     * @return 생성된 샘플 카드 리스트
     */
    fun createPreviewCardList(
        previewCardStackSize: Int,
        cardList: List<Card>,
    ): List<Card> {
        // With cards present the filler is the add-card item then the first card; an empty list
        // gets only the add-card item.
        val fillerSampleCards =
            if (cardList.isNotEmpty()) {
                listOf(Card.ADD_CARD_ITEM, cardList.first())
            } else {
                listOf(Card.ADD_CARD_ITEM)
            }

        // The add-card item gets a header only when listSize exceeds the current preview size by
        // two or more, e.g. 5 against 3.
        return CardStackHelper.createStack(
            maxVisibleCount = previewCardStackSize,
            activeCards = cardList,
            filter = { it != Card.HEADER_ITEM && it != Card.FOOTER_ITEM },
            fillerCards = fillerSampleCards,
            shouldAddHeader = { item, currentPreviewCardList, listSize ->
                item != Card.ADD_CARD_ITEM || listSize - currentPreviewCardList.size >= 2
            },
        )
    }
}
