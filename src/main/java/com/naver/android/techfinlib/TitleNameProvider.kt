/*
 * Exposes a readable and writable, nullable title name string.
 */
package com.naver.android.techfinlib

interface TitleNameProvider {
	var titleName: String?
}
