/*
 * Two relay targets; name() returns exactly the lowercase strings pc and mobile.
 */
package com.naver.android.techfinlib.model

enum class RelayType {
    pc, mobile
}
