package navigation

import androidx.fragment.app.Fragment
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarClient
import com.pririnor.payapp.common.app.widget.appwidget.flex.modal.FlexWidgetModal
import fragment.ext.replaceWithModalFragment
import fragment.ext.showModal

/** Opens [childFragment] over [fragment]'s flex panel as a modal page. */
fun replaceWithModalFragment(
    fragment: Fragment,
    childFragment: Fragment,
    tag: String,
    flexWidgetNavigationBarClient: FlexWidgetNavigationBarClient,
) = fragment.replaceWithModalFragment(childFragment, tag, flexWidgetNavigationBarClient)

/** Shows [modal] over [currentFragment]'s flex panel. */
fun showModal(
    currentFragment: Fragment,
    modal: FlexWidgetModal,
    navigationBarClient: FlexWidgetNavigationBarClient,
) = currentFragment.showModal(modal, navigationBarClient)
