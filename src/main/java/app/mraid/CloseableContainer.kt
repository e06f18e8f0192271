package app.mraid

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.naver.ads.webview.R

/**
 * 닫기 버튼과 함께 WebView 컨텐츠를 보여줄 View.
 * X 닫기 버튼을 제거하려면 [closeButton] 의 visibility 를 지정.
 */
class CloseableContainer(
    context: Context,
) : FrameLayout(context) {
    /**
     * 컨텐츠 부모 컨테이너 FrameLayout
     */
    val contentContainer: FrameLayout

    /**
     * 닫기버튼 ImageView
     */
    val closeButton: ImageView
    private var callback: CloseListener? = null

    init {
        inflate(context, R.layout.closeable_container, this)

        this.contentContainer = findViewById(R.id.content_container)
        this.closeButton = findViewById(R.id.close_button)
        // The listener is read at click time, so a later setCloseListener call, including one with
        // null, takes effect without rebinding.
        closeButton.setOnClickListener { _: View -> callback?.onClose() }
    }

    /**
     * 닫기 버튼이 차지하는 Rect 좌표를 반환
     *
     * @return 닫기 버튼의 Rect 좌표
     */
    private fun computeGravityRect(bounds: Rect): Rect {
        val rect = Rect()
        // Assumes the layout gives closeButton FrameLayout params. Gravity.apply places a rect of
        // that width and height inside bounds by gravity. This gives where the button would sit in
        // those bounds, not its measured on-screen position.
        val params = closeButton.layoutParams as LayoutParams
        Gravity.apply(params.gravity, params.width, params.height, bounds, rect)
        return rect
    }

    /**
     * 컨텐츠를 삭제합니다.
     */
    fun removeContent() {
        contentContainer.removeAllViews()
    }

    /**
     * WebView 컨텐츠를 설정
     */
    fun setContent(view: View) {
        // Clearing first keeps at most one content view.
        removeContent()
        // -1 is MATCH_PARENT, so the content fills the container.
        contentContainer.addView(view, LayoutParams(-1, -1))
    }

    /**
     * 닫기버튼 클릭 리스너 설정
     */
    fun setCloseListener(callback: CloseListener?) {
        this.callback = callback
    }

    /**
     * 현재 닫기 버튼이 화면 내에서 전부 표시하고 있는지 반환 확인
     *
     * @return `true` 지정한 영역에 닫기 버튼이 포함되면 fully visible 로 인식 [bounds] Rect 좌표
     */
    fun isCloseButtonWithin(bounds: Rect): Boolean = bounds.contains(computeGravityRect(bounds))

    /**
     * 컨테이너의 닫기 버튼 클릭 이벤트 리스너
     */
    interface CloseListener {
        /**
         * 닫기 버튼을 클릭시 호출
         */
        fun onClose()
    }
}
