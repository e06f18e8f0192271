package com.navercorp.nid.webkit.annotation

/**
 * Marks a method of a JavaScript interface with the name page script calls it by.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NidAbsJSInterface(val name: String)
