/*
 * Request-preparation failure that takes no arguments and adds no state.
 */
package com.naver.android.techfinlib.scrap

class PayAccountNotLinkedException : RequestPrepareException()
