/*
 * Single callback, onFinish, taking no arguments and returning nothing.
 */
package com.naver.android.techfinlib

interface OnFinishListener {
	fun onFinish()
}
