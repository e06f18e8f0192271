/*
 * Turns JSON strings into pay account models with the injected Gson: either one object read
 * directly, or a list unwrapped from a PayRequestPack's data field.
 */
package com.naver.android.techfinlib.scrap.ui

import com.google.gson.Gson
import com.naver.android.techfinlib.model.PayAccountInfo
import com.naver.android.techfinlib.scrap.model.PayRequestPack

class PayAccountParser(val gson: Gson) {

    fun parsePayAccountInfo(requestJson: String): PayAccountInfo =
        gson.fromJson(requestJson, PayAccountInfo::class.java)

    fun parsePayAccountList(requestJson: String): List<PayAccountInfo> =
        gson.fromJson(requestJson, PayRequestPack::class.java).data
}
