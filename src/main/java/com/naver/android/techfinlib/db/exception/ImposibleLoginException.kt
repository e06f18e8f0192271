/*
 * RuntimeException that carries the FinLogin record it concerns, readable by the catcher through
 * loginInfo.
 */
package com.naver.android.techfinlib.db.exception

import com.naver.android.techfinlib.db.entity.FinLogin

class ImposibleLoginException(val loginInfo: FinLogin) : RuntimeException()
