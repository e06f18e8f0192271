/*
 * Shows the open-banking terms agreement block: an agree button, a change-card button, two rows
 * that open terms pages, and an optional close badge. None of the controls respond until
 * configureViews is called, because it wires every click listener against the given fragment,
 * whose child fragment manager hosts the card-list and terms bottom sheets. The change-card button
 * is hidden for overseas codes and shown for domestic QR and MST. Each terms URL is built through
 * PayUrlMapper from the injected router when its row is tapped. On a configuration change the logo
 * margins are reapplied from the current resources.
 */
package com.pririnor.payapp.feature.pay.ui.customview

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.pay.binding.PayButtonsBinding
import apiroute2.ApiRouterFacade
import app.payment.webview.WebViewBottomSheetFragment
import com.pririnor.payapp.feature.pay.core.data.mapper.PayStaticUrl
import com.pririnor.payapp.feature.pay.core.data.mapper.PayUrlMapper
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentServiceType
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListBottomSheetFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.apiroute.config.RuntimeScopeMarker

/**
 * 오픈뱅킹 이용 약관 동의 뷰
 */
@AndroidEntryPoint
class OpenBankingAgreementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : OpenBankingAgreementBaseView(context, attrs, defStyleAttr, defStyleRes) {

    @Inject @RuntimeScopeMarker lateinit var appBaseApiRouterAccessor: ApiRouterFacade

    val binding: PayButtonsBinding =
        PayButtonsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 동의 작업의 생명주기 인스턴스를 연결한다.
     */
    fun bindLifecycle(lifecycle: Lifecycle) {
        // cancelButton is the button that configureViews wires to the agree listener, so the bound
        // lifecycle applies to the agree action.
        binding.cancelButton.bindLifecycle(lifecycle)
    }

    /**
     * 컴포넌트를 초기화 한다.
     */
    fun configureViews(
        currentFragment: Fragment,
        paymentServiceType: PaymentServiceType,
        agreeButtonListener: OnClickListener,
        onCloseClickListener: ((View) -> Unit)? = null
    ) {
        // The when has no else branch, so as an expression it must cover every PaymentServiceType;
        // a new type needs a branch here before this compiles.
        binding.confirmButton.visibility = when (paymentServiceType) {
            PaymentServiceType.OVERSEAS_CODES -> View.GONE
            PaymentServiceType.DOMESTIC_QRCODE, PaymentServiceType.MST -> View.VISIBLE
        }
        // 카드 변경하기 버튼
        binding.confirmButton.setOnClickListener { openCardList(currentFragment, paymentServiceType) }
        // 동의하기 버튼
        binding.cancelButton.setOnClickListener { agreeButtonListener.onClick(it) }

        // 법인 약관 웹뷰 오픈
        binding.secondRow.setOnClickListener { openCorpTerms(currentFragment) }
        // 3자 개인정보 제공 약관 웹뷰 오픈
        binding.firstRow.setOnClickListener { openThirdPartyPrivacyTerms(currentFragment) }

        // With no close listener the badge is hidden, so it never appears without an action behind
        // it.
        if(onCloseClickListener != null) {
            binding.badgeView.apply {
                visibility = View.VISIBLE
                setOnClickListener { view ->
                    onCloseClickListener(view)
                }
            }
        }else{
            binding.badgeView.visibility = View.GONE
        }
    }

    private fun openCardList(fragment: Fragment, type: PaymentServiceType) {
        // The child fragment manager ties the card-list sheet to the given fragment rather than to
        // its activity.
        fragment.childFragmentManager.let { CardListBottomSheetFragment.show(it, type) }
    }

    private fun openCorpTerms(fragment: Fragment) {
        // Combines the injected router with the corporate terms path to build the full page
        // address.
        val url = PayUrlMapper.buildStaticPageUrl(appBaseApiRouterAccessor, PayStaticUrl.OPEN_BANKING_CORP_TERMS_PATH)
        WebViewBottomSheetFragment.show(
            fragmentManager = fragment.childFragmentManager,
            title = resources.getString(R.string.openBankingCorpTermsTitle),
            url = url
        )
    }

    private fun openThirdPartyPrivacyTerms(fragment: Fragment) {
        // Same pattern as openCorpTerms, but with the third-party privacy provision path and its
        // own title.
        val url = PayUrlMapper.buildStaticPageUrl(
            apiRouterAccessor = appBaseApiRouterAccessor,
            staticUrl = PayStaticUrl.OPEN_BANKING_3RD_PARTY_PRIVACY_PROVISION_TERMS_PATH
        )
        WebViewBottomSheetFragment.show(
            fragmentManager = fragment.childFragmentManager,
            title = resources.getString(R.string.openBankingThirdPartyPrivacyTermsTitle),
            url = url
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // 로고 이미지 마진 수정
        val margin = resources.getDimensionPixelSize(R.dimen.logoMargin)
        binding.iconView.apply {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                marginStart = margin
                marginEnd = margin
                // Reassigning layoutParams makes the view take the edited margins and request a
                // new layout; changing the fields alone would not trigger one.
                layoutParams = this
            }
        }
    }
}
