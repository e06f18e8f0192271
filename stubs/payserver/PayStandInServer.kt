package payserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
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
 *    GET payment/common/card/list, GET payment/common/account/list, POST payment/paymoney/member,
 *    POST payment/paymoney/{partner}/balance, POST payment/cpm/nsp/qrcode and
 *    payment/cpm/domestic/paymentCode issue a pay code, POST payment/common/nsp/status reads it
 *    back (PayServerState.pay stands for the shop's terminal taking it), POST payment/common/nsp/receipt
 *    gives the paid code's receipt. While PayServerState.payCodesLocked the codes are refused with
 *    code 36 (the pay password is needed); POST payment/cpm/unlock opens a pay-password session
 *    (PayKeypadStandIn) whose right password unlocks them.
 *  - payment history (PaymentHistoryApi): GET payment/common/payment-history/adv-featured?page= (the account's
 *    payments, one page), GET payment/common/payment-history/adv-search?keyword=&startDate=&endDate=&serviceCategory=
 *    (those that match) and adv-search/filters (their service types), DELETE payment/common/payment-history/{id}
 *    (removes it); the cash-flow module, its session info and the accumulated payments answer empty.
 *  - merchant QR payment (the payments library's MpmApi): POST payment/mpm/nsp/reservation gives the
 *    merchant and amount of the order a shop opened (PayServerState.openMpmOrder) under the reserve id.
 *  - pay password (NativeAuthenticator's keypad through JalsaNoApi): PayKeypadStandIn.
 *  - stock and real-estate tabs: GET member/agreement/third (MemberApi), GET real-estate/my and
 *    GET real-estate/banners (RealEstateRemoteApi).
 *  - coupons and membership cards (CouponApi, CouponBrandApi, MembershipApi): GET coupon/onsite/coupons
 *    (PayServerState.onSiteCoupons), the e-coupon, place-coupon, gift-card and brand lists (none held),
 *    GET membership/items, itemsWithPoint and itemsByTargets?targets= (PayServerState.memberships),
 *    GET membership/{partnerCode}/detail (a card with its point history).
 * Anything else is answered 404. Point the app at it with PhaseResolver.SERVER_URL = server.url.
 */
class PayStandInServer(val state: PayServerState = PayServerState()) {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The pay-password endpoints (sessions, keypad, password check). */
    val keypad = PayKeypadStandIn(state)

    /** Scheme, host and port of the running server. */
    val url: String
        get() = server.address.let { "http://" + (if (':' in it.hostString) "[${it.hostString}]" else it.hostString) + ":" + it.port }

    fun start(): PayStandInServer = apply {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
        }
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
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
                })
                "GET payment/config/support-countries" -> supportCountries(query["includesKorea"] != "false")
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
                "GET payment/common/card/list" -> cardList()
                "GET payment/common/account/list" -> accountList()
                "POST payment/paymoney/member" -> envelope(payMoneyMember())
                "POST payment/cpm/nsp/qrcode", "POST payment/cpm/domestic/paymentCode" -> payCode(body)
                "POST payment/common/nsp/status" -> paymentStatus(body)
                "POST payment/common/nsp/receipt" -> receipt(body.string("paymentId"))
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
                // Coupons and membership cards (issue 12): the account's on-site coupons and membership cards;
                // it holds no e-coupons, place coupons, gift cards or e-coupon brands here.
                "GET coupon/onsite/coupons" -> envelope(JsonArray(state.onSiteCoupons.map(::onSiteCoupon)), tid = true)
                "GET coupon/online/coupons" -> envelope(JsonArray(emptyList()), tid = true)
                "GET coupon/place/coupons" -> envelope(buildJsonObject {
                    put("failCode", JsonNull)
                    put("message", JsonNull)
                    put("data", JsonArray(emptyList()))
                }, tid = true)
                "GET coupon/billing/gift-cards" -> envelope(buildJsonObject {
                    put("rtn", 0)
                    put("status", "OK")
                    put("count", 0)
                    put("totalPage", 0)
                    put("giftArray", JsonArray(emptyList()))
                }, tid = true)
                "GET app/na-api/getECouponBrandInfos" -> buildJsonObject { put("couponInfos", JsonArray(emptyList())) }
                "GET membership/items", "GET membership/itemsWithPoint" -> envelope(JsonArray(state.memberships.map(::membership)))
                "GET membership/itemsByTargets" -> query["targets"].orEmpty().split(",").map { it.trim() }.let { seqs ->
                    envelope(JsonArray(state.memberships.filter { it.membershipSeq.toString() in seqs }.map(::membership)))
                }
                else -> keypad.answer(exchange.requestMethod + " " + route, body) ?: if (exchange.requestMethod == "PATCH" && route.startsWith("notification/messages/")) {
                    state.inbox.filter { it.messageId == route.substringAfterLast("/") }.forEach { it.read = true }
                    envelope(JsonNull, tid = true)
                } else if (exchange.requestMethod == "DELETE" && route.startsWith("payment/common/payment-history/")) {
                    val id = URLDecoder.decode(route.substringAfterLast("/"), "UTF-8")
                    if (state.payments.removeAll { it.id == id && it.canDelete }) envelope(JsonObject(emptyMap())) else null
                } else if (exchange.requestMethod == "POST" && route.matches(Regex("payment/paymoney/[^/]+/balance"))) {
                    envelope(pointDetail())
                } else if (exchange.requestMethod == "GET" && route.matches(Regex("membership/[^/]+/detail"))) {
                    state.memberships.find { it.partnerCode == route.split("/")[1] }?.let { envelope(membershipDetail(it)) }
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

    private fun cardList() = envelope(buildJsonObject {
        put("count", state.cards.size)
        put("cardOfflinePaymentAgreed", state.cardPaymentAgreed)
        put("cvmBase64", state.cardSignature)
        put("cardList", buildJsonArray {
            state.cards.forEach {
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
    })

    private fun accountList() = envelope(buildJsonObject {
        put("resultCode", "1000")
        put("isAgreedOpenBank", true)
        put("acctList", buildJsonArray {
            state.accounts.forEachIndexed { index, account ->
                add(buildJsonObject {
                    put("acctKey", account.key)
                    put("bnkCd", account.bankCode)
                    put("bnkNm", account.bankName)
                    put("bnkType", "BANK")
                    put("maskAcctNo", account.accountNo.dropLast(4) + "****")
                    put("acctNo", account.accountNo)
                    put("regCmplTime", "")
                    put("isChkCard", false)
                    put("isPlAccount", false)
                    put("nickNm", account.nickname)
                    put("rank", index + 1)
                    put("isPayable", true)
                    put("isOpenBankAccount", true)
                    put("isCmplAml", true)
                    put("isSelected", index == 0)
                })
            }
        })
        put("paymoneyInfo", payMoneyMember())
    })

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
        val code = state.issuePayCode(body.string("partner"), body.string("country"), cid)
        return envelope(buildJsonObject {
            put("code", "00")
            put("reserveId", code.reserveId)
            put("mycode", code.qrCode)
            put("barcode", code.barcode)
            put("expireTime", state.payCodeValidMillis)
            put("naverPointAmount", state.pointBalance)
            put("pointInfo", pointDetail())
        })
    }

    private fun paymentStatus(body: JsonObject): JsonObject {
        val code = state.payCodes[body.string("reserveId")]
        // A code still waiting for a shop has no news: the app keeps polling (a lapsed one reads PAY_RESERVE, and the app reissues it).
        if (code != null && code.status == PayServerState.STATUS_RESERVED && System.currentTimeMillis() <= code.expireAt) {
            return envelope(buildJsonObject { put("code", "PayNotYet"); put("message", "Not paid yet.") }, code = FAILURE)
        }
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

    private fun receipt(paymentId: String): JsonObject {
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
            })
        }, code = if (code == null) FAILURE else SUCCESS)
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

    private fun JsonObject.string(name: String): String =
        (this[name] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content.orEmpty()

    private companion object {
        const val SUCCESS = "00"
        const val FAILURE = "99"
        const val FDS_PASSWORD_NEEDED = "36"
        val SEOUL: ZoneId = ZoneId.of("Asia/Seoul")
    }
}
