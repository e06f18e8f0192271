/*
 * Holds one mutable image string, empty by default, under a single serialized field.
 */
package com.naver.android.techfinlib.scrap.model

import com.google.gson.annotations.SerializedName

data class CaptcharResult(@SerializedName("보안문자") var captcharImage : String = "")
