/*
 * Returns the receiver as non-null and throws NullPointerException when it is null.
 */
package com.pririnor.payapp.common.extension

fun <T : Any> T?.passThrough(): T = this!!
