/*
 * Exception for the too-shaky case; passes its class name to CCRExceptions.
 */
package com.pririnor.welritec.recognize.creditcard.exception

internal class TooShakyException : CCRExceptions("TooShakyException")
