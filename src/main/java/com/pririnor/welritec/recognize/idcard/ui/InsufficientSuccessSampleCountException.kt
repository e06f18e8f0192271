package com.pririnor.welritec.recognize.idcard.ui

import com.pririnor.welritec.recognize.creditcard.exception.CCRExceptions

/**
 * Too few of the collected scan results found the card; carries its class name as the message.
 */
internal class InsufficientSuccessSampleCountException : CCRExceptions("InsufficientSuccessSampleCountException")
