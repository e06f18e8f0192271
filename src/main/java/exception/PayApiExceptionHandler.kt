/*
 * Turns failures from the MST and pay flows into new values of the caller's MutableStateFlow, or
 * deliberately leaves the flow unchanged. Both handlers follow the same sequence. Payment-state
 * exceptions are logged through PaymentExceptionLogger, then routed by FDS lock, gateway code and
 * resultCode. Coroutine cancellation is swallowed, an auth change resets the in-memory payment
 * state, and anything else becomes an Error state. Side effects go to the two injected
 * repositories and, for an expired public key, to the caller-supplied crypto manager and reissue
 * callback.
 */
package exception

import com.pririnor.payapp.core.auth.exception.AuthChangedException
import com.pririnor.payapp.core.extension.getJson
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCreditCardServiceStatus
import com.pririnor.payapp.feature.pay.core.domain.entity.RightAwayPayState
import com.pririnor.payapp.feature.pay.core.domain.exception.ErrorCriteria
import com.pririnor.payapp.feature.pay.core.domain.exception.ManualCountryCodeNotFoundException
import com.pririnor.payapp.feature.pay.core.domain.exception.PayApiException
import com.pririnor.payapp.feature.pay.core.domain.exception.PaymentStateException
import com.pririnor.payapp.feature.pay.core.exception.CannotAccessUsimException
import com.pririnor.payapp.feature.pay.core.exception.PhoneNumberPermissionNotGrantedException
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.ui.PayUiState
import com.pririnor.payapp.feature.pay.ui.mst.MstUiState
import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoManager
import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoPublicKey
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import app.payment.model.NPayCard

/**
 * Pay API 예외를 UI 상태로 변환하는 공통 에러 처리기입니다.
 *
 * - 결제 관련(보안/카드) 예외 → 해당 액션 처리
 * - 그 외 → 일반 에러 UI
 */
@Singleton
class PayApiExceptionHandler @Inject constructor(
    private val paymentInMemoryRepository: PaymentInMemoryRepository,
    private val paymentPreferencesRepository: PaymentPreferencesRepository
) {

    /**
     * MST UI상태에서 발생한 예외를 처리합니다.
     *
     * 분기 규칙:
     * - [PaymentStateException]
     *  - [PayApiException.needsFdsPwAuth] → FDS 잠금
     *  - gwCode "405" → 무시
     *  - resultCode별 처리 (공개키 만료 및 카드 결제 불가능 등) → 해당 액션 처리
     * - [CancellationException] → 무시
     * - [AuthChangedException] → 상태 초기화
     * - 그 외 → 에러 UI
     *
     */
    fun handleMstException(
        uiState: MutableStateFlow<MstUiState>,
        throwable: Throwable,
        nPayCard: NPayCard?,
        welriTecPaymentsCryptoManager: WelriTecPaymentsCryptoManager? = null,
        onReissueCode: (() -> Unit)? = null
    ) {

        // A missing card yields an empty cid, and every cid-carrying state and repository call
        // below receives that fallback rather than failing on null.
        val cid = nPayCard?.cid ?: ""

        // The whole when is an expression assigned to uiState.value, so any branch that returns
        // skips the assignment and leaves the state flow untouched; this is how the ignored cases
        // work.
        uiState.value = when (throwable) {
            is PaymentStateException -> {
                // Logging happens before any branching, so the ignored gwCode path and the
                // key-reissue path still leave a debug trace.
                PaymentExceptionLogger.logException(throwable)
                // The FDS check comes first, so it wins over the gwCode and resultCode rules. The
                // state is assigned directly and then returned from, because the return aborts the
                // outer assignment. This Locked state also carries the exception's sessionKey.
                if (throwable is PayApiException && throwable.needsFdsPwAuth()) {
                    uiState.value = MstUiState.Locked(
                        isRightAwayPayState = RightAwayPayState.of(throwable.isRightAwayPay),
                        card = nPayCard,
                        sessionKey = throwable.sessionKey,
                    )
                    return
                }
                // A PayApiException with gateway code "405" is dropped with no state change; any
                // other PaymentStateException goes on to the resultCode match.
                if (throwable is PayApiException && throwable.gwCode == "405") {
                    return
                }
                // throwable is smart-cast to PaymentStateException here, and resultCode is
                // compared exactly and case-sensitively against the literals below.
                when ((throwable).resultCode) {
                    // 공개키 만료 — failExtra의 새 공개키를 저장하고, 없거나 파싱에 실패하면 초기화한 뒤 재발급
                    "PublicKeyExpired" -> {
                        // Only a PayApiException carries failExtra. Any other
                        // PaymentStateException with this code reaches the return with no key
                        // change, no callback and no new state.
                        if (throwable is PayApiException) {
                            val failExtra = throwable.failExtra
                            // A null failExtra and any decoding failure both end as a null key,
                            // because the forced NullPointerException is caught by the same catch
                            // block.
                            val publicKey = try {
                                if (failExtra == null) {
                                    throw NullPointerException()
                                }
                                getJson().decodeFromString<WelriTecPaymentsCryptoPublicKey?>(failExtra)
                            } catch (e: Exception) {
                                null
                            }
                            // success becomes true only when both a decoded key and a manager
                            // exist. With a valid key but no manager, nothing is saved and nothing
                            // is reset, since the reset call is null-safe on that same manager.
                            var success = false
                            if (publicKey != null) {
                                if (welriTecPaymentsCryptoManager != null) {
                                    welriTecPaymentsCryptoManager.savePublicKey(publicKey)
                                    success = true
                                }
                            }
                            if (success.not()) {
                                welriTecPaymentsCryptoManager?.resetPublicKey()
                            }

                            // onReissueCode, if given, runs whether the key was saved or reset.
                            onReissueCode?.invoke()
                        }
                        // Returning keeps the current UI state while the code is reissued.
                        return
                    }
                    // 카드 결제 불가
                    "AppResultCodeAllPaymentUnsupported",
                    "AppResultCodeMstUnsupported" -> {
                        // Both unsupported codes map to MST_UNSUPPORTED. This handler builds
                        // card-status states even when nPayCard is null, unlike the pay handler.
                        MstUiState.CardUnavailable(
                            cardStatus = NPayCreditCardServiceStatus.MST_UNSUPPORTED,
                            cid = cid,
                        )
                    }
                    // 카드 정비중
                    "CardMaintenance" -> {
                        MstUiState.CardUnavailable(
                            cardStatus = NPayCreditCardServiceStatus.SERVICE_MAINTENANCE,
                            cid = cid,
                        )
                    }
                    // 서명 정보가 없음
                    "AppResultCodeSignatureIsEmpty" -> {
                        MstUiState.NeedSignature(
                            cid = cid,
                            useTransition = false,
                        )
                    }
                    // 선택한 카드가 삭제됨
                    "AppResultCardDeleted" -> {
                        // The cid is recorded as unavailable before the deleted state is emitted.
                        // For example, card cid "A1" is added and CardDeleted(cid = "A1") becomes
                        // the state.
                        paymentInMemoryRepository.addUnavailableCardCid(cid)
                        MstUiState.CardDeleted(cid = cid)
                    }
                    // 카드사 서비스 오류
                    "CardCorpError" -> {
                        MstUiState.CardUnavailable(
                            cardStatus = NPayCreditCardServiceStatus.TEMPORARY_UNAVAILABLE,
                            cid = cid,
                        )
                    }
                    // 오픈뱅킹 동의 필요
                    "needOpenBankingAgreement" -> {
                        // Open-banking consent moves the MST state to Closed rather than to an
                        // error.
                        MstUiState.Closed
                    }
                    // 서비스 점검 안내 메시지
                    "MaintenanceOngoing" -> {
                        // The server's resultMessage and the card are passed through for display.
                        MstUiState.ServiceMaintenance(
                            card = nPayCard,
                            message = throwable.resultMessage,
                        )
                    }
                    // 서비스 약관 미동의
                    "NotExistOfflineMember" -> {
                        MstUiState.ServiceAgreement(cid = cid)
                    }
                    // 카드 차단
                    "AppResultCodeBlocked" -> {
                        MstUiState.CardUnavailable(
                            cardStatus = NPayCreditCardServiceStatus.BLOCKED,
                            cid = cid,
                        )
                    }
                    else -> {
                        // Codes not listed above may still count as a deleted card under
                        // ErrorCriteria. Only in this MST path is the last used card preference
                        // also cleared, so it no longer points at the removed card.
                        if (ErrorCriteria.NPayCreditCardDeleted.isError(throwable)) {
                            paymentPreferencesRepository.saveLastUsedCard(null)
                            paymentInMemoryRepository.addUnavailableCardCid(cid)
                            MstUiState.CardDeleted(cid = cid)
                        } else {
                            MstUiState.Error(exception = throwable, payCard = nPayCard)
                        }
                    }
                }
            }

            is CancellationException -> {
                // Coroutine cancellation is swallowed so a cancelled job never surfaces as an
                // error; on the JVM, kotlinx cancellation exceptions are instances of this class.
                return
            }

            is AuthChangedException -> {
                // 인증 정보가 변경된 경우 상태를 초기화
                paymentInMemoryRepository.resetState()
                // After the reset the MST state returns to Idle instead of showing an error.
                MstUiState.Idle
            }

            else -> MstUiState.Error(exception = throwable, payCard = nPayCard)
        }
    }

    /**
     * 결제 UI상태에서 발생한 예외를 처리합니다.
     *
     * 분기 규칙:
     * - [PaymentStateException]
     *  - [PayApiException.needsFdsPwAuth] → FDS 잠금
     *  - gwCode "405" → 무시
     *  - resultCode별 처리 (공개키 만료 및 카드 결제 불가능 등) → 해당 액션 처리
     * - [CancellationException] → 무시
     * - [ManualCountryCodeNotFoundException], [PhoneNumberPermissionNotGrantedException],
     *   [CannotAccessUsimException] → 카드 정보 없이 [PayUiState.Error]
     * - [AuthChangedException] → 상태 초기화
     * - 그 외 → [PayUiState.Error]
     *
     */
    fun handlePayException(
        uiState: MutableStateFlow<PayUiState>,
        throwable: Throwable,
        welriTecPaymentsCryptoManager: WelriTecPaymentsCryptoManager? = null,
        onReissueCode: (() -> Unit)? = null,
        nPayCard: NPayCard? = null
    ) {

        // This uses the same empty-cid fallback as the MST handler. Here, though, most
        // card-specific codes return early when nPayCard is null, so the fallback reaches only the
        // signature, service agreement and criteria-based deleted-card branches.
        val cid = nPayCard?.cid ?: ""

        uiState.value = when (throwable) {
            is PaymentStateException -> {
                // The order matches the MST handler: log, FDS lock, gwCode filter, then
                // resultCode.
                PaymentExceptionLogger.logException(throwable)
                if (throwable is PayApiException && throwable.needsFdsPwAuth()) {
                    // Unlike the MST Locked state, no sessionKey is passed here.
                    uiState.value = PayUiState.Locked(
                        isRightAwayPayState = RightAwayPayState.of(throwable.isRightAwayPay),
                        card = nPayCard
                    )
                    return
                }
                if (throwable is PayApiException && throwable.gwCode == "405") {
                    return
                }

                when ((throwable).resultCode) {
                    // 공개키 만료 — failExtra의 새 공개키를 저장하고, 없거나 파싱에 실패하면 초기화한 뒤 재발급
                    "PublicKeyExpired" -> {
                        if (throwable is PayApiException) {
                            val failExtra = throwable.failExtra
                            // Key handling is identical to the MST handler: a missing or
                            // undecodable failExtra resets the manager's key, a decoded key is
                            // saved, and the reissue callback runs either way.
                            val publicKey = try {
                                if (failExtra == null) {
                                    throw NullPointerException()
                                }
                                getJson().decodeFromString<WelriTecPaymentsCryptoPublicKey?>(failExtra)
                            } catch (e: Exception) {
                                null
                            }
                            var success = false
                            if (publicKey != null) {
                                if (welriTecPaymentsCryptoManager != null) {
                                    welriTecPaymentsCryptoManager.savePublicKey(publicKey)
                                    success = true
                                }
                            }
                            if (success.not()) {
                                welriTecPaymentsCryptoManager?.resetPublicKey()
                            }

                            onReissueCode?.invoke()
                        }
                        return
                    }
                    // 카드 결제 불가
                    "AppResultCodeAllPaymentUnsupported",
                    "AppResultCodeQrUnsupported" -> {
                        // The unsupported codes map to QRCODE_UNSUPPORTED here. For example, with
                        // card cid "B7" the state becomes NPayCardUnavailable(QRCODE_UNSUPPORTED,
                        // "B7"), while with a null card the state is left as it is.
                        if (nPayCard != null) {
                            PayUiState.NPayCardUnavailable(
                                cardStatus = NPayCreditCardServiceStatus.QRCODE_UNSUPPORTED,
                                cid = cid,
                            )
                        } else {
                            return
                        }
                    }

                    "CardMaintenance" -> {
                        // As with every card-status code in this handler, a null card means an
                        // early return with no state change.
                        if (nPayCard != null) {
                            PayUiState.NPayCardUnavailable(
                                cardStatus = NPayCreditCardServiceStatus.SERVICE_MAINTENANCE,
                                cid = cid,
                            )
                        } else {
                            return
                        }
                    }

                    "AppResultCodeSignatureIsEmpty" -> {
                        PayUiState.NPaySignature(
                            cid = cid,
                            useTransition = false,
                        )
                    }

                    "AppResultCardDeleted" -> {
                        // The cid is recorded as unavailable only when a card is present, unlike
                        // the MST handler.
                        if (nPayCard != null) {
                            paymentInMemoryRepository.addUnavailableCardCid(cid)
                            PayUiState.NPayCardDeleted(cid = cid)
                        } else {
                            return
                        }
                    }

                    "CardCorpError" -> {
                        if (nPayCard != null) {
                            PayUiState.NPayCardUnavailable(
                                cardStatus = NPayCreditCardServiceStatus.TEMPORARY_UNAVAILABLE,
                                cid = cid,
                            )
                        } else {
                            return
                        }
                    }

                    "needOpenBankingAgreement" -> {
                        // Open-banking consent dismisses the pay UI rather than showing an error.
                        PayUiState.Dismissed
                    }

                    "MaintenanceOngoing" -> {
                        PayUiState.ServiceMaintenance(
                            message = throwable.resultMessage,
                            payCard = nPayCard,
                        )
                    }

                    "NotExistOfflineMember" -> {
                        PayUiState.ServiceAgreement(
                            cid = cid,
                        )
                    }

                    "AppResultCodeBlocked" -> {
                        if (nPayCard != null) {
                            PayUiState.NPayCardUnavailable(
                                cardStatus = NPayCreditCardServiceStatus.BLOCKED,
                                cid = cid,
                            )
                        } else {
                            return
                        }
                    }

                    else -> {
                        // Unlike the MST handler, the last used card preference is not cleared
                        // here, and the cid is recorded even when nPayCard is null.
                        if (ErrorCriteria.NPayCreditCardDeleted.isError(throwable)) {
                            paymentInMemoryRepository.addUnavailableCardCid(cid)
                            PayUiState.NPayCardDeleted(cid = cid)
                        } else {
                            PayUiState.Error(
                                exception = throwable,
                                payCard = nPayCard,
                            )
                        }
                    }
                }

            }

            is CancellationException -> {
                // CancellationException은 사용자에게 에러를 보여주지 않고 무시
                return
            }

            is ManualCountryCodeNotFoundException,
            is PhoneNumberPermissionNotGrantedException,
            is CannotAccessUsimException -> {
                // These device and phone-number failures produce an Error with no payCard
                // attached.
                PayUiState.Error(exception = throwable)
            }

            is AuthChangedException -> {
                // 인증 정보가 변경된 경우 상태를 초기화
                paymentInMemoryRepository.resetState()
                // After the reset the pay UI goes to Loading, where the MST handler uses Idle.
                PayUiState.Loading
            }

            else -> PayUiState.Error(
                exception = throwable,
                payCard = nPayCard,
            )
        }
    }

}
