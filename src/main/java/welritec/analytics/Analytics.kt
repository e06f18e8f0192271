package welritec.analytics

import android.content.Context
import logging.Logger
import app.profile.MpmConfig
import app.profile.UserInfo
import com.pririnor.welritec.core.analytics.dradarel.DradaRelEventSender
import com.pririnor.welritec.core.extension.subListFrom
import com.pririnor.welritec.core.support.AppApiProvider
import com.pririnor.welritec.core.support.WelriTecApiPhase
import com.navercorp.ntracker.ntrackersdk.PelraLin
import java.util.concurrent.atomic.AtomicBoolean
import component.DaggerWelriTecComponent

object Analytics {

    private const val TAG = "Analytics"

    /** initialize 여부 */
    private val initialized = AtomicBoolean(false)

    /** 앱 구분 */
    private var appType: AppApiProvider? = null

    fun init(
        appContext: Context,
        appType: AppApiProvider,
        appPhase: WelriTecApiPhase,
        appInfoProvider: MpmConfig,
        authInfoProvider: UserInfo,
    ) {
        // compareAndSet lets only the first call build the component. Later calls are ignored,
        // even with different arguments.
        if (initialized.compareAndSet(false, true)) {
            val component = DaggerWelriTecComponent.builder()
                .setPhaseSupport(appType)
                .setApiPhase(appPhase)
                .setAppContext(appContext)
                .setAppInfoProvider(appInfoProvider)
                .setAuthInfoProvider(authInfoProvider)
                .build()
            // appType comes from the component's phaseSupport, not from the appType argument.
            this.appType = component.phaseSupport
            apiPhase = component.apiPhase
            dradaRelSender = component.traceEventSender
        }
    }

    /** API 환경 값 */
    private var apiPhase: WelriTecApiPhase? = null

    /** DradaRel 이벤트 전송 객체 */
    private var dradaRelSender: DradaRelEventSender? = null

    /** payment trace 전송에 사용하는 Code 값들 */
    private const val PAY_CODE = "pay"
    private const val ETC_CODE = "etcs"

    /**
     * LCS 이벤트 전송
     *
     * @param category 카테고리 값
     * @param lcsCode LCS 코드
     */
    fun sendLcsEvent(
        category: String,
        lcsCode: String,
    ) {
        // A send before init only logs a warning and returns, so neither PelraLin nor DradaRel
        // receives anything.
        val now = appType ?: run {
            Logger.warn(TAG, "Failed to send lcs event. appType = null (Category: $category, LCS Code: $lcsCode)")
            return
        }

        val pageUrl = buildPageUrl(now, lcsCode)
        runCatching {
            // PelraLin 사용 가능 유무 확인
            if (PelraLin.isEnabled().not()) {
                // This is a non-local return from sendLcsEvent, so DradaRel is skipped too when
                // PelraLin is disabled.
                return
            }

            // 사용할 정보들 준비
            val pageInfo = PelraLin.Web.PageInfo(url = pageUrl)

            // 이벤트 전송
            PelraLin.sendEvent(PelraLin.Web.PageView(pageInfo))
            Logger.debug(TAG, "send lcs event. Page URL: $pageUrl, LCS Code: $lcsCode")

            // DradaRel 사용할 정보들
            val clientType = buildClientScheme(now)
            val serviceName = resolveServiceName(now)
            val service = "M${serviceName}_${category}"
            val (page, area, code) = parseCode(lcsCode, '/')

            // DradaRel 이벤트 전송
            dradaRelSender?.send(
                referer = clientType,
                service = service,
                action = "view",
                page = page,
                area = area,
                code = code
            )
            Logger.debug(TAG, "send pay trace event. service: $service, action: view, page: $page, area: $area, code: $code")
        }.onFailure {
            Logger.error(TAG, "Failed to send lcs page url : $pageUrl, $it")
        }
    }

    /**
     * 클릭 이벤트 전송
     *
     * @param nsCode NS 코드
     */
    fun sendNsClickEvent(
        nsCode: String,
        clickCode: String,
    ) {
        val now = appType ?: run {
            Logger.warn(TAG, "Failed to send nClicks event. appType = null (NS Code: $nsCode, Area Code: $clickCode)")
            return
        }

        val pageUrl = buildPageUrl(now, "")
        runCatching {
            // PelraLin 사용 가능 유무 확인
            if (PelraLin.isEnabled().not()) {
                return
            }

            // 사용할 정보들 준비
            val pageInfo = PelraLin.Web.PageInfo(url = pageUrl, referrer = pageUrl)
            val clickInfo = PelraLin.Web.ClickInfo(nsCode = nsCode, area = clickCode)

            // 이벤트 전송
            PelraLin.sendEvent(PelraLin.Web.Click(clickInfo, pageInfo))
            Logger.debug(TAG, "send nclick event. Page URL: $pageUrl, NS Code: $nsCode, Area Code: $clickCode")

            // DradaRel 사용할 정보들
            val clientType = buildClientScheme(now)
            val serviceName = resolveServiceName(now)
            // The service suffix is the last non-blank dot segment of nsCode. For example,
            // "a.b.card" gives "Mpayapp_card" on PayApp. With no such segment the service ends in
            // "_".
            val service = "M${serviceName}_${nsCode.split(".").mapNotNull { it.trim().ifBlank { null } }.lastOrNull() ?: ""}"
            val (page, area, code) = parseCode(clickCode, '.')

            // DradaRel 이벤트 전송
            dradaRelSender?.send(
                referer = clientType,
                service = service,
                action = "click",
                page = page,
                area = area,
                code = code
            )
            Logger.debug(TAG, "send pay trace event. service: $service, action: click, page: $page, area: $area, code: $code")
        }.onFailure {
            Logger.error(TAG, "Failed to send click code : NS Code: $nsCode, Area Code: $clickCode, page url : $pageUrl, $it")
        }
    }

    /**
     * 클릭 이벤트 전송
     *
     * @param clickCode 클릭 코드
     */
    fun sendClickEvent(
        clickCode: String,
    ) {
        val now = appType ?: run {
            Logger.warn(TAG, "Failed to send nClicks event. appType = null (Click Code: $clickCode)")
            return
        }

        val pageUrl = buildPageUrl(now, "")
        runCatching {
            // PelraLin 사용 가능 유무 확인
            if (PelraLin.isEnabled().not()) {
                return
            }

            // 사용할 정보들 준비
            val pageInfo = PelraLin.Web.PageInfo(url = pageUrl, referrer = pageUrl)
            // clickCode must have the form "ns/area". With no '/', destructuring the second
            // element throws, runCatching logs the error, and no event is sent.
            val (nsCode, areaCode) = clickCode.split("/").take(2)
            val clickInfo = PelraLin.Web.ClickInfo(nsCode = nsCode, area = areaCode)

            // 이벤트 전송
            PelraLin.sendEvent(PelraLin.Web.Click(clickInfo, pageInfo))
            Logger.debug(TAG, "send nclick event. Page URL: $pageUrl, Click Code: $areaCode, NS Code: $nsCode, Area Code: $areaCode")

            // DradaRel 사용할 정보들
            val clientType = buildClientScheme(now)
            val serviceName = resolveServiceName(now)
            val service = "M${serviceName}_${nsCode.split(".").mapNotNull { it.trim().ifBlank { null } }.lastOrNull() ?: ""}"
            val (page, area, code) = parseCode(areaCode, '.')

            // DradaRel 이벤트 전송
            dradaRelSender?.send(
                referer = clientType,
                service = service,
                action = "click",
                page = page,
                area = area,
                code = code
            )
            Logger.debug(TAG, "send pay trace event. service: $service, action: click, page: $page, area: $area, code: $code")
        }.onFailure {
            Logger.error(TAG, "Failed to send click code : $clickCode, page url : $pageUrl, $it")
        }
    }

    /**
     * Page URL 생성
     *
     * @param app APP 종류
     * @param code LCS 코드
     *
     */
    private fun buildPageUrl(app: AppApiProvider, code: String): String {
        // A blank code yields just the scheme. A leading '/' is kept as is, so the URL never gets
        // a doubled slash.
        val scheme = buildClientScheme(app)
        return when {
            // LCS 코드가 없는 경우
            code.isBlank() -> scheme

            // '/'로 시작하는 경우
            code.startsWith("/") -> "${scheme}$code"

            // 아니면 '/'를 포함하여 반환
            else -> "${scheme}/${code}"
        }
    }

    /**
     * 클라이언트 스키마 생성
     *
     * @param app APP 종류
     */
    private fun buildClientScheme(app: AppApiProvider): String {
        val schemaKey = when (app) {
            // PortalApp and ShoppingApp share the "other" scheme key, so their page URLs are
            // identical.
            AppApiProvider.PortalApp -> "other"
            AppApiProvider.ShoppingApp -> "other"
            AppApiProvider.PayApp -> "npay"
        }
        return "client://$schemaKey.app"
    }

    /**
     * DradaRel 전송에 사용되는 서비스 명을 가져온다.
     *
     * @param app APP 종류
     *
     * @return 서비스 명 반환
     */
    private fun resolveServiceName(app: AppApiProvider): String {
        val serviceName = when (app) {
            // PortalApp and ShoppingApp both report as "pay", and PayApp reports as "payapp".
            AppApiProvider.PortalApp -> PAY_CODE
            AppApiProvider.ShoppingApp -> PAY_CODE
            AppApiProvider.PayApp -> "payapp"
        }
        return serviceName
    }

    /**
     * 코드 파싱
     *
     * @param code 분석할 대상 코드
     * @param delimiter 구분 값
     */
    private fun parseCode(code: String, delimiter: Char): Triple<String, String?, String?> {
        // Segments are trimmed and blank ones dropped before indexing. For example,
        // "main..banner.top.1" gives page "main", area "banner", detail "top_1". An empty code
        // gives ("", null, null). A missing area or detail stays null.
        val split = code.split(delimiter).map { it.trim() }.filter { it.isNotBlank() }
        val page = split.firstOrNull() ?: ""
        val area = split.getOrNull(1)
        val detail = split.subListFrom(2).joinToString("_").ifEmpty { null }
        return Triple(page, area, detail)
    }
}
