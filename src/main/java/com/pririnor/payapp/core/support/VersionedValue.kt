package com.pririnor.payapp.core.support

/** 값의 버전을 가진다. */
class VersionedValue<T>(val sequence: Long, val originalValue: T)
