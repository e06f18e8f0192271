/*
 * Subtype of ResultEmptyException that, unlike its siblings, passes a caller-supplied message.
 */
package com.naver.android.techfinlib.db.exception

class BankInfoEmptyException(message: String) : ResultEmptyException(message)
