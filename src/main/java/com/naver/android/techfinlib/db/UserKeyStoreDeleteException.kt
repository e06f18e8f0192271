package com.naver.android.techfinlib.db

/**
 * 키스토어 삭제 오류
 */
class UserKeyStoreDeleteException : RuntimeException()
