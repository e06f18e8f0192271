/*
 * Shows an MST internal error inside the inflated button layout. render turns a
 * PaymentUiState.MstSdkInternalError into an MstErrorState, then copies that state's image, title,
 * description, button text and click action into the binding. The mapping first splits on the
 * internal status: environment availability states go to createEnvErrorState and hardware states
 * go to createHwErrorState. Each resulting state carries an action that either calls the payments
 * object or restarts payment for the same card through viewModel.launchPaymentDeferred with a
 * referrer string. States that mean MST is ready or still running are treated as impossible here
 * and throw.
 */
package com.pririnor.payapp.feature.pay.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import coil3.load
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator
import com.pririnor.payapp.common.appconfig.AppConfigStore
import com.pririnor.payapp.feature.pay.ui.PaymentViewModel
import com.pririnor.payapp.feature.pay.ui.mst.MstErrorState
import com.pririnor.payapp.feature.pay.ui.mst.MstStatus
import com.pririnor.welritec.payments.mst.MstAvailabilityState
import com.pririnor.welritec.payments.mst.MstState
import com.pririnor.welritec.payments.mst.NaverPayPaymentsMst
import app.pay.binding.PayButtonBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import logging.Logger
import app.payment.model.NPayCard
import app.payment.overseas.PaymentUiState

@AndroidEntryPoint
class MstInternalErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : MstInternalErrorBaseView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * 외부에서 Hilt 형식으로 주입해서 사용
     */
    @Inject lateinit var featureNavigator: FeatureNavigator
    @Inject lateinit var appConfigProvider: AppConfigStore

    /**
     * Inflating with attachToRoot true makes the layout's views children of this view during
     * construction, so render can use the binding right away.
     */
    private val binding: PayButtonBinding = PayButtonBinding.inflate(LayoutInflater.from(context), this, true)

    fun render(
        viewModel: PaymentViewModel,
        naverPayPaymentsMst: NaverPayPaymentsMst,
        paymentUiState: PaymentUiState.MstSdkInternalError,
    ) {
        // The mapping throws IllegalStateException for ready, undetermined or in-flight states, so
        // render must only be called for real failures.
        val mstUi = mapMstUiState(viewModel, naverPayPaymentsMst, paymentUiState)
        binding.componentProcessButtonSubImage.load(mstUi.errorImageRes)
        binding.componentProcessButtonSubText.setText(mstUi.errorTitleRes)
        when (val descRes = mstUi.errorDescRes) {
            // A null description is cleared to empty text so text from an earlier render does not
            // stay visible.
            null -> binding.componentProcessButtonText.text = ""
            else -> binding.componentProcessButtonText.setText(descRes.toInt())
        }
        when (val btnText = mstUi.buttonTextRes) {
            // With no button text the button is hidden, but a listener is still assigned below.
            null -> binding.componentProcessButton.isVisible = false
            else -> {
                binding.componentProcessButton.isVisible = true
                binding.componentProcessButton.setText(context.getString(btnText.toInt()))
            }
        }
        // A null onClickListener passes null, which removes any listener left from an earlier
        // render.
        binding.componentProcessButton.setOnClickListener(mstUi.onClickListener?.let { listener ->
            OnClickListener { view ->
                listener.invoke(view)
            }
        })
    }

    private fun mapMstUiState(
        viewModel: PaymentViewModel,
        naverPayPaymentsMst: NaverPayPaymentsMst,
        paymentUiState: PaymentUiState.MstSdkInternalError,
    ): MstErrorState {
        // This when has no else branch, so the compiler needs it to cover every MstStatus subtype,
        // and adding a subtype breaks the build until it is handled here.
        return when (val internalStatus = paymentUiState.internalStatus) {
            is MstStatus.MstEnvironmentStatus -> createEnvErrorState(
                viewModel, naverPayPaymentsMst, paymentUiState.card, internalStatus.mstEnvironmentStatus
            )
            is MstStatus.MstHardwareStatus -> createHwErrorState(
                viewModel, paymentUiState.card, internalStatus.mstHardwareStatus
            )
        }
    }

    private fun createEnvErrorState(
        viewModel: PaymentViewModel,
        naverPayPaymentsMst: NaverPayPaymentsMst,
        nPayCard: NPayCard,
        mstEnvStatus: MstAvailabilityState,
    ): MstErrorState {
        return when (mstEnvStatus) {
            // NotSupported is the only environment state whose action opens the market instead of
            // retrying.
            MstAvailabilityState.NotSupported -> {
                MstErrorState.MaintenanceErrorState {
                    naverPayPaymentsMst.openMarketOnPhone()
                }
            }

            is MstAvailabilityState.NotReady -> {
                // Only reasons -357 and -356 get their own states, whose actions call
                // cancelAuthenticator and release. Any other reason is logged and becomes a
                // timeout state that retries payment.
                when (mstEnvStatus.reason) {
                    -357 -> MstErrorState.NoNetworkErrorState {
                        naverPayPaymentsMst.cancelAuthenticator()
                    }

                    -356 -> MstErrorState.UnknownErrorState {
                        naverPayPaymentsMst.release()
                    }

                    else -> {
                        Logger.logE("[MST] NotReady: reason(${mstEnvStatus.reason}) ")
                        MstErrorState.TimeoutErrorState {
                            viewModel.launchPaymentDeferred(
                                card = nPayCard,
                                referrer = "NaverPayEnvStatus.NotReady로 인한 삼성페이 rebind ui 에서 재시도"
                            )
                        }
                    }
                }
            }

            // LowPower and WirelessCharging both retry with the same card and differ only in error
            // state and referrer.
            MstAvailabilityState.LowPower -> {
                MstErrorState.ServerErrorState {
                    viewModel.launchPaymentDeferred(
                        card = nPayCard,
                        referrer = "배터리 낮은 상태에서 재시도"
                    )
                }
            }

            MstAvailabilityState.WirelessCharging -> {
                MstErrorState.LockedErrorState {
                    viewModel.launchPaymentDeferred(
                        card = nPayCard,
                        referrer = "무선충전 사용 중 재시도"
                    )
                }
            }

            // Undetermined and Ready are not failures, so error() throws with the state in its
            // message instead of drawing an error.
            MstAvailabilityState.Undetermined,
            MstAvailabilityState.Ready,
            -> error("illegal internal env state. $mstEnvStatus")

            is MstAvailabilityState.Error -> {
                Logger.logE("[MST] Error: mstEnvStatus($mstEnvStatus) ")
                MstErrorState.TimeoutErrorState {
                    viewModel.launchPaymentDeferred(
                        card = nPayCard,
                        referrer = "NaverPayEnvStatus.Error 인한 삼성페이 rebind ui 에서 재시도"
                    )
                }
            }

            else -> {
                // This branch catches every other availability state. It is logged and becomes an
                // expired state whose retry referrer matches the hardware else branch.
                Logger.logE("[MST] UnknownError: mstEnvStatus($mstEnvStatus) ")
                MstErrorState.ExpiredErrorState {
                    viewModel.launchPaymentDeferred(
                        card = nPayCard,
                        referrer = "삼성페이 앱 실패(API level, Service Type 오류) 케이스에 대한 재시도"
                    )
                }
            }
        }
    }

    private fun createHwErrorState(
        viewModel: PaymentViewModel,
        nPayCard: NPayCard,
        mstStatus: MstState,
    ): MstErrorState {
        // Fail retries as a timeout state. The five signal and progress states throw because they
        // are not errors. Any other MstState becomes an expired state that also retries.
        return when (mstStatus) {
            is MstState.Fail -> {
                MstErrorState.TimeoutErrorState {
                    viewModel.launchPaymentDeferred(
                        card = nPayCard,
                        referrer = "삼성페이 앱 실패(내부 에러, 퍼미션 미획득 등) 케이스에 대한 재시도"
                    )
                }
            }

            is MstState.SignalStarted,
            is MstState.Waiting,
            is MstState.SignalStopped,
            is MstState.SignalCanceled,
            is MstState.InProgress,
            -> error("illegal internal hw state. $mstStatus")

            else -> {
                MstErrorState.ExpiredErrorState {
                    viewModel.launchPaymentDeferred(
                        card = nPayCard,
                        referrer = "삼성페이 앱 실패(API level, Service Type 오류) 케이스에 대한 재시도"
                    )
                }
            }
        }
    }
}
