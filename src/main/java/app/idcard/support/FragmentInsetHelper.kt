package app.idcard.support

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Fragment용 WindowInsets 처리 헬퍼
 *
 * WindowInsets 상단 값만큼 상단 여백을 자동 설정
 */
object FragmentInsetHelper {

    /**
     * 루트 뷰에 WindowInsets 리스너 등록
     *
     * 인셋 상단 값에 맞춰 상단 마진 설정
     */
    fun applyWindowInsets(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { targetView, windowInsets ->
            applyTopInset(targetView, windowInsets)
        }
    }

    /**
     * 인셋 상단 값만큼 상단 마진 설정
     */
    private fun applyTopInset(targetView: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout())
        // Throws ClassCastException unless the parent gives this view MarginLayoutParams.
        val params = targetView.layoutParams as ViewGroup.MarginLayoutParams
        // Replaces the top margin rather than adding to it, so a margin set in the layout is lost.
        params.topMargin = insets.top
        targetView.layoutParams = params
        // Insets are returned unconsumed, so child views still receive them.
        return windowInsets
    }
}
