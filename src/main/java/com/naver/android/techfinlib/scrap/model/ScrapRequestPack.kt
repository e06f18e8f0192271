/*
 * Wraps a list of ScrapInfo jobs so they travel as one data payload.
 */
package com.naver.android.techfinlib.scrap.model

data class ScrapRequestPack(val data: List<ScrapInfo>)
