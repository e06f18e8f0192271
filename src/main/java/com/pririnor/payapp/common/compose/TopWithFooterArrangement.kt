package com.pririnor.payapp.common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density

/**
 * Top 위로 Item을 정렬하되, footer가 있다면 Lazy List의 맨 끝, footer가 위치할 부분으로 이동시킨다.
 * */
object TopWithFooterArrangement : Arrangement.Vertical {
    /**
     * Stacks items from the top; only the last item's offset changes, and only when the items
     * leave unused space.
     */
    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        outPositions: IntArray
    ) {
        var currentOffset = 0
        sizes.forEachIndexed { index, size ->
            outPositions[index] = currentOffset
            currentOffset += size
        }

        // The last item is moved to the bottom: totalSize 100 and sizes [30, 20] give
        // [0, 80].
        if (currentOffset < totalSize) {
            outPositions[outPositions.lastIndex] = totalSize - sizes.last()
        }
    }
}
