/*
 * Declares an empty final class with no members.
 */
package com.pririnor.payapp;

public final class PayAppTools {
}
