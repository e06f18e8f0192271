/*
 * Shows a non-empty account list in the modal, or moves the activity to the LOGIN view type when
 * the list is empty.
 */
package com.navercorp.nid.login.ui.modal

import adapter.SimpleLoginAdapter
import androidx.core.view.isVisible
import com.navercorp.nid.login.domain.vo.NidModalViewType

internal class AccountListHandler(private val simpleView: NidSimpleLoginModalView) : (List<Any>) -> Unit {
    override fun invoke(list: List<Any>) {
        if (list.isNotEmpty()) {
            val adapter = SimpleLoginAdapter(
                idList = list,
                loginActionListener = simpleView.getLoginListener(),
                callback = simpleView.getMenuCallback(),
            )
            simpleView.getBinding().accountList.setAdapter(adapter)
            // One entry shows the single-account view, and two or more hide it; for example, a
            // size of 3 gives false.
            simpleView.getBinding().singleAccountView.isVisible = list.size == 1
        } else {
            simpleView.getActivityViewModel().onTransaction(NidModalViewType.LOGIN)
        }
    }
}
