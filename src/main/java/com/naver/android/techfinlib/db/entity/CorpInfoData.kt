/*
 * Realm entity holding the settings of one financial institution, keyed by corpId so each
 * institution has at most one row. Besides display data such as the name, logo URL and a find-ID
 * URL, ten fields are Boolean flags recording which features the institution supports or requires.
 * Every flag defaults to false except npkiRegisterSupport, chkCardSupport and display, which
 * default to true, so a freshly built object reports those three as on until they are overwritten.
 * Timestamps and codes are kept as plain strings, and nothing here validates or parses them.
 */
package com.naver.android.techfinlib.db.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * 금융사 정보
 */
open class CorpInfoData : RealmObject() {

    /**
     * Primary key, so storing a second object with the same corpId updates or clashes with the
     * existing row instead of adding one.
     */
    @PrimaryKey
    var corpId: String = ""
        set(corpId) {
            field = corpId
        }
        get() {
            return field
        }

    var corpName: String = ""
        set(corpName) {
            field = corpName
        }
        get() {
            return field
        }

    var logo2Url: String = ""
        set(logo2Url) {
            field = logo2Url
        }
        get() {
            return field
        }

    var solledorCode: String = ""
        set(solledorCode) {
            field = solledorCode
        }
        get() {
            return field
        }

    var solledorClass: String = ""
        set(solledorClass) {
            field = solledorClass
        }
        get() {
            return field
        }

    /**
     * Non-nullable Int defaulting to 0, so an unset priority cannot be told apart from an explicit
     * 0.
     */
    var solledorPriority: Int = 0
        set(solledorPriority) {
            field = solledorPriority
        }
        get() {
            return field
        }

    var accPasswordInputSupport: Boolean = false
        set(accPasswordInputSupport) {
            field = accPasswordInputSupport
        }
        get() {
            return field
        }

    var accCreateSupport: Boolean = false
        set(accCreateSupport) {
            field = accCreateSupport
        }
        get() {
            return field
        }

    var certiLoginSupport: Boolean = false
        set(certiLoginSupport) {
            field = certiLoginSupport
        }
        get() {
            return field
        }

    /**
     * Defaults to true, unlike most flags here, so an object built without setting it reports
     * support.
     */
    var npkiRegisterSupport: Boolean = true
        set(npkiRegisterSupport) {
            field = npkiRegisterSupport
        }
        get() {
            return field
        }

    var captchaInputRequired: Boolean = false
        set(captchaInputRequired) {
            field = captchaInputRequired
        }
        get() {
            return field
        }

    var enable: Boolean = false
        set(enable) {
            field = enable
        }
        get() {
            return field
        }

    var corpType: String = ""
        set(corpType) {
            field = corpType
        }
        get() {
            return field
        }

    /**
     * Also defaults to true, like npkiRegisterSupport and display.
     */
    var chkCardSupport: Boolean = true
        set(chkCardSupport) {
            field = chkCardSupport
        }
        get() {
            return field
        }

    var rrnInputRequired: Boolean = false
        set(rrnInputRequired) {
            field = rrnInputRequired
        }
        get() {
            return field
        }

    /**
     * Defaults to true, so a new object counts as displayable until told otherwise.
     */
    var display: Boolean = true
        set(display) {
            field = display
        }
        get() {
            return field
        }

    var messageOfProvidePeriod: String = ""
        set(messageOfProvidePeriod) {
            field = messageOfProvidePeriod
        }
        get() {
            return field
        }

    /**
     * Kept as free-form String; this entity enforces no date format, and comparing two such values
     * works only as text.
     */
    var createAt: String = ""
        set(createAt) {
            field = createAt
        }
        get() {
            return field
        }

    /**
     * Same String form as createAt, with no check that it is not earlier than createAt.
     */
    var updateAt: String = ""
        set(updateAt) {
            field = updateAt
        }
        get() {
            return field
        }

    var findIdUrl: String = ""
        set(findIdUrl) {
            field = findIdUrl
        }
        get() {
            return field
        }

    var idpwLoginSupport: Boolean = false
        set(idpwLoginSupport) {
            field = idpwLoginSupport
        }
        get() {
            return field
        }
}
