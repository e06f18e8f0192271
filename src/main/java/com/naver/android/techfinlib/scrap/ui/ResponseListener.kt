/*
 * Callback contract that hands a single string response to onResponse.
 */
package com.naver.android.techfinlib.scrap.ui

interface ResponseListener {
  fun onResponse(result: String)
}
