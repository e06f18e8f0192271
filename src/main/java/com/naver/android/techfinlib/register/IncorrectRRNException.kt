package com.naver.android.techfinlib.register

/**
 * 주민등록번호가 올바르지 않은 경우 발생하는 exception
 */
class IncorrectRRNException : RegisterException()
