package app.ui.lifecycle

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle

class FragmentActivationController(
    private val fragmentManager: FragmentManager,
    @IdRes vararg fragmentIds: Int,
) {

    private val fragmentIds: IntArray = fragmentIds

    fun activateFragment(@IdRes targetFragmentId: Int) {
        // All changes go into one commit, so showing the target and hiding the others apply
        // together.
        fragmentManager.commit {
            // Every fragment among the given ids is visited, so only a fragment whose id matches
            // stays shown. If no id matches, all of those fragments are hidden.
            fragmentManager.fragments.filter { it.id in fragmentIds }.forEach { fragment ->
                if (fragment.id == targetFragmentId) {
                    resumeFragment(fragment)
                } else {
                    startFragment(fragment)
                }
            }
        }
    }

    fun FragmentTransaction.resumeFragment(fragment: Fragment?) {
        fragment ?: return
        setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        show(fragment)
    }

    fun FragmentTransaction.startFragment(fragment: Fragment?) {
        fragment ?: return
        // Caps hidden fragments at STARTED, so they never stay in RESUMED while hidden.
        setMaxLifecycle(fragment, Lifecycle.State.STARTED)
        hide(fragment)
    }
}
