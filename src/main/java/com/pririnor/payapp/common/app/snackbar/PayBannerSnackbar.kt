package com.pririnor.payapp.common.app.snackbar

import com.google.android.material.snackbar.Snackbar

/**
 * [Snackbar]에서 사용할 수 있는 [DismissCallback]을 담고 있는 클래스
 */
class PayBannerSnackbar {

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
}
