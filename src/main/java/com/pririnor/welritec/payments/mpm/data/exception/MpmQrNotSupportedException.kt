/*
 * Unchecked exception carrying no data; callers tell it apart only by its type.
 */
package com.pririnor.welritec.payments.mpm.data.exception

class MpmQrNotSupportedException : RuntimeException()
