package com.pririnor.payapp.core.wear.exception

/**
 * No auth data is stored for the node, or the stored data lacks a required key.
 */
class AuthDataNotFoundException(message: String) : RuntimeException(message)
