package com.pririnor.welritec.recognize.creditcard.exception

/**
 * The card was found but its number could not be read; the message names the recognizer's result.
 */
internal class RecognitionException(message: String) : CCRExceptions(message)
