/*
 * Wraps a failure in an unchecked exception, kept as its cause.
 */
package com.pririnor.payapp.feature.membership.core.ui.exception

class MembershipPointUpdatingException(cause: Throwable) : RuntimeException(cause)
