/*
 * Holds the process-wide SDK state: the active configuration, the service handle, the two
 * callbacks wired into that service, an initialization status flow and two refund flags kept in
 * SharedPreferences. The SDK reports back through apiListener, where a type 1000 result updates
 * statusFlow, and through hceListener, where the state text either records a refund or posts a
 * notification. initSharedPreference must run before the flag methods do anything; until then the
 * getters return false and the setters do nothing. setHceService must run before hceService is
 * read.
 */
package com.pririnor.welritec.payments.transport.sdk

import android.content.Context
import android.content.SharedPreferences
import app.config4.BalanceListener
import app.config4.ResultCallback
import logging.Logger
import app.purse.TrafficEventHandler
import com.pririnor.welritec.payments.transport.domain.entity.EzlSdkInitializationStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import payment.request.CommonResponse
import transport.notification.TransportNotificationManager
import java.util.concurrent.Executor
import java.util.concurrent.Executors

object EzlSdkManager {

    /**
     * State text is matched with contains, so any state that includes this text counts, not only
     * an exact match.
     */
    const val STATE_REFUND_TRIGGER = "선물충전"
    const val STATE_SESSION_EMPTY = "세션키 없음"
    const val PREFS_NAME = "npay_transport_shared_preferences"
    const val KEY_REFUND_PERFORMED = "key_k_pass_refund_performed"
    const val KEY_REFUND_PERFORMED_BY_FORCE = "key_k_pass_refund_performed_by_force"

    /**
     * Three worker threads shared by the whole process and handed out by PaymentSdk.executor().
     */
    val executor: Executor = Executors.newFixedThreadPool(3)

    /**
     * Volatile so that a value written by initSharedPreference on one thread is seen by SDK
     * callback threads that call the flag methods.
     */
    @Volatile
    private var sharedPreferences: SharedPreferences? = null

    /**
     * Stays UNKNOWN until the SDK sends a type 1000 callback, and apiListener is the only writer;
     * statusFlow is the read-only view for collectors.
     */
    private val mutableStatus = MutableStateFlow(EzlSdkInitializationStatus.UNKNOWN)
    val statusFlow = mutableStatus.asStateFlow()

    /**
     * SharedPreferences 초기화
     */
    fun initSharedPreference(context: Context) {
        // The assignment happens on the calling thread, so the refund getters and setters can use
        // it as soon as this returns.
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * SDK 설정 (카드서버 api 정보들)
     * default config : ServerTypeTwoConfig
     */
    var configuration: SdkConfig = SdkConfig.ServerTypeTwoConfig

    /**
     * SDK 콜백
     */
    val apiListener = ResultCallback { type, result, message ->
        Logger.log("EzlApiListener : $type, $result, $message ")
        CommonResponse(type, result, message!!)

        // SDK 초기화 콜백
        if (type == 1000) {
            // The raw result code is mapped by fromCode, so every later type 1000 callback
            // overwrites the earlier status.
            mutableStatus.value = EzlSdkInitializationStatus.fromCode(result)
        }
    }

    /**
     * Null until setHceService runs; reading hceService before that throws a NullPointerException
     * through the !! in its getter.
     */
    private var hceServiceRef: TrafficEventHandler? = null
    /**
     * SDK 서비스
     */
    val hceService: TrafficEventHandler
        get() = hceServiceRef!!

    fun setHceService(hceService: TrafficEventHandler) {
        this.hceServiceRef = hceService
    }

    /**
     * 서비스 콜백
     */
    val hceListener = BalanceListener { state, balEp, amount ->
        Logger.log("ezlHceListener(onNotify) : state=$state, balEp=$balEp, amount=$amount")

        // K-패스 환불 감지
        if (state!!.contains(STATE_REFUND_TRIGGER)) {
            // Returning here means a refund state is not also checked for the session-key text.
            markRefundPerformed()
            return@BalanceListener
        }

        // 세션키 없음 감지 시 알림
        if (state.contains(STATE_SESSION_EMPTY)) {
            TransportNotificationManager.postNotificationIfAbsent()
        }
    }


    /**
     * 환불 여부 체크
     */
    fun consumeRefundPerformed(): Boolean {
        // Reads the flag and then resets it to false with a synchronous commit, so one recorded
        // refund is reported once: after markRefundPerformed the first call returns true and the
        // next returns false.
        sharedPreferences?.let { sharedPref ->
            var value = sharedPref.getBoolean(KEY_REFUND_PERFORMED, false)
            val editor = sharedPref.edit()
            // 읽은 후 클리어
            editor.putBoolean(KEY_REFUND_PERFORMED, false)
            editor.commit()
            return value
        }
        return false
    }

    /**
     * 강제 종료 여부 체크
     */
    fun isRefundPerformedByForce(): Boolean {
        // Unlike consumeRefundPerformed, this read leaves the stored value unchanged, so it keeps
        // returning the same answer until setRefundPerformedByForce writes again.
        sharedPreferences?.let { sharedPref ->
            return sharedPref.getBoolean(KEY_REFUND_PERFORMED_BY_FORCE, false)
        }
        return false
    }

    /**
     * 환불 감지 하면 기록
     */
    fun markRefundPerformed() {
        sharedPreferences?.let { sharedPref ->
            with(sharedPref.edit()) {
                putBoolean(KEY_REFUND_PERFORMED, true).commit()
                commit()
            }
        }
    }

    /**
     * 강제 종료 감지 하면 기록
     */
    fun setRefundPerformedByForce(isByForce: Boolean) {
        sharedPreferences?.let { sharedPref ->
            with(sharedPref.edit()) {
                putBoolean(KEY_REFUND_PERFORMED_BY_FORCE, isByForce).commit()
                commit()
            }
        }
    }
}
