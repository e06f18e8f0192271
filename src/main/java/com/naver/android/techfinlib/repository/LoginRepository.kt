/*
 * Stores login settings in Realm for each user and corp, using FinLoginTemp rows with
 * completeStatus "TEMP" as a staging area and FinLogin rows as the finished logins. Most public
 * methods wrap one Realm operation in an RxJava Single or Completable. Each gets the shared Realm
 * through getRealm, runs a query or a write transaction (writes go through the private *InRealm
 * helpers), emits the result or error, and closes the Realm. A null corpId is stored as
 * CORP_ID_GLOBAL, and temp lookups fall back to that global row when no row exists for the exact
 * corp. updateLoginBankList turns staged rows into FinLogin rows for a set of bank codes and then
 * clears the staging rows, so the save methods must run before it.
 */
package com.naver.android.techfinlib.repository

import com.naver.android.techfinlib.TechfinSDK
import com.naver.android.techfinlib.common.AccountHolder
import com.naver.android.techfinlib.db.RealmInstanceUnavailableException
import com.naver.android.techfinlib.db.entity.FinLogin
import com.naver.android.techfinlib.db.entity.FinLoginTemp
import com.naver.android.techfinlib.db.exception.FinLoginEmptyException
import com.naver.android.techfinlib.db.exception.FinLoginTempEmptyException
import com.naver.android.techfinlib.db.exception.ImposibleLoginException
import com.naver.android.techfinlib.db.exception.ResultEmptyException
import com.naver.android.techfinlib.keystore.TechFinKeyStoreManager
import com.naver.android.techfinlib.model.AuthParam
import com.naver.android.techfinlib.model.ExtraAuthParam
import io.realm.Realm
import io.realm.RealmResults
import logging.Logger
import io.reactivex.Completable
import io.reactivex.Single

/** 로그인 설정을 저장한다. */
class LoginRepository {

    /**
     * Log tag passed to every Logger.debug call in this class.
     */
    val tag = LoginRepository::class.java.simpleName

    /**
     * Except CORP_ID_GLOBAL, these are Realm field names used in queries. CORP_ID_GLOBAL is
     * instead a value stored in the corpId field.
     */
    companion object {
        const val LOGIN_TYPE = "loginType"
        const val COMPLETE_STATUS = "completeStatus"
        const val NAVER_ID = "naverId"
        const val CORP_ID = "corpId"
        /**
         * Stored as corpId when a temp login is saved without a corp, and used as the fallback key
         * in findTempLogin.
         */
        const val CORP_ID_GLOBAL = "corpIdGlobal"
    }

    /**
     * Finds the current account's login for a corp by the composite loginKey, which is the user
     * name followed by corpId. If the provider or userName is null, Kotlin's nullable string
     * concatenation puts the text "null" in front of corpId.
     */
    fun getLoginByCorpId(corpId: String, refreshIfNeed: Boolean = false): Single<FinLogin> {
        return Single.create { emitter ->
            val realm = getRealm(refreshIfNeed)
            if (realm == null) {
                emitter.onError(RealmInstanceUnavailableException())
                return@create
            }
            try {
                val naverId = AccountHolder.provider?.userName
                val realmResults = realm.where(FinLogin::class.java)
                        .equalTo("loginKey", naverId + corpId)
                        .findFirst()
                if (realmResults != null) {
                    // The row is copied out of Realm because the managed object can't be used
                    // after realm.close() in the finally block.
                    val login = realm.copyFromRealm(realmResults)
                    // A blocked login, flagged by markLoginBlocked, is reported as an error that
                    // carries the detached row, so callers can read the stored error code and
                    // message.
                    if (login.loginBlock) {
                        emitter.onError(ImposibleLoginException(login))
                    } else {
                        emitter.onSuccess(login)
                    }
                } else {
                    emitter.onError(FinLoginEmptyException())
                }
            } catch (t: Throwable) {
                emitter.onError(t)
            } finally {
                realm.close()
            }
        }
    }

    /**
     * Matches the naverId and corpId fields rather than loginKey. Unlike getLoginByCorpId, it
     * returns blocked logins as a success.
     */
    fun getLoginByNaverIdAndCorpId(naverId: String, corpId: String, refreshIfNeed: Boolean = false): Single<FinLogin> {
        return Single.create { emitter ->
            Logger.debug(tag, "getLoginInfoAtCorpId ThreadID=${Thread.currentThread().id}")
            val realm = getRealm(refreshIfNeed)
            if (realm == null) {
                emitter.onError(RealmInstanceUnavailableException())
                return@create
            }
            try {
                val realmResults = realm.where(FinLogin::class.java)
                        .equalTo(NAVER_ID, naverId)
                        .and()
                        .equalTo(CORP_ID, corpId)
                        .findFirst()
                if (realmResults != null) {
                    emitter.onSuccess(realm.copyFromRealm(realmResults))
                } else {
                    emitter.onError(FinLoginEmptyException())
                }
            } catch (t: Throwable) {
                emitter.onError(t)
            } finally {
                realm.close()
            }
        }
    }

    /**
     * Returns null when the SDK has no Realm; callers turn that into
     * RealmInstanceUnavailableException. A refresh is done only when asked for and only outside a
     * write transaction. Every caller in this class closes the returned instance.
     */
    fun getRealm(refreshIfNeed: Boolean = false): Realm? {
        val realm = TechfinSDK.realmOrNull ?: return null

        if (refreshIfNeed && !realm.isInTransaction) {
            realm.refresh()
        }
        return realm
    }

    /**
     * Returns the staged TEMP row for the user and corp, or the user's global TEMP row when no
     * corp-specific one exists. If neither exists, it fails with FinLoginTempEmptyException.
     */
    fun selectTempLoginInfo(id: String, corpId: String?, refreshIfNeed: Boolean = false): Single<FinLoginTemp> {
        return Single.create { emitter ->
            Logger.debug(tag, "selectTempLoginInfo ThreadID=${Thread.currentThread().id}")

            // The global id is always queried, so the fallback row is loaded too. For example,
            // corpId "004" gives ["corpIdGlobal", "004"], and null gives only ["corpIdGlobal"].
            val corpIds = mutableListOf(CORP_ID_GLOBAL).apply { corpId?.let { add(it) } }.toTypedArray()

            val realm = getRealm(refreshIfNeed)
            if (realm == null) {
                emitter.onError(RealmInstanceUnavailableException())
                return@create
            }
            try {
                val realmResults = realm.where(FinLoginTemp::class.java)
                        .equalTo(NAVER_ID, id)
                        .and()
                        .equalTo(COMPLETE_STATUS, "TEMP")
                        .and()
                        .`in`(CORP_ID, corpIds)
                        .findAll()

                val tempLoginList = realmResults
                        .mapNotNull { finLoginTemp -> finLoginTemp?.let { realm.copyFromRealm(it) } }
                // If several rows share a corpId, associateBy keeps the last one in result order.
                val tempLoginMap = tempLoginList.associateBy { it.corpId }
                val tempLogin = findTempLogin(corpId, tempLoginMap)

                if (tempLogin != null) {
                    emitter.onSuccess(tempLogin)
                } else {
                    emitter.onError(FinLoginTempEmptyException())
                }
            } catch (t: Throwable) {
                emitter.onError(t)
            } finally {
                realm.close()
            }
        }
    }

    /**
     * 로그인을 위해 임시공간에 저장한다.
     */
    fun saveTempLogin(userId: String, corpId: String?, authParam: AuthParam, extraAuthParam: ExtraAuthParam, name: String?): Completable {
        // Resolved before the Completable is built, so the same value is used both for the stored
        // row and for the delete query.
        val targetCorpId = corpId ?: CORP_ID_GLOBAL
        return Completable.create { emitter ->
            try {
                // The row is built before the Realm is opened, so errors thrown by the param
                // objects' apply are caught below without a Realm to close.
                val tempLogin = FinLoginTemp().apply {
                    naverId = userId
                    this.corpId = targetCorpId
                    completeStatus = "TEMP"
                    this.name = name

                    authParam.apply(this)
                    extraAuthParam.apply(this)
                }

                val realm = getRealm()
                if (realm == null) {
                    emitter.onError(RealmInstanceUnavailableException())
                    return@create
                }
                // use closes the Realm after the transaction even when the transaction throws; the
                // exception then reaches the catch and is emitted.
                realm.use {
                    it.executeTransaction {
                        replaceTempLoginInRealm(realm, userId, corpId, targetCorpId, tempLogin, it)
                    }
                }
                emitter.onComplete()
            } catch (t: Throwable) {
                emitter.onError(t)
            }
        }
    }

    /**
     * With a null corpId, every TEMP row of the user is removed, whatever its corp. With a corpId,
     * only the TEMP rows for targetCorpId are removed. The new row is then inserted, so each call
     * leaves one TEMP row for that corp. The queries after the insert only log what is stored.
     */
    private fun replaceTempLoginInRealm(realm: Realm, userId: String, corpId: String?, targetCorpId: String, tempLogin: FinLoginTemp, transaction: Realm) {
        val loginQuery = realm.where(FinLoginTemp::class.java)
                .equalTo(LoginRepository.NAVER_ID, userId)
                .and()
                .equalTo(LoginRepository.COMPLETE_STATUS, "TEMP")
        (if (corpId == null) loginQuery else loginQuery.and().equalTo(LoginRepository.CORP_ID, targetCorpId))
                .findAll().deleteAllFromRealm()

        // A plain insert is used because matching TEMP rows were just deleted in the same
        // transaction.
        realm.insert(tempLogin)

        // debugging
        realm.where(FinLoginTemp::class.java)
                .equalTo(LoginRepository.NAVER_ID, userId)
                .and()
                .equalTo(LoginRepository.CORP_ID, targetCorpId)
                .and()
                .findAll()?.forEach {
                    Logger.debug(tag, "임시저장정보 = $it")
                }
        realm.where(FinLogin::class.java)
                .equalTo(LoginRepository.NAVER_ID, userId)
                .and()
                .equalTo(LoginRepository.CORP_ID, targetCorpId)
                .and()
                .findAll()?.forEach {
                    Logger.debug(tag, "실제로그인정보 $it")
                }
    }

    /**
     * 공인인증서 방식 로그인을 위해 임시공간에 저장한다.
     */
    fun saveCertLogin(naverId: String, corpId: String?, dn: String, det: String, pwArray: ByteArray): Completable {
        // Stages a certificate login. The password bytes are encrypted for this user before the
        // transaction opens, so if encryption fails, an error is emitted and nothing is written.
        val targetCorpId = corpId ?: CORP_ID_GLOBAL
        return Completable.create { emitter ->
            val realm = getRealm()
            if (realm == null) {
                emitter.onError(RealmInstanceUnavailableException())
                return@create
            }
            try {
                val encryptedString = TechFinKeyStoreManager.encryptForUser(naverId, pwArray)
                realm.executeTransaction { realmTransaction ->
                    saveCertLoginInRealm(naverId, targetCorpId, encryptedString, dn, det, realmTransaction)
                }
                emitter.onComplete()
            } catch (t: Throwable) {
                emitter.onError(t)
            } finally {
                realm.close()
            }
        }
    }

    /**
     * Unlike replaceTempLoginInRealm, this removes only the TEMP rows for this exact corp, even
     * for the global id. It then stores a "CERT" row with the encrypted password in pw2 and the dn
     * and det values.
     */
    private fun saveCertLoginInRealm(naverId: String, targetCorpId: String, encryptedString: String, dn: String, det: String, realm: Realm) {
        realm.where(FinLoginTemp::class.java)
                .equalTo(NAVER_ID, naverId)
                .and()
                .equalTo(CORP_ID, targetCorpId)
                .and()
                .equalTo(COMPLETE_STATUS, "TEMP")
                .findAll().deleteAllFromRealm()
        val tempLogin = FinLoginTemp().apply {
            this.naverId = naverId
            corpId = targetCorpId
            loginType = "CERT"
            completeStatus = "TEMP"

            pw2 = encryptedString
            this.dn = dn
            this.det = det
        }
        realm.insert(tempLogin)

        // debugging
        realm.where(FinLoginTemp::class.java)
                .equalTo(NAVER_ID, naverId)
                .and()
                .equalTo(CORP_ID, targetCorpId)
                .and()
                .findAll()?.forEach {
                    Logger.debug(tag, "임시저장정보 = $it")
                }
    }

    /**
     *  아이디 방식 로그인을 위해 임시공간에 저장한다.
     */
    fun saveIdLogin(naverId: String, corpId: String?, corpLoginId: String?, pwArray: ByteArray): Completable {
        // Same flow as saveCertLogin, but the row is stored as an "ID" login holding the corp
        // login id.
        val targetCorpId = corpId ?: CORP_ID_GLOBAL
        return Completable.create { emitter ->
            val realm = getRealm()
            if (realm == null) {
                emitter.onError(RealmInstanceUnavailableException())
                return@create
            }
            try {
                val encryptedString = TechFinKeyStoreManager.encryptForUser(naverId, pwArray)
                realm.executeTransaction { realmTransaction ->
                    saveIdLoginInRealm(naverId, targetCorpId, corpLoginId, encryptedString, realmTransaction)
                }
                emitter.onComplete()
            } catch (t: Throwable) {
                emitter.onError(t)
            } finally {
                realm.close()
            }
        }
    }

    /**
     * Removes this corp's TEMP rows, then inserts a single "ID" row with the encrypted password in
     * pw. The lookups after the insert only log the staged and real login rows.
     */
    private fun saveIdLoginInRealm(naverId: String, targetCorpId: String, corpLoginId: String?, encryptedString: String, realm: Realm) {
        realm.where(FinLoginTemp::class.java)
                .equalTo(NAVER_ID, naverId)
                .and()
                .equalTo(CORP_ID, targetCorpId)
                .and()
                .equalTo(COMPLETE_STATUS, "TEMP")
                .findAll().deleteAllFromRealm()
        val tempLogin = FinLoginTemp().apply {
            this.naverId = naverId
            corpId = targetCorpId
            loginType = "ID"
            completeStatus = "TEMP"

            id = corpLoginId
            pw = encryptedString
        }
        realm.insert(tempLogin)

        // debugging
        realm.where(FinLoginTemp::class.java)
                .equalTo(NAVER_ID, naverId)
                .and()
                .equalTo(CORP_ID, targetCorpId)
                .and()
                .findAll()?.forEach {
                    Logger.debug(tag, "임시저장정보 = $it")
                }
        realm.where(FinLogin::class.java)
                .equalTo(NAVER_ID, naverId)
                .and()
                .equalTo(CORP_ID, targetCorpId)
                .and()
                .findAll()?.forEach {
                    Logger.debug(tag, "실제로그인정보 $it")
                }
    }

    /**
     * Deletes the FinLogin row with this loginKey. The transaction runs even when nothing matched,
     * in which case the helper does nothing and the Completable fails with ResultEmptyException.
     */
    fun deleteLogin(loginKey: String): Completable {
        return Completable.create { emitter ->
            val realm = getRealm()
            if (realm == null) {
                emitter.onError(RealmInstanceUnavailableException())
                return@create
            }
            try {
                val result = realm.where(FinLogin::class.java)
                        .equalTo("loginKey", loginKey)
                        .findFirst()
                realm.executeTransaction { deleteLoginInRealm(result, it) }
                if (result != null) {
                    emitter.onComplete()
                } else {
                    emitter.onError(ResultEmptyException())
                }
            } catch (t: Throwable) {
                emitter.onError(t)
            } finally {
                realm.close()
            }
        }
    }

    /**
     * The null check lets the caller run the transaction without branching on whether a row was
     * found.
     */
    private fun deleteLoginInRealm(result: FinLogin?, realm: Realm) {
        result?.deleteFromRealm()
    }

    /**
     * Logins must be created before the temp rows are removed, since creation reads them.
     * createLoginsFromTemp prints and rethrows errors, so the user's temp rows are kept when
     * creation failed.
     */
    fun updateLoginBankList(loginId: String, loginUpdateBankList: Set<String>) {
        createLoginsFromTemp(loginId, loginUpdateBankList)

        // Removes every TEMP row of this user, including the global row and corps not in the list.
        // Any error inside it is printed, not thrown.
        deleteTempLogins(loginId)
    }

    /**
     * Turns staged rows into FinLogin rows, one for each bank code, in a single transaction. An
     * empty set returns before any Realm is opened.
     */
    fun createLoginsFromTemp(naverId: String, bankCodeList: Set<String>) {
        if (bankCodeList.isEmpty()) return

        // The global id is always added so banks without their own staged row can use the global
        // one. For example, {"004", "088"} gives ["corpIdGlobal", "004", "088"].
        val bankCodes : MutableList<String> = mutableListOf()
        bankCodes.add(CORP_ID_GLOBAL)
        bankCodes.addAll(bankCodeList)
        val corpIds = bankCodes.toTypedArray()

        val realm = getRealm()
        if (realm == null) {
            // This throws synchronously, unlike the Single-based methods, which report through the
            // emitter.
            throw RealmInstanceUnavailableException()
        }

        try {
            realm.executeTransaction { realmTransaction ->
                createLoginsInRealm(naverId, corpIds, bankCodeList, realm, realmTransaction)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            throw t
        } finally {
            realm.close()
        }
    }

    /**
     * For each bank code, picks that bank's staged row or else the global row, converts it to a
     * FinLogin, stamps it with the bank code and builds its loginKey. A bank with neither row
     * throws, which makes executeTransaction cancel the write, so no FinLogin is stored for any
     * bank.
     */
    private fun createLoginsInRealm(naverId: String, corpIds: Array<String>, bankCodeList: Set<String>, realm: Realm, transaction: Realm) {
        val now = System.currentTimeMillis()
        val tempLogins = transaction.where(FinLoginTemp::class.java)
                .equalTo(NAVER_ID, naverId)
                .and()
                .equalTo(COMPLETE_STATUS, "TEMP")
                .and()
                .`in`(CORP_ID, corpIds)
                .findAll()


        // Detached copies are built from the query results so FinLogin.convert and the map lookups
        // work on plain objects.
        val tempLoginList = tempLogins.mapNotNull { finLoginTemp -> finLoginTemp?.let { realm.copyFromRealm(it) } }
        val tempLoginMap = tempLoginList.associateBy { it.corpId }
        val targetLogins = bankCodeList.map {
            val tempLogin = findTempLogin(it, tempLoginMap)
                    ?: throw IllegalArgumentException("Can not find tempLogin for corpId : $it in [${tempLoginMap.keys.joinToString()}]")

            // corpId is overwritten so a copy of the global row is saved under the real bank code.
            // For example, with staged rows for "corpIdGlobal" and "004", the list {"004", "088"}
            // stores the "004" row as is and a copy of the global row as "088". generateLoginKey
            // runs after that, so the key uses the bank code.
            FinLogin.convert(tempLogin).apply {
                corpId = it
                generateLoginKey()
            }
        }

        transaction.insertOrUpdate(targetLogins)
    }

    /**
     * Flags the current account's login for a corp as blocked, so later getLoginByCorpId calls
     * fail with ImposibleLoginException. If no row matches, the Completable fails with
     * ResultEmptyException after an empty transaction.
     */
    fun markLoginBlocked(corpId: String, errorCode: String, errorMsg: String): Completable {
        return Completable.create { emitter ->
            val naverId = AccountHolder.provider?.userName
            val realm = getRealm()
            if (realm == null) {
                emitter.onError(RealmInstanceUnavailableException())
                return@create
            }

            try {
                val loginResult = realm.where(FinLogin::class.java)
                        .equalTo(NAVER_ID, naverId)
                        .and()
                        .equalTo(CORP_ID, corpId)
                        .findFirst()

                realm.executeTransaction { markLoginBlockedInRealm(loginResult, errorMsg, errorCode, realm, it) }

                if (loginResult != null) {
                    emitter.onComplete()
                } else {
                    emitter.onError(ResultEmptyException())
                }
            } catch (t: Throwable) {
                emitter.onError(t)
            } finally {
                realm.close()
            }
        }
    }

    /**
     * Sets the blocked flag, error code, error message and the current time on the found login.
     * Nothing is written when no login was found.
     */
    private fun markLoginBlockedInRealm(loginResult: FinLogin?, errorMsg: String, errorCode: String, realm: Realm, transaction: Realm) {
        loginResult?.apply {
            loginBlock = true
            loginErrMsg = errorMsg
            loginErrorCode = errorCode
            loginErrTime = System.currentTimeMillis()

            realm.insertOrUpdate(this)
        }
    }

    /**
     * Adds extra auth data to an existing staged row for this exact corp. There is no fallback to
     * the global row unless corpId is null. The lookup fails with FinLoginTempEmptyException when
     * no row exists.
     */
    fun saveExtraAuth(userId: String, corpId: String?, extraAuthParam: ExtraAuthParam): Completable {
        val targetCorpId = corpId ?: CORP_ID_GLOBAL
        return Completable.create { emitter ->
            val realm = getRealm()
            if (realm == null) {
                emitter.onError(RealmInstanceUnavailableException())
                return@create
            }

            try {
                val tempResult = realm.where(FinLoginTemp::class.java)
                        .equalTo(NAVER_ID, userId)
                        .and()
                        .equalTo(CORP_ID, targetCorpId)
                        .and()
                        .equalTo(COMPLETE_STATUS, "TEMP")
                        .findFirst()
                        ?: throw FinLoginTempEmptyException()

                // The row is detached so extraAuthParam can change it outside a write transaction,
                // which Realm requires for managed objects.
                val loginTemp = realm.copyFromRealm(tempResult) ?: throw FinLoginTempEmptyException()

                extraAuthParam.apply(loginTemp)

                // The staged row is replaced by deleting this corp's TEMP rows and inserting the
                // changed copy.
                realm.executeTransaction { saveExtraAuthInRealm(userId, targetCorpId, loginTemp, it) }

                emitter.onComplete()

            } catch (t: Throwable) {
                emitter.onError(t)
            } finally {
                realm.close()
            }
        }
    }

    private fun saveExtraAuthInRealm(userId: String, targetCorpId: String, loginTemp: FinLoginTemp, realm: Realm) {
        realm.where(FinLoginTemp::class.java)
                .equalTo(NAVER_ID, userId)
                .and()
                .equalTo(CORP_ID, targetCorpId)
                .and()
                .equalTo(COMPLETE_STATUS, "TEMP")
                .findAll().deleteAllFromRealm()

        realm.insert(loginTemp)

        // debugging
        realm.where(FinLoginTemp::class.java)
                .equalTo(NAVER_ID, userId)
                .and()
                .equalTo(CORP_ID, targetCorpId)
                .and()
                .findAll()?.forEach { Logger.debug(tag, "임시저장정보 = $it") }
    }

    /**
     * Deletes TEMP rows of one user, or of every user when loginId is null. An unavailable Realm
     * throws to the caller, but a failed deletion is only printed, so callers can't tell whether
     * the rows were removed.
     */
    fun deleteTempLogins(loginId: String? = null) {
        val realm = getRealm()
        if (realm == null) {
            throw RealmInstanceUnavailableException()
        }

        try {
            realm.executeTransaction {
                deleteTempLoginsInRealm(loginId, it)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        } finally {
            realm.close()
        }
    }

    /**
     * The status filter is always applied; the user filter is added only when an id is given.
     * Consecutive equalTo calls combine with AND.
     */
    private fun deleteTempLoginsInRealm(loginId: String?, realm: Realm) {
        realm.where(FinLoginTemp::class.java)
                .also { query ->
                    query.equalTo(COMPLETE_STATUS, "TEMP")
                    loginId?.let {
                        query.equalTo(NAVER_ID, loginId)
                    }
                }
                .findAll()
                .deleteAllFromRealm()
    }

    /**
     * Removes all FinLogin rows stored for the user. A user with no rows still completes normally,
     * because findAll returns an empty result.
     */
    fun deleteLoginsByUser(userId: String): Completable {
        return Completable.create { emitter ->
            val realm = getRealm()
            if (realm == null) {
                emitter.onError(RealmInstanceUnavailableException())
                return@create
            }

            try {
                val results = realm.where(FinLogin::class.java)
                        .equalTo(NAVER_ID, userId)
                        .findAll()
                realm.executeTransaction { deleteAllInRealm(results, it) }

                if (results != null) {
                    emitter.onComplete()
                } else {
                    emitter.onError(ResultEmptyException())
                }
            } catch (t: Throwable) {
                emitter.onError(t)
            } finally {
                realm.close()
            }
        }
    }

    /**
     * Deletes every row in the passed results inside the caller's transaction.
     */
    private fun deleteAllInRealm(results: RealmResults<FinLogin>?, realm: Realm) {
        results?.deleteAllFromRealm()
    }

    /**
     * Looks up the exact corp first, then the global row. For example, with keys {"corpIdGlobal",
     * "004"}, "004" returns its own row, "088" returns the global row, and null returns the global
     * row directly.
     */
    fun findTempLogin(corpId: String?, tempLoginMap: Map<String, FinLoginTemp>): FinLoginTemp? {
        return tempLoginMap[corpId ?: CORP_ID_GLOBAL] ?: tempLoginMap[CORP_ID_GLOBAL]
    }
}
