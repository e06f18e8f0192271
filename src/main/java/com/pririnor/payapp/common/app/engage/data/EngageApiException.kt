/*
 * Unchecked exception raised when an engage API response reports failure.
 */
package com.pririnor.payapp.common.app.engage.data

class EngageApiException(message: String) : RuntimeException(message)
