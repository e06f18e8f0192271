package com.pririnor.payapp.common.extension

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 특정 뷰의 아래쪽에 위치한 첫 번째 아이템의 position 찾기
 * @param targetView 기준이 되는 뷰
 * @return 해당 뷰의 아래쪽에 있는 첫 번째 아이템의 position, 없으면 -1
 */
fun RecyclerView.findChildPositionBelow(targetView: View): Int {
    // 타겟 뷰의 위치 정보 가져오기
    val targetViewLocation = IntArray(2)
    // Screen coordinates are used for both the target and the children, so they compare correctly
    // even when the target view is outside this RecyclerView.
    targetView.getLocationOnScreen(targetViewLocation)
    val targetViewBottom = targetViewLocation[1] + targetView.height

    // 모든 자식 뷰를 순회하면서 첫 번째 하단 뷰 찾기
    for (i in 0 until childCount) {
        val child = getChildAt(i) ?: continue

        // 아이템 뷰의 위치 정보 가져오기
        val location = IntArray(2)
        child.getLocationOnScreen(location)
        val childTop = location[1]

        // visible rect 가져오기
        val rect = Rect()
        child.getGlobalVisibleRect(rect)

        // 아이템이 보이고, 타겟 뷰의 아래쪽에 있는 경우 해당 position 반환
        if (rect.height() > 0 && childTop >= targetViewBottom) {
            return getChildAdapterPosition(child)
        }
    }

    // 해당하는 아이템 없음
    return RecyclerView.NO_POSITION
}

/**
 * RecyclerView 확장함수.
 * 레이아웃 계산 중이면 post를 이용해 다음 프레임에 실행.
 */
fun RecyclerView.runAfterLayout(action: () -> Unit) {
    // A layout pass is in progress, so the action is deferred; adapter changes made during a
    // layout pass throw IllegalStateException.
    if (isComputingLayout) {
        post {
            // 다음 프레임에서도 레이아웃 계산 중이면 실행하지 않음
            if (!isComputingLayout) {
                action()
            }
        }
    } else {
        action()
    }
}

/**
 * Index of the last child view this RecyclerView holds, -1 when it holds none.
 */
fun RecyclerView.getLastChildIndex(): Int = childCount - 1
