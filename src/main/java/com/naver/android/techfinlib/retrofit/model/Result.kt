/*
 * Body of the result element: a count plus notice entries listed inline, with unknown tags
 * ignored.
 */
package com.naver.android.techfinlib.retrofit.model

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "result", strict = false)
class Result : Serializable {
    @get:Element(name = "count", required = false)
    @set:Element(name = "count", required = false)
    var count: Int = 0

    /**
     * Inline means each notice tag sits directly under result with no wrapper; with none present
     * the list stays null, not empty.
     */
    @get:ElementList(entry = "notice", inline = true, required = false)
    @set:ElementList(entry = "notice", inline = true, required = false)
    var notice: List<Notice>? = null
}
