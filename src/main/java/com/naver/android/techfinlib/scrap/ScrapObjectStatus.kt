/*
 * Enum of five status constants, ordinals following declaration order from NONE.
 */
package com.naver.android.techfinlib.scrap

enum class ScrapObjectStatus {
    NONE,
    LOGIN,
    SEARCH,
    LOGOUT,
    NONTARGET,
}
