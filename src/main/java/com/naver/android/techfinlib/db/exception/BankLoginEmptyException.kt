/*
 * Subtype of ResultEmptyException with an empty message, caught by handlers of that base.
 */
package com.naver.android.techfinlib.db.exception

class BankLoginEmptyException : ResultEmptyException()
