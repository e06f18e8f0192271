/*
 * Declares an unchecked exception with no message, cause or fields.
 */
package com.pririnor.payapp.feature.wallet.ui.exception

class VirtualAccountIssueCancelException : RuntimeException()
