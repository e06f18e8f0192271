package app.analytics2

import analytics.AnalyticsHolder
import android.content.Context
import com.pririnor.payapp.common.analytics.AnalyticsEvent
import com.pririnor.payapp.common.analytics.appsflyer.AppsFlyerHandler
import com.pririnor.payapp.common.analytics.pelralin.PelraLinEventSender
import com.pririnor.payapp.common.analytics.pelralin.domain.AppsFlyerEvent
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.analytics.lcs.data.WearLcsCode
import com.pririnor.payapp.common.analytics.dradarel.DradaRelEventSender
import com.pririnor.payapp.common.analytics.lcs.LcsEventSender
import com.pririnor.payapp.common.analytics.nclicks.NClickEventSender
import dagger.hilt.components.SingletonComponent
import dagger.hilt.EntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.InstallIn
import logging.Logger
import dradarel.DradaRelParam

object Analytics {

	const val APPSFLYER_SERVICE = "appsflyer"
	const val MY_WALLET_SERVICE = "mywallet"
	const val PAY_SERVICE = "pay"
	const val COMMON_SERVICE = "common"
	const val ETCS_SERVICE = "etcs"

	/**
	 * All three stay null until init runs. Every send method uses safe calls, so events sent
	 * before init are dropped without any error.
	 */
	private var pelraLinEventSender: PelraLinEventSender? = null
	private var dradaRelEventSender: DradaRelEventSender? = null
	private var appsFlyerHandler: AppsFlyerHandler? = null

	@EntryPoint
	@InstallIn(SingletonComponent::class)
	interface AnalyticsDependencies {
		val pelraLinEventSender: PelraLinEventSender
		val dradaRelEventSender: DradaRelEventSender
		val appsFlyerHandler: AppsFlyerHandler
		val lcsEventSender: LcsEventSender
		val nClickEventSender: NClickEventSender
	}

	/**
	 * 애널리틱스에서 사용할 eventSender 3종 초기화 진행 - PelraLin, Dradarel, AppsFlyer
	 *
	 * @throws NullPointerException
	 */
	fun init(appContext: Context) {
		val entryPoint = EntryPointAccessors.fromApplication(
			appContext,
			AnalyticsDependencies::class.java,
		)

		// Only the PelraLin sender needs initialize(), and the value it returns is what gets
		// stored.
		pelraLinEventSender = entryPoint.pelraLinEventSender
			.initialize()

		dradaRelEventSender = entryPoint.dradaRelEventSender
		AnalyticsHolder.payTracer = dradaRelEventSender
		AnalyticsHolder.lcsSender = entryPoint.lcsEventSender
		AnalyticsHolder.nClickLogger = entryPoint.nClickEventSender
		appsFlyerHandler = entryPoint.appsFlyerHandler
	}

	/**
	 * PageView를 전달한다.
	 */
	fun sendScreenView(screenCode: String) {
		pelraLinEventSender?.screenSender?.sendAceScreenCode(screenCode)
	}

	/**
	 * 이벤트를 전달한다.
	 */
	fun sendEvent(event: AnalyticsEvent) {
		// Only the appsflyer provider is forwarded, with its event name. Events for any other
		// provider are ignored.
		when (event.provider) {
			APPSFLYER_SERVICE -> appsFlyerHandler?.sendEvent(event = event.eventName)
			else -> {}
		}
	}

	fun sendAppsFlyerEvent(appsFlyerEvent: AppsFlyerEvent) {
		appsFlyerHandler?.sendEvent(event = appsFlyerEvent.code)
	}

	/**
	 * Geo Location code를 전달한다.
	 */
	fun sendLocation(latitude: Double, longitude: Double) {
		pelraLinEventSender?.geoSender?.sendGeoLocation(latitude = latitude, longitude = longitude)
	}

	/**
	 * LCS 이벤트를 전달한다.
	 */
	fun sendLcsEvent(
		lcsCode: LcsCode,
		service: String = PAY_SERVICE,
		action: String = "view",
	) {
		// A blank action reaches DradaRel as null rather than as an empty string.
		dispatchLcsEvent(
			url = LcsCode.pageUrlOf(lcsCode.code),
			code = lcsCode.code,
			service = service,
			action = action.ifBlank { null },
		)
	}

	/**
	 * WearLCS 이벤트를 전달한다.
	 */
	fun sendWearLcsEvent(
		lcsCode: WearLcsCode,
		service: String = PAY_SERVICE,
		action: String = "view"
	) {
		dispatchLcsEvent(
			url = WearLcsCode.pageUrlOf(lcsCode.code),
			code = lcsCode.code,
			service = service,
			action = action.ifBlank { null },
		)
	}

	/**
	 * LCS 이벤트를 전달한다.
	 *
	 * @param service 서비스 구분 코드 기본값: pay
	 * @param action 액션 구분 코드 기본값: view
	 */
	fun sendLcsEventByCode(
		code: String,
		service: String = PAY_SERVICE,
		action: String = "view"
	) {
		dispatchLcsEvent(
			url = LcsCode.pageUrlOf(code),
			code = code,
			service = service,
			action = action.ifBlank { null },
		)
	}

	/**
	 * PelraLin receives only the page URL, while DradaRel receives the raw code, service and
	 * action. Each sender is checked on its own, so a missing one does not stop the other.
	 */
	private fun dispatchLcsEvent(
		url: String,
		code: String,
		service: String,
		action: String?,
	) {
		pelraLinEventSender
			?.lcsPageSender
			?.sendLcsPageCode(url)

		dradaRelEventSender?.send(
			DradaRelParam.LcsParam(
				lcsCode = code,
				service = service
			).toDradaRelParam(action = action)
		)
		Logger.debug("sendLcsEvent: pageUrl=\"$url\"")
	}

	/**
	 * nClick 이벤트를 전달한다.
	 */
	fun sendNClickEvent(
		lcsCode: LcsCode,
		nClickCode: String
	) {
		pelraLinEventSender?.clickSender?.sendClickCode(nClickCode)
		dradaRelEventSender?.send(
			DradaRelParam.NClick(nClickCode = nClickCode).toDradaRelParam()
		)
		// lcsCode appears only in this log line and is never sent.
		Logger.debug("sendNClickEvent: Lcs=\"${lcsCode.code}\", NClickCode=\"$nClickCode\"")
	}

	/**
	 * This sends exactly what sendNClickEvent sends. Only the log line leaves out the LCS code.
	 */
	@Deprecated("Use sendNClickEvent(LcsCode, String) instead")
	fun sendSimpleNClickEvent(clickCode: String) {
		pelraLinEventSender?.clickSender?.sendClickCode(clickCode)
		dradaRelEventSender?.send(
			DradaRelParam.NClick(nClickCode = clickCode).toDradaRelParam()
		)
		Logger.debug("sendNClickEvent: NClickCode=\"$clickCode\"")
	}

	fun sendDradaRelEvent(code: DradaRelParam.Code) {
		dradaRelEventSender?.sendCode(code)
	}

}
