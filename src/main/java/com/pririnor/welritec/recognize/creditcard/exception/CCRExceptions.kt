/*
 * Abstract unchecked exception base; subclasses supply the message given to RuntimeException.
 */
package com.pririnor.welritec.recognize.creditcard.exception

abstract class CCRExceptions(override val message: String?) : RuntimeException(message)
