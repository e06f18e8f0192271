/*
 * Provides a signature pad with an action button, a close icon and a link to the signature terms.
 * Drawing on the pad enables the button, and clearing the pad logs a click. Tapping the button
 * exports the signature and passes the resulting string to the listener set through
 * setOnSignGenerationSuccessListener, or shows an alert if the export throws. Callers drive the
 * loading state with setLoading and return the pad to an empty, disabled state with reset.
 * setAgreementLink wires the terms link and also marks the view as initialized, which
 * isInitialized reports.
 */
package com.pririnor.payapp.feature.pay.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.analytics2.Analytics
import app.pay.binding.SignatureBinding
import apiroute2.ApiRouterFacade
import com.pririnor.payapp.feature.pay.core.data.mapper.PayStaticUrl
import com.pririnor.payapp.feature.pay.core.data.mapper.PayUrlMapper
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.webview.WebViewBottomSheetFragment
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.payments.core.signature.WelriTecPaymentsSignatureView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.apiroute.config.RuntimeScopeMarker

/**
 * 서명 패드 뷰
 */
@AndroidEntryPoint
class NPaySignatureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : NPaySignatureBaseView(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = SignatureBinding.inflate(LayoutInflater.from(context), this, true)
    val signatureView: WelriTecPaymentsSignatureView = binding.signatureView
    var signatureViewVisible: Boolean = false
    // Set once the terms link is set up; the pay tab sets up the pad's listeners only before that.
    private var initialized = false
    /**
     * Router handed to PayUrlMapper to build the address of the signature terms page.
     */
    @Inject @RuntimeScopeMarker lateinit var appBaseApiRouterAccessor: ApiRouterFacade

    init {
        binding.signatureView.apply {
            // The button's enabled state follows the pad's drawn state, so it is active only while
            // a signature is on the pad.
            setOnSignatureDrawnEventListener { isDrawn -> binding.actionButton.setButtonEnable(isDrawn) }
            setOnClickClearButtonListener { Analytics.sendSimpleNClickEvent("Mpayapp.pay/naverpay.clearsignpad") }
        }
    }

    fun setOnCloseClickListener(closeListener: ((View) -> Unit)?) {
        // A null listener removes the close icon's click listener; otherwise the function is
        // wrapped in an OnClickListener.
        val listener = if (closeListener != null) {
            OnClickListener { view -> closeListener(view) }
        } else null
        binding.iconView.setOnClickListener(listener)
    }

    /**
     * 서명 생성 작업의 생명주기 인스턴스를 연결한다.
     */
    fun bindLifecycle(lifecycle: Lifecycle) {
        binding.actionButton.bindLifecycle(lifecycle)
    }

    /**
     * 서명 상태를 리셋시킨다.
     */
    fun reset() {
        // The button is disabled explicitly here rather than left to the pad's drawn callback, so
        // after reset it is always off and not loading.
        binding.signatureView.clearSignature()
        binding.actionButton.setLoading(false)
        binding.actionButton.setButtonEnable(false)
    }

    /**
     * 서명 이용 약관 바로가기를 설정한다.
     */
    fun setAgreementLink(childFragmentManager: FragmentManager) {
        // Set before the listener is attached; calling this again replaces the listener with one
        // that uses the new fragment manager.
        initialized = true
        binding.titleText.setOnClickListener {
            Analytics.sendSimpleNClickEvent("Mpayapp.pay/naverpay.signtermsdetail")
            // The terms URL is built at tap time, not when the link is set up.
            WebViewBottomSheetFragment.show(
                childFragmentManager,
                resources.getString(R.string.signatureAgreementTitle),
                PayUrlMapper.buildStaticPageUrl(
                    apiRouterAccessor = appBaseApiRouterAccessor,
                    staticUrl = PayStaticUrl.NPAY_CARD_SIGNATURE_AGREEMENT
                )
            )
        }
    }

    fun setOnSignGenerationSuccessListener(listener: (String) -> Unit) {
        binding.actionButton.setOnClickListener {
            Analytics.sendSimpleNClickEvent("Mpayapp.pay/naverpay.addcardsign")
            // Any exception from exportSignature is caught, so a failed export shows an alert
            // instead of escaping the click handler; the loading state is not touched here and is
            // left to the caller.
            kotlin.runCatching {
                binding.signatureView.exportSignature()
            }.onSuccess {
                listener(it)
            }.onFailure {
                WelriTecAlertDialog(context)
                    .setMessage(R.string.signatureFailedMessage)
                    .setPositiveButton(R.string.confirm) { _, _ -> }
                    .show()
            }
        }
    }

    /**
     * 서명 생성 중 여부 변경
     */
    fun setLoading(isLoading: Boolean) {
        binding.actionButton.setLoading(isLoading)
    }

    fun isInitialized(): Boolean = initialized
}
