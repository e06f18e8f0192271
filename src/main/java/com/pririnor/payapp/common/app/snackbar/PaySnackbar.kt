package com.pririnor.payapp.common.app.snackbar

import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar

/**
 * [Snackbar]에서 사용할 수 있는 [DismissCallback]을 담고 있는 클래스
 */
class PaySnackbar {

    /**
     * 닫힐 때 추가적으로 수행할 동작이 있을 때 사용하는 [Callback] 구현
     * @param block 닫힘 직후에 수행할 동작, Snackbar 를 인자로 받음
     */
    class DismissCallback(
        private val block: (Snackbar?) -> Unit
    ) : Snackbar.Callback() {

        /**
         * block runs for every dismissal, whatever the event. The event code is not passed to
         * block.
         */
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            block(transientBottomBar)
        }
    }

    /** How long the snackbar stays. */
    enum class Duration(val length: Int) {
        SHORT(Snackbar.LENGTH_SHORT),
        LONG(Snackbar.LENGTH_LONG),
    }

    /** Whether the snackbar fits its text or spans its parent. */
    enum class WidthType(val width: Int) {
        WRAP_CONTENT(ViewGroup.LayoutParams.WRAP_CONTENT),
        MATCH_PARENT(ViewGroup.LayoutParams.MATCH_PARENT),
    }

    companion object {
        fun make(view: View, text: CharSequence, duration: Duration, widthType: WidthType): Snackbar =
            Snackbar.make(view, text, duration.length).apply {
                this.view.layoutParams = this.view.layoutParams.apply { width = widthType.width }
            }

        fun make(view: View, text: CharSequence, actionLabel: CharSequence, duration: Duration, widthType: WidthType, onAction: (View) -> Unit): Snackbar =
            make(view, text, duration, widthType).setAction(actionLabel, onAction)

        fun makeWithAction(view: View, textResId: Int, actionTextId: Int, duration: Duration, onAction: (View) -> Unit): Snackbar =
            make(view, view.context.getText(textResId), view.context.getText(actionTextId), duration, WidthType.MATCH_PARENT, onAction)
    }
}
