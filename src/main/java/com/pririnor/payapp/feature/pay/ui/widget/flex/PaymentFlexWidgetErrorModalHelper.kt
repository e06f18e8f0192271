/*
 * Builds the FlexWidgetModal values that the flex payment widget shows, mostly for error states,
 * and wires each button to analytics, fragment navigation, permission requests or callbacks
 * supplied by the caller. createModalByThrowable resolves a throwable to an ErrorCriteria through
 * PayErrorResolver and returns one modal per criteria. createModalByUiState does the same for MST
 * SDK internal states through the private environment and hardware helpers, which share a retry
 * modal and a QR fallback modal. One mutable listeners holder, set through updateListeners,
 * supplies the login, logout and QR-switch actions, and it must be set before the modals that use
 * them are built.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.Checkable
import app.analytics2.Analytics
import apiroute2.ApiRouterFacade
import app.route2.Routes
import coroutine.AppCoroutineScope
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.app.tab.payment.DefaultPaymentTab
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragment
import com.pririnor.payapp.common.app.widget.appwidget.flex.modal.FlexWidgetModal
import com.pririnor.payapp.common.app.widget.appwidget.flex.modal.FlexWidgetModalButton
import com.pririnor.payapp.common.app.widget.appwidget.flex.modal.FlexWidgetModalCheckBoxText
import com.pririnor.payapp.common.app.widget.appwidget.flex.modal.FlexWidgetModalCheckableButton
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.common.permission.Permission
import com.pririnor.payapp.common.permission.PermissionGranter
import com.pririnor.payapp.core.network.error.model.ServerCustomErrorExposureInfo
import com.pririnor.payapp.core.network.exception.ServerCustomErrorException
import com.pririnor.payapp.feature.pay.core.data.mapper.PayStaticUrl
import com.pririnor.payapp.feature.pay.core.data.mapper.PayUrlMapper
import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import com.pririnor.payapp.feature.pay.core.domain.exception.ErrorCriteria
import com.pririnor.payapp.feature.pay.core.domain.exception.PayErrorResolver
import com.pririnor.payapp.feature.pay.core.domain.exception.PaymentStateException
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.mst.MstStatus
import com.pririnor.payapp.feature.pay.ui.mst.MstUiState
import com.pririnor.payapp.feature.pay.ui.mst.MstViewModel
import com.pririnor.welritec.core.extension.launchWhenStarted
import com.pririnor.welritec.payments.mst.MstAvailabilityState
import com.pririnor.welritec.payments.mst.MstState
import com.pririnor.welritec.payments.mst.NaverPayPaymentsMst
import dagger.hilt.android.qualifiers.ApplicationContext
import payment.error.ErrorContent
import app.event.FlexWidgetEvent
import javax.inject.Inject
import javax.inject.Singleton
import logging.Logger
import app.payment.model.NPayCard
import permission.PermissionPreferences
import app.apiroute.config.RuntimeScopeMarker

/**
 * As a Hilt singleton, every screen that injects this class shares one listeners holder and one
 * in-memory payment repository. Each builder returns a new FlexWidgetModal and keeps no per-modal
 * state apart from the lambdas captured at build time.
 */
@Singleton
class PaymentFlexWidgetErrorModalHelper @Inject constructor(
    @ApplicationContext
    private val context: Context,
    @RuntimeScopeMarker
    private val appBaseApiRouterAccessor: ApiRouterFacade,
    private val paymentInMemoryRepository: PaymentInMemoryRepository
) {
    /**
     * Resolved once from the application context. Every title and description is read when a modal
     * is built, not when it is shown.
     */
    private val resources = context.resources

    /**
     * Starts from getDefault(), so the builders that read onLoginClickListener,
     * onLogoutClickListener or onChangeQrModeClickListener always have a holder to read from.
     */
    private var listeners = FlexWidgetErrorModalClickListeners.getDefault()

    /**
     * Replaces the whole holder. Builders copy a lambda out of the holder while constructing a
     * modal, so a modal built before this call keeps the old listener. Call this before building
     * the login, logout or MST fallback modals.
     */
    fun updateListeners(newListeners: FlexWidgetErrorModalClickListeners) {
        listeners = newListeners
    }

    /**
     * Returns one modal for the ErrorCriteria found for throwable. Caller callbacks are attached
     * to buttons as they are, or wrapped in lambdas that read state when tapped. The
     * phone-permission, USIM-access and unauthorized-device branches send LCS events while
     * building, so calling this records those events even if the modal is never shown. Criteria
     * not listed fall to a generic data-loading modal with retry.
     */
    fun createModalByThrowable(
        fragment: FlexWidgetFragment,
        throwable: Throwable,
        payMethodService: PayMethodService,
        paymentType: FlexWidgetPaymentType,
        parentAgreementUrl: String? = "",
        chatBotUrl: String,
        permissionGranter: PermissionGranter,
        paymentEventBus: PaymentEventBus,
        applicationScope: AppCoroutineScope,
        retryClickListener: (View) -> Unit = {},
        retryCardSelectListener: (View) -> Unit = {},
        paymentReceiptRetryClickListener: ((String) -> Unit) = {},
        phonePermissionDeniedClickListener: (View) -> Unit = {}
    ): FlexWidgetModal {
        // Logged before dispatch, so every error modal, the fallback included, leaves the
        // throwable and its resolved criteria in the log.
        Logger.logThrowable(throwable, "플렉스 위젯 사용자 에러화면 노출. errorCriteria: ${PayErrorResolver.findCriteria(throwable)}")
        // Every branch returns directly or throws from a cast. The final else catches every
        // criteria that has no branch, so the function never falls through.
        when (PayErrorResolver.findCriteria(throwable)) {
            // Only the card-reselection button is offered. Unlike the InsufficientBalance and
            // PaymentFailed branches, no negativeButton is set.
            ErrorCriteria.ChargeExceed -> {
                val contentData = ErrorContent.ExceedMonthlyChardLimitError
                return FlexWidgetModal(
                    imageRes = R.drawable.icon_card_error,
                    title = resources.getString(contentData.titleResId),
                    desc = contentData.getDescription(context),
                    showDescriptionBackView = true,
                    positiveButton = FlexWidgetModalButton(
                        buttonText = resources.getString(R.string.selectOtherCard),
                        buttonClickListener = retryCardSelectListener
                    )
                )
            }

            // The GNB close button is hidden, so the chat-bot button is the only action. It opens
            // chatBotUrl wrapped by buildNpayUri together with paymentType.
            ErrorCriteria.FdsBlocked -> {
                val contentData = ErrorContent.SuspiciousTransactionError
                return FlexWidgetModal(
                    imageRes = R.drawable.icon_alert,
                    title = resources.getString(contentData.titleResId),
                    desc = contentData.getDescription(context),
                    showDescriptionBackView = true,
                    isGnbCloseButtonVisible = false,
                    centerAlignmentText = false,
                    positiveButton = FlexWidgetModalButton(
                        buttonText = resources.getString(R.string.contactChatBot),
                        buttonClickListener = {
                            fragment.openUri(PaymentSchemeUris.buildNpayUri(chatBotUrl, paymentType))
                        }
                    )
                )
            }

            // Same card-reselection action as ChargeExceed, with
            // FlexWidgetModalButton.defaultButton added as the negative button.
            ErrorCriteria.InsufficientBalance -> {
                val contentData = ErrorContent.InsufficientBalanceError
                return FlexWidgetModal(
                    imageRes = R.drawable.icon_card_error,
                    title = resources.getString(contentData.titleResId),
                    desc = contentData.getDescription(context),
                    showDescriptionBackView = true,
                    positiveButton = FlexWidgetModalButton(
                        buttonText = resources.getString(R.string.selectOtherCard),
                        buttonClickListener = retryCardSelectListener
                    ),
                    negativeButton = FlexWidgetModalButton.defaultButton
                )
            }

            // Delegates to the public builder, so this path and direct callers get the same modal.
            // Its logout action is copied from the listeners holder at this moment.
            ErrorCriteria.NPayNotAMember -> {
                return createNotMemberModal()
            }

            // Delegates so the throwable path and direct callers produce the same suspended-member
            // modal, which opens defaultPayUri.
            ErrorCriteria.NPaySuspendedMember -> {
                return createSuspendedModal(fragment)
            }

            // The retry lambda evaluates isReceiptUrlUnavailable on every tap and picks one of the
            // two caller callbacks.
            ErrorCriteria.NetworkError -> {
                val contentData = ErrorContent.NetworkUnavailableError
                return FlexWidgetModal(
                    imageRes = R.drawable.icon_network_error,
                    title = resources.getString(contentData.titleResId),
                    desc = contentData.getDescription(context),
                    showDescriptionBackView = true,
                    centerAlignmentText = false,
                    showNoticeSignView = false,
                    positiveButton = FlexWidgetModalButton(
                        buttonText = resources.getString(R.string.retry),
                        buttonClickListener = {
                            // A failed receipt lookup is retried with the current payment id
                            if (PayErrorResolver.isReceiptUrlUnavailable(throwable)) {
                                // paymentIdFlow.value is read when the button is tapped, so a
                                // payment id stored after the modal was built is the one passed.
                                paymentReceiptRetryClickListener.invoke(paymentInMemoryRepository.paymentIdFlow.value)
                            } else {
                                retryClickListener.invoke(it)
                            }
                        }
                    ),
                    negativeButton = FlexWidgetModalButton.defaultButton
                )
            }

            // The agreement button records an NClick event only for NAVER_PAY, then opens
            // parentAgreementUrl through buildNpayUri with paymentType.
            ErrorCriteria.NoParentAgreement -> {
                val content = ErrorContent.NeedLegalRepresentativeError
                return FlexWidgetModal(
                    imageRes = R.drawable.icon_alert,
                    title = resources.getString(content.titleResId),
                    desc = content.getDescription(context),
                    showDescriptionBackView = true,
                    isGnbCloseButtonVisible = false,
                    positiveButton = FlexWidgetModalButton(
                        buttonText = resources.getString(R.string.parentAgreement),
                        buttonClickListener = {
                            when (payMethodService) {
                                PayMethodService.NAVER_PAY -> {
                                    Analytics.sendSimpleNClickEvent("Mpayapp.pay/naverpay.legalrepreagree")
                                }
                                else -> {/* Ignore */ }
                            }
                            if (parentAgreementUrl != null) {
                                // The null check runs on each tap. With a null parentAgreementUrl
                                // the tap only sends the analytics event and nothing opens.
                                fragment.openUri(PaymentSchemeUris.buildNpayUri(parentAgreementUrl, paymentType))
                            }
                        }
                    ),
                    negativeButton = FlexWidgetModalButton.defaultButton
                )
            }

            ErrorCriteria.PaymentFailed -> {
                // The unchecked cast requires findCriteria to return PaymentFailed only for a
                // PaymentStateException. Any other throwable reaching this branch raises
                // ClassCastException before a modal exists. The exception's resultMessage feeds
                // ErrorContent.PaymentError, which produces the description.
                val resultMessage = (throwable as PaymentStateException).resultMessage
                val contentData = ErrorContent.PaymentError(resultMessage)
                return FlexWidgetModal(
                    imageRes = R.drawable.icon_card_error,
                    title = resources.getString(contentData.titleResId),
                    desc = contentData.getDescription(context),
                    showDescriptionBackView = true,
                    positiveButton = FlexWidgetModalButton(
                        buttonText = resources.getString(R.string.selectOtherCard),
                        buttonClickListener = retryCardSelectListener
                    ),
                    negativeButton = FlexWidgetModalButton.defaultButton
                )
            }

            // Retry always goes through paymentReceiptRetryClickListener with the payment id read
            // at tap time, never through retryClickListener. The close button's lambda is empty.
            ErrorCriteria.PaymentReceiptFailed -> {
                val contentData = ErrorContent.PaymentFinishedButReceiptUnavailableError
                return FlexWidgetModal(
                    imageRes = R.drawable.icon_data_loading_error,
                    title = resources.getString(contentData.titleResId),
                    desc = contentData.getDescription(context),
                    showDescriptionBackView = true,
                    isGnbCloseButtonVisible = false,
                    positiveButton = FlexWidgetModalButton(
                        buttonText = resources.getString(R.string.retry),
                        buttonClickListener = {
                            paymentReceiptRetryClickListener.invoke(paymentInMemoryRepository.paymentIdFlow.value)
                        }
                    ),
                    negativeButton = FlexWidgetModalButton(
                        buttonText = resources.getString(R.string.close),
                        buttonClickListener = {}
                    )
                )
            }

            // Both authentication criteria share the login modal, whose login action comes from
            // the listeners holder.
            ErrorCriteria.UnAuthenticatedError,
            ErrorCriteria.OneDeviceAuthError,
            -> {
                return createDefaultModal()
            }

            // Texts come from the server's exposure info instead of string resources. No imageRes
            // is passed, and showProfileImageWithColor is set instead.
            ErrorCriteria.BffCustomError -> {
                // Same precondition as the PaymentFailed cast: only a ServerCustomErrorException
                // may map to BffCustomError, or the cast throws.
                val apiErrorExposeInfo =
                    (throwable as ServerCustomErrorException).exposureInfo
                return FlexWidgetModal(
                    headerTitle = apiErrorExposeInfo.header,
                    title = apiErrorExposeInfo.title,
                    desc = apiErrorExposeInfo.description,
                    showDescriptionBackView = true,
                    isGnbCloseButtonVisible = false,
                    centerAlignmentText = true,
                    positiveButton = FlexWidgetModalButton(
                        buttonText = apiErrorExposeInfo.buttonText,
                        buttonClickListener = {
                            if (apiErrorExposeInfo.nClickCode.isNotEmpty()) {
                                // The NClick code is routed through Routes.PayRoutes.payRoute and
                                // sent only when the server supplied a non-empty code. The button
                                // action below runs either way.
                                Analytics.sendSimpleNClickEvent(Routes.PayRoutes.payRoute(apiErrorExposeInfo.nClickCode))
                            }

                            when (apiErrorExposeInfo.buttonAction) {
                                // RETRY and CLOSE_CARD both hand the tapped view to
                                // retryClickListener, so the caller cannot tell them apart from
                                // this click.
                                ServerCustomErrorExposureInfo.ButtonAction.RETRY,
                                ServerCustomErrorExposureInfo.ButtonAction.CLOSE_CARD -> {
                                    retryClickListener(it)
                                }
                                // The action URL is wrapped with buildNpayUri and paymentType.
                                // Other actions not matched below only send the optional analytics
                                // event.
                                ServerCustomErrorExposureInfo.ButtonAction.IN_APP_WEB_VIEW -> {
                                    fragment.openUri(
                                        PaymentSchemeUris.buildNpayUri(apiErrorExposeInfo.actionUrl, paymentType)
                                    )
                                }
                                // Unlike IN_APP_WEB_VIEW, actionUrl is parsed as a complete URI,
                                // without paymentType.
                                ServerCustomErrorExposureInfo.ButtonAction.SCHEME_ACTION -> {
                                    fragment.openUri(
                                        PaymentSchemeUris.parseUri(apiErrorExposeInfo.actionUrl)
                                    )
                                }
                                else -> {}
                            }
                        }
                    ),
                    showProfileImageWithColor = true
                )
            }

            // The LCS event is sent as soon as the modal is built, one code per service. Services
            // other than NAVER_PAY and MST send nothing here, and their tap sends no NClick event
            // either.
            ErrorCriteria.PhoneNumberPermissionNotGrantedError -> {
                when (payMethodService) {
                    PayMethodService.NAVER_PAY -> {
                        Analytics.sendLcsEvent(LcsCode.cpmNaverpayUsimFail)
                    }
                    PayMethodService.MST -> {
                        Analytics.sendLcsEvent(LcsCode.cpmSamsungpayUsimFail)
                    }
                    else -> {/* Ignore */ }
                }

                return FlexWidgetModal(
                    imageRes = R.drawable.icon_usim_error,
                    title = resources.getString(R.string.phonePermissionTitle),
                    desc = resources.getString(R.string.phonePermissionMessage),
                    showDescriptionBackView = true,
                    isGnbCloseButtonVisible = false,
                    centerAlignmentText = false,
                    positiveButton = FlexWidgetModalButton(
                        buttonText = resources.getString(R.string.phonePermissionButton),
                        buttonClickListener = { view ->
                            when (payMethodService) {
                                PayMethodService.NAVER_PAY -> {
                                    Analytics.sendSimpleNClickEvent("Mpayapp.pay/naverpay.getpermission")
                                }
                                PayMethodService.MST -> {
                                    Analytics.sendSimpleNClickEvent("Mpayapp.pay/samsungpay.getpermission")
                                }
                                else -> {/* Ignore */ }
                            }
                            fragment.launchWhenStarted {
                                // READ_PHONE_NUMBERS is requested as well from API 30
                                val requiredPermissionArray = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    arrayOf(Permission.READ_PHONE_STATE, Permission.READ_PHONE_NUMBERS)
                                } else {
                                    arrayOf(Permission.READ_PHONE_STATE)
                                }
                                // withSystemSetting is false, so this call does not redirect to
                                // settings. A permanent denial is reported through
                                // phonePermissionDeniedClickListener instead.
                                val result = permissionGranter.requestPermissions(
                                    requiredPermissionArray,
                                    withSystemSetting = false
                                )
                                // Computed from the request result and the same permission list
                                // before branching, so both checks below see one consistent
                                // result.
                                val shouldShowRationale =
                                    permissionGranter.shouldShowRationale(result, requiredPermissionArray.toList())
                                // There are three outcomes. If everything is granted, a
                                // per-service event is produced. If some permission is denied and
                                // no rationale should be shown, the denial is stored and the
                                // denied callback runs. If some permission is denied but a
                                // rationale can still be shown, nothing happens and a later tap
                                // asks again. Example: on API 30 with READ_PHONE_STATE granted,
                                // READ_PHONE_NUMBERS denied and rationale available, isAllGranted
                                // is false and shouldShowRationale is true, so neither branch
                                // runs.
                                if (result.isAllGranted()) {
                                    when (payMethodService) {
                                        PayMethodService.NAVER_PAY -> {
                                            // The event is produced on the applicationScope passed
                                            // in, not on the fragment-bound block running this
                                            // code. Services other than NAVER_PAY and MST produce
                                            // no event.
                                            paymentEventBus.produceEvent(
                                                applicationScope,
                                                FlexWidgetEvent.NaverPayPermissionGranted
                                            )
                                        }
                                        PayMethodService.MST -> {
                                            paymentEventBus.produceEvent(
                                                applicationScope,
                                                FlexWidgetEvent.MstPermissionGranted
                                            )
                                        }
                                        else -> {/* Ignore */ }
                                    }
                                } else if (result.hasDeniedPermissions() && !shouldShowRationale) {
                                    // The flag is written before the callback runs, so the
                                    // callback can already read it. The view passed on is the
                                    // tapped permission button.
                                    PermissionPreferences.setPhonePermissionDenied(context, true)
                                    phonePermissionDeniedClickListener.invoke(view)
                                }
                            }
                        }
                    )
                )
            }

            // Same pattern as the phone-permission branch: an LCS code is sent at build time, and
            // an NClick event plus a help page is sent on tap. Services other than NAVER_PAY and
            // MST get a button that does nothing.
            ErrorCriteria.CannotAccessUsimError -> {
                when (payMethodService) {
                    PayMethodService.NAVER_PAY -> {
                        Analytics.sendLcsEvent(LcsCode.cpmNaverpayUsimAbsence)
                    }
                    PayMethodService.MST -> {
                        Analytics.sendLcsEvent(LcsCode.cpmSamsungpayUsimAbsence)
                    }
                    else -> {/* Ignore */ }
                }
                return FlexWidgetModal(
                    imageRes = R.drawable.icon_usim_error,
                    title = resources.getString(R.string.usimAccessTitle),
                    desc = resources.getString(R.string.usimAccessMessage),
                    showDescriptionBackView = true,
                    isGnbCloseButtonVisible = false,
                    centerAlignmentText = false,
                    positiveButton = FlexWidgetModalButton(
                        buttonText = resources.getString(R.string.usimHelpButton),
                        buttonClickListener = {
                            when (payMethodService) {
                                PayMethodService.NAVER_PAY -> {
                                    Analytics.sendSimpleNClickEvent("Mpayapp.pay/naverpay.showhelp")
                                    // Both services open the same help page. Only the NClick code
                                    // and the tab argument differ: QR_PAY here, MST below.
                                    fragment.openUri(
                                        PaymentSchemeUris.buildNpayUri(
                                            "https://help.pay.example/faq/alias/payusim.help",
                                            paymentType
                                        ),
                                        tab = DefaultPaymentTab.QR_PAY
                                    )
                                }
                                PayMethodService.MST -> {
                                    Analytics.sendSimpleNClickEvent("Mpayapp.pay/samsungpay.showhelp")
                                    fragment.openUri(
                                        PaymentSchemeUris.buildNpayUri(
                                            "https://help.pay.example/faq/alias/payusim.help",
                                            paymentType
                                        ),
                                        tab = DefaultPaymentTab.MST
                                    )
                                }
                                else -> {/* Ignore */ }
                            }
                        }
                    )
                )
            }

            // Mirrors the USIM-access branch, but the tap opens the account contact-info page
            // instead of the help page.
            ErrorCriteria.UnauthorizedDeviceError -> {
                when (payMethodService) {
                    PayMethodService.NAVER_PAY -> {
                        Analytics.sendLcsEvent(LcsCode.cpmNaverpayUsimNotMatched)
                    }
                    PayMethodService.MST -> {
                        Analytics.sendLcsEvent(LcsCode.cpmSamsungpayUsimNotMatched)
                    }
                    else -> {/* Ignore */ }
                }
                return FlexWidgetModal(
                    imageRes = R.drawable.icon_usim_error,
                    title = resources.getString(R.string.unauthorizedDeviceTitle),
                    desc = resources.getString(R.string.unauthorizedDeviceMessage),
                    showDescriptionBackView = true,
                    isGnbCloseButtonVisible = false,
                    centerAlignmentText = false,
                    positiveButton = FlexWidgetModalButton(
                        buttonText = resources.getString(R.string.myInfoButton),
                        buttonClickListener = {
                            when (payMethodService) {
                                PayMethodService.NAVER_PAY -> {
                                    Analytics.sendSimpleNClickEvent("Mpayapp.pay/naverpay.showmyinfo")
                                    // Both services open the same contact-info page through
                                    // buildNpayUri. The tab is QR_PAY for NAVER_PAY and MST for
                                    // MST.
                                    fragment.openUri(
                                        PaymentSchemeUris.buildNpayUri(
                                            "https://id.example/user2/help/contactInfo?m=viewPhoneInfo&selected=new&url=exampleapp%3A%2F%2Fclosewindow",
                                            paymentType
                                        ),
                                        tab = DefaultPaymentTab.QR_PAY
                                    )
                                }
                                PayMethodService.MST -> {
                                    Analytics.sendSimpleNClickEvent("Mpayapp.pay/samsungpay.showmyinfo")
                                    fragment.openUri(
                                        PaymentSchemeUris.buildNpayUri(
                                            "https://id.example/user2/help/contactInfo?m=viewPhoneInfo&selected=new&url=exampleapp%3A%2F%2Fclosewindow",
                                            paymentType
                                        ),
                                        tab = DefaultPaymentTab.MST
                                    )
                                }
                                else -> {/* Ignore */ }
                            }
                        }
                    )
                )
            }

            else -> {
                // Reached for every criteria not matched above. DataLoadingError is built with its
                // default arguments, and retryClickListener is attached directly.
                val contentData = ErrorContent.DataLoadingError()
                return FlexWidgetModal(
                    imageRes = R.drawable.icon_data_loading_error,
                    title = resources.getString(contentData.titleResId),
                    desc = contentData.getDescription(context),
                    showDescriptionBackView = true,
                    positiveButton = FlexWidgetModalButton(
                        buttonText = resources.getString(R.string.retry),
                        buttonClickListener = retryClickListener
                    ),
                    negativeButton = FlexWidgetModalButton.defaultButton
                )
            }
        }
    }

    /**
     * Login-required modal for the two authentication criteria and for direct callers. The login
     * action is copied from the listeners holder at build time. imageRes is 0 here, while every
     * other builder passes a drawable.
     */
    fun createDefaultModal(): FlexWidgetModal {
        return FlexWidgetModal(
            imageRes = 0,
            title = resources.getString(R.string.loginRequiredTitle),
            desc = resources.getString(R.string.loginRequiredMessage),
            showDescriptionBackView = true,
            isGnbCloseButtonVisible = false,
            positiveButton = FlexWidgetModalButton(
                buttonText = resources.getString(R.string.login),
                buttonClickListener = listeners.onLoginClickListener
            ),
            negativeButton = FlexWidgetModalButton.defaultButton
        )
    }

    /**
     * backButtonExtraAction is always a non-null lambda. With a null onBackButtonClickListener the
     * safe call makes it a no-op. The only button is FlexWidgetModalButton.defaultButton.
     */
    fun createMessageModal(message: String, onBackButtonClickListener: (() -> Unit)?): FlexWidgetModal {
        return FlexWidgetModal(
            imageRes = R.drawable.icon_message,
            title = resources.getString(R.string.messageModalTitle),
            desc = message,
            positiveButton = FlexWidgetModalButton.defaultButton,
            backButtonExtraAction = { onBackButtonClickListener?.invoke() }
        )
    }

    /**
     * On tap, opens payUri on the tab that matches the widget's payment type. The when is an
     * expression with no else, so a new FlexWidgetPaymentType value will not compile here until it
     * is given a tab.
     */
    fun createPaymentTypeModal(fragment: FlexWidgetFragment, flexWidgetPaymentType: FlexWidgetPaymentType): FlexWidgetModal {
        return FlexWidgetModal(
            imageRes = R.drawable.icon_payment_type,
            title = resources.getString(R.string.paymentTypeTitle),
            desc = resources.getString(R.string.paymentTypeMessage),
            showDescriptionBackView = true,
            isGnbCloseButtonVisible = false,
            positiveButton = FlexWidgetModalButton(
                buttonText = resources.getString(R.string.paymentTypeButton),
                buttonClickListener = {
                    val uri = PaymentSchemeUris.payUri
                    val tab = when (flexWidgetPaymentType) {
                        FlexWidgetPaymentType.QR -> DefaultPaymentTab.QR_PAY
                        FlexWidgetPaymentType.MST -> DefaultPaymentTab.MST
                    }
                    fragment.openUri(uri, tab = tab)
                }
            ),
        )
    }

    /**
     * Title and one button only. The button's click lambda is empty.
     */
    fun createSimpleModal(): FlexWidgetModal {
        return FlexWidgetModal(
            imageRes = R.drawable.icon_simple_notice,
            title = resources.getString(R.string.simpleNoticeTitle),
            desc = "",
            positiveButton = FlexWidgetModalButton(
                buttonText = resources.getString(R.string.simpleNoticeButton),
                buttonClickListener = { }
            )
        )
    }

    /**
     * Opens defaultPayUri without a tab argument, unlike createPaymentTypeModal, which picks a
     * tab.
     */
    fun createNoticeModal(fragment: FlexWidgetFragment): FlexWidgetModal {
        return FlexWidgetModal(
            imageRes = R.drawable.icon_notice,
            title = resources.getString(R.string.noticeTitle),
            desc = resources.getString(R.string.noticeMessage),
            showDescriptionBackView = true,
            isGnbCloseButtonVisible = false,
            centerAlignmentText = false,
            showNoticeSignView = true,
            positiveButton = FlexWidgetModalButton(
                buttonText = resources.getString(R.string.moveToApp),
                buttonClickListener = {
                    fragment.openUri(PaymentSchemeUris.defaultPayUri)
                }
            )
        )
    }

    /**
     * The checkable positive button ignores both of its arguments. Only the checkbox toggle does
     * work: it sends one of four NClick events, chosen by paymentType and the new checked state.
     * For example, MST with isChecked false sends the MST check-off event.
     */
    fun createCheckableModal(paymentType: FlexWidgetPaymentType): FlexWidgetModal {
        return FlexWidgetModal(
            imageRes = R.drawable.icon_skip_password,
            title = resources.getString(R.string.skipPasswordTitle),
            desc = "",
            positiveButton = FlexWidgetModalCheckableButton(
                buttonText = resources.getString(R.string.skipPasswordButton),
                checkableButtonClickListener = { _: View, _: Checkable -> }
            ),
            checkButton = FlexWidgetModalCheckBoxText(
                buttonText = resources.getString(R.string.skipPasswordCheckBox),
                toggleListener = { isChecked: Boolean ->
                    when (paymentType) {
                        FlexWidgetPaymentType.QR -> {
                            if (isChecked) {
                                Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/naverpay.skippwcheckon")
                            } else {
                                Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/naverpay.skippwcheckoff")
                            }
                        }
                        FlexWidgetPaymentType.MST -> {
                            if (isChecked) {
                                Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/samsungpay.skippwcheckon")
                            } else {
                                Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/samsungpay.skippwcheckoff")
                            }
                        }
                    }
                }
            )
        )
    }

    /**
     * Both term buttons build their URL with PayUrlMapper.buildStaticPageUrl and
     * appBaseApiRouterAccessor on every tap, not at build time. They hand the URL to
     * urlClickListener rather than opening it here. The back action always calls
     * onBackButtonClickListener.
     */
    fun createAgreementModal(
        urlClickListener: (String) -> Unit,
        onAgreementClickListener: (View) -> Unit,
        onBackButtonClickListener: () -> Unit
    ): FlexWidgetModal {
        return FlexWidgetModal(
            imageRes = R.drawable.icon_agreement,
            title = resources.getString(R.string.agreementTitle),
            desc = "",
            isGnbCloseButtonVisible = false,
            positiveButton = FlexWidgetModalButton(
                buttonText = resources.getString(R.string.confirmButton),
                buttonClickListener = onAgreementClickListener
            ),
            agreement1Button = FlexWidgetModalButton(
                buttonText = resources.getString(R.string.openBankingCorpTerms),
                buttonClickListener = {
                    urlClickListener.invoke(
                        PayUrlMapper.buildStaticPageUrl(appBaseApiRouterAccessor, PayStaticUrl.OPEN_BANKING_CORP_TERMS_PATH)
                    )
                }
            ),
            agreement2Button = FlexWidgetModalButton(
                buttonText = resources.getString(R.string.openBankingPrivacyTerms),
                buttonClickListener = {
                    urlClickListener.invoke(
                        PayUrlMapper.buildStaticPageUrl(
                            appBaseApiRouterAccessor,
                            PayStaticUrl.OPEN_BANKING_3RD_PARTY_PRIVACY_PROVISION_TERMS_PATH
                        )
                    )
                }
            ),
            backButtonExtraAction = { onBackButtonClickListener.invoke() }
        )
    }

    /**
     * Entry point for MST SDK internal errors. It splits the status into environment and hardware
     * cases. Callers must pass an error state, because both helpers throw IllegalStateException
     * for states that are not errors.
     */
    fun createModalByUiState(
        fragment: FlexWidgetFragment,
        nPayCard: NPayCard?,
        viewModel: MstViewModel,
        naverPayPaymentsMst: NaverPayPaymentsMst,
        uiState: MstUiState.MstSdkInternalError
    ): FlexWidgetModal {
        // Held in a local val so each is-branch can smart-cast it to its subtype.
        val mstSdkInternalStatus = uiState.internalStatus
        return when (mstSdkInternalStatus) {
            is MstStatus.MstEnvironmentStatus -> {
                val mstEnvStatus = mstSdkInternalStatus.mstEnvironmentStatus
                createMstEnvStatusModal(fragment, nPayCard, viewModel, naverPayPaymentsMst, mstEnvStatus)
            }

            is MstStatus.MstHardwareStatus -> {
                val mstStatus = mstSdkInternalStatus.mstHardwareStatus
                createMstStatusModal(nPayCard, viewModel, mstStatus)
            }
        }
    }

    /**
     * Maps an MST availability state to a modal. It throws for states that do not describe a
     * problem, and it logs the states that reach the retry or fallback modal.
     */
    private fun createMstEnvStatusModal(
        fragment: FlexWidgetFragment,
        nPayCard: NPayCard?,
        mstViewModel: MstViewModel,
        naverPayPaymentsMst: NaverPayPaymentsMst,
        mstEnvStatus: MstAvailabilityState
    ): FlexWidgetModal {
        return when (mstEnvStatus) {
            // Undetermined and Ready are not errors, so a caller passing them breaks the
            // precondition and gets IllegalStateException.
            MstAvailabilityState.Undetermined, MstAvailabilityState.Ready -> {
                throw IllegalStateException("illegal internal env state. $mstEnvStatus")
            }

            // The tap opens the data URI of the market intent from naverPayPaymentsMst. If that
            // intent carries no data, the let is skipped and the tap does nothing.
            MstAvailabilityState.NotSupported -> {
                FlexWidgetModal(
                    imageRes = R.drawable.icon_mst_not_supported,
                    title = resources.getString(R.string.mstNotSupportedTitle),
                    desc = resources.getString(R.string.mstNotSupportedMessage),
                    showDescriptionBackView = true,
                    isGnbCloseButtonVisible = false,
                    positiveButton = FlexWidgetModalButton(
                        buttonText = resources.getString(R.string.mstNotSupportedButton),
                        buttonClickListener = {
                            naverPayPaymentsMst.buildMarketIntent().data?.let { data ->
                                fragment.openUri(data)
                            }
                        }
                    )
                )
            }

            is MstAvailabilityState.NotReady -> {
                // Only reasons -357 and -356 have dedicated modals, built from the mstUpdate and
                // mstSetup strings and opening updateSpayUri and activateSpayUri. Every other
                // reason is logged and gets the shared retry modal.
                when (mstEnvStatus.reason) {
                    -357 -> {
                        FlexWidgetModal(
                            imageRes = R.drawable.icon_mst_update,
                            title = resources.getString(R.string.mstUpdateTitle),
                            desc = resources.getString(R.string.mstUpdateMessage),
                            showDescriptionBackView = true,
                            isGnbCloseButtonVisible = false,
                            positiveButton = FlexWidgetModalButton(
                                buttonText = resources.getString(R.string.mstUpdateButton),
                                buttonClickListener = { fragment.openUri(PaymentSchemeUris.updateSpayUri) }
                            )
                        )
                    }
                    -356 -> {
                        FlexWidgetModal(
                            imageRes = R.drawable.icon_mst_setup,
                            title = resources.getString(R.string.mstSetupTitle),
                            desc = resources.getString(R.string.mstSetupMessage),
                            showDescriptionBackView = true,
                            isGnbCloseButtonVisible = false,
                            positiveButton = FlexWidgetModalButton(
                                buttonText = resources.getString(R.string.mstSetupButton),
                                buttonClickListener = { fragment.openUri(PaymentSchemeUris.activateSpayUri) }
                            )
                        )
                    }
                    else -> {
                        // The unmatched reason is logged before falling back to retry, so codes
                        // without a dedicated modal still show up in the log.
                        Logger.logMessage("[MST] NotReady: reason(${mstEnvStatus.reason}) ")
                        createRetryModal(nPayCard, mstViewModel, "플립 커버 위젯 NaverPayEnvStatus.NotReady 에서 재시도")
                    }
                }
            }

            // Retries through mstViewModel.retryMst with the given card, which may be null, and a
            // fixed referrer. No negative button is offered.
            MstAvailabilityState.LowPower -> {
                FlexWidgetModal(
                    imageRes = R.drawable.icon_mst_low_battery,
                    title = resources.getString(R.string.mstLowBatteryTitle),
                    desc = resources.getString(R.string.mstLowBatteryMessage),
                    showDescriptionBackView = true,
                    positiveButton = FlexWidgetModalButton(
                        buttonText = resources.getString(R.string.mstRetry),
                        buttonClickListener = {
                            mstViewModel.retryMst(nPayCard = nPayCard, referrer = "플립 커버 위젯 배터리 낮은 상태에서 재시도")
                        }
                    )
                )
            }

            // Same retry action as LowPower, with a fixed referrer of its own. Its description is
            // empty.
            MstAvailabilityState.WirelessCharging -> {
                FlexWidgetModal(
                    imageRes = R.drawable.icon_mst_unavailable,
                    title = resources.getString(R.string.mstWirelessChargingTitle),
                    desc = "",
                    showDescriptionBackView = true,
                    positiveButton = FlexWidgetModalButton(
                        buttonText = resources.getString(R.string.mstRetry),
                        buttonClickListener = {
                            mstViewModel.retryMst(nPayCard = nPayCard, referrer = "플립 커버 위젯 무선 충전 중 재시도")
                        }
                    )
                )
            }

            is MstAvailabilityState.Error -> {
                // The whole status is logged, then the shared retry modal is returned with a
                // referrer naming this branch.
                Logger.logMessage("[MST] Error: mstEnvStatus($mstEnvStatus) ")
                createRetryModal(nPayCard, mstViewModel, "플립 커버 위젯에서 NaverPayEnvStatus.Error 인한 삼성페이 rebind ui 에서 재시도")
            }

            else -> {
                // Every availability state not matched above is logged and gets the fallback
                // modal, which switches to QR mode.
                Logger.logMessage("[MST] UnknownError: mstEnvStatus($mstEnvStatus) ")
                createFallbackModal()
            }
        }
    }

    /**
     * Signal, waiting and in-progress states are not failures and throw. Fail gets the retry
     * modal, and every other hardware state gets the QR fallback.
     */
    private fun createMstStatusModal(nPayCard: NPayCard?, mstViewModel: MstViewModel, mstStatus: MstState): FlexWidgetModal {
        return when (mstStatus) {
            MstState.SignalStopped, is MstState.SignalStarted, is MstState.SignalCanceled, MstState.Waiting, is MstState.InProgress -> {
                throw IllegalStateException("illegal internal hw state. $mstStatus")
            }

            is MstState.Fail -> {
                createRetryModal(nPayCard, mstViewModel, "플립 커버 위젯 NaverPayMstStatus.Fail에서 재시도")
            }

            else -> {
                createFallbackModal()
            }
        }
    }

    /**
     * Both the confirm button and the secondary agreement1Button have empty click lambdas.
     */
    fun createConfirmModal(): FlexWidgetModal {
        return FlexWidgetModal(
            imageRes = R.drawable.icon_confirm,
            title = resources.getString(R.string.confirmTitle),
            desc = "",
            positiveButton = FlexWidgetModalButton(
                buttonText = resources.getString(R.string.confirmButton),
                buttonClickListener = {}
            ),
            agreement1Button = FlexWidgetModalButton(
                buttonText = resources.getString(R.string.confirmSecondaryButton),
                buttonClickListener = {}
            )
        )
    }

    /**
     * The QR switch button reads listeners.onChangeQrModeClickListener when this modal is built.
     */
    private fun createFallbackModal(): FlexWidgetModal {
        return FlexWidgetModal(
            imageRes = R.drawable.icon_mst_unavailable,
            title = resources.getString(R.string.mstFallbackTitle),
            desc = resources.getString(R.string.mstFallbackMessage),
            showDescriptionBackView = true,
            positiveButton = FlexWidgetModalButton(
                buttonText = resources.getString(R.string.changeQrMode),
                buttonClickListener = listeners.onChangeQrModeClickListener
            )
        )
    }

    /**
     * Shared by the environment and hardware paths. Each caller passes its own referrer string,
     * and the tap forwards both the referrer and the possibly null nPayCard to retryMst unchanged.
     */
    private fun createRetryModal(
        nPayCard: NPayCard?,
        mstViewModel: MstViewModel,
        referrer: String
    ): FlexWidgetModal {
        return FlexWidgetModal(
            imageRes = R.drawable.icon_mst_retry,
            title = resources.getString(R.string.mstRetryTitle),
            desc = resources.getString(R.string.mstRetryMessage),
            showDescriptionBackView = true,
            positiveButton = FlexWidgetModalButton(
                buttonText = resources.getString(R.string.mstRetry),
                buttonClickListener = { mstViewModel.retryMst(nPayCard = nPayCard, referrer = referrer) }
            )
        )
    }

    /**
     * The logout action is copied from the listeners holder at build time. createModalByThrowable
     * also reaches this builder for NPayNotAMember.
     */
    fun createNotMemberModal(): FlexWidgetModal {
        val contentData = ErrorContent.NotAMemberError
        return FlexWidgetModal(
            imageRes = R.drawable.icon_alert,
            title = resources.getString(contentData.titleResId),
            desc = contentData.getDescription(context),
            showDescriptionBackView = true,
            isGnbCloseButtonVisible = false,
            centerAlignmentText = false,
            positiveButton = FlexWidgetModalButton(
                buttonText = resources.getString(R.string.logout),
                buttonClickListener = listeners.onLogoutClickListener
            ),
            negativeButton = FlexWidgetModalButton.defaultButton
        )
    }

    /**
     * The move-to-app button opens defaultPayUri on the fragment captured when the modal was
     * built.
     */
    fun createSuspendedModal(fragment: FlexWidgetFragment): FlexWidgetModal {
        val contentData = ErrorContent.SuspendedMemberError
        return FlexWidgetModal(
            imageRes = R.drawable.icon_alert,
            title = resources.getString(contentData.titleResId),
            desc = contentData.getDescription(context),
            showDescriptionBackView = true,
            isGnbCloseButtonVisible = false,
            centerAlignmentText = false,
            positiveButton = FlexWidgetModalButton(
                buttonText = resources.getString(R.string.moveToApp),
                buttonClickListener = { fragment.openUri(PaymentSchemeUris.defaultPayUri) }
            ),
            negativeButton = FlexWidgetModalButton.defaultButton
        )
    }

    /**
     * The caller's listener is attached as is. The close button's lambda is empty.
     */
    fun createMoveToAppModal(moveToAppButtonClickListener: (View) -> Unit): FlexWidgetModal {
        return FlexWidgetModal(
            imageRes = R.drawable.icon_move_to_app,
            title = resources.getString(R.string.moveToAppTitle),
            desc = resources.getString(R.string.moveToAppMessage),
            showDescriptionBackView = true,
            isGnbCloseButtonVisible = false,
            centerAlignmentText = false,
            positiveButton = FlexWidgetModalButton(
                buttonText = resources.getString(R.string.moveToApp),
                buttonClickListener = moveToAppButtonClickListener
            ),
            negativeButton = FlexWidgetModalButton(
                buttonText = resources.getString(R.string.close),
                buttonClickListener = {}
            )
        )
    }

    /**
     * Same move-to-app action as createMoveToAppModal, but with its own texts. The cancel button's
     * lambda is empty, and the GNB close flag is left at its default.
     */
    fun createMoveToAppWithInfoModal(moveToAppButtonClickListener: (View) -> Unit): FlexWidgetModal {
        return FlexWidgetModal(
            imageRes = R.drawable.icon_move_to_app_info,
            title = resources.getString(R.string.moveToAppInfoTitle),
            desc = resources.getString(R.string.moveToAppInfoMessage),
            showDescriptionBackView = true,
            positiveButton = FlexWidgetModalButton(
                buttonText = resources.getString(R.string.moveToApp),
                buttonClickListener = moveToAppButtonClickListener
            ),
            negativeButton = FlexWidgetModalButton(
                buttonText = resources.getString(R.string.moveToAppInfoCancel),
                buttonClickListener = {}
            )
        )
    }
}
