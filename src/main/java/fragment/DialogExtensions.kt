package fragment

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Closes every dialog the activity and its fragments still show, e.g. dialogs restored with
 * the activity's saved state.
 */
fun FragmentActivity.dismissAll() {
    supportFragmentManager.dismissDialogs()
}

private fun FragmentManager.dismissDialogs() {
    fragments.forEach { fragment ->
        fragment.childFragmentManager.dismissDialogs()
        if (fragment is DialogFragment) fragment.dismissAllowingStateLoss()
    }
}
