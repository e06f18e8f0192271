package com.pririnor.welritec.payments.transport.ui

/**
 * 드래그 토글 수집기
 *
 * 바텀시트 드래그 가능 상태를 갱신하고 스크롤 뷰의 터치 리스너를 교체합니다.
 */
internal class DragToggleCollector(
    private val fragment: TransportMainFragment
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(shouldBlock: Boolean) {
        // One flag sets both sheet dragging and the scroll touch listener, keeping the two in
        // step.
        fragment.bottomSheetBehavior.isDraggable = shouldBlock

        val scrollView = fragment.binding!!.content.scrollView
        scrollView.setOnTouchListener(ScrollTouchListener(shouldBlock))
    }
}
