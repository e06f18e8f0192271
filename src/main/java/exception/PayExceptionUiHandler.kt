/*
 * Turns a failed payment attempt into the next payment UI state and emits it into the caller's
 * MutableStateFlow. A PaymentStateException is logged first. It is then checked in order for a
 * password-authentication lock, then for the gateway code, then for its resultCode string. Any
 * other throwable is matched by its type. Some branches act besides emitting: an expired public
 * key is saved or reset in the crypto manager and the payment is relaunched through the view
 * model, a deleted card's cid is recorded in the in-memory repository, and an auth change resets
 * that repository. Each call emits at most one state.
 */
package exception

import com.pririnor.payapp.core.auth.exception.AuthChangedException
import com.pririnor.payapp.core.extension.json
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCreditCardServiceStatus
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentServiceType
import com.pririnor.payapp.feature.pay.core.domain.entity.RightAwayPayState
import com.pririnor.payapp.feature.pay.core.domain.exception.ErrorCriteria
import com.pririnor.payapp.feature.pay.core.domain.exception.OverseasUnsupportedCountryException
import com.pririnor.payapp.feature.pay.core.domain.exception.PayApiException
import com.pririnor.payapp.feature.pay.core.domain.exception.PaymentStateException
import com.pririnor.payapp.feature.pay.core.exception.CannotAccessUsimException
import com.pririnor.payapp.feature.pay.core.exception.PhoneNumberPermissionNotGrantedException
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.ui.PaymentViewModel
import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoManager
import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoPublicKey
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import app.payment.model.NPayCard
import app.payment.overseas.PaymentUiState
import app.payment.partner.PartnerCodes
import javax.inject.Inject
import javax.inject.Singleton
import java.security.spec.InvalidKeySpecException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds no mutable fields of its own. Everything a call needs comes through handleException's
 * parameters and the two injected repositories.
 */
@Singleton
class PayExceptionUiHandler @Inject constructor(
    private val inMemoryRepository: PaymentInMemoryRepository,
    private val preferencesRepository: PaymentPreferencesRepository
) {
    /**
     * This is a getter, not a stored field, so getInstance() runs on every access rather than once
     * at construction.
     */
    private val cryptoManager
        get() = WelriTecPaymentsCryptoManager.getInstance()

    /**
     * Suspends because it emits into the flow, so it must be called from a coroutine. viewModel is
     * used only to retry after the public key expires. bankAccount may be null and is only passed
     * on to that retry. partner chooses the overseas retry and the overseas-agreement case.
     * nPayCard is attached to several states, and its cid is recorded when the card is reported
     * deleted.
     */
    suspend fun handleException(
        viewModel: PaymentViewModel,
        paymentServiceType: PaymentServiceType,
        uiStateFlow: MutableStateFlow<PaymentUiState>,
        throwable: Throwable,
        partner: String,
        bankAccount: WelriTecPaymentsBankAccount?,
        nPayCard: NPayCard,
    ) {
        // Only this branch logs. Throwables that are not PaymentStateException never reach the
        // logger, but the 405 early return below is still logged.
        if (throwable is PaymentStateException) {
            PaymentExceptionLogger.logException(throwable)

            // This check runs before the gateway-code and resultCode checks. A PayApiException
            // with needsFdsPwAuth() true therefore yields Locked whatever its codes are.
            if (throwable is PayApiException && throwable.needsFdsPwAuth()) {
                // Locked carries the exception's isRightAwayPay flag, converted by
                // RightAwayPayState.from, along with the partner and card of the failed attempt.
                uiStateFlow.emit(
                    PaymentUiState.Locked(
                        paymentServiceType = paymentServiceType,
                        isRightAwayPayState = RightAwayPayState.from(
                            throwable.isRightAwayPay
                        ),
                        partner = partner,
                        nPayCard = nPayCard
                    )
                )
                // Without this return, the resultCode dispatch below would emit a second state for
                // the same exception.
                return
            }
            // 게이트웨이 코드 405 는 UI 처리 없이 종료
            if (throwable is PayApiException) {
                val resultCode = throwable.gwCode
                // The code is compared as a String, so only the exact text matches.
                if (resultCode == "405") return
            }
            // Each branch matches an exact, case-sensitive string. Any code not listed here falls
            // to the else branch.
            when (throwable.resultCode) {
                "PublicKeyExpired" -> {
                    // Refreshing the key needs failExtra, which is read from PayApiException. A
                    // plain PaymentStateException with this code emits nothing and triggers no
                    // retry.
                    if (throwable is PayApiException) {
                        val errorData = throwable.failExtra
                        // Any failure gives null: a missing failExtra (via the
                        // NullPointerException thrown here), malformed JSON, or a payload that
                        // decodes to null.
                        val publicKey: WelriTecPaymentsCryptoPublicKey? = try {
                            if (errorData == null) throw NullPointerException()
                            json.decodeFromString<WelriTecPaymentsCryptoPublicKey?>(errorData)
                        } catch (e: Exception) {
                            null
                        }
                        // If the error payload held a key, that key is saved. On any decode
                        // failure the stored key is reset instead. The retry below runs in both
                        // cases.
                        if (publicKey != null) {
                            cryptoManager.savePublicKey(publicKey)
                        } else {
                            cryptoManager.resetPublicKey()
                        }

                        // The retry depends on the service type. DOMESTIC_QRCODE uses
                        // launchPayment and MST uses launchPaymentDeferred, both with account and
                        // card. OVERSEAS_CODES uses launchOverseasPayment with partner and account
                        // but no card. This branch emits no state itself.
                        when (paymentServiceType) {
                            PaymentServiceType.DOMESTIC_QRCODE -> viewModel.launchPayment(
                                bankAccount,
                                nPayCard,
                                referrer = "만료된 공개키 갱신 후 재시도"
                            )
                            PaymentServiceType.MST -> viewModel.launchPaymentDeferred(
                                bankAccount,
                                nPayCard,
                                referrer = "만료된 공개키 갱신 후 재시도"
                            )
                            PaymentServiceType.OVERSEAS_CODES -> viewModel.launchOverseasPayment(
                                partner,
                                bankAccount,
                                referrer = "만료된 공개키 갱신 후 재시도"
                            )
                        }
                    }
                }
                "CardMaintenance" -> {
                    // Several codes map to CardUnavailable and differ only in serviceStatus. This
                    // one uses SERVICE_MAINTENANCE.
                    uiStateFlow.emit(
                        PaymentUiState.CardUnavailable(
                            paymentServiceType = paymentServiceType,
                            serviceStatus = NPayCreditCardServiceStatus.SERVICE_MAINTENANCE
                        )
                    )
                }
                "MaintenanceOngoing" -> {
                    // Unlike CardUnavailable, this state carries the exception's resultMessage, so
                    // the maintenance state holds the exception's own text.
                    uiStateFlow.emit(
                        PaymentUiState.ServiceMaintenance(
                            paymentServiceType = paymentServiceType,
                            message = throwable.resultMessage,
                            nPayCard = nPayCard
                        )
                    )
                }
                "AppResultCodeAllPaymentUnsupported" -> {
                    uiStateFlow.emit(
                        PaymentUiState.CardUnavailable(
                            paymentServiceType = paymentServiceType,
                            serviceStatus = NPayCreditCardServiceStatus.ALL_PAYMENT_UNSUPPORTED
                        )
                    )
                }
                "AppResultCodeBlocked" -> {
                    uiStateFlow.emit(
                        PaymentUiState.CardUnavailable(
                            paymentServiceType = paymentServiceType,
                            serviceStatus = NPayCreditCardServiceStatus.BLOCKED
                        )
                    )
                }
                "AppResultCodeSignatureIsEmpty" -> {
                    // Emits NeedSignature with the current card instead of an error, leaving the
                    // next step to whoever collects this state.
                    uiStateFlow.emit(
                        PaymentUiState.NeedSignature(
                            paymentServiceType = paymentServiceType,
                            nPayCard = nPayCard
                        )
                    )
                }
                "AppResultCodeQrUnsupported" -> {
                    uiStateFlow.emit(
                        PaymentUiState.CardUnavailable(
                            paymentServiceType = paymentServiceType,
                            serviceStatus = NPayCreditCardServiceStatus.QRCODE_UNSUPPORTED
                        )
                    )
                }
                "NotExistOfflineMember" -> {
                    // The agreement screen depends on the card. Any card other than the point card
                    // gets CardAgreement. With the point card, an external partner gets
                    // OverseasAgreement and any other partner gets Error. For example, the point
                    // card with a partner not in PartnerCodes.externalPartners yields Error.
                    uiStateFlow.emit(
                        when {
                            // != uses equals, so this relies on NPayCard equality with whatever
                            // getPointCard() returns.
                            nPayCard != NPayCardDetail.getPointCard() -> {
                                PaymentUiState.CardAgreement(
                                    paymentServiceType = paymentServiceType,
                                    nPayCard = nPayCard
                                )
                            }
                            else -> {
                                val state =
                                    if (PartnerCodes.externalPartners.contains(partner)) {
                                        PaymentUiState.OverseasAgreement(partner)
                                    } else {
                                        null
                                    }
                                if (state != null) {
                                    state
                                } else {
                                    // This Error carries a newly created NullPointerException
                                    // instead of the original throwable, and uses the point card
                                    // as nPayCard.
                                    PaymentUiState.Error(
                                        paymentServiceType = paymentServiceType,
                                        throwable = NullPointerException("nPayCard must not be null."),
                                        nPayCard = NPayCardDetail.getPointCard()
                                    )
                                }
                            }
                        }
                    )
                }
                "AppResultCodeMstUnsupported" -> {
                    uiStateFlow.emit(
                        PaymentUiState.CardUnavailable(
                            paymentServiceType = paymentServiceType,
                            serviceStatus = NPayCreditCardServiceStatus.MST_UNSUPPORTED
                        )
                    )
                }
                "needOpenBankingAgreement" -> {
                    uiStateFlow.emit(
                        PaymentUiState.OpenBankingAgreement(
                            paymentServiceType = paymentServiceType
                        )
                    )
                }
                "CardCorpError" -> {
                    uiStateFlow.emit(
                        PaymentUiState.CardUnavailable(
                            paymentServiceType = paymentServiceType,
                            serviceStatus = NPayCreditCardServiceStatus.TEMPORARY_UNAVAILABLE
                        )
                    )
                }
                "AppResultCardDeleted" -> {
                    // The cid is recorded before the emit, so the shared in-memory repository
                    // already marks the card unavailable when the DELETED state is published.
                    inMemoryRepository.addUnavailableCardCid(
                        nPayCard.cid
                    )
                    uiStateFlow.emit(
                        PaymentUiState.CardUnavailable(
                            paymentServiceType = paymentServiceType,
                            serviceStatus = NPayCreditCardServiceStatus.DELETED
                        )
                    )
                }
                else -> {
                    // An unlisted code may still mean a deleted card.
                    // ErrorCriteria.NPayCreditCardDeleted checks the whole exception, and a match
                    // gets the same cid recording and DELETED state as AppResultCardDeleted.
                    // Anything else becomes a generic Error with the original exception and card.
                    val errorState = when {
                        ErrorCriteria.NPayCreditCardDeleted.isError(throwable) -> {
                            inMemoryRepository.addUnavailableCardCid(
                                nPayCard.cid
                            )
                            PaymentUiState.CardUnavailable(
                                paymentServiceType = paymentServiceType,
                                serviceStatus = NPayCreditCardServiceStatus.DELETED
                            )
                        }
                        else -> {
                            PaymentUiState.Error(
                                paymentServiceType = paymentServiceType,
                                throwable = throwable,
                                nPayCard = nPayCard
                            )
                        }
                    }
                    uiStateFlow.emit(errorState)
                }
            }
        } else {
            // These are matched by type, in order. CancellationException, which on the JVM is also
            // the type of coroutine cancellation, and InvalidKeySpecException emit nothing, so the
            // current UI state stays unchanged.
            when (throwable) {
                is CancellationException,
                is InvalidKeySpecException -> {

                }
                is OverseasUnsupportedCountryException -> {
                    // This branch and the next two emit Error without nPayCard, unlike the generic
                    // fallback at the end.
                    uiStateFlow.emit(
                        PaymentUiState.Error(
                            paymentServiceType = paymentServiceType,
                            throwable = throwable,
                        )
                    )
                }
                is PhoneNumberPermissionNotGrantedException -> {
                    uiStateFlow.emit(
                        PaymentUiState.Error(
                            paymentServiceType = paymentServiceType,
                            throwable = throwable,
                        )
                    )
                }
                is CannotAccessUsimException -> {
                    uiStateFlow.emit(
                        PaymentUiState.Error(
                            paymentServiceType = paymentServiceType,
                            throwable = throwable,
                        )
                    )
                }
                is AuthChangedException -> {
                    // The repository is reset before Init is emitted, so the reset is done when
                    // the UI sees Init for the same service type.
                    inMemoryRepository.resetState()
                    uiStateFlow.emit(PaymentUiState.Init(paymentServiceType))
                }
                else -> {
                    // Any other throwable becomes Error with the original exception and the
                    // current card. It is not logged, since logging happens only for
                    // PaymentStateException.
                    uiStateFlow.emit(
                        PaymentUiState.Error(
                            paymentServiceType = paymentServiceType,
                            throwable = throwable,
                            nPayCard = nPayCard
                        )
                    )
                }
            }
        }
    }
}
