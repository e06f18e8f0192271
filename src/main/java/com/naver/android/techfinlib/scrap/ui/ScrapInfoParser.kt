/*
 * Deserializes a JSON string with the injected Gson into a ScrapRequestPack and returns its data
 * list of ScrapInfo entries.
 */
package com.naver.android.techfinlib.scrap.ui

import com.google.gson.Gson
import com.naver.android.techfinlib.scrap.model.ScrapInfo
import com.naver.android.techfinlib.scrap.model.ScrapRequestPack

class ScrapInfoParser(val gson: Gson) {

  fun parseScrapInfoList(requestJson: String): List<ScrapInfo> {
    return gson.fromJson(requestJson, ScrapRequestPack::class.java).data
  }
}
