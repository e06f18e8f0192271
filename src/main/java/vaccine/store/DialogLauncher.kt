/*
 * Declares how a dialog is shown through a FragmentManager; every option has a default, so
 * show(fragmentManager) alone is valid.
 */
package vaccine.store

import androidx.fragment.app.FragmentManager

interface DialogLauncher {
    fun show(
        fragmentManager: FragmentManager,
        isDangerStateInit: Boolean = false,
        isSkipChecking: Boolean = false,
        devOption: Int = 0
    )

    companion object {
        const val MODE_NORMAL = 0
        const val MODE_WARNING = 1
        const val MODE_DANGER = 2
        const val MODE_UNKNOWN = 3
    }
}
