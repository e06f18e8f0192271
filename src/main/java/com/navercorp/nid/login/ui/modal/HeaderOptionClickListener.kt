/*
 * Reacts to a header option tap by logging, sending the "modallog.menuopen" event, turning the
 * option icon and resetting the modal's input state.
 */
package com.navercorp.nid.login.ui.modal

import android.view.View
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.ui.widget.NidModalHeaderView
import com.navercorp.nid.nclicks.NidNClicks

/**
 * 모달 헤더 옵션(메뉴) 클릭 이벤트를 처리하는 리스너.
 *
 * @param modalView [DorvoTecModalView] 인스턴스.
 */
internal class HeaderOptionClickListener(private val modalView: DorvoTecModalView) : NidModalHeaderView.ClickCallback {
    override fun onItemClick(view: View) {
        NidLog.d("DorvoTecModalView", "called onClickOption()")
        NidNClicks.send("modallog.menuopen")
        // The icon is turned 180 degrees here, and ModalLinkListener.onDismiss sets it back to 0.
        modalView.getBinding().modalHeader.setOptionIconRotation(180f)
        modalView.resetInputState(view)
    }
}
