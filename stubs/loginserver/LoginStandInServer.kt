package loginserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey
import java.util.Base64
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the login server that the login SDK (com.navercorp.nid) talks to; the real one
 * can't be had here. A plain HTTP server on the loopback interface (a free port) that keeps its
 * accounts, issued tokens and sessions in memory and answers the requests of login.api2.LoginApi:
 *  - GET /naver.oauth mode=get_token: id and password (RSA-encrypted with this server's key, named
 *    by encnm) are checked; on success a token and its secret are issued and, unless auth_only=1,
 *    the login cookies NID_AUT/NID_SES are set; a refusal (LoginFault) carries [LOGIN_FAULT_TEXT].
 *    Every answer carries the server's RSA key, so a client holding another key learns this one
 *    from its first (failed) try. An account's logins report the same login environment (same_login_env).
 *  - GET /naver.oauth mode=token_login: the token must belong to id, the HMAC-SHA1 signature
 *    (secret of the token) must match the parameters and the nonce must be new.
 *  - GET /naver.oauth mode=req_join_xauth: access_token must be a login token that a join handed
 *    over ([join]; each is taken once) and the nonce new; then a token and its secret are issued and the
 *    login cookies set, as for a password login (its code is "Success").
 *  - GET /naver.oauth mode=delete_token: a token signed as for token_login is deleted (its id joins
 *    deletedTokens).
 *  - GET /dorvotec.login mode=cookie_login: the NID_SES cookie must be a live session of id.
 *  - GET /dorvotec.logout: ends the session of the cookie (its id joins loggedOut) and expires the
 *    login cookies.
 *  - GET /login/api/otn: a fresh one-time login number of len digits for the id of the cookie's
 *    session, valid for three minutes (joins oneTimeNumbers); NEEDLOGIN without a live session.
 *  - POST /nidweb/api/v1/ure/check: the trusted-environment check of the cookie's session; the body's
 *    c (AES-GCM under the session key s, nonce from h) must open and h must be its HMAC-SHA256
 *    under s; then success with a new txId (joins environmentChecks).
 *  - POST /login/ext/getStatusList (body: device_id and id_list): for each listed id, whether it is still
 *    usable, that is whether a token issued to it is still live here (isAvailable); no id is a confident id.
 *  - POST /_store: the SDK's log collector (its requests come here too); each report joins logReports.
 *  - Passkeys (WebAuthn, relying party [PASSKEY_RP_ID]): POST /nidweb/api/passkey/v1/nudge/target tells
 *    whether the cookie's session account has no passkey yet; POST .../registration/option gives that
 *    account a request id and a fresh challenge; POST .../registration/result (body: requestId and the
 *    credential's registration JSON) checks the request's challenge in clientDataJSON and keeps the
 *    credential's public key (X.509) for the account (joins passkeys). POST /login/passkey/auth/options
 *    gives a request id and a challenge; POST /login/passkey/auth/result (requestId, credential) checks
 *    the challenge, the rpId hash in authenticatorData and the ECDSA P-256 signature over authenticatorData
 *    and the hash of clientDataJSON against the credential's registered key, then answers a one-time
 *    login token; GET /naver.oauth mode=passkey_login takes that login_token once and logs its account
 *    in as the other logins do (joins passkeyLogins).
 * Point the SDK at it with LoginDefine.SERVER_URL = server.url.
 */
class LoginStandInServer {

    private class Account(val id: String, val password: String, val idNo: String, val birthday: String)

    private val random = SecureRandom()
    private val accounts = ConcurrentHashMap<String, Account>()
    private val tokens = ConcurrentHashMap<String, Pair<String, String>>()
    private val sessions = ConcurrentHashMap<String, String>()
    private val nonces = ConcurrentHashMap.newKeySet<String>()
    private val joinTokens = ConcurrentHashMap<String, String>()
    private val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048, random) }.generateKeyPair()
    private val keyName = (100000000 + random.nextInt(900000000)).toString()
    private val pendingChallenges = ConcurrentHashMap<String, Pair<String?, String>>()
    private val passkeyKeys = ConcurrentHashMap<String, Pair<String, java.security.PublicKey>>()
    private val passkeyTokens = ConcurrentHashMap<String, String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The ids whose session a logout ended, in order. */
    val loggedOut: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** The ids that logged in with a saved token (simple login), in order. */
    val tokenLogins: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** The ids whose saved token the SDK had deleted, in order. */
    val deletedTokens: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** The one-time login numbers issued, in order. */
    val oneTimeNumbers: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** The device data of each passed trusted-environment check, in order. */
    val environmentChecks: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** The log documents the SDK reported to the log collector, in order. */
    val logReports: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** The accounts that registered a passkey, in order. */
    val passkeys: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** The accounts that logged in with a passkey, in order. */
    val passkeyLogins: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** Scheme, host and port of the running server. */
    val url: String
        get() = server.address.let { "http://" + (if (':' in it.hostString) "[${it.hostString}]" else it.hostString) + ":" + it.port }

    fun addAccount(id: String, password: String, idNo: String, birthday: String) {
        accounts[id] = Account(id, password, idNo, birthday)
    }

    /**
     * The sign-up page's server side: makes the account and gives the login token that the page hands to
     * the app's browser (its nidapi.joinCompleted), for the app to exchange with req_join_xauth.
     */
    fun join(id: String, password: String, idNo: String, birthday: String): String {
        addAccount(id, password, idNo, birthday)
        return newSecret().also { joinTokens[it] = id }
    }

    fun start(): LoginStandInServer = apply {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val params = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
        }
        val cookies = exchange.requestHeaders["Cookie"].orEmpty().flatMap { it.split(";") }
            .associate { it.trim().substringBefore("=") to it.trim().substringAfter("=", "") }
        val path = exchange.requestURI.path
        val mode = params["mode"]
        val body = when {
            path == "/naver.oauth" && mode == "get_token" -> loginWithPassword(exchange, params)
            path == "/naver.oauth" && mode == "token_login" -> loginWithToken(exchange, params)
            path == "/naver.oauth" && mode == "req_join_xauth" -> loginAfterJoin(exchange, params)
            path == "/naver.oauth" && mode == "delete_token" -> deleteToken(params)
            path == "/dorvotec.login" && mode == "cookie_login" -> {
                val id = cookies["NID_SES"]?.let { sessions[it] }
                if (id != null && id == params["id"]) result("SUCCESS", accounts[id]) else result("LoginFault", null)
            }
            path == "/dorvotec.logout" -> {
                cookies["NID_SES"]?.let { sessions.remove(it) }?.let(loggedOut::add)
                exchange.responseHeaders.add("Set-Cookie", "NID_AUT=; Path=/; Max-Age=0")
                exchange.responseHeaders.add("Set-Cookie", "NID_SES=; Path=/; Max-Age=0")
                result("SUCCESS", null)
            }
            path == "/login/api/otn" -> cookies["NID_SES"]?.let { sessions[it] }?.let { id ->
                val number = (1..(params["len"]?.toIntOrNull() ?: 8)).map { random.nextInt(10) }.joinToString("")
                oneTimeNumbers.add(number)
                "{\"stat\":\"SUCCESS\",\"number\":${json(number)},\"expires_in\":\"180\",\"id\":${json(id)},\"code\":0}"
            } ?: "{\"stat\":\"NEEDLOGIN\"}"
            path == "/nidweb/api/v1/ure/check" -> checkEnvironment(cookies["NID_SES"]?.let { sessions[it] }, params["s"].orEmpty(), String(exchange.requestBody.readBytes(), Charsets.UTF_8))
            path == "/naver.oauth" && mode == "passkey_login" -> passkeyTokens.remove(params["login_token"].orEmpty())?.let { accounts[it] }
                ?.let { account -> issueToken(exchange, account, params).also { passkeyLogins.add(account.id) } } ?: result("LoginFault", null)
            path.startsWith("/nidweb/api/passkey/v1/") || path.startsWith("/login/passkey/auth/") ->
                passkey(path.substringAfterLast("/passkey/"), cookies["NID_SES"]?.let { sessions[it] }, String(exchange.requestBody.readBytes(), Charsets.UTF_8))
            path == "/login/ext/getStatusList" -> statusList(String(exchange.requestBody.readBytes(), Charsets.UTF_8))
            path == "/_store" -> "{}".also { logReports.add(String(exchange.requestBody.readBytes(), Charsets.UTF_8)) }
            else -> null
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        val bytes = body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun loginWithPassword(exchange: HttpExchange, params: Map<String, String>): String {
        val account = accounts[params["id"]]
        val password = if (params["encnm"] == keyName) {
            runCatching {
                val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                cipher.init(Cipher.DECRYPT_MODE, keyPair.private as RSAPrivateKey)
                String(cipher.doFinal(params["encpw"].orEmpty().chunked(2).map { it.toInt(16).toByte() }.toByteArray()), Charsets.UTF_8)
            }.getOrNull()
        } else null
        if (account == null || password != account.password) {
            return result("LoginFault", null, text = LOGIN_FAULT_TEXT)
        }
        return issueToken(exchange, account, params)
    }

    private fun issueToken(exchange: HttpExchange, account: Account, params: Map<String, String>): String {
        val token = newSecret()
        val secret = newSecret()
        tokens[token] = account.id to secret
        if (params["auth_only"] != "1") startSession(exchange, account)
        return result("SUCCESS", account, token to secret)
    }

    private fun passkey(route: String, sessionId: String?, body: String): String? {
        val sha256 = { bytes: ByteArray -> java.security.MessageDigest.getInstance("SHA-256").digest(bytes) }
        val b64 = { bytes: ByteArray -> Base64.getUrlEncoder().withoutPadding().encodeToString(bytes) }
        val challenge = { id: String? -> newSecret().also { pendingChallenges[it] = id to b64(ByteArray(32).also(random::nextBytes)) } }
        val request = runCatching { org.json.JSONObject(body) }.getOrNull()
        val credential = request?.optJSONObject("credential")
        val response = credential?.optJSONObject("response")
        val clientData = runCatching { org.json.JSONObject(String(Base64.getUrlDecoder().decode(response?.optString("clientDataJSON").orEmpty()), Charsets.UTF_8)) }.getOrNull()
        val pending = request?.optString("requestId")?.let { pendingChallenges.remove(it) }
        val answered = { type: String -> pending != null && clientData?.optString("type") == type && clientData.optString("challenge") == pending.second }
        return when (route) {
            "v1/nudge/target" -> "{\"isPasskeyNudgeTarget\":${sessionId != null && passkeyKeys.values.none { it.first == sessionId }}}"
            "v1/registration/option" -> sessionId?.let { id ->
                val requestId = challenge(id)
                "{\"status\":\"OK\",\"success\":true,\"resultCode\":0,\"resultMsg\":\"\",\"result\":{\"username\":${json(id)},\"requestId\":${json(requestId)}," +
                    "\"publicKeyCredentialCreationOptions\":{\"rp\":{\"name\":\"login\",\"id\":${json(PASSKEY_RP_ID)}},\"user\":{\"name\":${json(id)},\"id\":${json(b64(id.toByteArray()))},\"displayName\":${json(id)}}," +
                    "\"challenge\":${json(pendingChallenges[requestId]!!.second)},\"pubKeyCredParams\":[{\"type\":\"public-key\",\"alg\":-7}],\"timeout\":60000,\"excludeCredentials\":[]," +
                    "\"authenticatorSelection\":{\"authenticatorAttachment\":\"platform\",\"residentKey\":\"required\",\"requireResidentKey\":true,\"userVerification\":\"required\"},\"attestation\":\"none\"}}}"
            } ?: "{\"status\":\"NEEDLOGIN\",\"success\":false,\"resultCode\":-1}"
            "v1/registration/result" -> {
                val key = runCatching {
                    java.security.KeyFactory.getInstance("EC").generatePublic(java.security.spec.X509EncodedKeySpec(Base64.getUrlDecoder().decode(response!!.getString("publicKey"))))
                }.getOrNull()
                if (answered("webauthn.create") && key != null && pending!!.first == sessionId) {
                    passkeyKeys[credential!!.getString("id")] = sessionId!! to key
                    passkeys.add(sessionId)
                    "{\"result\":\"OK\",\"status\":\"OK\",\"success\":true,\"resultCode\":0,\"resultMsg\":\"\"}"
                } else "{\"result\":\"FAIL\",\"status\":\"FAIL\",\"success\":false,\"resultCode\":-1,\"resultMsg\":\"refused\"}"
            }
            "auth/options" -> {
                val requestId = challenge(null)
                "{\"status\":0,\"success\":true,\"result\":{\"username\":\"\",\"requestId\":${json(requestId)},\"publicKeyCredentialRequestOptions\":{" +
                    "\"challenge\":${json(pendingChallenges[requestId]!!.second)},\"timeout\":60000,\"rpId\":${json(PASSKEY_RP_ID)},\"allowCredentials\":[],\"userVerification\":\"required\"}}}"
            }
            "auth/result" -> {
                val registered = credential?.optString("id")?.let { passkeyKeys[it] }
                val authenticatorData = runCatching { Base64.getUrlDecoder().decode(response!!.getString("authenticatorData")) }.getOrNull()
                val signed = registered != null && authenticatorData != null && authenticatorData.size >= 37 &&
                    authenticatorData.copyOf(32).contentEquals(sha256(PASSKEY_RP_ID.toByteArray())) &&
                    runCatching {
                        java.security.Signature.getInstance("SHA256withECDSA").run {
                            initVerify(registered.second)
                            update(authenticatorData)
                            update(sha256(Base64.getUrlDecoder().decode(response!!.getString("clientDataJSON"))))
                            verify(Base64.getUrlDecoder().decode(response.getString("signature")))
                        }
                    }.getOrDefault(false)
                if (answered("webauthn.get") && signed) {
                    val loginToken = newSecret().also { passkeyTokens[it] = registered!!.first }
                    "{\"result\":${json(loginToken)},\"status\":0,\"success\":true}"
                } else "{\"result\":\"\",\"status\":0,\"success\":false}"
            }
            else -> null
        }
    }

    private fun loginWithToken(exchange: HttpExchange, params: Map<String, String>): String {
        val (id, secret) = tokens[params["oauth_token"]] ?: return result("TokenExpire", null)
        if (id != params["id"]) return result("OauthFault", null)
        if (!signedWith(secret, params)) return result("OauthFault", null)
        if (!nonces.add(params["oauth_nonce"].orEmpty())) return result("NonceConflict", null)
        val account = accounts[id] ?: return result("TokenDelete", null)
        startSession(exchange, account)
        tokenLogins.add(id)
        return result("SUCCESS", account)
    }

    private fun loginAfterJoin(exchange: HttpExchange, params: Map<String, String>): String {
        val account = joinTokens.remove(params["access_token"].orEmpty())?.let { accounts[it] } ?: return result("TokenExpire", null)
        if (!nonces.add(params["oauth_nonce"].orEmpty())) return result("NonceConflict", null)
        val token = newSecret()
        val secret = newSecret()
        tokens[token] = account.id to secret
        startSession(exchange, account)
        return result("Success", account, token to secret, text = "", title = "")
    }

    private fun deleteToken(params: Map<String, String>): String {
        val (id, secret) = tokens[params["oauth_token"]] ?: return result("TokenExpire", null)
        if (!signedWith(secret, params)) return result("OauthFault", null)
        tokens.remove(params["oauth_token"])
        deletedTokens.add(id)
        return result("SUCCESS", accounts[id])
    }

    private fun statusList(body: String): String {
        val list = Regex("\"id_list\"\\s*:\\s*\\[([^\\]]*)]").find(body)?.groupValues?.get(1).orEmpty()
        return Regex("\"([^\"]*)\"").findAll(list).map { it.groupValues[1] }.joinToString(",", "[", "]") { id ->
            "{\"id\":${json(id)},\"isConfidentId\":false,\"isAvailable\":${tokens.values.any { it.first == id }}}"
        }
    }

    private fun signedWith(secret: String, params: Map<String, String>): Boolean {
        val base = params.filterKeys { it != "oauth_signature" }.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec("&$secret".toByteArray(Charsets.UTF_8), "HmacSHA1")) }
        return Base64.getEncoder().encodeToString(mac.doFinal(base.toByteArray(Charsets.UTF_8))) == params["oauth_signature"]
    }

    private fun checkEnvironment(id: String?, key: String, body: String): String {
        val fields = Regex("\"(c|h)\"\\s*:\\s*\"([^\"]*)\"").findAll(body).associate { it.groupValues[1] to it.groupValues[2] }
        val hash = fields["h"].orEmpty()
        val plain = runCatching {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val nonce = (if (hash.length > 12) hash.substring(0, 12) else hash.padEnd(12, '0')).toByteArray(Charsets.UTF_8)
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.take(32).padEnd(32, '0').toByteArray(Charsets.UTF_8), "AES"), javax.crypto.spec.GCMParameterSpec(128, nonce))
            String(cipher.doFinal(Base64.getUrlDecoder().decode(fields["c"].orEmpty())), Charsets.UTF_8)
        }.getOrNull()
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256")) }
        if (id == null || plain == null || Base64.getUrlEncoder().encodeToString(mac.doFinal(plain.toByteArray(Charsets.UTF_8))) != hash) {
            return "{\"success\":false}"
        }
        environmentChecks.add(plain)
        return "{\"success\":true,\"txId\":${json(newSecret())}}"
    }

    private fun startSession(exchange: HttpExchange, account: Account) {
        val session = newSecret()
        sessions[session] = account.id
        exchange.responseHeaders.add("Set-Cookie", "NID_AUT=${newSecret()}; Path=/")
        exchange.responseHeaders.add("Set-Cookie", "NID_SES=$session; Path=/")
    }

    private fun newSecret(): String = ByteArray(16).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    private fun result(code: String, account: Account?, oauth: Pair<String, String>? = null, text: String? = null, title: String? = null): String {
        val key = keyPair.public as RSAPublicKey
        val age = account?.birthday?.substringBefore("-")?.toIntOrNull()?.let { Calendar.getInstance().get(Calendar.YEAR) - it + 1 }
        val user = mapOf(
            "id" to account?.id, "id_no" to account?.idNo, "id_type" to account?.let { "normal" },
            "birthday" to account?.birthday, "adult" to age?.let { if (it >= 19) "yes" else "no" },
            "junior" to age?.let { if (it < 14) "yes" else "no" },
            "same_login_env" to account?.let { "yes" },
        )
        return "{" +
            "\"login_info\":{\"issue_datetype\":\"\",\"code\":${json(code)},\"text\":${json(text)}," + (title?.let { "\"title\":${json(it)}," } ?: "") + "\"timestamp\":${System.currentTimeMillis() / 1000}}," +
            "\"additional_user_info\":{" + user.entries.joinToString(",") { "${json(it.key)}:${json(it.value)}" } + "}," +
            "\"oauth_v1_result\":" + (oauth?.let { "{\"token\":${json(it.first)},\"token_secret\":${json(it.second)}}" } ?: "null") + "," +
            "\"rsakey\":{\"nvalue\":${json(key.modulus.toString(16))},\"evalue\":${json(key.publicExponent.toString(16))},\"keyname\":${json(keyName)}}" +
            "}"
    }

    private fun json(value: String?): String =
        if (value == null) "null" else "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\""

    companion object {
        /** The text of a refused ID and password, shown by the login screen. */
        const val LOGIN_FAULT_TEXT = "The ID or the password is wrong."

        /** The relying party id the passkeys are made for. */
        const val PASSKEY_RP_ID = "login.stand-in.test"
    }
}
