/*
 * Renders the pay flow's full-screen error state and wires its buttons to the follow-up action
 * each kind of error needs. setError asks PayErrorResolver.findCriteria to classify a throwable.
 * It then fills the single shared binding through one of two binders: bindPayError draws a
 * resource-based ErrorContent, and bindServerError draws the texts, image and button of a
 * server-supplied ServerCustomErrorExposureInfo. Entrance motion is split across calls: a host
 * first hides the texts with setErrorViewAlpha(false) and offsets the content with
 * setErrorCoinViewLocation, then runs the animators from createEntranceAnimators, which only
 * animate back to alpha 1 and translation 0. Lottie playback goes through a lifecycle-bound
 * wrapper that bindLottieLifecycle ties to a fragment.
 */
package com.pririnor.payapp.feature.pay.ui.customview

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import coil3.load
import com.airbnb.lottie.LottieDrawable
import com.pririnor.payapp.common.extension.setThrottledClickListener
import com.pririnor.payapp.common.permission.Permission
import com.pririnor.payapp.common.permission.PermissionGranter
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView
import com.pririnor.payapp.common.support.PartnerInfoViewBinder
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.network.error.model.ServerCustomErrorExposureInfo
import com.pririnor.payapp.core.network.exception.NetworkUnavailableException
import com.pririnor.payapp.core.network.exception.ServerCustomErrorException
import com.pririnor.payapp.feature.pay.core.data.mapper.PayStaticUrl
import com.pririnor.payapp.feature.pay.core.data.mapper.PayUrlMapper
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentServiceType
import com.pririnor.payapp.feature.pay.core.domain.exception.ErrorCriteria
import com.pririnor.payapp.feature.pay.core.domain.exception.OverseasUnsupportedCountryException
import com.pririnor.payapp.feature.pay.core.domain.exception.PayApiException
import com.pririnor.payapp.feature.pay.core.domain.exception.PayErrorResolver
import com.pririnor.payapp.feature.pay.core.domain.exception.PaymentStateException
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListBottomSheetFragment
import com.pririnor.welritec.core.extension.launchWhenStarted
import app.pay.binding.CommonErrorViewBinding
import app.analytics2.Analytics
import app.route2.Routes
import app.webview.nav.WebViewNavigator
import apiroute2.ApiRouterFacade
import payment.error.PayErrorCompanyInfo as CompanyInfo
import payment.error.ErrorContent
import javax.inject.Inject
import app.apiroute.config.RuntimeScopeMarker as AppBaseApiRouter
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResultLauncher

/**
 * Hilt-injected FrameLayout subclass; the four lateinit fields below are filled by injection, and
 * reading one before that throws UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class CommonErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : InjectableFrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    @Inject
    lateinit var paymentInMemoryRepository: PaymentInMemoryRepository

    @Inject
    lateinit var authSession: AuthSession

    @Inject
    lateinit var inAppBrowser: WebViewNavigator

    /**
     * The AppBaseApiRouter qualifier picks which ApiRouterFacade binding arrives here; it is used
     * only as the base for PayUrlMapper.buildStaticPageUrl.
     */
    @Inject
    @AppBaseApiRouter
    lateinit var appBaseApiRouterAccessor: ApiRouterFacade

    /**
     * Inflated with attachToParent true during property initialization, so the layout is already a
     * child of this view when any method runs.
     */
    private val binding =
        CommonErrorViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
    /**
     * Must stay declared after binding, because property initializers run in order and this one
     * wraps binding.errorLottieView.
     */
    private val lifecycleLottieView = LifecycleBoundLottieAnimationView(binding.errorLottieView)

    // 실패를 닫기만 할 수 있는 지 여부
    fun isRecoverableError(throwable: Throwable): Boolean = PayErrorResolver.canClose(throwable)

    // 실패를 재시도해볼 수 있는 지 여부
    fun isNetworkRelatedError(throwable: Throwable): Boolean = PayErrorResolver.canRefresh(throwable)

    /**
     * Returns unstarted animators that name only end values, so each one starts from whatever
     * alpha or translation its view holds when the caller starts them together. Timeline from
     * start: message and subtitle fade in over 0–150 ms, the retry button over 150–300 ms, and the
     * content slides back to translationY 0 over 300–800 ms.
     */
    fun createEntranceAnimators(): List<Animator> {
        // The image block is not animated; it is made opaque at once, undoing
        // setErrorViewAlpha(false) for that view only.
        binding.errorImageLayout.alpha = 1f
        return listOf(
            ObjectAnimator.ofFloat(binding.messageText, View.ALPHA, 1f).apply {
                startDelay = 0
                setDuration(150L)
                interpolator = LinearInterpolator()
            },
            ObjectAnimator.ofFloat(binding.subtitleText, View.ALPHA, 1f).apply {
                startDelay = 0
                setDuration(150L)
                interpolator = LinearInterpolator()
            },
            ObjectAnimator.ofFloat(binding.contentLayout, View.TRANSLATION_Y, 0f).apply {
                startDelay = 300L
                setDuration(500L)
                interpolator = LinearInterpolator()
            },
            ObjectAnimator.ofFloat(binding.retryButton, View.ALPHA, 1f).apply {
                startDelay = 150L
                setDuration(150L)
                interpolator = LinearInterpolator()
            },
        )
    }

    /**
     * The answer comes from PayErrorResolver.isReceiptUrlUnavailable; setError uses it to split
     * NetworkError into two different screens.
     */
    private fun isNetworkUnavailable(throwable: NetworkUnavailableException): Boolean = PayErrorResolver.isReceiptUrlUnavailable(throwable)

    /**
     * A getter, so the URL is rebuilt from the router on every read, here each time the
     * overseas-blocked button is clicked.
     */
    private val selbeLorSettingUrl: String
        get() = PayUrlMapper.buildStaticPageUrl(appBaseApiRouterAccessor, PayStaticUrl.OVERSEAS_PAY_SETTING)

    /**
     * Replaces whatever error is currently shown. Each branch keys on the criteria found for
     * throwable, picks the content and builds the retry callback. The callbacks capture
     * currentFragment, the URLs and the launcher and act on them when clicked, not when bound.
     * Branches that cast throwable rely on findCriteria returning that criteria only for the
     * matching exception type; otherwise the cast throws ClassCastException here.
     */
    fun setError(
        currentFragment: Fragment,
        paymentServiceType: PaymentServiceType,
        permissionGranter: PermissionGranter,
        parentAgreementUrl: String,
        chatBotUrl: String,
        throwable: Throwable,
        resultLauncher: ActivityResultLauncher<Intent>,
        onCloseClickListener: ((View) -> Unit)? = null,
        retryClickListener: (View) -> Unit = {},
        paymentReceiptRetryClickListener: (String) -> Unit = {},
    ) {
        lifecycleLottieView.stopAndReset() // 다른 실패 화면이 왔을때, 기존 lottie는 reset했다가 다시 tryplay
        // Branches are tested in order and the first equal criteria wins; anything unmatched falls
        // to the generic data-loading screen at the end.
        val errorCriteria = PayErrorResolver.findCriteria(throwable)

        if (errorCriteria == ErrorCriteria.ChargeExceed) {
            binding.bindPayError(ErrorContent.ExceedMonthlyChardLimitError, onRetryButtonClick = retryClickListener)
        } else if (errorCriteria == ErrorCriteria.InsufficientBalance) {
            binding.bindPayError(ErrorContent.InsufficientBalanceError, onRetryButtonClick = retryClickListener)
        } else if (errorCriteria == ErrorCriteria.NoParentAgreement) {
            // The agreement page opens through the result launcher, so the host receives a result
            // when that page returns.
            binding.bindPayError(
                ErrorContent.NeedLegalRepresentativeError,
                onRetryButtonClick = {
                    inAppBrowser.openForResult(context, parentAgreementUrl, requestActivity = resultLauncher)
                },
            )
        } else if (errorCriteria == ErrorCriteria.PaymentFailed) {
            // Smart cast for the next line, which shows the exception's resultMessage inside the
            // payment error content.
            throwable as PaymentStateException
            binding.bindPayError(ErrorContent.PaymentError(throwable.resultMessage), onRetryButtonClick = retryClickListener)
        } else if (errorCriteria == ErrorCriteria.FdsBlocked) {
            binding.bindPayError(
                ErrorContent.SuspiciousTransactionError,
                onRetryButtonClick = { inAppBrowser.openWithReferer(context, chatBotUrl) },
            )
        } else if (errorCriteria == ErrorCriteria.PaymentReceiptFailed) {
            // The payment id is read from the in-memory repository at click time, so the callback
            // receives the id current then, not the one at bind time.
            binding.bindPayError(
                ErrorContent.PaymentFinishedButReceiptUnavailableError,
                onRetryButtonClick = {
                    paymentReceiptRetryClickListener.invoke(
                        paymentInMemoryRepository.paymentIdFlow.value,
                    )
                },
            )
        } else if (errorCriteria == ErrorCriteria.NPaySuspendedMember) {
            binding.bindPayError(
                ErrorContent.SuspendedMemberError,
                onRetryButtonClick = { inAppBrowser.openWithReferer(context, chatBotUrl) },
            )
        } else if (errorCriteria == ErrorCriteria.NPayNotAMember) {
            // Logout runs in the fragment's lifecycleScope, so the coroutine is cancelled if the
            // fragment is destroyed before requestLogout finishes.
            binding.bindPayError(
                ErrorContent.NotAMemberError,
                onRetryButtonClick = {
                    currentFragment.lifecycleScope.launch {
                        authSession.requestLogout("PayError.NotAMemberError")
                    }
                },
            )
        } else if (errorCriteria == ErrorCriteria.OverseasPaymentBlocked) {
            binding.bindPayError(
                ErrorContent.OverseasPaymentBlockedError,
                onRetryButtonClick = { inAppBrowser.openWithReferer(context, selbeLorSettingUrl) },
            )
        } else if (errorCriteria == ErrorCriteria.OverseasPaymentCDDNeeded) {
            // The button opens the exception's failExtra as a web page; the KYC branch below does
            // the same after sending a click event.
            throwable as PayApiException
            binding.bindPayError(
                ErrorContent.OverseasPaymentCddNeededError,
                onRetryButtonClick = {
                    inAppBrowser.openWithReferer(context, throwable.failExtra)
                },
            )
        } else if (errorCriteria == ErrorCriteria.OverseasPaymentKYCNeeded) {
            throwable as PayApiException
            binding.bindPayError(
                ErrorContent.OverseasPaymentKycNeededError,
                onRetryButtonClick = {
                    Analytics.sendSimpleNClickEvent("Mpayapp.pay/overseascpm.kyc")
                    inAppBrowser.openWithReferer(context, throwable.failExtra)
                },
            )
        } else if (errorCriteria == ErrorCriteria.OverseasCountryCodeNotFound) {
            throwable as OverseasUnsupportedCountryException
            binding.bindPayError(
                ErrorContent.PaymentCountryCodeNotFoundError,
                onRetryButtonClick = {
                    Analytics.sendSimpleNClickEvent("Mpayapp.pay/overseascpm.opencountrylistunknown")
                    inAppBrowser.openWithReferer(context, PayUrlMapper.buildStaticPageUrl(appBaseApiRouterAccessor, PayStaticUrl.OVERSEAS_MERCHANT_LIST))
                },
            )
        } else if (errorCriteria == ErrorCriteria.NetworkError) {
            // A NetworkError for which isReceiptUrlUnavailable is true gets the
            // receipt-unavailable screen with the receipt retry path, the same as
            // PaymentReceiptFailed; any other NetworkError gets the plain network screen with the
            // normal retry.
            if (isNetworkUnavailable(throwable as NetworkUnavailableException)) {
                binding.bindPayError(
                    ErrorContent.PaymentFinishedButReceiptUnavailableError,
                    onRetryButtonClick = { paymentReceiptRetryClickListener.invoke(paymentInMemoryRepository.paymentIdFlow.value) },
                )
            } else {
                binding.bindPayError(
                    ErrorContent.NetworkUnavailableError,
                    onRetryButtonClick = retryClickListener,
                )
            }
        } else if (errorCriteria == ErrorCriteria.BffCustomError) {
            // Unlike the other branches, the content here comes entirely from the server's
            // exposure info and is drawn by bindServerError.
            throwable as ServerCustomErrorException
            errorCriteria as ErrorCriteria.BffCustomError
            val exposureInfo = throwable.exposureInfo
            binding.bindServerError(
                exposureInfo,
                onRetryButtonClick = {
                    if (exposureInfo.nClickCode.isNotEmpty()) {
                        Analytics.sendSimpleNClickEvent(Routes.Custom.of(exposureInfo.nClickCode))
                    }
                    when (exposureInfo.buttonAction) {
                        ServerCustomErrorExposureInfo.ButtonAction.RETRY,
                        ServerCustomErrorExposureInfo.ButtonAction.CLOSE_CARD -> retryClickListener.invoke(it)
                        ServerCustomErrorExposureInfo.ButtonAction.IN_APP_WEB_VIEW ->
                            inAppBrowser.openWithReferer(context, exposureInfo.actionUrl)
                        // actionUrl is parsed as a URI and sent as an ACTION_VIEW intent through
                        // the view's context; startActivity throws ActivityNotFoundException when
                        // no app handles it.
                        ServerCustomErrorExposureInfo.ButtonAction.SCHEME_ACTION ->
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(exposureInfo.actionUrl)))
                        else -> {}
                    }
                },
            )
        } else if (errorCriteria == ErrorCriteria.UnauthorizedDeviceError) {
            throwable as PayApiException
            binding.bindPayError(
                ErrorContent.UnauthorizedDeviceError,
                onRetryButtonClick = {
                    inAppBrowser.openForResult(
                        context,
                        "https://id.example/user2/help/contactInfo?m=viewPhoneInfo&selected=new&url=exampleapp%3A%2F%2Fclosewindow",
                        requestActivity = resultLauncher,
                    )
                },
            )
        } else if (errorCriteria == ErrorCriteria.PhoneNumberPermissionNotGrantedError) {
            binding.bindPayError(
                ErrorContent.PhonePermissionNotGrantedError,
                onRetryButtonClick = {
                    currentFragment.launchWhenStarted {
                        // launchWhenStarted defers the request until the fragment is at least
                        // started. On Android 11 (API 30, R) and later, READ_PHONE_NUMBERS is
                        // requested together with READ_PHONE_STATE, since reading the line number
                        // needs it there; earlier versions ask only for READ_PHONE_STATE.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            permissionGranter.requestPermissions(
                                arrayOf(Permission.READ_PHONE_STATE, Permission.READ_PHONE_NUMBERS),
                                true,
                                false,
                            )
                        } else {
                            permissionGranter.requestPermissions(arrayOf(Permission.READ_PHONE_STATE), true, false)
                        }
                    }
                },
            )
        } else if (errorCriteria == ErrorCriteria.CannotAccessUsimError) {
            binding.bindPayError(
                ErrorContent.UsimAccessError,
                onRetryButtonClick = {
                    inAppBrowser.openForResult(
                        context,
                        "https://help.pay.example/faq/alias/payusim.help",
                        requestActivity = resultLauncher,
                    )
                },
            )
        } else {
            // Fallback for every other criteria. It is the only branch that passes
            // paymentServiceType, so only this screen can hide its card-list button, and it does
            // so for OVERSEAS_CODES.
            binding.bindPayError(
                ErrorContent.DataLoadingError(),
                onSecondaryButtonClick = {
                    CardListBottomSheetFragment.show(currentFragment.childFragmentManager, paymentServiceType)
                },
                onRetryButtonClick = retryClickListener,
                paymentServiceType = paymentServiceType,
            )
        }

        // The close button is set on every call: shown with the given listener when one is passed,
        // otherwise gone, so a button shown for an earlier error is hidden again.
        onCloseClickListener?.let {
            binding.closeButton.isVisible = true
            binding.closeButton.setOnClickListener(it)
        } ?: run {
            binding.closeButton.isGone = true
        }
        // Every error shown is logged with its criteria, including the fallback case.
        Logger.error(throwable, "사용자 에러화면 노출. errorCriteria: $errorCriteria")
    }

    fun isFailedPaymentError(throwable: Throwable): Boolean = PayErrorResolver.isPaymentFailure(throwable)

    // UI 관련
    override fun onConfigurationChanged(newConfig: Configuration?) {
        // Reads the margin again after the change so resource qualifiers for the new configuration
        // apply. The cast assumes the image layout's parent is a ConstraintLayout, and assigning
        // layoutParams back requests a new layout.
        super.onConfigurationChanged(newConfig)
        val horizontalMargin =
            resources.getDimensionPixelSize(
                R.dimen.error_image_horizontal_margin,
            )

        val errorImageLayout = binding.errorImageLayout

        val params =
            (errorImageLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                marginStart = horizontalMargin
                marginEnd = horizontalMargin
            }

        errorImageLayout.layoutParams = params
    }

    /**
     * Moves contentLayout so its top edge sits at screen coordinate targetY. Example with no
     * earlier translation: targetY 800 and a current on-screen top of 500 give translationY 300,
     * which the entrance animator later brings back to 0.
     */
    fun setErrorCoinViewLocation(targetY: Int) {
        val errorViewLocation = IntArray(2)
        binding.contentLayout.getLocationOnScreen(errorViewLocation)

        val translationY = targetY - errorViewLocation[1]
        binding.contentLayout.translationY = translationY.toFloat()
    }

    /**
     * Sets the four views that the entrance sequence fades in; passing false prepares them for
     * createEntranceAnimators.
     */
    fun setErrorViewAlpha(isVisible: Boolean) {
        val alpha = if (isVisible) 1f else 0f
        binding.errorImageLayout.alpha = alpha
        binding.messageText.alpha = alpha
        binding.subtitleText.alpha = alpha
        binding.retryButton.alpha = alpha
    }

    /**
     * Hands the fragment's lifecycle to the Lottie wrapper that setError resets and bindPayError
     * starts through tryPlay.
     */
    fun bindLottieLifecycle(currentFragment: Fragment) {
        lifecycleLottieView.attachLifecycle(currentFragment.lifecycle)
    }

    /**
     * Sets the visibility of the company row, both image views and both buttons on every call,
     * then fills title and description from the content. Optional pieces appear only when their
     * resource or argument is present.
     */
    private fun CommonErrorViewBinding.bindPayError(
        payError: ErrorContent,
        paymentServiceType: PaymentServiceType? = null,
        payErrorCompanyInfo: CompanyInfo? = null,
        onSecondaryButtonClick: ((View) -> Unit)? = null,
        onRetryButtonClick: ((View) -> Unit)? = null,
    ) {
        companyInfoContainerView.isVisible = payErrorCompanyInfo != null
        payErrorCompanyInfo?.let {
            PartnerInfoViewBinder.bind(companyIconView, companyNameView, it.logoUrl, it.name)
        }

        // Exactly one of the two image views is visible: Lottie when the content has a
        // lottieResId, the static image otherwise.
        errorLottieView.isVisible = payError.lottieResId != null
        errorImageView.isVisible = payError.lottieResId == null
        payError.lottieResId?.let {
            errorLottieView.setAnimation(it)
            payError.desiredHeightResId?.let { desiredHeightResId ->
                errorLottieView.updateLayoutParams {
                    height = resources.getDimension(desiredHeightResId).toInt()
                }
            }
            // Playback is requested before repeatCount is set; looping content repeats
            // indefinitely, other content plays once.
            lifecycleLottieView.tryPlay()
            if (payError.isLottieLoop) {
                errorLottieView.repeatCount = LottieDrawable.INFINITE
            } else {
                errorLottieView.repeatCount = 0
            }
        }
        // Applied even when Lottie is shown, in which case the static image stays hidden.
        payError.imageResId?.let {
            errorImageView.setImageResource(it)
            payError.desiredHeightResId?.let { desiredHeightResId ->
                errorImageView.updateLayoutParams {
                    height = resources.getDimension(desiredHeightResId).toInt()
                }
            }
        }
        messageText.setText(payError.titleResId)
        subtitleText.text = payError.getDescription(root.context)

        // The retry button is shown only when the content names a retry label, but its listener is
        // attached either way.
        retryButton.isVisible = payError.retryMessageResId != null
        retryButton.setThrottledClickListener(onRetryButtonClick, CLICK_DEBOUNCE_MS)
        payError.retryMessageResId?.let {
            retryButton.setText(context.getString(it))
        }

        // The secondary button needs both a label and a service type other than OVERSEAS_CODES; a
        // null paymentServiceType passes the second test.
        secondaryButton.isVisible =
            payError.secondaryMessageResId != null &&
            paymentServiceType != PaymentServiceType.OVERSEAS_CODES
        secondaryButton.setThrottledClickListener(onSecondaryButtonClick, CLICK_DEBOUNCE_MS)
        payError.secondaryMessageResId?.let {
            secondaryButton.setText(context.getString(it))
        }
    }

    /**
     * Server-driven variant: the company row, Lottie and secondary button are hidden, the image is
     * loaded from imageUrl with Coil, and the retry button always shows with the server's text.
     */
    private fun CommonErrorViewBinding.bindServerError(
        exposureInfo: ServerCustomErrorExposureInfo,
        onRetryButtonClick: ((View) -> Unit)? = null,
    ) {
        companyInfoContainerView.isVisible = false

        // Lottie is only hidden here; setError has already stopped and reset it.
        errorLottieView.isVisible = false

        errorImageView.isVisible = true
        errorImageView.load(exposureInfo.imageUrl)

        messageText.text = exposureInfo.title
        subtitleText.text = exposureInfo.description

        retryButton.isVisible = true
        retryButton.setThrottledClickListener(onRetryButtonClick, CLICK_DEBOUNCE_MS)

        secondaryButton.isVisible = false

        retryButton.text = exposureInfo.buttonText
    }

    /**
     * CLICK_DEBOUNCE_MS is shared by both binders for the retry and secondary buttons.
     */
    companion object {
        /**
         * 버튼 연타 방지 debounce 시간 (밀리초)
         */
        const val CLICK_DEBOUNCE_MS: Long = 500L
    }
}
