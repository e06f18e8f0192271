/*
 * Exception for the card-not-found case; passes its class name to CCRExceptions.
 */
package com.pririnor.welritec.recognize.creditcard.exception

internal class CardNotFoundException : CCRExceptions("CardNotFoundException")
