package com.pririnor.welritec.recognize.idcard.ui

import com.pririnor.welritec.recognize.creditcard.exception.CCRExceptions

/**
 * Fewer scan results than the validator needs have been collected; carries its class name as the
 * message.
 */
internal class InsufficientSampleCountException : CCRExceptions("InsufficientSampleCountException")
