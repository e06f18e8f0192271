package payserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.io.ByteArrayInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.security.SecureRandom
import java.time.ZoneId
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import payserver.PayServerState.Payment
import payserver.PayServerState.PushDevice

/**
 * Stand-in for the pay app's own servers (the app API behind "app-api-url" with its payapp/v2/
 * path, and the pay-member API behind "jalsano" with its payapp-api/v1/ or api/v2/ path); the real ones
 * can't be had here. A plain HTTP server on the loopback interface (a free port) that answers
 * from a PayServerState in memory, so what one request writes the next one reads:
 *  - pay-member check at start (PayAuthChecker through JalsaNoApi; the payments library's copy
 *    under payapp/v2): GET secure/check-device, GET member/status, GET secure/password-info, GET secure/public-key (the RSA key the phone-number check is sealed with).
 *  - overseas configuration (OverseasConfigurationsDownloader through CommonPayApi):
 *    GET payment/config/support-countries?includesKorea=.
 *  - engage (EngageApi): GET engage/notices?type=&context=, GET engage/tooltips,
 *    GET engage/payment-header-banner.
 *  - notifications (NotificationApi, the home's badge, and NotiApi, the inbox): GET
 *    notification/messages/unread-count, GET notification/messages?pageSize=&lastMessageId=&isUnread= (pages),
 *    DELETE notification/messages?messageIds=a,b (removes them), PATCH notification/messages/{id} (read),
 *    POST notification/push/message/reached (the push track a device got).
 *  - push token (PushTokenMediator through NotiApi): POST notification/token/register issues an
 *    app key for the device, activate sets its token live, deactivate turns it off.
 *  - pay tab (PayRemoteApi; the payments library's PaymentApi for the card list and balance):
 *    GET payment/common/card/list?cid= (the card named, or all; DELETE payment/common/card/{cid} removes one), GET payment/common/account/list, POST payment/paymoney/member,
 *    POST payment/paymoney/{partner}/balance, POST payment/cpm/nsp/qrcode and
 *    payment/cpm/domestic/paymentCode issue a pay code, POST payment/common/nsp/status reads it
 *    back (PayServerState.take and pay stand for a shop's terminal reading and paying it), POST payment/common/nsp/receipt
 *    gives the paid code's receipt (with the point-draw campaign when PayServerState.drawCampaign), POST
 *    payment/common/draw-integrated draws the payment's points once. While PayServerState.payCodesLocked the codes are refused with
 *    code 36 (the pay password is needed); POST payment/cpm/unlock opens a pay-password session
 *    (PayKeypadStandIn) whose right password unlocks them.
 *  - payment history (PaymentHistoryApi): GET payment/common/payment-history/adv-featured?page= (the account's
 *    payments, one page), GET payment/common/payment-history/adv-search?keyword=&startDate=&endDate=&serviceCategory=
 *    (those that match) and adv-search/filters (their service types), DELETE payment/common/payment-history/{id}
 *    (removes it), POST payment/common/payment-history/{id}/action (takes the payment's pending action: its
 *    status changes and its button goes); the cash-flow module, its session info and the accumulated payments answer empty.
 *  - merchant QR payment (the payments library's MpmApi): POST payment/mpm/nsp/reservation gives the
 *    merchant and amount of the order a shop opened (PayServerState.openMpmOrder) under the reserve id;
 *    POST payment/mpm/verification opens a pay-password session for it, POST payment/mpm/nsp/payment pays it
 *    (PayServerState.payMpmOrder) when that session's password was right (an order paid already is refused as
 *    AlreadyComplete, a member without customer due diligence as CustomerDueDiligenceNeeded, pay money short of it as NotEnoughPayPoint), POST payment/common/nsp/status and
 *    nsp/receipt then give its payment; POST payment/mpm/nsp/sessionio has no socket to offer.
 *  - pay password (NativeAuthenticator's keypad through JalsaNoApi): PayKeypadStandIn.
 *  - bill QR (the lens's MpmBillValidationApi, on the "bill-validation" route): POST api/qr/register registers a
 *    scanned bill's code (PayServerState.bills) and gives its tax type and the token of its payment page (the same on each
 *    registration); an unknown code is 404.
 *  - stock and real-estate tabs: GET member/agreement/third (MemberApi), GET real-estate/my and
 *    GET real-estate/banners (RealEstateRemoteApi); the briefing app's FX rates (NowBriefFxApi):
 *    GET stock/samsung-brief/exchange-rates-list?currencies=; the pay tab's currency calculator:
 *    GET stock/common/exchange-rates?currency= (one currency's notice; a country supports the inquiry while a rate is held).
 *  - reward offerwall (the offerwall SDK's network.HttpClient, pointed here by its SERVER_URL; forms POSTed
 *    to new/<name>.pin): init.pin, offerSDK_v3.pin (the offers not yet done, the member's points), cpc/Banner.pin,
 *    viewSDK_v3.pin (one offer), attp.pin (an attempt: the landing page), comp.pin (the completion: the points
 *    rise), suc.pin (is the offer done); the contact screen's offer_cs_app.pin (the offers a question can be about),
 *    offer_point_lists.pin (the offers completed) and offer_cs_reg.pin (a question, kept in PayServerState.offerQuestions);
 *    check_in_v3.pin (the daily check-in of PayServerState.offerwallCheckIn, shown on the list's first tab).
 *  - coupons and membership cards (CouponApi, CouponBrandApi, MembershipApi): GET coupon/onsite/coupons
 *    (PayServerState.onSiteCoupons; a failure code while onSiteCouponsFail), GET coupon/online/coupons and
 *    app/na-api/getECouponBrandInfos (PayServerState.eCoupons and their brands; a gift's gift card: CouponStandIn),
 *    the place-coupon list (none held),
 *    GET coupon/billing/gift-cards (PayServerState.giftCards), POST coupon/billing/gift-cards/{giftSeq}/accept and
 *    deny (a waiting gift card leaves the waiting state),
 *    GET membership/items, itemsWithPoint and itemsByTargets?targets= (PayServerState.memberships),
 *    GET membership/{partnerCode}/detail (a card with its point history), GET membership/{partnerCode}/point (its points now).
 *  - card recognition for the credit-card scan: CcrStandIn, under ccr-api/.
 *  - friends server (the in-app browser's contacts upload, on the "remit" route): POST v1/user/contacts/upload
 *    and autoupload keep a chunk of the phone's contacts (PayServerState.friendContacts).
 *  - youth wallet home (WalletApi): YouthWalletStandIn.
 *  - overseas merchant-code payment (Alipay+, UnionPay, GLN) and the QR filter's code identification and rules: OverseasMpmStandIn.
 *  - the pay page's coupon benefits card (location terms, nearby coupons, popular benefits): CouponBenefitsStandIn.
 *  - the finance-data library's common codes and the asset server's account list: FinanceDataStandIn.
 *  - ID recognition server (recognitionapi.NetworkClient2): GET id/config (PNG images), POST id/recognize (the
 *    card's data from the barcode on the sealed image, read with zxing; none: not recognised), POST id/verify (the fields
 *    the user confirmed for a card it recognised, with the device the request's NAPP_DI cookie names, kept in
 *    PayServerState.idVerifications).
 * Anything else is answered 404. Point the app at it with PhaseResolver.SERVER_URL = server.url.
 */
class PayStandInServer(val state: PayServerState = PayServerState()) {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The pay-password endpoints (sessions, keypad, password check). */
    val keypad = PayKeypadStandIn(state)
    /** The MST payment: its one-time codes and their state. */
    val mst = MstStandIn(state)
    /** The overseas partners' terms. */
    val abroad = AbroadStandIn(state)
    /** The overseas merchant-code payment and the QR filter's code identification and rules. */
    val overseasMpm = OverseasMpmStandIn(state, keypad)
    val coupons = CouponStandIn(state)
    /** The pay page's coupon benefits card: location terms, nearby coupons, popular benefits. */
    val couponBenefits = CouponBenefitsStandIn(state, ::metersBetween)
    /** The youth wallet home's paths. */
    val youthWallet = YouthWalletStandIn(state, keypad) { url }
    /** The finance-data library's common codes and the asset server's account list. */
    val financeData = FinanceDataStandIn()

    /** The card-recognition server the credit-card scan asks under ccr-api/ (key exchange, recognition). */
    val ccr = CcrStandIn()

    /** The live payment-status socket the pay codes name (socket.io): a code's new status goes out there. */
    val statusSocket = PayStatusSocketStandIn().also { socket ->
        state.onPayCodeChanged = { socket.send(it.reserveId, PayStatusSocketStandIn.EVENT, PayStatusSocketStandIn.status(it)) }
    }
    /** The usage-log collectors (the tracker's events, the pay trace, the LCS page views, the click log). */
    val collector = CollectorStandIn()

    /** Scheme, host and port of the running server. */
    val url: String
        get() = server.address.let { "http://" + (if (':' in it.hostString) "[${it.hostString}]" else it.hostString) + ":" + it.port }

    fun start(): PayStandInServer = apply {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.createContext("/ccr-api/") { exchange -> exchange.use { ccr.handle(it) } }
        server.createContext("/ad-media/") { exchange -> exchange.use { NdaAdStandIn(state, url).media(it) } }
        statusSocket.start()
        for (path in listOf("/events", "/trace/app", "/lcs", "/nclick")) server.createContext(path) { exchange -> exchange.use { collector.handle(it) } }
        server.start()
    }

    fun stop() = server.stop(0).also { statusSocket.stop() }

    private fun handle(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
        }
        val raw = exchange.requestBody.readBytes()
        val text = raw.toString(Charsets.UTF_8)
        val body = runCatching { Json.parseToJsonElement(text) as? JsonObject }.getOrNull() ?: JsonObject(emptyMap())
        val path = exchange.requestURI.path.trimStart('/')
        // The payments library asks under payapp/v2/ what the app's pay-member client asks under
        // payapp-api/v1/; its models lack the app's extra fields.
        val library = path.startsWith("payapp/v2/")
        val route = path.removePrefix("payapp/v2/").removePrefix("payapp-api/v1/").removePrefix("api/v2/")
        val answer = synchronized(state) {
            when (exchange.requestMethod + " " + route) {
                "GET secure/check-device" -> checkDevice(query["forceIdVerify"] == "true", library)
                "GET member/status" -> memberStatus(library)
                "GET secure/password-info" -> envelope(buildJsonObject { put("passwordEnable", state.passwordEnabled) })
                "GET secure/public-key" -> envelope(buildJsonObject {
                    put("authVersion", state.authKeyVersion)
                    put("authKey", Base64.getEncoder().encodeToString(state.authKeyPair.public.encoded))
                }, tid = true)
                // ID recognition server: the scan's image settings, a card's recognition, its verification.
                "GET id/config" -> envelope(buildJsonObject {
                    put("response", buildJsonObject { put("imageFormat", "PNG"); put("imageQuality", 100); put("imageMaxDimensionLimit", 2000) })
                }, tid = true)
                "POST id/recognize" -> idRecognize(multipart(exchange, raw))
                "POST id/verify" -> idVerify(multipart(exchange, raw), exchange)
                "GET payment/config/support-countries" -> if (state.overseasConfigDown) null else supportCountries(query["includesKorea"] != "false")
                "GET engage/notices" -> notices(query["type"].orEmpty(), query["context"])
                "GET engage/tooltips" -> tooltips()
                "GET engage/payment-header-banner" -> paymentHeaderBanner()
                "GET notification/messages/unread-count" -> envelope(buildJsonObject { put("count", state.unreadNotifications) })
                "GET notification/messages" -> inboxPage(query)
                "DELETE notification/messages" -> {
                    val ids = query["messageIds"].orEmpty().split(",")
                    state.inbox.removeAll { it.messageId in ids }
                    envelope(JsonObject(emptyMap()), tid = true)
                }
                "POST notification/push/message/reached" -> {
                    state.reachedPushTracks += text.trim().removeSurrounding("\"")
                    envelope(JsonNull, tid = true)
                }
                "POST notification/token/register" -> registerToken(body)
                "POST notification/token/activate" -> activateToken(body)
                "POST notification/token/deactivate" -> deactivateToken(body)
                "GET payment/common/card/list" -> cardList(query["cid"].orEmpty())
                "GET payment/common/account/list" -> accountList()
                "POST payment/paymoney/member" -> envelope(payMoneyMember())
                "POST payment/cpm/nsp/qrcode", "POST payment/cpm/domestic/paymentCode", "POST payment/cpm/overseas/paymentCode" -> payCode(body)
                "POST payment/common/nsp/status" -> paymentStatus(body)
                "POST payment/common/nsp/receipt" -> overseasMpm.answer("POST payment/common/nsp/receipt", query, body) ?: receipt(body.string("paymentId"))
                "POST payment/common/draw-integrated" -> pointDraw(body.string("paymentId"))
                "GET stock/samsung-brief/exchange-rates-list" -> fxRates(query["currencies"])
                "GET stock/common/exchange-rates" -> fxRate(query["currency"])
                "POST payment/cpm/unlock" -> keypad.openUnlockSession()
                "POST secure/right-away-pay/on" -> if (body.string("sessionKey") in keypad.sessions) {
                    state.rightAwayPay = true
                    envelope(JsonObject(emptyMap()))
                } else {
                    envelope(buildJsonObject { put("failCode", "SESSION_EXPIRED") }, code = FAILURE)
                }
                "POST secure/right-away-pay/off" -> {
                    state.rightAwayPay = false
                    envelope(JsonObject(emptyMap()))
                }
                "GET payment/common/merchant-list" -> nearbyMerchants(query)
                "GET payment/common/linkage-agree" -> linkageAgreement(query["linkage"].orEmpty())
                "POST payment/common/linkage-agree" -> {
                    state.linkageAgreements += body.string("linkage")
                    linkageAgreement(body.string("linkage"))
                }
                "POST payment/common/otc-validate" -> if (openCheckout(body) != null) {
                    envelope(buildJsonObject { put("phoneNumberCheckResult", buildJsonObject { put("success", true) }) })
                } else {
                    envelope(buildJsonObject { put("failCode", "INVALID_OTC"); put("message", "The checkout is not open.") }, code = FAILURE)
                }
                "POST payment/common/transaction-id" -> transactionId(body)
                "POST payment/common/nsp/agreement" -> {
                    state.cardPaymentAgreed = true
                    envelope(buildJsonObject { put("code", "Success") })
                }
                "POST payment/common/card/cvm" -> {
                    state.cardSignature = body.string("cvmData")
                    envelope(JsonObject(emptyMap()))
                }
                "POST payment/mpm/nsp/reservation" -> mpmReservation(body.string("reserveId"))
                "POST api/qr/register" -> state.bills.find { it.code == body.string("data") }?.let { bill ->
                    bill.token = bill.token.ifEmpty { UUID.randomUUID().toString() }
                    buildJsonObject { put("taxType", bill.taxType); put("token", bill.token) }
                }
                "GET payment/common/payment-history/adv-featured" -> envelope(buildJsonObject {
                    put("itemCount", state.payments.size)
                    put("items", historyItems(state.payments))
                    put("hasNext", false)
                    put("currentPage", query["page"]?.toIntOrNull() ?: 1)
                    put("totalPage", 1)
                })
                "GET payment/common/payment-history/adv-search" -> searchHistory(query)
                "GET payment/common/payment-history/adv-search/filters" -> envelope(buildJsonObject {
                    put("data", buildJsonObject {
                        put("serviceCategories", buildJsonArray {
                            state.payments.map { it.serviceType }.distinct().forEach {
                                add(buildJsonObject { put("code", it); put("label", it) })
                            }
                        })
                        put("statusGroups", JsonArray(emptyList()))
                    })
                }, tid = true)
                "GET payment/common/payment-history/acm" -> envelope(JsonObject(emptyMap()))
                "GET payment/common/payment-history/featured/cash-flow" -> envelope(JsonArray(emptyList()))
                "GET payment/common/payment-history/featured/cash-flow/async-session-info" -> envelope(JsonObject(emptyMap()))
                "GET member/agreement/third" -> thirdPartyAgreement()
                "GET real-estate/my" -> realEstateMyPage()
                "GET real-estate/banners" -> realEstateBanners()
                // In-app browser: the URL policies, each list a JSON array in a string as the app reads it.
                "GET resource/get" -> if (query["area"] == "payapp-url-management") envelope(buildJsonObject {
                    state.urlPolicies.forEach { (name, prefixes) ->
                        put(name, buildJsonObject { put("exact-urls", "[]"); put("path-prefixes", JsonArray(prefixes.map(::JsonPrimitive)).toString()) })
                    }
                }, tid = true) else overseasMpm.answer("GET resource/get", query, body) ?: youthWallet.answer("GET resource/get", query, body)
                // Transit card: the pay server's transport endpoints (asked under v2/ at the
                // app API's root), the card company's terms page, and its card server: the card
                // service's API ids and the SDK's purse/ requests.
                "GET v2/payment/transport/user-info" -> envelope(buildJsonObject {
                    put("data", buildJsonObject {
                        put("userKey", "member-1000001")
                        put("ci", "ci-1000001")
                        put("name", state.transitMemberName)
                        put("birthday", "19900101")
                        put("gender", "M")
                        put("adult", true)
                        put("suggestDiscountType", "")
                    })
                })
                "GET v2/payment/transport/terms" -> envelope(buildJsonObject {
                    put("data", buildJsonArray {
                        state.transitPayTerms.forEach {
                            add(buildJsonObject {
                                put("termsCode", it.code)
                                put("termsTitle", it.title)
                                put("agreed", it.code in state.transitPayTermsAgreed)
                                put("essential", it.essential)
                                put("url", "$url/transport/terms/${it.code}")
                            })
                        }
                    })
                })
                "POST v2/payment/transport/terms/agree" -> {
                    (body["termsCodeList"] as? JsonArray)?.forEach { state.transitPayTermsAgreed += (it as JsonPrimitive).content }
                    envelope(JsonObject(emptyMap()))
                }
                "GET v2/payment/transport/issue-status" -> envelope(buildJsonObject {
                    put("data", buildJsonObject { put("issued", state.transitCard != null) })
                })
                "GET ezl/terms" -> buildJsonObject {
                    put("zalbenixAgreeDataList", buildJsonArray {
                        state.transitCardTerms.forEach {
                            add(buildJsonObject {
                                put("contentSeq", it.code)
                                put("contentTitle", it.title)
                                put("linkUrl", "$url/ezl/terms/${it.code}")
                                put("chkYn", if (it.essential) "Y" else "N")
                                put("contentVer", it.version.toString())
                            })
                        }
                    })
                }
                "POST inf-hce-05-0100" -> cardServer(route, buildJsonObject {
                    // Terms the member has not agreed to in their current version come back as new
                    // terms (name:title:version entries), which the card service asks the member to agree to.
                    put("allStplAgYn", "Y")
                    put("mndtStplAgYn", "Y")
                    put("leaveReqYn", "N")
                    put("newStpl", state.transitCardTerms.joinToString(",") { "${it.code}:t:${it.version}" })
                    put("usStplAgYnVl", state.transitCardTermsAgreed.entries.joinToString(",") { "${it.key}:t:${it.value}" })
                })
                "POST inf-hce-04-0110" -> {
                    // The purse sync that issues the card: its number and the FCI record the phone stores.
                    val card = state.issueTransitCard()
                    cardServer(route, buildJsonObject {
                        put("endSts", "Y")
                        put("crdSrlNo", card.number)
                        // FCI: template, lengths, card type, algorithm 04, key version 01, centre 08, then the card number (IDep).
                        put("mobCrdFciInfo", ("6F31000000040108" + card.number).padEnd(102, '0'))
                    })
                }
                "POST purse/requestCardRegistration" -> purse(route, buildJsonObject {
                    put("isuStsYn", if (state.transitCard != null) "Y" else "N")
                    put("crdSrlNo", state.transitCard?.number.orEmpty())
                })
                "POST purse/fetchAgreementUrl" -> purse(route, buildJsonObject { put("url", "$url/ezl/terms") })
                "POST purse/renewAgreementConfirmed", "POST purse/registerInsuranceNoCheck" -> {
                    body.string("provisionCodes").split(",").filter { it.isNotEmpty() }.forEach { code ->
                        state.transitCardTermsAgreed[code] = state.transitCardTerms.firstOrNull { it.code == code }?.version ?: 1
                    }
                    purse(route, JsonPrimitive("OK"))
                }
                "POST purse/registerDefaultDevice" -> purse(route, buildJsonObject {
                    put("오너십", if (state.transitCard != null) "Y" else "N")
                    put("자동충전설정여부", "N")
                    put("자동충전금액", "0")
                    put("자동충전하한금액", "0")
                    put("K패스가입여부", if (state.transitCard?.kPassRegistered == true) "Y" else "N")
                })
                "POST purse/resetState" -> purse(route, JsonPrimitive("OK"))
                "POST purse/requestPurchaseDefault" -> purse(route, buildJsonObject {
                    put("autoChargGiftCnt", "0")
                    put("genlGiftCnt", "0")
                })
                "POST purse/checkSpayTransExist" -> purse(route, JsonPrimitive("N"))
                "POST purse/requestCardPayCancel" -> {
                    // useMode "00" asks for the charges, "01" for the rides and purchases, of the days from..to.
                    val charges = body.string("useMode") == "00"
                    val records = state.transitCard?.history.orEmpty().filter {
                        (it.type == "03") == charges && it.dateTime.take(8) in body.string("fromDate")..body.string("toDate")
                    }
                    purse(route, buildJsonObject {
                        put("purseInfoUseList", buildJsonArray {
                            records.forEach {
                                add(buildJsonObject {
                                    put("trt", it.type)
                                    put("mobTrDtlClsCd", it.detail)
                                    put("trDtti", it.dateTime)
                                    put("trAmt", it.amount.toString())
                                    put("goncSttnNm", it.station)
                                    put("trUseplNm", it.station)
                                })
                            }
                        })
                        put("tPageCnt", "1")
                        put("totalUseAmt", records.filter { it.type != "03" }.sumOf { it.amount }.toString())
                        put("totalChargeAmt", records.filter { it.type == "03" }.sumOf { it.amount }.toString())
                        put("totalRpmAmt", "0")
                    })
                }
                // The background sync after a ride: each used purchase session's log ("0118", then the
                // balance after it, the NTep and the amount, 4 bytes each in hex).
                "POST purse/requestPurchase" -> state.transitCard!!.let { card ->
                    (body["purchases"] as JsonArray).map { (it as JsonObject).string("mobLogPurchas") to it.string("crtDate") }.forEach { (log, time) ->
                        card.balance = log.substring(4, 12).toInt(16)
                        card.history.add(0, PayServerState.TransitRecord("02", "02", time, log.substring(20, 28).toInt(16)))
                    }
                    purse(route, buildJsonObject { put("autoChargGiftCnt", "0"); put("genlGiftCnt", "0") })
                }
                "POST purse/getPurseInfo" -> state.transitCard?.let { card ->
                    purse(route, buildJsonObject {
                        put("카드번호", card.number)
                        put("카드잔액", card.balance)
                        put("선불잔액", card.balance)
                    })
                } ?: purse(route, JsonPrimitive("no card issued"), 4101)
                // Charging the transit card: the charge limit and fee, a charge reserved for the
                // pay page (its reserve id posted to it), and the charge the page's result confirms.
                "POST purse/sendCardInfo" -> purse(route, buildJsonObject {
                    listOf("dfr1ChargLimitAmt", "d1TotChargLimitBam", "b1mTotChargLimitBam").forEach { put(it, state.transitChargeLimit.toString()) }
                })
                "POST purse/requestChargeInfo" -> purse(route, buildJsonArray {
                    add(buildJsonObject { put("가맹점코드", "NPAY"); put("카드사키값", "NPAY"); put("결제수단코드", "NP"); put("선불형수수료", "0"); put("자동충전수수료", "0") })
                })
                "POST purse/requestChargeWithNPay" -> if ((state.transitCard?.balance ?: 0) + body.string("amount").toInt() > state.transitPurseLimit) {
                    purse(route, JsonPrimitive("the balance would pass the card's limit"), 4103)
                } else {
                    val reserveId = UUID.randomUUID().toString()
                    state.transitChargesReserved[reserveId] = body.string("amount").toInt()
                    purse(route, buildJsonObject { put("url", "https://pay.checkout.example/transport/charge"); put("params", "reserveId=$reserveId") })
                }
                "POST purse/chargeWithNPay" -> state.transitChargesReserved.keys.firstOrNull { it in body.string("transactionId") }?.let { reserveId ->
                    val card = state.transitCard!!
                    val amount = state.transitChargesReserved.remove(reserveId)!!
                    card.balance += amount
                    card.history.add(0, PayServerState.TransitRecord("03", "17", SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(Date()), amount))
                    // The phone's purse is loaded with the card's next transaction number (its load record), and two purchase
                    // session keys follow it; the earlier keys, below the load, are spent.
                    val load = ++card.ntEp
                    card.sessionKeys.keys.removeAll { it < load }
                    repeat(2) { card.sessionKeys[++card.ntEp] = (1..32).map { "0123456789ABCDEF".random() }.joinToString("") }
                    purse(route, buildJsonObject {
                        put("ntep", card.history.count { it.type == "03" }); put("balEp", card.balance)
                        put("purseInfoList", buildJsonArray {
                            add(buildJsonObject {
                                put("mobTrDvCd", "02"); put("mobTrNo", "%08X".format(load))
                                put("mobLogPurchas", "0218" + "%08X".format(card.balance) + "%08X".format(load) + "%08X".format(amount) + "0".repeat(24))
                                listOf("mobBalEvt", "mobBalPre", "mobBalPost").forEach { put(it, "0") }
                                put("crtDate", SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(Date()))
                            })
                        })
                        put("sesKeyList", buildJsonArray {
                            card.sessionKeys.forEach { (ntEp, key) ->
                                add(buildJsonObject { put("mobTrNo", "%08X".format(ntEp)); put("mobTrDvCd", "01"); put("mobCrdKeySes", key); put("useYn", "N"); put("syncYn", "N") })
                            }
                        })
                    })
                } ?: purse(route, JsonPrimitive("no reserved charge"), 4102)
                // Refunding the transit card's balance: the card company's key, the member's bank
                // accounts with their numbers encrypted with it, the refundable amount, and the refund.
                "POST purse/getEncryptedCardId" -> (state.transitCardKey.public as java.security.interfaces.RSAPublicKey).let { key ->
                    purse(route, buildJsonObject {
                        put("modulus", key.modulus.toString(16))
                        put("exponent", key.publicExponent.toString(16))
                        put("pubNum", "1")
                        put("publicKey", Base64.getEncoder().encodeToString(key.encoded))
                    })
                }
                "POST v2/payment/common/account/list" -> envelope(buildJsonObject {
                    val (modulus, exponent) = body.string("publicKey").split(":").map { java.math.BigInteger(it, 16) }
                    val key = java.security.KeyFactory.getInstance("RSA").generatePublic(java.security.spec.RSAPublicKeySpec(modulus, exponent))
                    val cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(javax.crypto.Cipher.ENCRYPT_MODE, key) }
                    put("resultCode", "1000")
                    put("acctList", buildJsonArray {
                        state.accounts.forEachIndexed { index, account ->
                            add(bankAccount(account, index, Base64.getEncoder().encodeToString(cipher.doFinal(account.accountNo.toByteArray()))))
                        }
                    })
                })
                "POST purse/isRefundable2" -> (state.transitCard?.balance ?: 0).let { balance ->
                    purse(route, buildJsonObject {
                        put("rpmPsbYn", if (balance > state.transitRefundFee) "Y" else "N")
                        put("rpmPsbAmt", maxOf(balance - state.transitRefundFee, 0))
                        put("rpmFeeAmt", state.transitRefundFee)
                        put("rpmMchtNo", "EZL-REFUND")
                    })
                }
                // A balance the fee takes whole is not refundable (as isRefundable2 answers): the refund is refused.
                "POST purse/requestRefund" -> if (state.transitCard!!.balance <= state.transitRefundFee) {
                    purse(route, JsonPrimitive("the balance does not cover the refund fee"), 4104)
                } else {
                    val card = state.transitCard!!
                    val cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(javax.crypto.Cipher.DECRYPT_MODE, state.transitCardKey.private) }
                    val accountNo = String(cipher.doFinal(Base64.getDecoder().decode(body.string("encryptedAccountNumber"))))
                    state.transitRefunds += PayServerState.TransitRefund(body.string("bankCode"), accountNo, body.string("accountHolderName"), card.balance - body.string("refundFee").toInt())
                    card.balance = 0
                    purse(route, buildJsonObject { put("rpmMobTrNo", state.transitRefunds.size.toString()); put("crtDate", SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(Date())) })
                }
                "POST purse/getDeductionUrl" -> purse(route, buildJsonObject { put("url", "$url/ezl/deduction?cardNo=" + body.string("cardNumber")) })
                // Withdrawing the transit card: operation "1" confirms the withdrawal and the card is gone.
                "POST purse/withdrawMembership" -> {
                    if (body.string("operationCode") == "1") state.transitCard = null
                    purse(route, JsonPrimitive("OK"))
                }
                // Reward offerwall: the offerwall SDK posts forms to new/<name>.pin.
                "POST new/init.pin" -> buildJsonObject {
                    put("code", 0)
                    put("color_flag", "FB1822")
                    put("top_title", state.offerwallTitle)
                    put("point_unit", state.offerwallPointUnit)
                    put("agree_page_view_flag", "N")
                    put("agree_context", "")
                }
                // With a check-in event the list's first (simple) tab shows it over the same offers.
                "POST new/offerSDK_v3.pin" -> offerwallList().let { list ->
                    if (state.offerwallCheckIn == null) list else JsonObject(list + ("simple_item_list" to list.getValue("item_list")))
                }
                "POST new/cpc/Banner.pin" -> buildJsonObject { put("status", "S"); put("item_list", JsonArray(emptyList())) }
                "POST new/attp.pin" -> offerAttempt(form(text)["appkey"].orEmpty())
                "POST new/viewSDK_v3.pin" -> offerDetail(form(text)["appkey"].orEmpty())
                "POST new/comp.pin" -> offerCompletion(form(text)["appkey"].orEmpty())
                "POST new/suc.pin" -> if (form(text)["appkey"] in state.offersCompleted) {
                    buildJsonObject { put("code", 0) }
                } else {
                    buildJsonObject { put("code", 2); put("msg", "The offer wasn't completed.") }
                }
                // Offerwall 1:1 questions: the offers a question can be about (those the member
                // started), the point history (the offers completed), a question sent as a multipart form.
                "POST new/offer_cs_app.pin" -> buildJsonObject {
                    put("status", "S")
                    put("agree_btn_view_flag", "N")
                    put("is_withdraw", "N")
                    put("agree_btn_txt", "")
                    put("agree_btn_url", "")
                    put("item_list", JsonArray(state.offers.filter { it.appKey in state.offerAttempts }.map {
                        buildJsonObject { put("appkey", it.appKey); put("app_nm", it.appName) }
                    }))
                }
                "POST new/offer_point_lists.pin" -> buildJsonObject {
                    put("status", "S")
                    put("item_list", JsonArray(state.offers.filter { it.appKey in state.offersCompleted }.map {
                        buildJsonObject {
                            put("app_nm", it.appName)
                            put("suc_date", state.offerCompletionDays[it.appKey].orEmpty())
                            put("coin", "${it.reward}${state.offerwallPointUnit}")
                        }
                    }))
                }
                "POST new/offer_cs_reg.pin" -> multipart(text, exchange.requestHeaders.getFirst("Content-Type").orEmpty()).let { f ->
                    state.offerQuestions += PayServerState.OfferQuestion(f["cate"].orEmpty(), f["appkey"].orEmpty(), f["usr_nm"].orEmpty(),
                        f["cs_phone"].orEmpty(), f["cs_email"].orEmpty(), f["context"].orEmpty(), f["upload_file"].orEmpty())
                    buildJsonObject { put("code", 0); put("msg", "") }
                }
                // Offerwall daily check-in: once a day the event's reward joins the points.
                "POST new/check_in_v3.pin" -> state.offerwallCheckIn?.takeIf { it.code == form(text)["event_code"] }?.let { event ->
                    val today = LocalDate.now().toString()
                    val first = today !in state.offerwallCheckInDays
                    if (first) {
                        state.offerwallCheckInDays += today
                        state.offerwallPoints += event.reward
                    }
                    val msg = if (first) "Checked in: ${event.reward}${state.offerwallPointUnit}" else "You already checked in today."
                    JsonObject(checkIn(event) + mapOf("code" to JsonPrimitive(if (first) 0 else 11), "msg" to JsonPrimitive(msg)))
                } ?: buildJsonObject { put("code", 1); put("msg", "The event has ended.") }
                // Merchant QR payment (MPM): the pre-payment check opens a pay-password session for the order, the
                // payment pays it once that session's password was right; the order's session has no socket (the app polls).
                "POST payment/mpm/verification" -> mpmPrePayment(body)
                "POST payment/mpm/nsp/payment" -> mpmPayment(body)
                "POST payment/mpm/nsp/sessionio" -> envelope(buildJsonObject {
                    put("body", buildJsonObject { put("webSocketUrl", ""); put("channel", ""); put("eventName", "") })
                })
                // Coupons and membership cards: the account's on-site coupons and membership cards;
                // it holds no place coupons here.
                "GET coupon/onsite/coupons" -> if (state.onSiteCouponsFail) envelope(JsonNull, tid = true, code = FAILURE)
                    else envelope(JsonArray(state.onSiteCoupons.map(::onSiteCoupon)), tid = true)
                "GET coupon/online/coupons" -> envelope(JsonArray(state.eCoupons.map(::eCoupon)), tid = true)
                "GET coupon/place/coupons" -> envelope(buildJsonObject {
                    put("failCode", JsonNull)
                    put("message", JsonNull)
                    put("data", JsonArray(emptyList()))
                }, tid = true)
                "GET coupon/billing/gift-cards" -> envelope(buildJsonObject {
                    put("rtn", 0)
                    put("status", "OK")
                    put("count", state.giftCards.size)
                    put("totalPage", 1)
                    put("giftArray", JsonArray(state.giftCards.map(::giftCard)))
                }, tid = true)
                "GET app/gift-api/getGiftPlayer" -> coupons.giftPlayer(query["playerId"])
                "GET app/na-api/getECouponBrandInfos" -> buildJsonObject {
                    put("couponInfos", JsonArray(state.eCoupons.distinctBy { it.brandCode }.map(::eCouponBrand)))
                }
                "GET membership/items", "GET membership/itemsWithPoint" -> envelope(JsonArray(state.memberships.map(::membership)))
                "GET membership/itemsByTargets" -> query["targets"].orEmpty().split(",").map { it.trim() }.let { seqs ->
                    envelope(JsonArray(state.memberships.filter { it.membershipSeq.toString() in seqs }.map(::membership)))
                }
                // Friends server: a chunk of the phone's contacts, sent by hand or automatically.
                "POST v1/user/contacts/upload", "POST v1/user/contacts/autoupload" -> uploadContacts(exchange, body)
                // Ad server: a banner request (the ad SDK's ad call) gets the nudge ads as native ads.
                // An ad unit of the ad server's own ads gets its kind's answer (NdaAdStandIn), a banner unit its markup.
                "GET gfp/v1" -> (NdaAdStandIn(state, url).answer(query) ?: AdCallStandIn(state, url).banner(query["u"].orEmpty()) ?: adCall(query["u"].orEmpty())).also { state.adCalls += query }
                // The ad SDK's start: its init call gets the ad cookie it sends on each ad call.
                "POST is/v2" -> adInit(body)
                // The ad server's video ad schedule.
                "GET vas/v1" -> AdScheduleStandIn(state).schedule(query)
                // The ad segment server: the member's targeting segment.
                "GET seg" -> AdSegmentStandIn(state).segment()
                // The ad SDK's log collector: its error and log reports.
                "POST _store" -> AdLogStandIn(state).store(raw, exchange.requestHeaders.getFirst("Content-Encoding"))
                else -> keypad.answer(exchange.requestMethod + " " + route, body) ?: mst.answer(exchange.requestMethod + " " + route, body) ?: abroad.answer(exchange.requestMethod + " " + route, query) ?: overseasMpm.answer(exchange.requestMethod + " " + route, query, body) ?: coupons.answer(exchange.requestMethod + " " + route) ?: couponBenefits.answer(exchange.requestMethod + " " + route, query, body) ?: youthWallet.answer(exchange.requestMethod + " " + route, query, body) ?: financeData.answer(exchange.requestMethod + " " + route, body, form(text)) ?: if (exchange.requestMethod == "PATCH" && route.startsWith("notification/messages/")) {
                    state.inbox.filter { it.messageId == route.substringAfterLast("/") }.forEach { it.read = true }
                    envelope(JsonNull, tid = true)
                } else if (exchange.requestMethod == "DELETE" && route.startsWith("payment/common/payment-history/")) {
                    val id = URLDecoder.decode(route.substringAfterLast("/"), "UTF-8")
                    if (state.payments.removeAll { it.id == id && it.canDelete }) envelope(JsonObject(emptyMap())) else null
                } else if (exchange.requestMethod == "POST" && route.matches(Regex("payment/common/payment-history/[^/]+/action"))) {
                    historyAction(URLDecoder.decode(route.split("/")[3], "UTF-8"))
                } else if (exchange.requestMethod == "DELETE" && route.startsWith("payment/common/card/")) {
                    val cid = URLDecoder.decode(route.substringAfterLast("/"), "UTF-8")
                    if (state.cards.removeAll { it.cid == cid }) envelope(buildJsonObject { put("failCode", "") }) else null
                } else if (exchange.requestMethod == "POST" && route.matches(Regex("payment/paymoney/[^/]+/balance"))) {
                    envelope(pointDetail())
                } else if (exchange.requestMethod == "POST" && route.matches(Regex("coupon/billing/gift-cards/[0-9]+/(accept|deny)"))) {
                    // The account accepts or refuses a waiting gift card: it leaves the waiting state.
                    state.giftCards.find { it.giftSeq == route.split("/")[3].toLong() && it.status == "WAIT_FOR_APPROVAL" }?.let { gift ->
                        gift.status = if (route.endsWith("accept")) "ACCEPTED" else "REFUSED"
                        envelope(buildJsonObject { put("rtn", 0); put("status", "OK") }, tid = true)
                    }
                } else if (exchange.requestMethod == "GET" && route.matches(Regex("membership/[^/]+/detail"))) {
                    state.memberships.find { it.partnerCode == route.split("/")[1] }?.let { envelope(membershipDetail(it)) }
                } else if (exchange.requestMethod == "GET" && route.matches(Regex("membership/[^/]+/point"))) {
                    state.memberships.find { it.partnerCode == route.split("/")[1] }?.let { envelope(buildJsonObject { put("point", it.point) }) }
                } else if (exchange.requestMethod == "GET" && route.matches(Regex("ad-event/[^/]+/[^/]+"))) {
                    // The ad SDK's event-tracking pings and the VAST pings: the event and the ad it names;
                    // an error ping also keeps its query (the error code).
                    state.adEvents += route.split("/")[1] to route.split("/")[2]
                    if (route.split("/")[1] in listOf("loadErrors", "startErrors", "error")) state.adErrorPings += Triple(route.split("/")[1], route.split("/")[2], query)
                    JsonObject(emptyMap())
                } else null
            }
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        val bytes = answer.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun form(text: String): Map<String, String> = text.split("&").filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
    }

    /**
     * The check-in event as the offerwall's list (code, banner_text ... status) and a check-in's answer (event_...)
     * give it: status 2 while the member can check in today, 1 once done.
     */
    private fun checkIn(event: PayServerState.CheckInEvent) = buildJsonObject {
        val status = if (LocalDate.now().toString() in state.offerwallCheckInDays) 1 else 2
        put("code", event.code)
        put("banner_text", event.title)
        put("icon_text", event.buttonText)
        put("status", status)
        put("event_code", event.code)
        put("event_banner_text", event.title)
        put("event_icon_text", event.buttonText)
        put("event_status", status)
        put("icon_image", "")
        put("is_set_border", "N")
        put("alert_msg", buildJsonObject { put("ready", ""); put("complete", "You checked in today."); put("finish", "") })
    }

    /** The fields of a multipart form (a file part gives its file name). */
    private fun multipart(text: String, contentType: String): Map<String, String> {
        val boundary = contentType.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return emptyMap()
        return text.split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            name to (Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: part.substringAfter("\r\n\r\n").removeSuffix("\r\n"))
        }.toMap()
    }

    /** One offer as its detail screen shows it: started (try_flag 1) or done (complete_flag Y) by the member. */
    private fun offerDetail(appKey: String): JsonObject {
        val offer = state.offers.find { it.appKey == appKey }
            ?: return buildJsonObject { put("code", 1); put("msg", "The offer has ended.") }
        return buildJsonObject {
            put("code", 0)
            put("publisher", buildJsonObject {
                put("all_attp_text", "")
                put("ins_comp_text", "")
                put("color_flag", "FB1822")
                put("point_unit", state.offerwallPointUnit)
                put("bottom_txt", "")
                put("bottom_url", "")
            })
            put("ad", buildJsonObject {
                put("complete_flag", if (appKey in state.offersCompleted) "Y" else "N")
                put("try_flag", if (appKey in state.offerAttempts) 1 else 0)
                put("premium_flag", 0)
                put("premium_title", "")
                put("premium_img", "")
                put("premium_desc", offer.description)
                put("notice_desc", "")
                put("action_plan", offer.actionPlan)
            })
            put("app", buildJsonObject { put("app_nm", offer.appName); put("package_nm", offer.packageName); put("icon_img", "") })
            put("reward", buildJsonObject { put("coin", "${offer.reward}${state.offerwallPointUnit}"); put("coinInt", offer.reward) })
            put("category", buildJsonObject { put("ad_category", offer.adFlag); put("ad_category_int", 1); put("ad_flag", offer.adFlag) })
        }
    }

    /** The member starts an offer: the attempt is kept, and the offer's landing page goes back. */
    private fun offerAttempt(appKey: String): JsonObject {
        val offer = state.offers.find { it.appKey == appKey }
            ?: return buildJsonObject { put("code", 1); put("msg", "The offer has ended.") }
        state.offerAttempts += appKey
        return buildJsonObject { put("code", 0); put("custom_url", offer.landingUrl) }
    }

    /** The member finished an offer started before (comp): it counts once, and its reward joins the points. */
    private fun offerCompletion(appKey: String): JsonObject {
        val offer = state.offers.find { it.appKey == appKey }
        if (offer == null || appKey !in state.offerAttempts || appKey in state.offersCompleted) {
            return buildJsonObject { put("code", 2); put("msg", "The offer wasn't completed.") }
        }
        state.offersCompleted += appKey
        state.offerCompletionDays[appKey] = LocalDate.now().toString()
        state.offerwallPoints += offer.reward
        return buildJsonObject { put("code", 0); put("msg", "") }
    }

    /** The offerwall's list: the offers the member hasn't completed, with the member's points. */
    private fun offerwallList() = buildJsonObject {
        put("status", "S")
        put("publisher", buildJsonObject {
            put("pub_title", state.offerwallTitle)
            put("color_flag", "FB1822")
            put("point_unit", state.offerwallPointUnit)
            put("total_point", state.offerwallPoints)
            put("event_flag", 0)
            put("bottom_txt", "")
            put("bottom_url", "")
            put("is_use_simple_tab", if (state.offerwallCheckIn != null) "Y" else "N")
        })
        put("item_list", buildJsonArray {
            state.offers.filter { it.appKey !in state.offersCompleted }.forEachIndexed { index, offer ->
                add(buildJsonObject {
                    put("appkey", offer.appKey)
                    put("app", buildJsonObject { put("app_icon", ""); put("app_nm", offer.appName); put("package_nm", offer.packageName) })
                    put("ad", buildJsonObject {
                        put("action_plan", offer.actionPlan)
                        put("context", offer.description)
                        put("try_flag", 0)
                        put("premium_flag", 0)
                        put("premium_title", "")
                        put("premium_img", "")
                        put("ord_by", index)
                    })
                    put("reward", buildJsonObject { put("coin", "${offer.reward}${state.offerwallPointUnit}"); put("coinInt", offer.reward) })
                    put("category", buildJsonObject {
                        put("ad_flag", offer.adFlag)
                        put("cps_flag", "N")
                        put("category_main", 1)
                        put("category_sub", 1)
                        put("ad_category", offer.adFlag)
                        put("ad_category_int", 1)
                    })
                })
            }
        })
        put("banner_item_list", JsonArray(emptyList()))
        put("image_banner_item_list", JsonArray(emptyList()))
        put("simple_item_list", JsonArray(emptyList()))
        put("check_in", state.offerwallCheckIn?.let(::checkIn) ?: JsonObject(emptyMap()))
    }

    /** The shops nearest to the phone's location (x longitude, y latitude), else to the member's area, nearest first. */
    private fun nearbyMerchants(query: Map<String, String>): JsonObject {
        val latitude = query["y"]?.toDoubleOrNull() ?: state.memberArea.first
        val longitude = query["x"]?.toDoubleOrNull() ?: state.memberArea.second
        val nearest = state.merchants.map { it to metersBetween(latitude, longitude, it.latitude, it.longitude) }
            .sortedBy { it.second }.take(query["limit"]?.toIntOrNull() ?: 20)
        return envelope(buildJsonObject {
            put("merchantList", buildJsonArray {
                nearest.forEach { (merchant, meters) ->
                    add(buildJsonObject {
                        put("title", merchant.title)
                        put("distance", meters.toLong().toString())
                        put("displayImageSrc", "")
                        put("reviewCount", merchant.reviewCount)
                        put("placeUrl", "https://place.example/" + URLEncoder.encode(merchant.title, "UTF-8"))
                    })
                }
            })
        })
    }

    private fun metersBetween(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = Math.sin(dLat / 2).let { it * it } + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2).let { it * it }
        return 2 * 6_371_000 * Math.asin(Math.sqrt(a))
    }

    private fun linkageAgreement(linkage: String) = envelope(buildJsonObject {
        put("memberNo", 1)
        put("registered", linkage in state.linkageAgreements)
    })

    private fun openCheckout(body: JsonObject): PayServerState.PartnerCheckout? =
        state.partnerCheckouts.find { it.otc == body.string("otc") && it.linkage == body.string("linkage") && it.transactionId.isEmpty() }

    /** Pays the partner's open checkout: the member must have agreed to the partner's terms; a transaction id goes back to the partner. */
    private fun transactionId(body: JsonObject): JsonObject {
        val checkout = openCheckout(body)
        if (checkout == null || checkout.linkage !in state.linkageAgreements) {
            return envelope(buildJsonObject { put("failCode", "INVALID_OTC"); put("message", "The checkout can't be paid.") }, code = FAILURE)
        }
        checkout.transactionId = UUID.randomUUID().toString()
        return envelope(buildJsonObject {
            put("data", buildJsonObject {
                put("id", checkout.transactionId)
                put("payMemberNo", 1)
                put("payMethodType", if (body["point"] is JsonObject) "BANK_ACCOUNT" else "PAY_MONEY")
            })
        })
    }

    private fun checkDevice(forceIdVerify: Boolean, library: Boolean) = envelope(buildJsonObject {
        put("isPayAppRegisteredDevice", state.deviceRegistered)
        put("url", if (state.deviceRegistered && (!forceIdVerify || state.idVerified)) "" else state.memberPageUrl)
        put("token", "")
        if (!library) put("isTestID", state.idVerified)
    })

    private fun memberStatus(library: Boolean) = envelope(buildJsonObject {
        put("resultCode", "1000")
        put("memberStatusCode", state.memberStatusCode)
        if (!library) put("memberAgeCategory", state.memberAgeCategory)
        put("exceptionMessage", "")
        put("url", if (state.memberStatusCode == "NORMAL" && state.passwordEnabled) "" else state.memberPageUrl)
    })

    private fun supportCountries(includesKorea: Boolean): JsonObject {
        val countries = state.countries.filter { includesKorea || it.code != "KR" }
        return envelope(buildJsonObject {
            put("countries", buildJsonArray {
                countries.forEach { country ->
                    add(buildJsonObject {
                        put("continentCode", country.continentCode)
                        put("continentName", country.continentName)
                        put("countryCode", country.code)
                        put("countryName", country.name)
                        put("currency", buildJsonObject {
                            put("currencyCode", country.currencyCode)
                            put("currencyMinorUnit", country.currencyMinorUnit)
                        })
                        put("displayName", country.name)
                        put("continentGroupNo", country.continentGroupNo)
                        put("defaultPartnerCode", country.partners.firstOrNull().orEmpty())
                        put("supportingPartners", JsonArray(country.partners.map(::JsonPrimitive)))
                        put("supportsFxInquiry", state.fxRates.any { it.currencyCode == country.currencyCode })
                    })
                }
            })
            put("continentGroups", buildJsonArray {
                countries.groupBy { it.continentGroupNo }.forEach { (groupNo, members) ->
                    add(buildJsonObject {
                        put("groupNo", groupNo)
                        put("displayName", members.first().continentGroupName)
                        put("continents", buildJsonArray {
                            members.distinctBy { it.continentCode }.forEach {
                                add(buildJsonObject {
                                    put("code", it.continentCode)
                                    put("name", it.continentName)
                                })
                            }
                        })
                    })
                }
            })
            put("paymentMethods", buildJsonArray {
                state.payMethods.forEach {
                    add(buildJsonObject {
                        put("payType", it.payType)
                        put("display", it.display)
                        put("text", it.text)
                    })
                }
            })
        })
    }

    private fun notices(type: String, context: String?) = envelope(buildJsonObject {
        put("data", buildJsonArray {
            state.notices.filter { it.type == type && (context == null || it.context == null || it.context == context) }
                .forEachIndexed { index, notice ->
                    add(buildJsonObject {
                        put("id", notice.id)
                        put("seq", index.toLong() + 1)
                        put("isEnabled", notice.enabled)
                        put("title", notice.title)
                        put("content", notice.content)
                        put("contentType", notice.contentType)
                        put("actionLabel", notice.actionLabel)
                        put("actionUrl", notice.actionUrl)
                        put("exposureStartDateTime", notice.exposureStart)
                        put("exposureEndDateTime", notice.exposureEnd)
                        put("snoozeType", notice.snoozeType)
                    })
                }
        })
    })

    private fun tooltips() = envelope(buildJsonObject {
        put("data", buildJsonArray {
            state.tooltips.forEach {
                add(buildJsonObject {
                    put("id", it.id)
                    put("isEnabled", it.enabled)
                    put("targetTab", it.targetTab)
                    put("text", it.text)
                    put("exposureStartDateTime", it.exposureStart)
                    put("exposureEndDateTime", it.exposureEnd)
                })
            }
        })
    })

    private fun paymentHeaderBanner() = envelope(buildJsonObject {
        state.paymentHeaderBanner?.let { banner ->
            put("data", buildJsonObject {
                put("title", banner.title)
                put("subText", banner.subText)
                put("endUrl", banner.endUrl)
                put("eventKey", banner.eventKey)
            })
        }
    })

    /** The ad SDK's init answer: no provider settings, the install's ad cookie; the call's publisher code is kept. */
    private fun adInit(body: JsonObject): JsonObject {
        state.adInits += (body["context"] as? JsonObject)?.string("publisherCd").orEmpty()
        return buildJsonObject {
            put("providers", JsonArray(emptyList()))
            put("sdkInitLastUpdateMillis", state.adInitUpdated)
            put("nac", state.adCookie)
        }
    }

    /** The ad call's answer for [adUnitId]: each nudge ad as a native ad (its title, its click link). */
    private fun adCall(adUnitId: String): JsonObject {
        state.adUnitsAsked += adUnitId
        return buildJsonObject {
            put("requestId", UUID.randomUUID().toString())
            put("adUnit", adUnitId)
            // The SDK pings these on the ad's events, each with the ad's id appended (ad-event/{event}/{ad}).
            put("eventTracking", buildJsonObject {
                listOf("ackImpressions", "clicks").forEach { event ->
                    put(event, buildJsonArray { add(buildJsonObject { put("url", "$url/ad-event/$event") }) })
                }
            })
            put("ads", JsonArray(state.nudgeAds.map { ad ->
                buildJsonObject {
                    put("encrypted", ad.id)
                    put("adProviderName", "DFP")
                    put("creativeType", "NATIVE")
                    put("renderType", "GOOGLE_ADMOB")
                    put("adInfo", buildJsonObject {
                        put("nativeData", buildJsonObject {
                            put("link", buildJsonObject { put("curl", ad.link) })
                            put("title", buildJsonObject { put("text", ad.title) })
                        })
                    })
                }
            }))
        }
    }

    /** One page of the inbox, newest first, after the message [lastMessageId] names. */
    private fun inboxPage(query: Map<String, String>): JsonObject {
        val messages = state.inbox.filter { query["isUnread"] != "true" || !it.read }
        val start = query["lastMessageId"]?.let { last -> messages.indexOfFirst { it.messageId == last } + 1 } ?: 0
        val page = messages.drop(start).take(query["pageSize"]?.toIntOrNull() ?: messages.size)
        val next = start + page.size < messages.size
        return envelope(buildJsonObject {
            put("data", buildJsonObject {
                put("prev", start > 0)
                put("next", next)
                if (next) put("nextKey", page.last().messageId)
                put("messages", buildJsonArray {
                    page.forEach {
                        add(buildJsonObject {
                            put("catId", it.catId)
                            put("eventId", it.eventId)
                            put("read", it.read)
                            put("createTime", it.createTime)
                            put("messageId", it.messageId)
                            put("serviceId", it.serviceId)
                            put("message", buildJsonObject { put("content", buildJsonObject { put("mobile", it.text) }) }.toString())
                            put("url", it.url)
                            put("newNoti", !it.read)
                        })
                    }
                })
            })
        }, tid = true)
    }

    private fun registerToken(body: JsonObject): JsonObject {
        val appId = body.string("appId")
        val deviceId = body.string("deviceId")
        val device = state.pushDevices.values.firstOrNull { it.appId == appId && it.deviceId == deviceId }
            ?: PushDevice(UUID.randomUUID().toString(), appId, deviceId, body.string("pushType"), "", "")
                .also { state.pushDevices[it.appKey] = it }
        device.pushToken = body.string("pushToken")
        device.deviceInfo = body["deviceInfo"]?.toString().orEmpty()
        return tokenConfig(device)
    }

    private fun activateToken(body: JsonObject): JsonObject {
        val device = state.pushDevices[body.string("appKey")] ?: return envelope(buildJsonObject {
            put("failCode", "NotFoundAppKey")
            put("message", "Unknown app key.")
            put("data", JsonNull)
        }, tid = true, code = FAILURE)
        device.pushToken = body.string("pushToken")
        body["deviceInfo"]?.let { device.deviceInfo = it.toString() }
        device.active = true
        return tokenConfig(device)
    }

    private fun deactivateToken(body: JsonObject): JsonObject {
        val device = state.pushDevices[body.string("appKey")]
            ?.takeIf { it.pushToken == body.string("pushToken") }
        device?.active = false
        return envelope(buildJsonObject {
            put("failCode", if (device == null) "NotFoundAppKey" else null)
            put("message", if (device == null) "Unknown app key." else null)
        }, tid = true, code = if (device == null) FAILURE else SUCCESS)
    }

    private fun tokenConfig(device: PushDevice) = envelope(buildJsonObject {
        put("failCode", JsonNull)
        put("message", JsonNull)
        put("data", buildJsonObject {
            put("availableDeviceToken", device.active)
            put("deviceToken", buildJsonObject {
                put("appId", device.appId)
                put("appKey", device.appKey)
                put("appVersion", "")
                put("deviceId", device.deviceId)
                put("deviceInfo", device.deviceInfo)
                put("deviceType", device.pushType)
                put("duId", device.pushToken)
                put("useYn", if (device.active) "Y" else "N")
                put("userId", "")
            })
        })
    }, tid = true)

    /** The account's cards, or only the card [cid] names (none when it is gone). */
    private fun cardList(cid: String) = state.cards.filter { cid.isEmpty() || it.cid == cid }.let { cards -> envelope(buildJsonObject {
        put("count", cards.size)
        put("cardOfflinePaymentAgreed", state.cardPaymentAgreed)
        put("cvmBase64", state.cardSignature)
        put("cardList", buildJsonArray {
            cards.forEach {
                add(buildJsonObject {
                    put("cid", it.cid)
                    put("cardName", it.name)
                    put("cardCompanyName", it.companyName)
                    put("maskedCardNumber", it.maskedNumber)
                    put("cardType", it.type)
                    put("offlineYn", "y")
                    put("valid", it.valid)
                })
            }
        })
        put("failCode", "")
    }) }

    private fun accountList() = envelope(buildJsonObject {
        put("resultCode", "1000")
        put("isAgreedOpenBank", true)
        put("acctList", buildJsonArray {
            state.accounts.forEachIndexed { index, account -> add(bankAccount(account, index, account.accountNo)) }
        })
        put("paymoneyInfo", payMoneyMember())
    })

    /** A bank account as the account lists give it, its number as [accountNo] (plain, or sealed for the asker). */
    private fun bankAccount(account: PayServerState.Account, index: Int, accountNo: String) = buildJsonObject {
        put("acctKey", account.key)
        put("bnkCd", account.bankCode)
        put("bnkNm", account.bankName)
        put("bnkType", "BANK")
        put("maskAcctNo", account.accountNo.dropLast(4) + "****")
        put("acctNo", accountNo)
        put("regCmplTime", "")
        put("isChkCard", false)
        put("isPlAccount", false)
        put("nickNm", account.nickname)
        put("rank", index + 1)
        put("isPayable", true)
        put("isOpenBankAccount", true)
        put("isCmplAml", true)
        put("isSelected", index == 0)
    }

    private fun payMoneyMember() = buildJsonObject {
        put("rtncd", 1000)
        put("rtnmsg", "")
        put("response", buildJsonObject {
            put("account", "ACCOUNT_IS_AVAILABLE")
            put("accountNo", state.payMoneyAccountNo)
        })
        put("paymoneyAffiliateBankName", state.payMoneyBankName)
    }

    private fun pointDetail() = buildJsonObject {
        put("naverPointAmount", state.pointBalance)
        put("availableNaverPointAmount", state.pointBalance)
        put("paymoney", buildJsonObject {
            put("resultCode", "1000")
            put("balanceAmount", state.payMoneyBalance)
            put("availableAmount", state.payMoneyBalance)
        })
        put("reward", buildJsonObject {
            put("resultCode", "1000")
            put("balanceAmount", state.pointBalance)
        })
    }

    private fun payCode(body: JsonObject): JsonObject {
        if (state.payCodesLocked && state.rightAwayPay != true) {
            return envelope(buildJsonObject {
                put("failCode", "FDS_PASSWORD")
                put("resultMessage", "Enter the pay password to show the code.")
                put("isRightAwayPay", state.rightAwayPay)
            }, code = FDS_PASSWORD_NEEDED)
        }
        val cid = (body["card"] as? JsonObject)?.string("cid")?.ifEmpty { null }
        if (cid != null && state.cards.none { it.cid == cid && it.valid }) {
            return envelope(buildJsonObject {
                put("failCode", "INVALID_CARD")
                put("message", "The card can't pay.")
            }, code = FAILURE)
        }
        val code = state.issuePayCode(body.string("partner"), body.string("country"), cid, (body["autoCharge"] as? JsonObject)?.string("accountKey"))
        return envelope(buildJsonObject {
            put("code", "00")
            put("reserveId", code.reserveId)
            put("webSocketUrl", statusSocket.url(code.reserveId))
            put("channel", code.reserveId)
            put("eventName", PayStatusSocketStandIn.EVENT)
            put("mycode", code.qrCode)
            put("barcode", code.barcode)
            put("expireTime", state.payCodeValidMillis)
            put("naverPointAmount", state.pointBalance)
            put("pointInfo", pointDetail())
        })
    }

    private fun paymentStatus(body: JsonObject): JsonObject {
        state.mpmOrders[body.string("reserveId")]?.let { order -> return mpmStatus(order) }
        val code = state.payCodes[body.string("reserveId")]
        // A code no shop took yet, waiting or lapsed, reads PAY_RESERVE: the panel's state model waits on, the pay page's reissues it.
        return envelope(buildJsonObject {
            put("code", if (code == null) "NotFoundReserveId" else SUCCESS)
            put("message", if (code == null) "Unknown pay code." else "")
            put("body", buildJsonObject {
                put("payStatus", code?.status.orEmpty())
                put("paymentId", code?.paymentId.orEmpty())
                put("failCode", code?.failCode.orEmpty())
                put("failMessage", code?.failMessage.orEmpty())
            })
        }, code = if (code == null) FAILURE else SUCCESS)
    }

    /** An MPM order not paid yet has no news (the app keeps polling); a paid one gives its payment. */
    private fun mpmStatus(order: PayServerState.MpmOrder): JsonObject =
        if (order.status == PayServerState.STATUS_RESERVED) {
            envelope(buildJsonObject { put("code", "PayNotYet"); put("message", "Not paid yet.") }, code = FAILURE)
        } else {
            envelope(buildJsonObject {
                put("code", SUCCESS)
                put("body", buildJsonObject { put("payStatus", order.status); put("paymentId", order.paymentId) })
            })
        }

    /** The order a scanned shop code names: its merchant and what it charges. */
    private fun mpmReservation(reserveId: String): JsonObject {
        val order = state.mpmOrders[reserveId]
        return envelope(buildJsonObject {
            if (order == null) {
                put("failCode", "NotFoundReserveId")
                put("message", "Unknown order.")
            } else {
                put("merchant", buildJsonObject {
                    put("merchantNo", order.merchantNo)
                    put("merchantName", order.merchantName)
                    put("subMerchantId", "")
                    put("subMerchantName", order.merchantName)
                })
                put("product", buildJsonObject {
                    put("productName", order.productName)
                    put("amount", order.amount)
                })
            }
        }, code = if (order == null) FAILURE else SUCCESS)
    }

    /** Checks the order the customer is about to pay; its pay password is asked in a new session. */
    private fun mpmPrePayment(body: JsonObject): JsonObject {
        val order = state.mpmOrders[body.string("reserveId")]
        // An order paid already is refused under the gateway's order-state code (10) as AlreadyComplete.
        if (order?.status == PayServerState.STATUS_COMPLETE) {
            return envelope(buildJsonObject { put("failCode", "AlreadyComplete"); put("message", "The order is paid already.") }, code = "10")
        }
        if (!state.dueDiligenceDone) {
            return envelope(buildJsonObject { put("failCode", "CustomerDueDiligenceNeeded"); put("message", "Customer due diligence is needed.") }, code = "10")
        }
        if (order == null || order.status != PayServerState.STATUS_RESERVED || body.string("amount") != order.amount.toString()) {
            return envelope(buildJsonObject { put("failCode", "INVALID_ORDER"); put("message", "The order can't be paid.") }, code = FAILURE)
        }
        order.sessionKey = (keypad.openUnlockSession()["result"] as JsonObject).string("sessionKey")
        return envelope(buildJsonObject { put("fdsToken", UUID.randomUUID().toString()); put("sessionKey", order.sessionKey) })
    }

    /** Pays the order whose pay-password session had the right password; the app learns the end from nsp/status. */
    private fun mpmPayment(body: JsonObject): JsonObject {
        val order = state.mpmOrders[body.string("reserveId")]
        val paid = order != null && order.sessionKey == body.string("sessionKey") && order.sessionKey in keypad.verifiedSessions &&
            state.payMpmOrder(order, body.string("payMethod"), (body["card"] as? JsonObject)?.string("cid"), (body["autoCharge"] as? JsonObject)?.string("accountKey"))
        // Pay money that doesn't cover the order is refused as NotEnoughPayPoint; any other refusal as PAYMENT_FAILED.
        val short = order != null && body.string("payMethod") != "CARD" && state.payMoneyBalance < order.amount
        if (!paid) return envelope(buildJsonObject { put("failCode", if (short) "NotEnoughPayPoint" else "PAYMENT_FAILED"); put("message", "The payment failed.") }, code = FAILURE)
        return envelope(buildJsonObject { put("paymentId", order!!.paymentId) })
    }

    private fun receipt(paymentId: String): JsonObject {
        state.mpmOrders.values.firstOrNull { it.paymentId == paymentId && paymentId.isNotEmpty() }?.let { order ->
            return envelope(buildJsonObject {
                put("code", SUCCESS)
                put("body", buildJsonObject {
                    put("paymentId", order.paymentId)
                    put("subMerchantName", order.merchantName)
                    put("totalPayAmount", order.amount)
                })
            })
        }
        val code = state.payCodes.values.firstOrNull { it.paymentId == paymentId && paymentId.isNotEmpty() }
        return envelope(buildJsonObject {
            put("code", if (code == null) "NotFoundPayment" else SUCCESS)
            put("message", if (code == null) "Unknown payment." else "")
            put("failCode", if (code == null) "NotFoundPayment" else "")
            if (code != null) put("body", buildJsonObject {
                put("paymentId", code.paymentId)
                put("subMerchantName", code.merchantName)
                put("totalPayAmount", code.amount)
                put("exchange", buildJsonObject {
                    put("amount", code.amount.toDouble())
                    put("currency", "KRW")
                })
                put("offlineCampaign", state.drawCampaign && !code.drawn)
                // monthlyCount: the draw this payment would be in the month.
                put("draw", buildJsonObject {
                    put("monthlyCount", state.drawsThisMonth + 1)
                    put("monthlyMaxCount", state.drawMonthlyMax)
                })
            })
        }, code = if (code == null) FAILURE else SUCCESS)
    }

    /** The exchange-rate notices, of the comma-separated currencies asked (all when none are). */
    private fun fxRates(currencies: String?): JsonObject {
        val asked = currencies?.split(",")?.filter { it.isNotBlank() }.orEmpty()
        return envelope(buildJsonObject {
            put("data", buildJsonArray {
                state.fxRates.filter { asked.isEmpty() || it.currencyCode in asked }.forEach {
                    add(buildJsonObject {
                        put("noticeDate", it.noticeDate)
                        put("currencyInfo", buildJsonObject {
                            put("currencyCode", it.currencyCode)
                            put("nationEnglishName", it.nationEnglishName)
                            put("currencyBasis", it.currencyBasis)
                        })
                        put("saleBaseRate", it.saleBaseRate)
                        put("changeVal", it.changeVal)
                    })
                }
            })
        })
    }

    /** The exchange-rate notice of one currency; none held for it is a failure code. */
    private fun fxRate(currency: String?): JsonObject {
        val rate = state.fxRates.firstOrNull { it.currencyCode == currency } ?: return envelope(buildJsonObject {}, code = "40")
        return envelope(buildJsonObject {
            put("noticeDate", rate.noticeDate)
            put("currencyInfo", buildJsonObject {
                put("currencyCode", rate.currencyCode)
                put("nationEnglishName", rate.nationEnglishName)
                put("currencyBasis", rate.currencyBasis)
            })
            put("saleBaseRate", rate.saleBaseRate)
            put("ttSellingRate", rate.ttSellingRate)
            put("changeVal", rate.changeVal)
        })
    }

    /** A paid code's point draw (the app sends count 1 for the first draw). */
    private fun pointDraw(paymentId: String): JsonObject {
        val won = state.draw(paymentId)
        return envelope(buildJsonObject {
            put("code", if (won == null) "DrawNotAllowed" else SUCCESS)
            put("failCode", if (won == null) "DrawNotAllowed" else "")
            put("message", if (won == null) "No draw is left for this payment." else "")
            if (won != null) put("data", buildJsonObject {
                put("amount", won)
                put("multiple", 1)
                put("maxDrawPointCount", state.drawMonthlyMax)
            })
        }, code = if (won == null) FAILURE else SUCCESS)
    }

    /** The payments whose name holds the keyword, of the service type and paid within the dates (Seoul days) asked. */
    private fun searchHistory(query: Map<String, String>): JsonObject {
        val day = { payment: Payment -> Instant.ofEpochMilli(payment.paidAt).atZone(SEOUL).toLocalDate() }
        val found = state.payments.filter { payment ->
            query["keyword"]?.let { payment.productName.contains(it, ignoreCase = true) } != false &&
                query["serviceCategory"]?.let { payment.serviceType == it } != false &&
                query["startDate"]?.let { !day(payment).isBefore(LocalDate.parse(it)) } != false &&
                query["endDate"]?.let { !day(payment).isAfter(LocalDate.parse(it)) } != false
        }
        return envelope(buildJsonObject {
            put("itemCount", found.size)
            put("items", historyItems(found))
            put("hasNext", false)
            put("nextPageKey", "")
        })
    }

    /** Takes the payment's pending action; a payment gone or with none left is refused with the reason to show. */
    private fun historyAction(id: String): JsonObject {
        val payment = state.payments.find { it.id == id }
        val action = payment?.action ?: return envelope(buildJsonObject {
            put("failCode", "NoAction")
            put("failExtras", buildJsonObject { put("displayInfo", buildJsonObject { put("type", "TOAST"); put("message", "This payment has nothing left to do.") }) })
        }, code = FAILURE)
        payment.statusDisplay = action.doneStatus
        payment.action = null
        return envelope(buildJsonObject {
            put("successExtras", buildJsonObject { put("displayInfo", buildJsonObject { put("type", "TOAST"); put("message", action.doneMessage) }) })
        })
    }

    private fun historyItems(payments: List<Payment>) = buildJsonArray {
        payments.forEach {
            add(buildJsonObject {
                put("id", it.id)
                put("productOrderNo", it.id)
                put("serviceType", it.serviceType)
                put("status", "PAID")
                put("statusDisplay", it.statusDisplay)
                put("paymentDateTime", it.paidAt)
                put("paymentDateTimeDisplay", SimpleDateFormat("MM.dd HH:mm").apply { timeZone = TimeZone.getTimeZone(SEOUL) }.format(Date(it.paidAt)))
                put("orderAmount", it.amount)
                put("productName", it.productName)
                put("productAmount", it.amount)
                put("amountDisplay", NumberFormat.getIntegerInstance(Locale.US).format(it.amount) + "원")
                put("merchantCountryCode", "KR")
                put("canDelete", it.canDelete)
                it.action?.let { action ->
                    put("actionButtons", buildJsonArray {
                        add(buildJsonObject {
                            put("display", buildJsonObject {
                                put("bgColor", "#DEFAE4")
                                put("label", buildJsonArray { add(buildJsonObject { put("text", action.label) }) })
                            })
                            put("confirm", buildJsonObject {
                                put("title", action.question)
                                put("options", buildJsonArray {
                                    add(buildJsonObject { put("type", "CANCEL"); put("label", "Cancel"); put("textColor", "#000000"); put("bgColor", "#FFFFFF") })
                                    add(buildJsonObject { put("type", "CONFIRM"); put("label", "Confirm"); put("textColor", "#FFFFFF"); put("bgColor", "#03C75A") })
                                })
                            })
                            put("actionType", "CALL_API")
                            put("actionUrl", "payment/common/payment-history/${it.id}/action")
                        })
                    })
                }
            })
        }
    }

    private fun thirdPartyAgreement(): JsonObject = if (state.thirdPartyAgreed) {
        envelope(JsonNull, tid = true)
    } else {
        envelope(buildJsonObject {
            put("failCode", "TermsNotAgreed-ThirdParty")
            put("message", "Third-party data sharing is not agreed.")
            put("failExtras", buildJsonObject { put("nextUrl", state.thirdPartyAgreementUrl) })
        }, tid = true, code = FAILURE)
    }

    private fun realEstateMyPage() = envelope(buildJsonObject {
        put("adPosition", state.realEstateAdPosition)
        put("menus", buildJsonArray {
            state.realEstateMenus.forEach {
                add(buildJsonObject {
                    put("category", it.category)
                    put("iconUrl", it.iconUrl)
                    put("title", it.title)
                    put("description", it.description)
                    put("linkUrl", it.linkUrl)
                    put("action", JsonNull)
                })
            }
        })
    }, tid = true)

    private fun realEstateBanners() = envelope(buildJsonObject {
        put("banners", buildJsonArray {
            state.realEstateBanners.forEach {
                add(buildJsonObject {
                    put("iconUrl", it.iconUrl)
                    put("text", it.text)
                    put("textHighlighted", JsonNull)
                    put("textAbbreviated", JsonNull)
                    put("landingUrl", it.landingUrl)
                })
            }
        })
    }, tid = true)

    private fun giftCard(gift: PayServerState.GiftCard) = buildJsonObject {
        put("giftSeq", gift.giftSeq)
        put("senderChnl", "PAY")
        put("senderId", "sender${gift.giftSeq}")
        put("senderName", gift.senderName)
        put("senderNickname", gift.senderName)
        put("senderNick", gift.senderName)
        put("sendMessage", gift.sendMessage)
        put("receiverChnl", "PAY")
        put("receiverId", "member")
        put("receiverType", "ID")
        put("receiverInfo", JsonNull)
        put("receiverNickname", "member")
        put("cpid", "GIFTCARD")
        put("itemid", "giftcard-${gift.price}")
        put("itemPrice", gift.price)
        put("url", "")
        for (name in listOf("logoResUrl", "plateResUrl", "squarePlateResUrl", "itemLabelColorCode", "itemPriceColorCode", "resultYMDT",
            "expirationMonth", "expirationDay", "remainingDate")) put(name, JsonNull)
        put("status", gift.status)
        put("sendYMDT", LocalDate.now().toString() + " 09:00:00")
        put("expirationDate", LocalDate.now().plusDays(30).toString().replace("-", "."))
    }

    private fun eCoupon(coupon: PayServerState.ECoupon) = buildJsonObject {
        put("productOrderNo", coupon.productOrderNo)
        put("orderNo", "O" + coupon.productOrderNo)
        put("productOrderCreatedDateTime", LocalDate.now().toString().replace("-", "") + "090000")
        put("productName", coupon.productName)
        put("barcodeInfos", JsonArray(listOf(buildJsonObject {
            put("barcodeImageUrl", JsonNull)
            put("barcodeNo", coupon.barcodeNo)
            put("displayFormat", "CODE_128")
        })))
        put("brandId", coupon.brandCode)
        put("brandName", coupon.brandName)
        put("eCouponStatusType", coupon.status)
        put("expiryDate", coupon.expiryDate)
        put("receivedDateTime", LocalDate.now().toString().replace("-", "") + "090000")
        put("senderName", coupon.senderName)
        put("giftReceivingStatusType", coupon.giftStatus)
        put("playerKey", coupon.playerKey)
    }

    private fun eCouponBrand(coupon: PayServerState.ECoupon) = buildJsonObject {
        put("brandName", coupon.brandName)
        put("code", coupon.brandCode)
        put("colorCode", "#2E7D32")
        put("whiteImage", JsonNull)
        put("blackImage", JsonNull)
    }

    private fun onSiteCoupon(coupon: PayServerState.OnSiteCoupon) = buildJsonObject {
        put("couponNo", coupon.couponNo)
        put("pubtNo", coupon.pubtNo)
        put("couponStatus", coupon.status)
        put("discountMethodClass", "PAYMENT")
        put("discountValue", coupon.discountAmount.toFloat())
        put("discountAmount", coupon.discountAmount)
        put("discountBasisAmount", JsonNull)
        put("validityPeriodStartDateTime", coupon.validFrom)
        put("validityPeriodEndDateTime", coupon.validUntil)
        put("lastStatusChangeDateTime", coupon.validFrom)
        put("properties", buildJsonObject {
            put("usageSeq", coupon.pubtNo)
            put("usageName", coupon.usageName)
            put("usageCategoryId", "")
            put("partnerCode", JsonNull)
            put("affiliationYn", false)
            put("offlineOnly", true)
            put("isSpecial", false)
            put("discountType", "AMOUNT")
            put("productName", coupon.productName)
            put("barcodeNo", coupon.barcodeNo)
            put("requirementText", coupon.requirementText)
        })
    }

    private fun membership(membership: PayServerState.Membership) = buildJsonObject {
        put("membershipSeq", membership.membershipSeq)
        put("partnerName", membership.partnerName)
        put("partnerCode", membership.partnerCode)
        put("partnerTypeCode", membership.partnerTypeCode)
        put("barcodeNo", membership.barcodeNo)
        put("barcodeType", membership.barcodeType)
        put("isPointDisplayed", membership.point != null)
        put("point", membership.point)
        put("registDate", membership.registDate)
        put("userOrder", membership.membershipSeq.toInt())
    }

    private fun membershipDetail(membership: PayServerState.Membership) = buildJsonObject {
        membership(membership).forEach { (name, value) -> put(name, value) }
        put("pointHist", buildJsonArray {
            membership.pointHistory.forEach {
                add(buildJsonObject {
                    put("title", it.title)
                    put("transDate", it.date)
                    put("point", it.point)
                })
            }
        })
    }

    /**
     * The app's response envelope: code "00" on success, any other code on failure (the app
     * reads the result's fail code then); tid only for the models that declare it.
     */
    private fun envelope(result: JsonElement, tid: Boolean = false, code: String = SUCCESS) = buildJsonObject {
        put("code", code)
        put("message", if (code == SUCCESS) "success" else "failure")
        if (tid) put("tid", UUID.randomUUID().toString())
        put("result", result)
    }

    /**
     * A chunk of contacts ({"total","current","contacts":[{"name","mobile",..}]}) from the member's phone: kept in
     * PayServerState.friendContacts when the request names its device (the app's NAPP_DI cookie), else refused
     * as from an unknown device. The stand-in's one account is the user.
     */
    private fun uploadContacts(exchange: HttpExchange, body: JsonObject): JsonObject {
        val device = deviceCookie(exchange).isNotEmpty()
        if (device) {
            (body["contacts"] as? JsonArray)?.forEach { state.friendContacts[(it as JsonObject).string("mobile")] = it.string("name") }
        }
        return buildJsonObject {
            put("code", if (device) SUCCESS else FAILURE)
            put("msg", if (device) "success" else "unknown device")
            put("resultData", buildJsonObject { put("isValidUser", true); put("isValidDevice", device) })
        }
    }

    /** The device a request names: its NAPP_DI cookie, as the app sends it; empty for none. */
    private fun deviceCookie(exchange: HttpExchange): String = exchange.requestHeaders["Cookie"].orEmpty()
        .flatMap { it.split(";") }.map { it.trim() }.firstOrNull { it.startsWith("NAPP_DI=") }?.removePrefix("NAPP_DI=").orEmpty()

    /** The named parts of a multipart/form-data body (ISO-8859-1 keeps their bytes as sent). */
    private fun multipart(exchange: HttpExchange, raw: ByteArray): Map<String, ByteArray> {
        val boundary = "--" + exchange.requestHeaders.getFirst("Content-Type").orEmpty().substringAfter("boundary=")
        return raw.toString(Charsets.ISO_8859_1).split(boundary).drop(1).filter { !it.startsWith("--") }.associate { part ->
            val headers = part.substringBefore("\r\n\r\n")
            Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1).orEmpty() to
                part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
    }

    /** The AES key an ID request is sealed with: the param's cipherInfo.wrappedDek, wrapped with the server's RSA key. */
    private fun idDataKey(param: JsonObject): SecretKeySpec {
        val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, state.authKeyPair.private) }
        return SecretKeySpec(rsa.doFinal(Base64.getDecoder().decode((param["cipherInfo"] as JsonObject).string("wrappedDek"))), "AES")
    }

    /** AES-GCM as the app seals: a 12-byte IV, then the cipher text with its 128-bit tag. */
    private fun gcm(mode: Int, key: SecretKeySpec, iv: ByteArray) =
        Cipher.getInstance("AES/GCM/NoPadding").apply { init(mode, key, GCMParameterSpec(128, iv)) }

    private fun unseal(key: SecretKeySpec, sealed: ByteArray): ByteArray =
        gcm(Cipher.DECRYPT_MODE, key, sealed.copyOf(12)).doFinal(sealed, 12, sealed.size - 12)

    private fun seal(key: SecretKeySpec, text: String): String {
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        return Base64.getEncoder().encodeToString(iv + gcm(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.toByteArray(Charsets.UTF_8)))
    }

    /**
     * An ID card's recognition: the sealed image is the card as the scan cropped it, and the card's data is the barcode
     * printed on it (read with zxing; its text is the data as the app reads it: idType and the card's fields). An image
     * with no such code is not recognised (a fail code); a recognised card is kept under a new request id.
     */
    private fun idRecognize(parts: Map<String, ByteArray>): JsonObject {
        val param = Json.parseToJsonElement(parts.getValue("param").toString(Charsets.UTF_8)) as JsonObject
        val key = idDataKey(param)
        val image = ImageIO.read(ByteArrayInputStream(unseal(key, parts.getValue("encryptedFile"))))
        val data = image?.let {
            val pixels = it.getRGB(0, 0, it.width, it.height, null, 0, it.width)
            runCatching {
                MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(it.width, it.height, pixels))), mapOf(DecodeHintType.TRY_HARDER to true)).text
            }.getOrNull()
        }?.let { runCatching { Json.parseToJsonElement(it) as JsonObject }.getOrNull() }?.takeIf { it["idType"] != null }
        if (data == null) {
            state.idUnrecognised++
            return envelope(buildJsonObject { put("failCode", "NOT_RECOGNIZED"); put("message", "no ID card in the image") }, tid = true, code = FAILURE)
        }
        val requestId = UUID.randomUUID().toString()
        state.idRecognitions[requestId] = data.toString()
        return envelope(buildJsonObject {
            put("response", buildJsonObject {
                put("requestId", requestId)
                put("timestamp", System.currentTimeMillis())
                put("uid", param.string("requestId"))
                put("encryptedData", seal(key, data.toString()))
            })
        }, tid = true)
    }

    /**
     * An ID card's verification: the fields the user confirmed for a card this server recognised are recorded with the
     * scan's session and the device the request names (its NAPP_DI cookie; empty for none) in
     * PayServerState.idVerifications; a request id it never gave is refused, and every one while
     * PayServerState.idVerifyRefusal is set (its fail extras go back).
     */
    private fun idVerify(parts: Map<String, ByteArray>, exchange: HttpExchange): JsonObject {
        val param = Json.parseToJsonElement(parts.getValue("param").toString(Charsets.UTF_8)) as JsonObject
        val sealed = Json.parseToJsonElement(unseal(idDataKey(param), parts.getValue("encryptedParam")).toString(Charsets.UTF_8)) as JsonObject
        val requestId = param.string("requestId")
        if (requestId !in state.idRecognitions) {
            return envelope(buildJsonObject { put("failCode", "UNKNOWN_REQUEST"); put("message", "no such recognition") }, tid = true, code = FAILURE)
        }
        state.idVerifyRefusal?.let { extras ->
            return envelope(buildJsonObject {
                put("failCode", "VERIFY_REFUSED"); put("message", "verification refused")
                put("failExtras", JsonObject(extras.mapValues { JsonPrimitive(it.value) }))
            }, tid = true, code = FAILURE)
        }
        val session = sealed["session"] as JsonObject
        state.idVerifications += PayServerState.IdVerification(
            param.string("useCase"), session.string("name"), session.string("token"), requestId, param.string("type"),
            (sealed["data"] as JsonObject).filterKeys { it != "type" }.mapValues { (it.value as JsonPrimitive).content },
            deviceCookie(exchange),
        )
        return envelope(buildJsonObject {
            put("response", buildJsonObject {
                put("requestId", requestId)
                put("timestamp", System.currentTimeMillis())
                put("uid", requestId)
                put("result", "VERIFIED")
                put("message", "verified")
            })
        }, tid = true)
    }

    /** The transit card server's reply envelope (rspCd "0000000000" is success, the body under data). */
    private fun cardServer(route: String, data: JsonObject): JsonObject {
        state.transitRequests += route
        return buildJsonObject {
            put("rspCd", "0000000000")
            put("rspMsg", "OK")
            put("data", data)
        }
    }

    /** An answer to the transit SDK's request (its callback's request code, result code and message). */
    private fun purse(route: String, message: JsonElement, responseCode: Int = 0): JsonObject {
        state.transitRequests += route
        return buildJsonObject {
            put("requestCode", 0)
            put("responseCode", responseCode)
            put("message", if (message is JsonPrimitive) message.content else message.toString())
        }
    }

    private fun JsonObject.string(name: String): String =
        (this[name] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content.orEmpty()

    private companion object {
        const val SUCCESS = "00"
        const val FAILURE = "99"
        const val FDS_PASSWORD_NEEDED = "36"
        val SEOUL: ZoneId = ZoneId.of("Asia/Seoul")
    }
}
