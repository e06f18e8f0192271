package dialogs

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import fragment.ext.showDialogSafely

/**
 * Shows dialog fragments and sends their results back to the fragment that opened them.
 */
object FragmentDialogs {

    /** Shows the dialog unless the manager's state is already saved. */
    @JvmStatic
    fun show(fragment: DialogFragment, fragmentManager: FragmentManager, tag: String) {
        fragment.showDialogSafely(fragmentManager, tag)
    }

    @JvmStatic
    fun showFragment(fragment: DialogFragment, fragmentManager: FragmentManager, tag: String) {
        show(fragment, fragmentManager, tag)
    }

    /** Hands [result] to the listener registered for [requestKey] on the fragment's manager. */
    @JvmStatic
    fun fragmentResultTo(result: Bundle, fragment: Fragment, requestKey: String) {
        fragment.setFragmentResult(requestKey, result)
    }
}
