/*
 * Holds one notice entry read from XML by the Simple XML framework. Each property maps to a child
 * element of the same name through annotations on both its getter and setter, so reading and
 * writing use the same tags.
 */
package com.naver.android.techfinlib.retrofit.model

import java.io.Serializable

import org.simpleframework.xml.Element

/**
 * Has no Root annotation of its own; Result reads these objects as the inline entries named
 * notice.
 */
class Notice : Serializable {
    /**
     * Every element is optional: when a tag is absent the property keeps its default, so seq and
     * type read 0 and each string reads empty rather than null.
     */
    @get:Element(name = "seq", required = false)
    @set:Element(name = "seq", required = false)
    var seq: Long = 0

    @get:Element(name = "type", required = false)
    @set:Element(name = "type", required = false)
    var type: Int = 0

    @get:Element(name = "linkURL", required = false)
    @set:Element(name = "linkURL", required = false)
    var linkURL: String = ""

    @get:Element(name = "title", required = false)
    @set:Element(name = "title", required = false)
    var title: String = ""

    @get:Element(name = "content", required = false)
    @set:Element(name = "content", required = false)
    var content: String = ""

    @get:Element(name = "osVersion", required = false)
    @set:Element(name = "osVersion", required = false)
    var osVersion: String = ""

    /**
     * The display window arrives as separate date and time strings and is stored unparsed, so
     * callers must combine and compare them themselves.
     */
    @get:Element(name = "expsStartDate", required = false)
    @set:Element(name = "expsStartDate", required = false)
    var expsStartDate: String = ""

    @get:Element(name = "expsEndDate", required = false)
    @set:Element(name = "expsEndDate", required = false)
    var expsEndDate: String = ""

    @get:Element(name = "expsStartTime", required = false)
    @set:Element(name = "expsStartTime", required = false)
    var expsStartTime: String = ""

    @get:Element(name = "expsEndTime", required = false)
    @set:Element(name = "expsEndTime", required = false)
    var expsEndTime: String = ""

    @get:Element(name = "language", required = false)
    @set:Element(name = "language", required = false)
    var language: String = ""

    @get:Element(name = "provide", required = false)
    @set:Element(name = "provide", required = false)
    var provide: String = ""

    @get:Element(name = "body", required = false)
    @set:Element(name = "body", required = false)
    var body: String = ""
}
