/*
 * Swaps child and modal fragments through the parent fragment manager. Each transaction refreshes
 * the navigation bar client and adds itself to the back stack. showModal shares one boolean in the
 * fragment's arguments with setReplaceAllowed and isReplaceAllowed. Once a modal is shown with
 * allowReplace false, later showModal calls on the same fragment skip their transaction.
 * removeFragment uses the activity's fragment manager instead of the parent's.
 */
package fragment.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarClient
import com.pririnor.payapp.common.app.widget.appwidget.flex.modal.FlexWidgetModal
import com.pririnor.payapp.common.app.widget.appwidget.flex.modal.FlexWidgetModalFragment
import com.pririnor.payapp.common.app.widget.appwidget.flex.navigation.GnbType
import gnb.GnbOptions
import resources.AppResources
import resources.R

/**
 * Key in the fragment's arguments Bundle; when the key is absent, isReplaceAllowed reads it as
 * true.
 */
const val ARG_IS_REPLACE_ALLOWED = "isReplaceAllowed"

fun Fragment.replaceWithChildFragment(childFragment: Fragment, tag: String, flexWidgetNavigationBarClient: FlexWidgetNavigationBarClient) {
    // transact runs this lambda before calling commit, so the bar refresh happens immediately,
    // while the replace itself is only scheduled.
    parentFragmentManager.transact {
        flexWidgetNavigationBarClient.refreshNavigationBar()
        replace(R.id.childFragmentContainer, childFragment, tag)
        addToBackStack(null)
    }
}

fun Fragment.showModal(modal: FlexWidgetModal, flexWidgetNavigationBarClient: FlexWidgetNavigationBarClient, allowReplace: Boolean = true) {
    // The flag is read before it is written below, so a call with allowReplace false still shows
    // its own modal and blocks only later calls.
    if (isReplaceAllowed()) {
        parentFragmentManager.transact {
            val gnbOptions = GnbOptions.Builder()
                .type(GnbType.MODAL)
                .useBackButtonAsCloseButton(modal.useBackButtonAsCloseButton)
                .backButtonVisible(modal.isGnbBackButtonVisible)
                .closeButtonVisible(modal.isGnbCloseButtonVisible)
                .onBackButtonClick { modal.backButtonExtraAction?.invoke() }
                .build()
            flexWidgetNavigationBarClient.refreshNavigationBar()
            flexWidgetNavigationBarClient.setGnbOptions(gnbOptions)

            // Uses add rather than replace, so the modal is layered over whatever is already in
            // the modal container.
            add(R.id.modalFragmentContainer, FlexWidgetModalFragment.newInstance(modal), "tagFlexWidgetErrorFragment")
            addToBackStack(null)
        }
    }

    // 이후의 모달 교체를 막도록 표시
    if (!allowReplace) {
        // This path only ever writes false; the flag returns to true only through a direct
        // setReplaceAllowed call.
        setReplaceAllowed(allowReplace)
    }
}

fun Fragment.replaceWithModalFragment(childFragment: Fragment, tag: String, flexWidgetNavigationBarClient: FlexWidgetNavigationBarClient) {
    parentFragmentManager.transact {
        // Unlike showModal, which copies button settings from the modal, this turns the back and
        // close buttons off and sets no back-click action.
        val gnbOptions = GnbOptions.Builder()
            .type(GnbType.MODAL)
            .useBackButtonAsCloseButton(false)
            .backButtonVisible(false)
            .closeButtonVisible(false)
            .build()
        flexWidgetNavigationBarClient.refreshNavigationBar()
        flexWidgetNavigationBarClient.setGnbOptions(gnbOptions)
        replace(R.id.modalFragmentContainer, childFragment, tag)
        addToBackStack(null)
    }

}

fun Fragment.setReplaceAllowed(value: Boolean) {
    // Creates an empty Bundle when there are no arguments, so the flag has somewhere to be stored.
    if (arguments == null) arguments = Bundle()
    arguments?.putBoolean(ARG_IS_REPLACE_ALLOWED, value)
}

fun Fragment.isReplaceAllowed(): Boolean {
    // Returns true both when arguments is null and when the key was never set.
    return arguments?.getBoolean(ARG_IS_REPLACE_ALLOWED, true) ?: true
}

fun Fragment.removeFragment(flexWidgetNavigationBarClient: FlexWidgetNavigationBarClient) {
    // The bottom bar is shown before the removal is committed. If activity is null, the bar is
    // still shown but nothing is removed.
    flexWidgetNavigationBarClient.showBottomBar()
    activity?.supportFragmentManager?.transact {
        remove(this@removeFragment)
    }
}
