package com.pririnor.payapp.feature.pay.ui.npay

import analytics.CoreAnalyticsManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostRightAwayPayStateUseCase
import com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.util.BankAccountSelectionUtil
import com.pririnor.payapp.feature.pay.ui.RightAwayPaymentHandler
import com.pririnor.payapp.feature.pay.ui.util.PaymentPhoneAuthUtil
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import config.CorePayAppConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import merchant.MerchantFilter
import paydata.PayRepository
import welritec.payments.model.WelriTecPaymentsBankAccountList
import app.payment.model.LoadState
import app.payment.model.NPayCard
import app.payment.model.NPayOfflineCommonDomesticRequest
import app.payment.model.NPayQrResult
import app.payment.model.NearbyMerchantList
import paymentmodel.NearbyMerchantRequest
import app.payment.model.RightAwayPaymentRequest
import region.Country

// Used here, declared in other parts:
//   private suspend fun requestRightAwayPay(rightAwayPaymentRequest: RightAwayPaymentRequest)
//   private suspend fun fetchBankAccounts(): WelriTecPaymentsBankAccountList
//   suspend fun fetchNPayQrCode(request: NPayOfflineCommonDomesticRequest): NPayFamilyPaymentInfo
//   private fun cryptoManager(): WelriTecPaymentsCryptoManager
//   private val loadStateFlow: the flow that receives LoadState values
//   private suspend fun fetchNearbyMerchants(request: NearbyMerchantRequest): NearbyMerchantEntity
@HiltViewModel
class NPayViewModel
@Inject
constructor(
    private val coreAnalyticsManager: CoreAnalyticsManager,
    private val corePayAppConfig: CorePayAppConfig,
    private val paymentInMemoryRepository: PaymentInMemoryRepository,
    private val payRepository: PayRepository,
    private val postRightAwayPayStateUseCase: PostRightAwayPayStateUseCase,
    private val paymentSupport: PaymentAccountCoordinator
) : ViewModel(), RightAwayPaymentHandler {
  var job: Job? = null

  val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

  // All three filter fields start at MerchantFilter.DEFAULT.
  private val _bannerState: MutableStateFlow<MerchantFilter> =
      MutableStateFlow(
          MerchantFilter(
              filterData = MerchantFilter.DEFAULT,
              latitude = MerchantFilter.DEFAULT,
              longitude = MerchantFilter.DEFAULT))

  override suspend fun updateRightAwayPaymentState(
      rightAwayPaymentRequest: RightAwayPaymentRequest,
      onSuccess: () -> Unit,
      onFailure: (Throwable) -> Unit
  ) {
    // runCatching also catches CancellationException, so a cancelled request reaches onFailure
    // instead of propagating.
    runCatching { requestRightAwayPay(rightAwayPaymentRequest) }
        .onSuccess { onSuccess.invoke() }
        .onFailure(onFailure)
  }

  fun updateNearbyMerchantList(
      request: NearbyMerchantRequest,
      useSkeleton: Boolean
  ): Job {
    // The launched Job is returned so the caller can cancel a running lookup, which also stops any
    // pending emits.
    return viewModelScope.launch {
      // The Loading emit sits inside runCatching, so a failure while emitting or fetching ends in
      // LoadState.Failure. Loading always carries an empty default-location list, even for a
      // detail request.
      runCatching {
            loadStateFlow.emit(
                LoadState.Loading(
                    value = NearbyMerchantList.DefaultLocationMerchantList(),
                    withSkeletonView = useSkeleton))
            fetchNearbyMerchants(request)
          }
          .onSuccess { result ->
            val values =
                if (request != NearbyMerchantRequest.DEFAULT) {
                  // Only a request that differs from DEFAULT gets its coordinates attached; the
                  // DEFAULT request yields the default-location list.
                  NearbyMerchantList.DetailLocationMerchantList(
                      request.latitude, request.longitude, result.merchants)
                } else {
                  NearbyMerchantList.DefaultLocationMerchantList(result.merchants)
                }
            loadStateFlow.emit(
                value = LoadState.Success(values = values, withSkeletonView = useSkeleton))
          }
          .onFailure { ex ->
            val values =
                if (request != NearbyMerchantRequest.DEFAULT) {
                  // On failure a non-default request keeps its coordinates with an empty merchant
                  // list, so the state still names the requested location.
                  NearbyMerchantList.DetailLocationMerchantList(
                      request.latitude, request.longitude, emptyList())
                } else {
                  NearbyMerchantList.DefaultLocationMerchantList()
                }
            loadStateFlow.emit(
                value =
                    LoadState.Failure(
                        cause = ex, values = values, withSkeletonView = useSkeleton))
          }
    }
  }

  // Phone authentication runs once before branching, because both QR requests send its version and
  // token.
  suspend fun getQrCode(
      bankAccount: WelriTecPaymentsBankAccount?,
      card: NPayCard?
  ): NPayQrResult {

    // 本人인증 수행
    val deviceToken =
        PaymentPhoneAuthUtil.authenticatePhoneNumber(
            coreAnalyticsManager,
            cryptoManager(),
            corePayAppConfig,
            true)

    // A null card selects the bank-account path, and the account list chosen there is returned
    // alongside the QR info.
    if (card == null) {

      val bankAccounts = fetchBankAccounts()

      // 카드가 없으면 계좌 목록에서 자동충전 정보와 새 계좌 목록을 고른다
      val (autoChargeAccount, bankAccountList) =
          BankAccountSelectionUtil.selectAutoChargeAccount(
              paymentAccount = bankAccount,
              bankAccounts = bankAccounts,
              paymentSupport = paymentSupport,
              paymentInMemoryRepository = paymentInMemoryRepository)

      val npayQrInfo =
          fetchNPayQrCode(
              NPayOfflineCommonDomesticRequest(
                  amount = Country.Domestic.code,
                  encryptedAccountNumber = autoChargeAccount,
                  version = deviceToken.version,
                  phoneNumberAuthToken = deviceToken.token))
      return NPayQrResult(qrInfo = npayQrInfo, bankAccounts = bankAccountList)
    } else {
      // With a card, no encrypted account number is sent and the returned account list is always
      // empty.
      val npayQrInfo =
          fetchNPayQrCode(
              NPayOfflineCommonDomesticRequest(
                  amount = Country.Domestic.code,
                  encryptedAccountNumber = null,
                  card = card,
                  version = deviceToken.version,
                  phoneNumberAuthToken = deviceToken.token))
      return NPayQrResult(
          qrInfo = npayQrInfo, bankAccounts = WelriTecPaymentsBankAccountList.empty())
    }
  }
}
