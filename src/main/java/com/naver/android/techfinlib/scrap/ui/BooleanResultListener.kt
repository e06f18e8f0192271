/*
 * Callback contract delivering one boolean outcome through onResult.
 */
package com.naver.android.techfinlib.scrap.ui

interface BooleanResultListener {
  fun onResult(result: Boolean)
}
