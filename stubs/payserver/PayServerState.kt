package payserver

import java.security.KeyPair
import java.security.KeyPairGenerator
import java.util.UUID

/**
 * What the stand-in of the pay app's servers (PayStandInServer) knows, kept in memory: one pay
 * member with its device check, its cards, bank accounts and balances, the pay codes it was
 * issued, its payment history, its push devices, the overseas countries, the engage notices, tooltips and header
 * banner, the third-party agreement and the real-estate page. The lists and fields start with
 * the contents below; a test sets them before or between requests. The server reads and writes
 * them under a lock on this object, and so should a test that changes them while the app runs.
 */
class PayServerState {

    class Country(
        val code: String,
        val name: String,
        val currencyCode: String,
        val continentCode: String,
        val continentName: String,
        val continentGroupNo: Int,
        val continentGroupName: String,
        val partners: List<String> = emptyList(),
        val currencyMinorUnit: Int = 0,
    )

    class PayMethod(val payType: String, val text: String, val display: Boolean = true)

    class Notice(
        val id: String,
        val type: String,
        val title: String,
        val content: String,
        val context: String? = null,
        val enabled: Boolean = true,
        val actionLabel: String = "",
        val actionUrl: String = "",
        val snoozeType: String = "",
        val exposureStart: String = "",
        val exposureEnd: String = "",
        val contentType: String = "HTML",
    )

    class Tooltip(
        val id: String,
        val targetTab: String,
        val text: String,
        val enabled: Boolean = true,
        val exposureStart: String = "",
        val exposureEnd: String = "",
    )

    class HeaderBanner(val title: String, val subText: String = "", val endUrl: String = "", val eventKey: String = "")

    class Card(
        val cid: String,
        val name: String,
        val companyName: String,
        val maskedNumber: String,
        val type: String = "CREDIT",
        val valid: Boolean = true,
    )

    class Account(
        val key: Long,
        val bankCode: String,
        val bankName: String,
        val accountNo: String,
        val nickname: String = "",
    )

    class PushDevice(
        val appKey: String,
        val appId: String,
        val deviceId: String,
        val pushType: String,
        var pushToken: String,
        var deviceInfo: String,
        var active: Boolean = false,
    )

    /** A pay code as issued: what it pays with, until when, and what became of it. */
    class PayCode(
        val reserveId: String,
        val qrCode: String,
        val barcode: String,
        val partner: String,
        val country: String,
        val cid: String?,
        val expireAt: Long,
        /** The account that tops pay money up when the code pays by it (the request's auto-charge key). */
        val chargeAccount: String? = null,
    ) {
        var status = STATUS_RESERVED
        var paymentId = ""
        var amount = 0L
        var merchantName = ""
        var failCode = ""
        var failMessage = ""
        /** Whether the payment's point draw was taken. */
        var drawn = false
    }

    /** A payment in the account's history: what was paid for (the shop or the product), how much, and when. */
    class Payment(
        val id: String,
        val productName: String,
        val amount: Long,
        val paidAt: Long,
        val serviceType: String = "OFFLINE",
        var statusDisplay: String = "Paid",
        val canDelete: Boolean = true,
        /** The row's action button (e.g. a purchase to confirm), until the user takes it. */
        var action: PaymentAction? = null,
    )

    /** A payment's pending action: its button's label, the question it asks first, the status and message once taken. */
    class PaymentAction(val label: String, val question: String, val doneStatus: String, val doneMessage: String)

    class RealEstateMenu(val category: String, val title: String, val linkUrl: String, val iconUrl: String = "", val description: String = "")

    class RealEstateBanner(val text: String, val landingUrl: String, val iconUrl: String = "")

    // Pay member: the device and member checks the app makes after login.
    var deviceRegistered = true
    var idVerified = true
    var memberStatusCode = "NORMAL"
    var memberAgeCategory = "ADULT"
    var passwordEnabled = true
    /** The web page the app opens when the device or the member must still be checked. */
    var memberPageUrl = ""

    // Pay money, points and what to pay with.
    var payMoneyBalance = 50_000L
    var pointBalance = 1_200L
    var payMoneyAccountNo = "3333-01-1234567"
    var payMoneyBankName = "하나은행"
    /** The youth virtual account the member had issued (YouthWalletStandIn); empty: none. */
    var youthVirtualAccountNo = ""
    var youthVirtualAccountSuspended = false
    val cards = mutableListOf(Card("C0001", "Pay Card", "Sample Card", "1234-****-****-5678"))
    /** Whether the member accepted the card-payment terms (cards pay only then). */
    var cardPaymentAgreed = true
    /** Whether the member's customer due diligence is done (merchant QR payments go through only then). */
    var dueDiligenceDone = true
    /** The member's registered card signature (an image, Base64); empty until one is registered. */
    var cardSignature = ""
    val accounts = mutableListOf(Account(1L, "081", "하나은행", "123-456789-01"))
    /** How long an issued pay code stays valid, in milliseconds. */
    var payCodeValidMillis = 180_000L
    /** Pay codes are held back until the pay password is entered again (as after a fraud check). */
    var payCodesLocked = false
    /** Whether the member pays right away (codes aren't held back for the password); null: the member never chose. */
    var rightAwayPay: Boolean? = false
    /** The RSA key the app seals the phone-number check with (secure/public-key); made on first use. */
    val authKeyPair: KeyPair by lazy { KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair() }
    var authKeyVersion = "1"
    val payCodes = linkedMapOf<String, PayCode>()
    /** Whether offline payments take part in the point-draw campaign (a paid code may draw once). */
    var drawCampaign = false
    /** The draws a member has a month, and those drawn this month. */
    var drawMonthlyMax = 3
    var drawsThisMonth = 0
    /** The points the next draw wins (the campaign's prize table stands behind it). */
    var drawPoints = 0L
    /**
     * The account's payment history, newest first; a paid pay code is added at its head. It starts empty.
     */
    val payments = mutableListOf<Payment>()

    // Overseas payment configuration.
    val countries = mutableListOf(
        Country("KR", "대한민국", "KRW", "AS", "아시아", 1, "아시아"),
        Country("JP", "일본", "JPY", "AS", "아시아", 1, "아시아", listOf("alipay")),
    )
    val payMethods = mutableListOf(PayMethod("alipay", "Alipay+"))
    /** The overseas partners (ALIPAYPLUS, UNIONPAY, GLN) whose terms the member agreed to. */
    val overseasAgreements = mutableSetOf<String>()
    /** When true the overseas configuration can't be had (its route answers 404). */
    var overseasConfigDown = false

    // Engage: in-app notices, bottom-tab tooltips, the pay screen's header banner.
    val notices = mutableListOf<Notice>()
    val tooltips = mutableListOf<Tooltip>()
    var paymentHeaderBanner: HeaderBanner? = null

    // Push devices by app key.
    val pushDevices = linkedMapOf<String, PushDevice>()

    /** A message in the user's notification inbox; [text] is what the inbox shows. */
    class InboxMessage(
        val messageId: String,
        val text: String,
        val createTime: Long,
        val serviceId: String = "payapp",
        val catId: String = "payment",
        val eventId: String = "notice",
        val url: String = "",
        var read: Boolean = false,
    )

    /** The user's notification inbox, newest first. */
    val inbox = mutableListOf(
        InboxMessage("M0002", "Your pay code payment is done.", 1_765_800_000_000),
        InboxMessage("M0001", "Welcome to the pay app.", 1_765_700_000_000),
    )

    /** The push tracks the app reported as reached, in order. */
    val reachedPushTracks = mutableListOf<String>()

    /** Notifications in the user's inbox that the user hasn't read (the home's badge counts them). */
    val unreadNotifications: Int get() = inbox.count { !it.read }

    // Member: third-party data-sharing agreement (stock and real-estate tabs).
    var thirdPartyAgreed = true
    var thirdPartyAgreementUrl = ""

    /** A shop that takes the pay, where it stands. */
    class Merchant(val title: String, val latitude: Double, val longitude: Double, val reviewCount: Int = 0)

    val merchants = mutableListOf<Merchant>()
    /** Where the member usually pays (latitude, longitude): the nearby list's centre when the phone sends no location. */
    var memberArea = 37.5665 to 126.9780

    /** An outside partner's (linkage's) checkout waiting for the member to pay it through a QR link; otc is its one-time code. */
    class PartnerCheckout(val linkage: String, val otc: String, var transactionId: String = "")

    val partnerCheckouts = mutableListOf<PartnerCheckout>()
    /** The partners whose linked-payment terms the member agreed to. */
    val linkageAgreements = mutableSetOf<String>()

    /**
     * A bank's notice of a currency's exchange rate to the won, as the briefing app and the currency calculator read it
     * (stock API): won per [currencyBasis] units; [ttSellingRate] is what the bank sells them for by transfer.
     */
    class FxRate(val currencyCode: String, val nationEnglishName: String, val noticeDate: String, val saleBaseRate: Double, val changeVal: Double = 0.0, val currencyBasis: Int = 1, val ttSellingRate: Double = saleBaseRate)

    val fxRates = mutableListOf<FxRate>()

    // Real-estate tab.
    var realEstateAdPosition = ""
    val realEstateMenus = mutableListOf<RealEstateMenu>()
    val realEstateBanners = mutableListOf<RealEstateBanner>()

    /** The in-app browser's URL policies: a policy's name (preventScreenshot, darkTheme, ...) to the URL parts it applies to. */
    val urlPolicies = linkedMapOf<String, List<String>>()

    // Reward offerwall: the offers its list shows, the member's reward points, the offers the
    // member started and completed (by app key).
    /**
     * An ad mission that pays [reward] points once done (adFlag: "CPA" an action, "CPI" an install ...);
     * taking part opens [landingUrl].
     */
    class Offer(val appKey: String, val appName: String, val actionPlan: String, val description: String, val reward: Int, val adFlag: String = "CPA", val packageName: String = "", val landingUrl: String = "")

    val offers = mutableListOf<Offer>()
    var offerwallTitle = "Reward points"
    var offerwallPointUnit = "P"
    var offerwallPoints = 0
    val offerAttempts = mutableListOf<String>()
    val offersCompleted = mutableListOf<String>()

    // Offerwall 1:1 questions: the day each offer was completed (the point history), the
    // questions the member sent to the offerwall's operator.
    val offerCompletionDays = mutableMapOf<String, String>()
    /** A question sent from the offerwall's contact form: its type, the offer it is about (may be empty), the sender. */
    class OfferQuestion(val category: String, val appKey: String, val name: String, val phone: String, val email: String, val text: String, val imageName: String)
    val offerQuestions = mutableListOf<OfferQuestion>()

    // Offerwall daily check-in: the check-in event the offerwall's first tab shows (none: no
    // such tab), the days the member checked in; each check-in pays the event's reward into offerwallPoints.
    class CheckInEvent(val code: String, val title: String, val buttonText: String, val reward: Int)
    var offerwallCheckIn: CheckInEvent? = null
    val offerwallCheckInDays = mutableListOf<String>()

    /** An order a shop opened for the customer to pay by scanning the shop's code (MPM). */
    class MpmOrder(val reserveId: String, val merchantNo: Long, val merchantName: String, val productName: String, val amount: Long) {
        /** The pay-password session the pre-payment check opened; the payment needs it verified. */
        var sessionKey = ""
        var status = STATUS_RESERVED
        var paymentId = ""
        /** POINT (pay money) or CARD, as the payment asked. */
        var payMethod = ""
        /** The key of the bank account that tops up the pay money for a POINT payment, as the payment asked. */
        var chargeAccount = ""
    }

    // MPM orders by reserve id.
    val mpmOrders = linkedMapOf<String, MpmOrder>()

    // Coupons and membership cards.
    /**
     * An on-site coupon the account holds: the shop it is used at (usageName), its number and issue
     * number (the detail page's key), the amount off, and its state (ISSUE, POSSESSION, USE ...).
     */
    class OnSiteCoupon(
        val couponNo: String,
        val pubtNo: String,
        val usageName: String,
        val discountAmount: Long,
        val requirementText: String = "",
        val productName: String = "$discountAmount won off",
        var status: String = "ISSUE",
        val validFrom: Long = System.currentTimeMillis() - 3_600_000L,
        val validUntil: Long = System.currentTimeMillis() + 30L * 86_400_000L,
        val barcodeNo: String = couponNo.filter(Char::isDigit).padStart(12, '0'),
    )

    val onSiteCoupons = mutableListOf<OnSiteCoupon>()
    /** The coupon server answers the on-site coupon list with a failure code (as while it is down). */
    var onSiteCouponsFail = false

    // The pay page's coupon benefits card.
    /** Whether the member agreed to the location-based-service terms, and where the terms are read. */
    var locationTermsAgreed = false
    var locationTermsLink = "https://terms.example/location-based-service"

    /** A coupon a shop offers to members nearby: the shop, where it stands, and the benefit. */
    class NearbyCoupon(val merchant: String, val latitude: Double, val longitude: Double, val benefit: String)

    val nearbyCoupons = mutableListOf<NearbyCoupon>()

    /** A pay-point promotion shown as a popular benefit in a country (its code, e.g. KR). */
    class PayPointPromotion(val seq: Long, val name: String, val countryCode: String, val acmRate: Double = 0.0)

    val payPointPromotions = mutableListOf<PayPointPromotion>()

    /**
     * A gift card someone sent the account: its sender, amount and message, and its state (WAIT_FOR_APPROVAL until the
     * account accepts or refuses it).
     */
    class GiftCard(
        val giftSeq: Long,
        val senderName: String,
        val price: Long,
        val sendMessage: String = "",
        var status: String = "WAIT_FOR_APPROVAL",
    )

    val giftCards = mutableListOf<GiftCard>()

    /**
     * An e-coupon (a voucher bought for or given to the account): its order number, brand, product, barcode and
     * last day (yyyyMMdd), and its state (NOT_USED until used). The brand list is the coupons' brands. A gift also
     * names its sender, its receiving state (WAIT_FOR_RECEIVING until taken) and its gift card (player key, message).
     */
    class ECoupon(
        val productOrderNo: String,
        val brandCode: String,
        val brandName: String,
        val productName: String,
        val barcodeNo: String,
        val expiryDate: String = java.time.LocalDate.now().plusDays(30).toString().replace("-", ""),
        var status: String = "NOT_USED",
        val senderName: String? = null,
        var giftStatus: String? = null,
        val playerKey: String? = null,
        val giftMessage: String = "",
    )

    val eCoupons = mutableListOf<ECoupon>()

    /** A membership card of a partner the member joined: its barcode (a zxing format name) and points. */
    class Membership(
        val membershipSeq: Long,
        val partnerCode: String,
        val partnerName: String,
        val barcodeNo: String,
        val barcodeType: String = "CODE_128",
        val partnerTypeCode: String = "BARCODE",
        var point: String? = null,
        val registDate: String = "2026-01-02 10:00:00",
    ) {
        /** The points earned and spent, newest first, as the detail page lists them. */
        val pointHistory = mutableListOf<PointEntry>()
    }

    class PointEntry(val title: String, val date: String, val point: Int)

    val memberships = mutableListOf<Membership>()

    /** A shop's terminal opens an order; its QR code carries the reserve id returned here. */
    fun openMpmOrder(merchantName: String, productName: String, amount: Long, merchantNo: Long = 1001): MpmOrder = synchronized(this) {
        MpmOrder(UUID.randomUUID().toString(), merchantNo, merchantName, productName, amount).also { mpmOrders[it.reserveId] = it }
    }

    /**
     * An overseas shop's merchant code: the partner that serves it (ALIPAYPLUS, UNIONPAY or GLN, as the code
     * identification names it), the shop, its country, the amount in its currency and the won rate of that currency.
     * The order's reserve id (Alipay+, GLN) or payment id (UnionPay) is [id]; its payment, once paid, [paymentId]. A UnionPay
     * code carries no amount (0): the member enters it and the payment verification sets it.
     */
    class OverseasOrder(val code: String, val partner: String, val merchantName: String, val country: String, val currency: String, var amount: Double, val krwRate: Double) {
        val id: String = UUID.randomUUID().toString()
        val krwAmount: Long get() = Math.round(amount * krwRate)
        /** The pay-password session the pre-payment opened; the payment needs it verified. */
        var sessionKey = ""
        var status = STATUS_RESERVED
        var paymentId = ""
    }

    /** Overseas merchant codes by their text. */
    val overseasOrders = linkedMapOf<String, OverseasOrder>()

    /** The codes the code identification was asked about, in order. */
    val identifiedCodes = mutableListOf<String>()

    /** The overseas QR parsing rules (JSON) the resource server gives; none: the app keeps its own. */
    var overseasQrRules: String? = null

    fun openOverseasOrder(code: String, partner: String, merchantName: String, country: String, currency: String, amount: Double, krwRate: Double): OverseasOrder =
        synchronized(this) { OverseasOrder(code, partner, merchantName, country, currency, amount, krwRate).also { overseasOrders[code] = it } }

    /** Pays the overseas order from pay money in won; a short balance or a paid order leaves it as it is. */
    fun payOverseasOrder(order: OverseasOrder): Boolean = synchronized(this) {
        if (order.status != STATUS_RESERVED || payMoneyBalance < order.krwAmount) return false
        payMoneyBalance -= order.krwAmount
        order.status = STATUS_COMPLETE
        order.paymentId = UUID.randomUUID().toString()
        payments.add(0, Payment(order.paymentId, order.merchantName, order.krwAmount, System.currentTimeMillis(), serviceType = "OVERSEAS"))
        return true
    }

    /** A bill (a tax or utility notice) the member pays by scanning its QR code: the code's text, its tax type, and the token its registration gave. */
    class Bill(val code: String, val taxType: String, var token: String = "")

    val bills = mutableListOf<Bill>()

    // Transit card: the pay server's transport terms and the transit card company's
    // card server (its terms, the member's agreements, the issued card and its history).
    /** A term: the pay server's (NPay) or the card company's (EZL, with its version). */
    class TransitTerm(val code: String, val title: String, val essential: Boolean = true, val version: Int = 1)

    val transitPayTerms = mutableListOf(TransitTerm("NPAY_TRANSPORT_01", "Transit card service terms (pay)"))
    val transitPayTermsAgreed = mutableSetOf<String>()
    val transitCardTerms = mutableListOf(TransitTerm("EZL_01", "Transit card terms of use"))
    /** Card-company term code to the version the member agreed to. */
    val transitCardTermsAgreed = linkedMapOf<String, Int>()
    /**
     * A record of the card: a ride or purchase (type "01"/"02", its detail code, e.g. "02" subway) or
     * a charge (type "03", e.g. detail "17" online charge), at dateTime (yyyyMMddHHmmss).
     */
    class TransitRecord(val type: String, val detail: String, val dateTime: String, val amount: Int, val station: String = "")

    /** The member's transit card once issued: its number, balance in won and records, newest first. */
    class TransitCard(val number: String, var balance: Int = 0, val history: MutableList<TransitRecord> = mutableListOf()) {
        /** The card's last transaction number (NTep) and its purchase session keys by number, as the gate's SAM derives them. */
        var ntEp = 0
        val sessionKeys = linkedMapOf<Int, String>()
        /** Whether the card is registered for K-Pass (the card server's user info says so). */
        var kPassRegistered = false
    }

    var transitCard: TransitCard? = null

    /** A card-server request the phone sent (its request name or card-server API id). */
    val transitRequests = mutableListOf<String>()
    var transitMemberName = "Kim Minsu"

    /** The card company's one-time charge limit in won, and the charges reserved for the pay page, by reserve id to amount. */
    var transitChargeLimit = 500_000
    val transitChargesReserved = linkedMapOf<String, Int>()
    /** The most a transit card holds in won: the card server reserves no charge that takes the balance above it. */
    var transitPurseLimit = 500_000

    /** The card company's refund fee in won, its RSA key (bank account numbers come encrypted with it) and the refunds it paid. */
    var transitRefundFee = 500
    val transitCardKey: java.security.KeyPair by lazy { java.security.KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair() }
    class TransitRefund(val bankCode: String, val accountNo: String, val holderName: String, val amount: Int)
    val transitRefunds = mutableListOf<TransitRefund>()

    /** Issues the member's transit card (once), with a new 16-digit number. */
    fun issueTransitCard(): TransitCard = synchronized(this) {
        transitCard ?: TransitCard("1010" + (1..12).map { (0..9).random() }.joinToString("")).also { transitCard = it }
    }

    /** Pays the MPM order by pay money (POINT) or the card cid; a short balance or a card that can't pay leaves it open. */
    fun payMpmOrder(order: MpmOrder, payMethod: String, cid: String?, chargeAccount: String? = null): Boolean = synchronized(this) {
        if (order.status != STATUS_RESERVED) return false
        if (payMethod == "CARD" && cards.none { it.cid == cid && it.valid }) return false
        if (payMethod != "CARD" && payMoneyBalance < order.amount) return false
        if (payMethod != "CARD") payMoneyBalance -= order.amount
        order.status = STATUS_COMPLETE
        order.paymentId = UUID.randomUUID().toString()
        order.payMethod = payMethod
        order.chargeAccount = chargeAccount.orEmpty()
        payments.add(0, Payment(order.paymentId, order.merchantName, order.amount, System.currentTimeMillis()))
        return true
    }

    /** Issues a pay code for the card cid (null: pay money). */
    fun issuePayCode(partner: String, country: String, cid: String?, chargeAccount: String? = null): PayCode = synchronized(this) {
        val number = (1..20).map { (0..9).random() }.joinToString("")
        PayCode(UUID.randomUUID().toString(), "PAY$number", number, partner, country, cid, System.currentTimeMillis() + payCodeValidMillis, chargeAccount)
            .also { payCodes[it.reserveId] = it }
    }

    /**
     * A shop's terminal (merchantName) takes the pay code reserveId for amount, as the payment network would: a
     * card pays it, pay money is debited; an expired or used code or a short balance fails it (a short balance with
     * the pay server's code NotEnoughAccountBalance, which the app tells the user as such).
     */
    fun pay(reserveId: String, amount: Long, merchantName: String = ""): PayCode = synchronized(this) {
        val code = payCodes.getValue(reserveId)
        when {
            code.status !in listOf(STATUS_RESERVED, STATUS_PROGRESS) || System.currentTimeMillis() > code.expireAt ->
                code.fail("INVALID_CODE", "The pay code is no longer valid.")
            code.cid == null && payMoneyBalance < amount -> code.fail("NotEnoughAccountBalance", "Not enough pay money.")
            code.cid != null && cards.none { it.cid == code.cid && it.valid } -> code.fail("INVALID_CARD", "The card can't pay.")
            else -> {
                if (code.cid == null) payMoneyBalance -= amount
                code.status = STATUS_COMPLETE
                code.paymentId = UUID.randomUUID().toString()
                code.amount = amount
                code.merchantName = merchantName
                payments.add(0, Payment(code.paymentId, merchantName, amount, System.currentTimeMillis()))
            }
        }
        onPayCodeChanged(code)
        code
    }

    /** A shop's terminal reads the waiting pay code reserveId: its payment is under way (PAY_PROGRESS) until [pay] settles it. */
    fun take(reserveId: String): PayCode = synchronized(this) {
        payCodes.getValue(reserveId).also { if (it.status == STATUS_RESERVED) { it.status = STATUS_PROGRESS; onPayCodeChanged(it) } }
    }

    /** Told each pay code whose status a payment changed (the server's live status socket sends it on). */
    var onPayCodeChanged: (PayCode) -> Unit = {}

    /** A paid code's point draw: once a payment, within the month's draws; the points won join the balance. */
    fun draw(paymentId: String): Long? = synchronized(this) {
        val code = payCodes.values.firstOrNull { it.paymentId == paymentId && paymentId.isNotEmpty() }
        if (code == null || code.drawn || !drawCampaign || drawsThisMonth >= drawMonthlyMax) return null
        code.drawn = true
        drawsThisMonth++
        pointBalance += drawPoints
        drawPoints
    }

    // Nudge banners: the ads the ad server answers a banner request with (served as native ads of
    // the DFP provider: a title and the link a tap opens), and the ad unit ids the app asked for.
    class NudgeAd(val title: String, val link: String) {
        /** The ad's id in the ad server's answer, which its event-tracking pings name. */
        val id = UUID.randomUUID().toString()
    }

    val nudgeAds = mutableListOf<NudgeAd>()
    val adUnitsAsked = mutableListOf<String>()

    // The ad SDK's start: the ad cookie the init call hands out (each ad call sends it back), when
    // the SDK's settings last changed, the publisher codes of the init calls and each ad call's query parameters.
    val adCookie = UUID.randomUUID().toString()
    val adInitUpdated = System.currentTimeMillis()
    val adInits = mutableListOf<String>()
    val adCalls = mutableListOf<Map<String, String>>()

    /** The event-tracking pings the ad SDK sent: the event (ackImpressions, clicks) and the ad's id. */
    val adEvents = mutableListOf<Pair<String, String>>()

    // The ad segment server: the member's targeting segment (GET seg).
    val adSegment = linkedMapOf<String, String>()

    /** Banner ads by ad unit id: the ad call answers such a unit with the banner's markup. */
    class BannerAd(val text: String, val link: String) {
        val id = UUID.randomUUID().toString()
    }

    val bannerAds = linkedMapOf<String, BannerAd>()

    /** The video ad schedule requests: each `vas/v1` query. */
    val adScheduleCalls = mutableListOf<Map<String, String>>()

    /** The kinds of the ad server's own ads: each is answered in the form its reader in the SDK takes. */
    enum class NdaKind { BANNER, INTERSTITIAL, NATIVE, NATIVE_SIMPLE, REWARDED, VIDEO }

    /**
     * One of the ad server's own ads: its texts, the link a tap opens, for a video its length in seconds, for a native
     * simple ad the template it is shown in (the ad style's visual key; none: the plain image).
     */
    class NdaAd(
        val kind: NdaKind, val title: String, val link: String, val description: String = "", val sponsor: String = "",
        val cta: String = "", val seconds: Int = 10, val template: String? = null,
    ) {
        val id = UUID.randomUUID().toString()
    }

    /** The ad server's own ads by ad unit id, answered by NdaAdStandIn. */
    val ndaAds = linkedMapOf<String, NdaAd>()

    /** The error pings the ad SDK sent (loadErrors, startErrors, the VAST error): the event, the ad and the query. */
    val adErrorPings = mutableListOf<Triple<String, String, Map<String, String>>>()

    /** The ad SDK's log reports: each event the log collector got. */
    val adLogReports = mutableListOf<kotlinx.serialization.json.JsonObject>()

    /** The ID cards the ID recognition server read (id/recognize) by request id: the card's data, from its barcode. */
    val idRecognitions = linkedMapOf<String, String>()

    /** How many images id/recognize found no ID card in (not recognised). */
    var idUnrecognised = 0

    /** When set, id/verify refuses each verification with these fail extras (errorTitle, errorMessage, errorUnrecoverable). */
    var idVerifyRefusal: Map<String, String>? = null

    /** The ID-card verifications the server took (id/verify), in order; only those of a card it read are recorded. */
    val idVerifications = mutableListOf<IdVerification>()

    /**
     * One verification: the scan's use case and session, the recognition it confirms, the fields as the user confirmed
     * them and the device the request named.
     */
    data class IdVerification(
        val useCase: String,
        val sessionName: String,
        val sessionToken: String,
        val requestId: String,
        val type: String,
        val fields: Map<String, String>,
        val device: String,
    )

    /**
     * The friends server: the phone contacts the member uploaded to find friends among them
     * (v1/user/contacts/upload and autoupload), the name each came with by its mobile number; a number sent again
     * takes its new name.
     */
    val friendContacts = linkedMapOf<String, String>()

    /**
     * The youth wallet home (YouthWalletStandIn): the member's favourite friends, the split-bill requests it
     * made (newest first) and the remits it was sent and has not taken yet; its prepaid card when one is issued. Its
     * connected account is the pay-money account above, its balance the balances above, its spending the payments,
     * and its banners the notices of type YOUTH_MY_WALLET.
     */
    class Friend(val friendNo: String, val name: String, val mobile: String = "")

    val favoriteFriends = mutableListOf<Friend>()

    /** The friends picked on the friend-list page, by the session key it returned to the app with. */
    val pickedFriends = linkedMapOf<String, List<Friend>>()

    class RemitRequest(val key: Long, val expiredDate: String, val message: String, val participants: List<RequestParticipant>)

    class RequestParticipant(val friendId: String, val amount: Long, val isHost: Boolean)

    val remitRequests = mutableListOf<RemitRequest>()

    /** The split-bill and allowance message cards the request screens offer: id to its label (the card's message). */
    val messageCards = linkedMapOf<String, String>()

    class ReceivedRemit(val remitId: String, val senderName: String, val amount: Long, val message: String = "")

    val receivedRemits = mutableListOf<ReceivedRemit>()

    var youthPrepaidCard: Card? = null

    /** The family payment the member joined (null: none), with the amount a payment is approved up to on its own. */
    class FamilyPayment(val preApprovalLimit: Long, val deactivated: Boolean = false)

    var familyPayment: FamilyPayment? = null

    /** The business wallet's arts (tickets and passes) of a member who holds one; null: no business wallet. */
    class BizWalletArt(val name: String, val ticket: Boolean = true)

    var bizWalletArts: MutableList<BizWalletArt>? = null

    /** The balance card's decoration templates (the decorate sheet's resource/get), by id: the template and its thumbnail image URLs. */
    val balanceCardTemplates = linkedMapOf<String, Pair<String, String>>()

    private fun PayCode.fail(code: String, message: String) {
        status = STATUS_FAILED
        failCode = code
        failMessage = message
    }

    companion object {
        const val STATUS_RESERVED = "PAY_RESERVE"
        const val STATUS_PROGRESS = "PAY_PROGRESS"
        const val STATUS_COMPLETE = "PAY_COMPLETE"
        const val STATUS_FAILED = "PAY_FAIL"
    }
}
