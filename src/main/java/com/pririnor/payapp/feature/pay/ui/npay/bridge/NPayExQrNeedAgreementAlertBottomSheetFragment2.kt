/*
 * Shows a terms bottom sheet and, when it is closed by its icon button or cancelled, opens
 * NPayExQrNeedAgreementAlertBottomSheetFragment with the same vendor and listenOnFinished flag.
 * show puts the title, url, vendor and flag into the arguments. onCreate reads the vendor and flag
 * back, and both close handlers pass them on through parentFragmentManager.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.pririnor.welritec.common.dialog.WelriTecBottomSheetType
import dagger.hilt.android.AndroidEntryPoint
import fragment.ext.showDialogSafely

/**
 * 외부 QR 약관 BottomSheet.
 *
 * 닫힐 때 약관 동의 알림 BottomSheet를 표시합니다.
 */
@AndroidEntryPoint
class NPayExQrNeedAgreementAlertBottomSheetFragment2 : NPayExQrAgreementFragmentBase() {

    companion object {

        /** 외부 QR 사업자명 Param 값 */
        const val PARAM_VENDOR = "param_vendor"

        /** 이벤트 수신 활성화 여부 */
        const val PARAM_LISTEN_ON_FINISHED = "param_listen_on_finished"

        /**
         * [NPayExQrNeedAgreementAlertBottomSheetFragment2]를 표시합니다.
         */
        fun show(
            fragmentManager: FragmentManager,
            title: String,
            url: String,
            vendor: String,
            listenOnFinished: Boolean,
        ) {
            NPayExQrNeedAgreementAlertBottomSheetFragment2().apply {
                arguments = Bundle().apply {
                    putString("param_title", title)
                    putString("param_url", url)
                    putString(PARAM_VENDOR, vendor)
                    putBoolean(PARAM_LISTEN_ON_FINISHED, listenOnFinished)
                }
            }.showDialogSafely(fragmentManager, "WebViewBottomSheetFragment")
        }

        /**
         * Both getters read the arguments written by show. A null bundle gives an empty vendor and
         * false, and getBoolean also returns false when the key is absent.
         */
        fun getVendor(args: Bundle?): String = args?.getString(PARAM_VENDOR).orEmpty()
        fun getListenOnFinished(args: Bundle?): Boolean = args?.getBoolean(PARAM_LISTEN_ON_FINISHED) ?: false
    }

    /**
     * Set in onCreate from the arguments, so it is ready before either close handler can run.
     */
    private lateinit var vendor: String
    private var listenOnFinished: Boolean = false

    override val bottomSheetType: WelriTecBottomSheetType
        get() = WelriTecBottomSheetType.Terms

    private fun showAgreementAlert() {
        // 약관 동의 알럿 호출
        NPayExQrNeedAgreementAlertBottomSheetFragment.show(
            fragmentManager = parentFragmentManager,
            vendor = vendor,
            listenOnFinished = listenOnFinished,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        vendor = getVendor(arguments)
        listenOnFinished = getListenOnFinished(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iconButton.setOnClickListener {
            dismissAndNotify(view = it)
        }
    }

    private fun dismissAndNotify(view: View) {
        // The dismissal is requested before the alert, so the terms sheet is already closing when
        // the alert is shown.
        dismiss()
        showAgreementAlert()
    }

    /**
     * Cancelling, for example with back or a touch outside the sheet, also leads to the alert, so
     * both close paths handled here show it.
     */
    override fun onCancel(dialog: DialogInterface) {
        showAgreementAlert()
    }
}
