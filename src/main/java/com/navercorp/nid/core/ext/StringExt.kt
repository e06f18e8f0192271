package com.navercorp.nid.core.ext

/**
 * The text made safe for an HTTP header value: characters outside printable ASCII become '_'.
 */
fun String.refine(): String = map { if (it in ' '..'~') it else '_' }.joinToString("")
