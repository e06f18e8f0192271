package payserver

import java.math.BigInteger
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.spec.RSAPublicKeySpec
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import kotlin.random.Random
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Stand-in for the pay server's youth wallet paths (WalletApi) that the youth wallet home asks when it
 * opens, answered from PayServerState:
 *  - POST payment/youth/connected-account: the pay-money account (its number sealed with the RSA key the
 *    request sends, "modulus:exponent", as hex); while payMoneyAccountNo is empty, the youth virtual account
 *    issued (youthVirtualAccountNo; inactive while suspended), else none.
 *  - POST fds/verify (the payments library's fraud check before an issue or resume): the nonce the app seals with
 *    the key of secure/public-key, signed back as the app checks it (secret = sha256("nonce:authLevel")); the level
 *    asks for the pay password in a new pay-password session (PayKeypadStandIn). A nonce sealed with another key is
 *    refused as PublicKeyExpired with this server's key.
 *  - POST payment/virtual-account/youth issues the youth virtual account (a number kept in youthVirtualAccountNo)
 *    when the request's session had the right pay password; PATCH payment/virtual-account/youth-suspend suspends it,
 *    youth-resume (again with such a session) resumes it.
 *  - GET payment/youth/prepaid-card/status (youthPrepaidCard), GET engage/youth-my-wallet-banners (the notices
 *    of type YOUTH_MY_WALLET), GET myasset/pfms/date?from=&to= (the payments of each day in the range as spending).
 *  - GET friends/favorite-friends?count= (favoriteFriends, the first count); POST friends/remit/request: the remit
 *    page (this server's remit/select/) for a favourite friend; a friend not favoured is refused.
 *  - GET friends/selected?useCase=&sessionKey=: the friends picked on the friend-list page under that key
 *    (pickedFriends), after the member as host for a split bill.
 *  - GET payment/youth/dutch-pay/message-cards?useCase=: the message cards (messageCards).
 *  - split-bill requests: POST payment/youth/dutch-pay/request keeps one (remitRequests), GET
 *    payment/youth/dutch-pay/requests lists them, GET and DELETE payment/youth/dutch-pay/request/{key};
 *    GET remit/received-list (receivedRemits).
 *  - GET resource/get?area=payapp-youth-branorel-template: the balance card's decoration templates (balanceCardTemplates).
 *  - GET payment/youth/family-pay/user-info (familyPayment: its status and approval guide, its page on this
 *    server), GET wallet/user/check (a business wallet when bizWalletArts is set), GET wallet/arts (bizWalletArts,
 *    each landing on this server's wallet/arts/{index}), GET engage/wallet-event-banner (none).
 *  - the prepaid card's status line (its name and whether it is in use) and its page on this server.
 */
class YouthWalletStandIn(private val state: PayServerState, private val keypad: PayKeypadStandIn, private val url: () -> String) {

    fun answer(call: String, query: Map<String, String>, body: JsonObject): JsonObject? = when (call) {
        "POST payment/youth/connected-account" -> ok(connectedAccount(body.string("publicKey")))
        "POST fds/verify" -> {
            val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, state.authKeyPair.private) }
            val nonce = runCatching { rsa.doFinal(Base64.getDecoder().decode(body.string("salt"))).toString(Charsets.UTF_8) }
                .getOrElse { return publicKeyExpired() }
            val sessionKey = UUID.randomUUID().toString().also { keypad.sessions[it] = emptyList() }
            ok(buildJsonObject {
                put("authLevel", PASSWORD_LEVEL)
                put("secret", MessageDigest.getInstance("SHA-256").digest("$nonce:$PASSWORD_LEVEL".toByteArray()).joinToString("") { "%02x".format(it) })
                put("sessionKey", sessionKey)
                put("fdsUuid", UUID.randomUUID().toString())
            })
        }
        "POST payment/virtual-account/youth" -> if (body.string("sessionKey") in keypad.verifiedSessions) {
            state.youthVirtualAccountNo = state.youthVirtualAccountNo.ifEmpty { "3333-09-" + (1_000_000 + Random.nextInt(9_000_000)) }
            ok(connectedAccount(body.string("publicKey")))
        } else {
            ok(JsonObject(emptyMap()), failCode = "SESSION_EXPIRED")
        }
        "PATCH payment/virtual-account/youth-suspend" -> ok(JsonObject(emptyMap())).also { state.youthVirtualAccountSuspended = true }
        "PATCH payment/virtual-account/youth-resume" -> if (body.string("sessionKey") in keypad.verifiedSessions) {
            ok(JsonObject(emptyMap())).also { state.youthVirtualAccountSuspended = false }
        } else {
            ok(JsonObject(emptyMap()), failCode = "SESSION_EXPIRED")
        }
        "GET payment/youth/prepaid-card/status" -> ok(buildJsonObject {
            state.youthPrepaidCard?.let { card ->
                put("cardInfo", buildJsonObject {
                    put("cardId", card.cid)
                    put("maskedCardNo", card.maskedNumber)
                    put("cardName", card.name)
                    put("lifecycle", if (card.valid) "IN_USE" else "SUSPENSION")
                    put("registered", true)
                })
                put("displayCardStatus", card.name + if (card.valid) " in use" else " suspended")
                put("endUrl", url() + "/prepaid-card/?cardId=" + java.net.URLEncoder.encode(card.cid, "UTF-8"))
                put("eventKey", "card.status")
            }
        })
        "GET engage/youth-my-wallet-banners" -> ok(buildJsonArray {
            state.notices.filter { it.type == "YOUTH_MY_WALLET" }.forEachIndexed { index, notice ->
                add(buildJsonObject {
                    put("id", notice.id)
                    put("seq", index + 1)
                    put("isEnabled", notice.enabled)
                    put("content", notice.content)
                    put("actionLabel", notice.actionLabel)
                    put("actionUrl", notice.actionUrl)
                    put("exposureStartDateTime", notice.exposureStart)
                    put("exposureEndDateTime", notice.exposureEnd)
                    put("snoozeType", notice.snoozeType)
                })
            }
        })
        "GET myasset/pfms/date" -> ok(buildJsonArray {
            val from = day(query["from"].orEmpty())
            val to = day(query["to"].orEmpty())
            state.payments.groupBy { LocalDate.ofInstant(java.time.Instant.ofEpochMilli(it.paidAt), ZoneId.systemDefault()) }
                .filterKeys { (from == null || !it.isBefore(from)) && (to == null || !it.isAfter(to)) }
                .forEach { (date, payments) ->
                    add(buildJsonObject { put("date", date.toString()); put("expenseAmt", payments.sumOf { it.amount }) })
                }
        })
        "GET friends/favorite-friends" -> ok(buildJsonObject {
            put("friends", buildJsonArray {
                state.favoriteFriends.take(query["count"]?.toIntOrNull() ?: state.favoriteFriends.size).forEach {
                    add(buildJsonObject { put("friendNo", it.friendNo); put("name", it.name); put("mobile", it.mobile) })
                }
            })
        })
        "POST friends/remit/request" -> state.favoriteFriends.find { it.friendNo == body.string("friendNo") }.let { friend ->
            ok(buildJsonObject {
                if (friend != null) put("remitUrl", url() + "/remit/select/?friendNo=" + java.net.URLEncoder.encode(friend.friendNo, "UTF-8"))
            }, failCode = if (friend == null) "NOT_FAVORITE_FRIEND" else "")
        }
        "GET friends/selected" -> ok(buildJsonObject {
            put("sessionKey", query["sessionKey"].orEmpty())
            put("selected", buildJsonArray {
                // A split bill counts the member in as its host.
                if (query["useCase"] != "allowance") add(buildJsonObject { put("friendId", "me"); put("name", "Me"); put("friendType", "VIRTUAL_ME") })
                state.pickedFriends[query["sessionKey"].orEmpty()].orEmpty().forEach {
                    add(buildJsonObject { put("friendId", it.friendNo); put("name", it.name); put("mobile", it.mobile) })
                }
            })
        })
        "GET payment/youth/dutch-pay/message-cards" -> ok(buildJsonArray {
            state.messageCards.forEach { (id, label) -> add(buildJsonObject { put("id", id); put("label", label); put("description", label) }) }
        })
        "POST payment/youth/dutch-pay/request" -> {
            val participants = (body["participants"] as? JsonArray).orEmpty().map {
                val participant = it as JsonObject
                PayServerState.RequestParticipant(participant.string("friendId"), participant.string("amount").toLong(), participant.string("isHost") == "true")
            }
            val request = PayServerState.RemitRequest(
                (state.remitRequests.maxOfOrNull { it.key } ?: 0L) + 1,
                LocalDate.now().plusDays(2).format(DateTimeFormatter.BASIC_ISO_DATE),
                body.string("userMessage"),
                participants,
            )
            state.remitRequests.add(0, request)
            ok(finished(request))
        }
        "GET payment/youth/dutch-pay/requests" -> ok(buildJsonArray {
            state.remitRequests.forEach { request ->
                add(buildJsonObject {
                    put("remitRequestKey", request.key)
                    put("totalAmount", request.participants.sumOf { it.amount })
                    put("expiredDate", request.expiredDate)
                    put("participants", buildJsonArray {
                        request.participants.forEach { add(participant(it)) }
                    })
                })
            }
        })
        "GET remit/received-list" -> ok(buildJsonObject {
            put("hasMore", false)
            put("receivedRemitList", buildJsonArray {
                state.receivedRemits.forEachIndexed { index, remit ->
                    add(buildJsonObject {
                        put("remitId", remit.remitId)
                        put("seq", index.toLong())
                        put("amount", remit.amount)
                        put("senderName", remit.senderName)
                        put("senderMessage", remit.message)
                        put("displayAmount", "%,d".format(remit.amount))
                    })
                }
            })
        })
        "GET resource/get" -> if (query["area"] != "payapp-youth-branorel-template") null else buildJsonObject {
            put("code", "00")
            put("message", "success")
            put("result", buildJsonObject {
                state.balanceCardTemplates.forEach { (id, images) ->
                    put(id, buildJsonObject { put("template", images.first); put("thumbnail", images.second) })
                }
            })
        }
        "GET payment/youth/family-pay/user-info" -> ok(buildJsonObject {
            val family = state.familyPayment
            put("isSubscribed", family != null)
            if (family != null) {
                put("subscribeType", "MEMBER")
                put("isDeactivated", family.deactivated)
                put("isPreApprovalEnabled", family.preApprovalLimit > 0)
                put("preApprovalLimitAmount", family.preApprovalLimit)
                put("displaySubscriptionStatus", if (family.deactivated) "Paused as a member" else "Using as a member")
                put("displayPaymentMethodGuide", if (family.preApprovalLimit > 0) "Approved on its own up to %,d won".format(family.preApprovalLimit) else "Each payment waits for the family's approval")
                put("endUrl", url() + "/family-pay/")
            }
        })
        "GET wallet/user/check" -> ok(buildJsonObject { put("hasWallet", state.bizWalletArts != null) })
        "GET wallet/arts" -> ok(buildJsonObject {
            put("content", buildJsonArray {
                state.bizWalletArts.orEmpty().forEachIndexed { index, art ->
                    add(buildJsonObject {
                        put("artType", if (art.ticket) "TICKET" else "ART")
                        put("artName", art.name)
                        put("status", "LIVE")
                        put("endUrl", url() + "/wallet/arts/" + index)
                    })
                }
            })
        })
        "GET engage/wallet-event-banner" -> ok(JsonObject(emptyMap()))
        else -> REQUEST.matchEntire(call)?.let { match ->
            val request = state.remitRequests.find { it.key.toString() == match.groupValues[2] }
            when {
                request == null -> ok(JsonObject(emptyMap()), failCode = "NOT_FOUND")
                match.groupValues[1] == "DELETE" -> ok(JsonObject(emptyMap())).also { state.remitRequests.remove(request) }
                else -> ok(finished(request))
            }
        }
    }

    /** A salt sealed with a key other than this server's: the key has expired; the failure gives the one to use. */
    private fun publicKeyExpired() = buildJsonObject {
        put("code", "99")
        put("message", "failure")
        put("result", buildJsonObject {
            put("failCode", "PublicKeyExpired")
            put("failExtras", buildJsonObject {
                put("authVersion", state.authKeyVersion)
                put("authKey", Base64.getEncoder().encodeToString(state.authKeyPair.public.encoded))
            })
        })
    }

    /** The pay-money account while it has a number, else the youth virtual account issued (inactive while suspended). */
    private fun connectedAccount(publicKey: String) = buildJsonObject {
        val virtual = state.payMoneyAccountNo.isEmpty() && state.youthVirtualAccountNo.isNotEmpty()
        put("accountType", if (virtual) "VIRTUAL_ACCOUNT" else "PAYMONEY")
        put("bankName", state.payMoneyBankName)
        put("accountNo", seal(if (virtual) state.youthVirtualAccountNo else state.payMoneyAccountNo, publicKey))
        put("active", if (virtual) !state.youthVirtualAccountSuspended else state.payMoneyAccountNo.isNotEmpty())
        put("enabled", !virtual || !state.youthVirtualAccountSuspended)
        put("issuedByThisId", true)
    }

    private fun finished(request: PayServerState.RemitRequest) = buildJsonObject {
        put("remitRequestKey", request.key)
        put("participants", buildJsonArray { request.participants.forEach { add(participant(it)) } })
    }

    /** A participant as the lists show it: a favourite friend by name, else by the ID the request named. */
    private fun participant(participant: PayServerState.RequestParticipant) = buildJsonObject {
        put("displayName", state.favoriteFriends.find { it.friendNo == participant.friendId }?.name ?: participant.friendId)
        put("amount", participant.amount)
        put("phoneNo", state.favoriteFriends.find { it.friendNo == participant.friendId }?.mobile.orEmpty())
        put("isHost", participant.isHost)
    }

    /** The wallet's envelope: code 00, the result's data (and its fail code, empty on success). */
    private fun ok(data: JsonElement, failCode: String = "") = buildJsonObject {
        put("code", "00")
        put("message", "success")
        put("result", buildJsonObject { put("data", data); put("failCode", failCode) })
    }

    /** [text] sealed with RSA/ECB/PKCS1Padding for the key "modulus:exponent" (decimal), as hex. */
    private fun seal(text: String, key: String): String {
        val (modulus, exponent) = key.split(":").map(::BigInteger)
        val publicKey = KeyFactory.getInstance("RSA").generatePublic(RSAPublicKeySpec(modulus, exponent))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, publicKey) }
        return cipher.doFinal(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    private fun day(text: String): LocalDate? =
        runCatching { LocalDate.parse(text) }.getOrElse { runCatching { LocalDate.parse(text, DateTimeFormatter.BASIC_ISO_DATE) }.getOrNull() }

    private fun JsonObject.string(name: String): String = (this[name] as? JsonPrimitive)?.content.orEmpty()

    private companion object {
        /** The fraud check's level that asks for the pay password. */
        const val PASSWORD_LEVEL = "ATH002"
        val REQUEST = Regex("(GET|DELETE) payment/youth/dutch-pay/request/([0-9]+)")
    }
}
