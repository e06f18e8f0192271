package app.idcard.support

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * 뷰용 WindowInsets 처리 헬퍼
 */
object ViewInsetsHelper {

    /**
     * 루트 WindowInsets에서 해당 인셋 타입이 보이는 상태일 때만
     * WindowInsetsController에 요청
     */
    fun requestInsetsIfNeeded(view: View) {
        // Returns without a request when the view has no root insets, e.g. before it is attached.
        val windowInsets = ViewCompat.getRootWindowInsets(view) ?: return
        if (windowInsets.isVisible(WindowInsetsCompat.Type.ime())) {
            ViewCompat.getWindowInsetsController(view)?.hide(WindowInsetsCompat.Type.ime())
        }
    }
}
