/*
 * Sealed root of the register states, whose cases here are singleton objects.
 */
package com.naver.android.techfinlib.register

sealed class RegisterState
