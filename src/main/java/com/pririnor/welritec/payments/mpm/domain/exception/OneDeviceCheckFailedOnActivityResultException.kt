/*
 * Unchecked exception with no message or cause, only its type.
 */
package com.pririnor.welritec.payments.mpm.domain.exception

class OneDeviceCheckFailedOnActivityResultException : RuntimeException()
