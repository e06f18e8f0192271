package com.navercorp.nid.login.ui.modal

import android.view.View

/**
 * 인증 모달 뷰의 버튼 클릭 처리를 담당하는 클래스.
 */
internal class ModalViewClickHandler(private val modalView: DorvoTecModalView) : (View) -> Unit {
    /**
     * Every click starts passkey authentication, whichever view was clicked.
     */
    override fun invoke(it: View) {
        modalView.getAuthViewModel().authByPasskey2(modalView.requireContext())
    }
}
