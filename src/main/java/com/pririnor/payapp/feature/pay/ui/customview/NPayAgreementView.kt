/*
 * Agreement button view that inflates a button layout and gives callers setters for the main
 * action click, an optional close chevron, loading state, lifecycle binding and a card terms row.
 * Tapping the terms row opens the terms page in a web bottom sheet. Its URL comes from the
 * Hilt-injected apiRouterAccessor, so injection must be done before that row is tapped. Image
 * margins are read again whenever the configuration changes.
 */
package com.pririnor.payapp.feature.pay.ui.customview

import app.analytics2.Analytics
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import apiroute2.ApiRouterFacade
import com.pririnor.payapp.feature.pay.core.data.mapper.PayStaticUrl
import com.pririnor.payapp.feature.pay.core.data.mapper.PayUrlMapper
import com.pririnor.payapp.feature.pay.ui.R
import app.pay.binding.ButtonLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.validator.ApiRouterQualifier
import app.payment.webview.WebViewBottomSheetFragment

@AndroidEntryPoint
class NPayAgreementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : NPayAgreementBaseView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * 외부에서 Hilt 형식으로 주입해서 사용
     */
    @Inject
    @ApiRouterQualifier
    lateinit var apiRouterAccessor: ApiRouterFacade

    private val binding: ButtonLayoutBinding = ButtonLayoutBinding.inflateAndAttach(LayoutInflater.from(context), this, true)

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        // The margin dimension can differ by configuration, and existing layout params do not
        // update by themselves, so the value is read and applied again here.
        val margin = resources.getDimensionPixelSize(R.dimen.cardAgreementImageMargin)
        binding.imageIcon.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginStart = margin
            marginEnd = margin
        }
    }

    /**
     * Calling this again without a close listener hides the chevron. The buttonAction listener is
     * replaced on every call.
     */
    fun setClickListeners(onClickListener: OnClickListener, onCloseClickListener: ((View) -> Unit)? = null) {
        binding.buttonAction.setOnClickListener(onClickListener)

        // Show the close button and its listener only when a close listener is given
        onCloseClickListener?.let { listener ->
            binding.imageChevron.isVisible = true
            binding.imageChevron.setOnClickListener { view -> listener(view) }
        } ?: run {
            binding.imageChevron.isVisible = false
        }
    }

    fun setLoading(isLoading: Boolean) {
        // Loading display is handled entirely by buttonAction's own setLoading.
        binding.buttonAction.setLoading(isLoading)
    }

    fun observeLifecycle(lifecycle: Lifecycle) {
        // Lifecycle binding is handled by buttonAction, so call this when the host lifecycle is
        // available.
        binding.buttonAction.bindLifecycle(lifecycle)
    }

    /**
     * 카드 약관 클릭 리스너 설정
     */
    fun setCardTermsClickListener(fragmentManager: FragmentManager) {
        // Each tap sends the analytics event first. It then builds the URL at tap time through
        // apiRouterAccessor and shows the sheet with the given fragmentManager.
        binding.layoutRow.setOnClickListener {
            Analytics.sendSimpleNClickEvent("Mpayapp.pay/naverpay.cardtermsdetail")

            // 카드 약관 페이지 열기
            WebViewBottomSheetFragment.show(
                fragmentManager = fragmentManager,
                title = resources.getString(R.string.cardTermsTitle),
                url = PayUrlMapper.getCardWebPageUrl(apiRouterAccessor, PayStaticUrl.NPAY_CARD_AGREEMENT)
            )
        }
    }
}
