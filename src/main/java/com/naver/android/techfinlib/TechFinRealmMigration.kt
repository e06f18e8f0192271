/*
 * Upgrades the Realm schema step by step from the stored version, and MIGRATION wraps migrate as
 * the RealmMigration handed to Realm. Steps are separate if blocks in ascending version order, so
 * an old database runs every later step in sequence: a file at version 9 runs the blocks for 10
 * through 16. Later steps depend on earlier ones, since the class renamed to CorpInfoData at
 * version 6 is looked up under that name afterwards. Classes are fetched with schema.get and
 * changed through ?., so a missing class skips its changes; newVersion is only logged.
 */
package com.naver.android.techfinlib

import logging.Logger
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

object TechFinRealmMigration {

    val MIGRATION = RealmMigration { realm, oldVersion, newVersion -> migrate(realm, oldVersion, newVersion) }

    private fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema
        Logger.logWarning("TechFinRealm migrate oldVersion =$oldVersion newVersion = $newVersion")
        // Unlike the later less-than checks, this step runs only for a file at exactly version 1.
        if (oldVersion == 1L) {
            val finLoginSchema = schema.get("FinLogin")
            finLoginSchema?.addField("loginErrTime", Long::class.java, FieldAttribute.REQUIRED)
            val bankInfoDataSchema = schema.get("BankInfoData")
            bankInfoDataSchema?.addField("display", Boolean::class.java, FieldAttribute.REQUIRED)
        }
        if (oldVersion < 3) {
            val finLoginSchema = schema.get("FinLogin")
            finLoginSchema?.addField("loginErrorCode", String::class.java, FieldAttribute.REQUIRED)
        }
        if (oldVersion < 5) {
            val bankInfoDataSchema = schema.get("BankInfoData")
            bankInfoDataSchema?.addField("messageOfProvidePeriod", String::class.java, FieldAttribute.REQUIRED)
        }
        if (oldVersion < 6) {
            schema.get("ErrorCodeData")?.addField("makeupInsertNpki", Boolean::class.java, FieldAttribute.REQUIRED)
            // The bankCode field becomes corpId in both FinLogin and FinLoginTemp, keeping the two
            // classes aligned.
            schema.get("FinLogin")?.renameField("bankCode", "corpId")
            schema.get("FinLoginTemp")?.renameField("bankCode", "corpId")
            val bankInfoDataSchema = schema.get("BankInfoData")
            bankInfoDataSchema?.addField("npkiRegisterSupport", Boolean::class.java, FieldAttribute.REQUIRED)
            // The rename comes after npkiRegisterSupport is added under the old name, and from
            // here on the class is only reachable as CorpInfoData.
            schema.get("BankInfoData")?.setClassName("CorpInfoData")
        }
        if (oldVersion < 7) {
            // These remove every stored object of the two classes, while their schema stays.
            realm.delete("AccountInfoData")
            realm.delete("AccountDetail")
        }
        if (oldVersion < 8) {
            val schema2 = schema.create("StockPwData")
            schema2.addField("naverId", String::class.java, FieldAttribute.REQUIRED).addField("accNum", String::class.java, FieldAttribute.REQUIRED).addField("accPw", String::class.java, FieldAttribute.REQUIRED)
                .addField("corpId", String::class.java, FieldAttribute.REQUIRED)
        }
        if (oldVersion < 9) {
            val schema3 = schema.get("ErrorCodeData")
            schema3?.addField("removeAccountPassword", Boolean::class.java, FieldAttribute.REQUIRED)
        }
        if (oldVersion < 10) {
            val schema4 = schema.get("CorpInfoData")
            schema4?.addField("accPasswordInputSupport", Boolean::class.java, FieldAttribute.REQUIRED)
        }
        if (oldVersion < 11) {
            val schema5 = schema.create("AppStorageData")
            // id is the primary key, so each AppStorageData object needs a distinct id.
            schema5.addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED).addField("userId", String::class.java, FieldAttribute.REQUIRED)
                .addField("bucket", String::class.java, FieldAttribute.REQUIRED).addField("key", String::class.java, FieldAttribute.REQUIRED)
                .addField("value", String::class.java, FieldAttribute.REQUIRED)
        }
        if (oldVersion < 12) {
            // extraLoginType is required, while rrn and captchar are added without REQUIRED, so
            // those two stay nullable. The same three fields go onto FinLoginTemp.
            schema.get("FinLogin")?.addField("extraLoginType", String::class.java, FieldAttribute.REQUIRED)?.addField("rrn", String::class.java)?.addField("captchar", String::class.java)
            schema.get("FinLoginTemp")?.addField("extraLoginType", String::class.java, FieldAttribute.REQUIRED)?.addField("rrn", String::class.java)?.addField("captchar", String::class.java)
            val corpInfoDataSchema = schema.get("CorpInfoData")
            corpInfoDataSchema?.addField("solledorClass", String::class.java, FieldAttribute.REQUIRED)
            corpInfoDataSchema?.addField("rrnInputRequired", Boolean::class.java, FieldAttribute.REQUIRED)
            corpInfoDataSchema?.addField("captchaInputRequired", Boolean::class.java, FieldAttribute.REQUIRED)
            corpInfoDataSchema?.addField("findIdUrl", String::class.java, FieldAttribute.REQUIRED)
        }
        if (oldVersion < 13) {
            val schema6 = schema.get("ErrorCodeData")
            schema6?.addField("connectionErrType", String::class.java, FieldAttribute.REQUIRED)
            schema6?.addField("connectionErrDesc", String::class.java, FieldAttribute.REQUIRED)
        }
        if (oldVersion < 14) {
            val schema7 = schema.create("CertSignData")
            schema7.addField("naverId", String::class.java, FieldAttribute.REQUIRED).addField("transactionId", String::class.java, FieldAttribute.REQUIRED)
                .addField("encodedPwd", String::class.java, FieldAttribute.REQUIRED).addField("serialNumber", String::class.java, FieldAttribute.REQUIRED)
        }
        if (oldVersion < 15) {
            // name is added without REQUIRED, so it is nullable, unlike loginClass at version 16.
            schema.get("FinLogin")?.addField("name", String::class.java)
            schema.get("FinLoginTemp")?.addField("name", String::class.java)
        }
        if (oldVersion < 16) {
            schema.get("FinLogin")?.addField("loginClass", String::class.java, FieldAttribute.REQUIRED)
            schema.get("FinLoginTemp")?.addField("loginClass", String::class.java, FieldAttribute.REQUIRED)
        }
    }
}
