/*
 * Hosts the charging selection screen as a bottom sheet dialog of the WrapNonDraggable type. The
 * companion's show creates a new instance and shows it under a fixed tag. onCreateView renders the
 * Compose screen, whose close action dismisses the dialog.
 */
package ixsaren

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment
import com.pririnor.welritec.common.dialog.WelriTecBottomSheetType
import fragment.ext.showDialogSafely

class SelectPayMoneyChargingFragment : BaseWelriTecBottomSheetDialogFragment() {
    override val bottomSheetType = WelriTecBottomSheetType.WrapNonDraggable


    companion object {
        const val FRAGMENT_TAG = "TagSelectPayMoneyChargingFragment"

        fun show(fragmentManager: FragmentManager?) {
            // A null manager is ignored silently, and nothing is shown.
            if (fragmentManager == null) return

            SelectPayMoneyChargingFragment().showDialogSafely(
                fragmentManager = fragmentManager,
                tag = FRAGMENT_TAG
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        val composeView = ComposeView(context).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it does
            // not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Allowing state loss lets close work even after the host has saved its state, but
                // the dismissal is not part of the saved state.
                SelectPayMoneyChargingScreen(onClose = { dismissAllowingStateLoss() })
            }
        }
        return composeView
    }

}
