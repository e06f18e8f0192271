/*
 * Top-level XML reply for notices: the root tag message wraps one optional result element, and
 * strict=false skips unmapped tags.
 */
package com.naver.android.techfinlib.retrofit.model

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "message", strict = false)
class NoticeResponse : Serializable {
    @get:Element(name = "result", required = false)
    @set:Element(name = "result", required = false)
    var result: Result? = null
}
