/*
 * Shows a help bottom sheet holding a one-row list that leads to the system NFC settings, a
 * confirm button and an opt-out button shown only when show() asks for it. It talks to other
 * screens through the injected event bus: while started it waits for a close event and dismisses
 * itself, it posts a dismiss event whenever it is dismissed, and a confirmed opt-out saves the
 * preference and posts an event. The confirm button and the NFC row close the sheet at once;
 * opting out first asks for confirmation. Once the dialog is shown, its height is capped to fit
 * the screen.
 */
package com.pririnor.payapp.feature.pay.ui.mst.screen

import app.analytics2.Analytics
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.core.extension.repeatWhen
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.common.dialog.WelriTecBottomSheetType
import coroutine.AppCoroutineScope
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSamsungPayTipBinding
import app.event.MstHelpEvent
import fragment.ext.showDialogSafely
import javax.inject.Inject
import app.util.DensityUtil

@AndroidEntryPoint
internal class MstPositionHelpBottomSheetFragment :
    MstPositionHelpBaseBottomSheetFragment() {
    /**
     * Carries the close event in and the dismiss and opt-out events out; events are produced in
     * appScope, not in a scope owned by this fragment.
     */
    @Inject
    lateinit var paymentEventBus: PaymentEventBus

    @Inject
    lateinit var appScope: AppCoroutineScope

    @Inject
    lateinit var paymentPreferencesRepository: PaymentPreferencesRepository

    override val bottomSheetType: WelriTecBottomSheetType
        get() = WelriTecBottomSheetType.MstPosition

    private var _binding: FragmentSamsungPayTipBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    companion object {
        const val TAG = "tagMstPositionHelpBottomSheetFragment"
        const val ARG_IS_DONT_SHOW_AGAIN_BUTTON_VISIBLE = "param_is_dont_show_again_button_visible"

        /**
         * The flag travels in the arguments Bundle, which the framework restores when it recreates
         * the fragment, unlike a constructor parameter.
         */
        fun show(fragmentManager: FragmentManager, isDontShowAgainButtonVisible: Boolean) {
            val bottomSheet =
                MstPositionHelpBottomSheetFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean(
                            ARG_IS_DONT_SHOW_AGAIN_BUTTON_VISIBLE,
                            isDontShowAgainButtonVisible
                        )
                    }
                }
            bottomSheet.showDialogSafely(fragmentManager, TAG)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSamsungPayTipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs for every dismissal, whether from a button, the NFC row, the close event or the
        // user closing the sheet, so listeners learn of it in every case.
        paymentEventBus.produceEvent(appScope, MstHelpEvent.OnDismissMstHelpBottomSheet)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The close subscription is tied to the STARTED state; dismissAllowingStateLoss is used so
        // dismissing does not throw if the fragment state has already been saved.
        repeatWhen(Lifecycle.State.STARTED) {
            paymentEventBus.subscribeEvent(
                MstHelpEvent.CloseMstPositionHelpBottomSheet
            ) {
                dismissAllowingStateLoss()
            }
        }

        // A missing Bundle or missing key both give false, so the opt-out button stays hidden
        // unless show() passed true.
        val isDontShowButtonVisible =
            arguments?.getBoolean(ARG_IS_DONT_SHOW_AGAIN_BUTTON_VISIBLE) ?: false

        binding.button.run {
            observeLifecycle(lifecycle)
            setLoading(false)
        }

        binding.dontShowAgainButton.isVisible = isDontShowButtonVisible

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The row's callback opens the NFC settings screen and then closes this sheet.
            adapter = NfcSettingAdapter {
                openNfcSettings()
            }
        }

        binding.button.setOnClickListener { onSamsungPayConfirmClick() }
        binding.dontShowAgainButton.setOnClickListener { onSamsungPayCloseClick() }

        // Deferred until the dialog is shown, when the sheet view has a laid-out height to
        // compare; with no dialog, no adjustment is made.
        dialog?.setOnShowListener {
            adjustBottomSheetHeight()
        }
    }

    private fun openNfcSettings() {
        startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
        dismissAllowingStateLoss()
    }

    private fun onSamsungPayConfirmClick() {
        Analytics.sendSimpleNClickEvent("Mpayapp.pay/samsungpay.confirmpayarea")
        dismissAllowingStateLoss()
    }

    private fun onSamsungPayCloseClick() {
        Analytics.sendSimpleNClickEvent("Mpayapp.pay/samsungpay.closepayarea")
        // Only the positive button saves the preference, posts the event and closes the sheet; the
        // negative button just logs the tap and leaves the sheet open.
        WelriTecAlertDialog(requireContext())
            .setTitle(R.string.resIdKg)
            .setMessage(R.string.resIdJg)
            .setPositiveButton(R.string.resIdR3) { _, _ ->
                Analytics.sendSimpleNClickEvent("Mpayapp.pay/samsungpay.confirmclosepayarea")
                paymentPreferencesRepository.setDontShowMstPositionHelpAgain(true)
                paymentEventBus.produceEvent(appScope, MstHelpEvent.DontShowMstPositionTipAgain)
                dismissAllowingStateLoss()
            }
            .setPositiveButtonTheme(WelriTecAlertDialog.PositiveButtonTheme.Red)
            .setNegativeButton(R.string.resIdN3) { _, _ ->
                Analytics.sendSimpleNClickEvent("Mpayapp.pay/samsungpay.cancelclosepayarea")
            }
            .show()
    }

    // Caps the sheet at the screen height minus a top margin, shrinking the list when the content is taller.
    private fun adjustBottomSheetHeight() {
        // Returns without change if the dialog is not a BottomSheetDialog or the sheet view cannot
        // be found.
        val bottomSheet = dialog as? BottomSheetDialog ?: return
        bottomSheet.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { view ->
            val bottomSheetHeight = DensityUtil.dpToPx(
                view.context,
                resources.configuration.screenHeightDp.toFloat()
            ) - resources.getDimensionPixelSize(R.dimen.bottomSheetTopMargin)
            // Example: if the converted screen height is 1600px and the top margin is 100px, the
            // cap is 1500px; a 1700px sheet is 200px too tall, so the list's max height becomes
            // its measured height minus 200px.
            if (view.height > bottomSheetHeight) {
                binding.recyclerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.matchConstraintMaxHeight = binding.recyclerView.measuredHeight - (view.height - bottomSheetHeight)
                }
            }
            // The peek height is the cap or the sheet's own height, whichever is smaller, so a
            // sheet shorter than the cap opens at its full height.
            bottomSheet.behavior.setPeekHeight(bottomSheetHeight.coerceAtMost(view.height))
            // Requests a new layout from the sheet's grandparent so the changed list height and
            // peek height take effect.
            view.parent?.parent?.requestLayout()
        }
    }
}
