/*
 * Declares a single shared delay of 450 milliseconds.
 */
package com.pririnor.payapp.common.support

const val DELAY_MS = 450L
