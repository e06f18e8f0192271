/*
 * Describes each failure screen of the MPM payment flow as a sealed set of values, each pairing a
 * drawable, title, description and button string resource with optional free text and a click
 * handler. Fixed cases are singleton objects, and cases that need a handler or server text are
 * classes that forward it to the base constructor. A resource id of 0 means none was given. A few
 * cases pass a no-op base listener and keep their handlers in their own properties, which are
 * reachable only through the concrete type.
 */
package com.pririnor.welritec.payments.mpm.ui.error

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import android.view.View
import appconfig.R2
import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import appconfig.R

/**
 * All display data is held as read-only properties. externalDescText defaults to an empty string,
 * while onClickEventListener has no default, so every subclass passes one, even if only a no-op.
 */
sealed class MpmError(
    @DrawableRes val imageRes: Int,
    @StringRes val titleTextRes: Int,
    @StringRes val descTextRes: Int,
    @StringRes val buttonTextRes: Int,
    val externalDescText: String = "",
    val onClickEventListener: (View) -> Unit,
) {

    /**
     * Shared singleton for an expired QR code. buttonTextRes is 0, so no button label resource is
     * given, and the click listener does nothing; the next two objects follow the same shape.
     */
    object MpmQrCodeExpiredError : MpmError(
        R.drawable.ic_common_welritec_failure,
        R.string.welritec_mpm_str_qr_code_expired,
        R.string.welritec_mpm_str_qr_code_expired_desc,
        0,
        onClickEventListener = {},
    )

    object MpmQrAlreadyInPaymentError : MpmError(
        R.drawable.ic_common_welritec_failure,
        R.string.welritec_mpm_str_qr_already_in_payment,
        R.string.welritec_mpm_str_qr_already_in_payment_desc,
        0,
        onClickEventListener = {},
    )

    object MpmQrAlreadyCompletedError : MpmError(
        R.drawable.ic_common_welritec_failure,
        R.string.welritec_mpm_str_qr_already_completed,
        R.string.welritec_mpm_str_qr_already_completed_desc,
        0,
        onClickEventListener = {},
    )

    /**
     * serverMessage is passed positionally as externalDescText, so the server's text travels
     * alongside the fixed maintenance title and description. There is no button resource and the
     * listener is a no-op.
     */
    class Maintenance(serverMessage: String) : MpmError(
        R.drawable.ic_common_welritec_maintenance,
        R.string.welritec_mpm_str_maintenance,
        R.string.welritec_mpm_str_maintenance_desc,
        0,
        serverMessage,
        {},
    )

    /**
     * The caller's handler becomes onClickEventListener behind the back button label.
     * BackCancelError, BackExitError, BackDismissError and BackRetryError share this shape and
     * differ only in image and texts.
     */
    class BackError(onBackClickListener: (View) -> Unit) : MpmError(
        R.drawable.ic_common_welritec_failure,
        R.string.welritec_mpm_str_reserved,
        R.string.welritec_mpm_str_reserved_desc,
        R.string.welritec_mpm_str_cta_payment_back,
        onClickEventListener = onBackClickListener,
    )

    class BackCancelError(onBackClickListener: (View) -> Unit) : MpmError(
        R.drawable.ic_common_welritec_cancel,
        R.string.welritec_mpm_str_payment_cancelled,
        R.string.welritec_mpm_str_payment_cancelled_desc,
        R.string.welritec_mpm_str_cta_payment_back,
        onClickEventListener = onBackClickListener,
    )

    class BackExitError(onBackClickListener: (View) -> Unit) : MpmError(
        R.drawable.ic_common_welritec_failure,
        R.string.welritec_mpm_str_exit_stream,
        R.string.welritec_mpm_str_exit_stream_desc,
        R.string.welritec_mpm_str_cta_payment_back,
        onClickEventListener = onBackClickListener,
    )

    class BackDismissError(onBackClickListener: (View) -> Unit) : MpmError(
        R.drawable.ic_common_welritec_timeout,
        R.string.welritec_mpm_str_dismiss,
        R.string.welritec_mpm_str_dismiss_desc,
        R.string.welritec_mpm_str_cta_payment_back,
        onClickEventListener = onBackClickListener,
    )


    class UnblockError(onUnblockClickListener: (View) -> Unit) : MpmError(
        R.drawable.ic_common_welritec_payment,
        R.string.welritec_mpm_str_security_not_enough_title,
        R.string.welritec_mpm_str_security_not_enough_body_desc,
        R.string.welritec_mpm_str_security_not_enough_cta,
        onClickEventListener = onUnblockClickListener,
    )

    class DeviceRegisterError(onDeviceRegisterClickListener: (View) -> Unit) : MpmError(
        R.drawable.ic_common_welritec_failure,
        R.string.welritec_mpm_str_device_not_registered,
        R.string.welritec_mpm_str_device_not_registered_desc,
        R.string.welritec_mpm_str_device_not_registered_cta,
        onClickEventListener = onDeviceRegisterClickListener,
    )

    // 계정 등록 에러 처리
    class NeedCddError(val onAccountRegisterListener: (View) -> Unit) : MpmError(
        R.drawable.ic_common_welritec_payment,
        R.string.welritec_mpm_str_subtitle_need_cdd,
        R.string.welritec_mpm_str_desc_need_cdd,
        R.string.welritec_mpm_str_cta_need_cdd,
        onClickEventListener = {},
    )

    // KYC 등록 에러 처리
    class NeedKycError(val onKycListener: (View) -> Unit) : MpmError(
        R.drawable.ic_common_welritec_payment,
        R.string.welritec_mpm_str_subtitle_need_kyc,
        R.string.welritec_mpm_str_desc_need_kyc,
        R.string.welritec_mpm_str_cta_need_kyc,
        onClickEventListener = {},
    )

    /**
     * Unlike NeedCddError and NeedKycError above, this case forwards its handler as
     * onClickEventListener. Those two keep theirs in onAccountRegisterListener and onKycListener
     * and give the base a no-op.
     */
    class GuideError(onGuideClickListener: (View) -> Unit) : MpmError(
        R.drawable.ic_common_welritec_cancel,
        R.string.welritec_mpm_str_cancelled,
        R.string.welritec_mpm_str_cancelled_desc,
        R.string.welritec_mpm_str_cta_for_universal_link_guide,
        onClickEventListener = onGuideClickListener,
    )

    class ChatbotError(onChatbotClickListener: (View) -> Unit) : MpmError(
        R.drawable.ic_common_welritec_payment,
        R.string.welritec_mpm_str_payment_problem,
        R.string.welritec_mpm_str_payment_problem_desc,
        R.string.welritec_mpm_str_cta_chatbot,
        onClickEventListener = onChatbotClickListener,
    )

    class ChatbotHelpError(onChatbotClickListener: (View) -> Unit) : MpmError(
        R.drawable.ic_common_welritec_payment,
        R.string.welritec_mpm_str_trouble_using_pay,
        R.string.welritec_mpm_str_trouble_using_pay_desc,
        R.string.welritec_mpm_str_cta_chatbot,
        onClickEventListener = onChatbotClickListener,
    )

    class BackRetryError(onBackClickListener: (View) -> Unit) : MpmError(
        R.drawable.ic_common_welritec_cancel,
        R.string.welritec_mpm_str_not_an_emergency,
        R.string.welritec_mpm_str_not_an_emergency_desc,
        R.string.welritec_mpm_str_cta_payment_back,
        onClickEventListener = onBackClickListener,
    )

    class LegalRepresentativeAgreeError(onLegalRepresentativeAgreeListener: (View) -> Unit) :
        MpmError(
            R.drawable.ic_common_welritec_payment,
            R.string.welritec_mpm_str_use_under_18,
            R.string.welritec_mpm_str_use_under_18_desc,
            R.string.welritec_mpm_str_cta_agree_check,
            onClickEventListener = onLegalRepresentativeAgreeListener,
        )

    class LogoutError(onLogoutClickListener: (View) -> Unit) : MpmError(
        R.drawable.ic_common_welritec_payment,
        R.string.welritec_mpm_str_unlinked_account,
        R.string.welritec_mpm_str_unlinked_account_desc,
        R.string.welritec_mpm_str_cta_payment_back,
        onClickEventListener = onLogoutClickListener,
    )

    /**
     * serverMessage fills externalDescText, while the base still receives fixed title and
     * description resources; the handler drives the back button.
     */
    class ServerMessageBackError(serverMessage: String, onBackClickListener: (View) -> Unit) :
        MpmError(
            R.drawable.ic_common_welritec_cancel,
            R.string.welritec_mpm_str_server_custom_error,
            R.string.welritec_mpm_str_ok,
            R.string.welritec_mpm_str_cta_payment_back,
            serverMessage,
            onClickEventListener = onBackClickListener,
        )

    /**
     * detailMessage is kept in its own property rather than in externalDescText, which stays
     * empty, so the text can be read only through this type.
     */
    class DetailMessageError(val detailMessage: String, onBackClickListener: (View) -> Unit) :
        MpmError(
            R.drawable.ic_common_welritec_failure,
            R.string.welritec_mpm_str_detail_message,
            R.string.welritec_mpm_str_detail_message_desc,
            R.string.welritec_mpm_str_cta_payment_back,
            onClickEventListener = onBackClickListener,
        )

    /**
     * All four resource ids are 0 and the base listener is a no-op, so the content and actions
     * live in exposureInfo and the three listeners. As a data class, its equals compares the
     * listeners by reference, so two instances built with separate lambdas are never equal.
     */
    data class ServerCustomError(
        val exposureInfo: WelriTecCustomErrorExposureInfo,
        val onOpenWebViewListener: (View, String) -> Unit,
        val onStartIntentListener: (View, String) -> Unit,
        val onBackClickListener: (View) -> Unit,
    ) : MpmError(
        0,
        0,
        0,
        0,
        onClickEventListener = {},
    )

    /**
     * Because this is final in the base, ServerCustomError gets no generated data-class toString.
     * Every case prints only its class name, e.g. "MpmError.Maintenance", without server text or
     * listeners.
     */
    final override fun toString(): String {
        return "MpmError.${this::class.simpleName}"
    }
}
