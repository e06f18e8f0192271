/*
 * Unchecked exception with no message or cause, identified only by its class.
 */
package com.naver.android.techfinlib.db

class RealmDBDeleteException : RuntimeException()
