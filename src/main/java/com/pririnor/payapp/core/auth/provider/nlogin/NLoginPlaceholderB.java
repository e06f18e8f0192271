/*
 * Final class with no fields, methods or constructors declared.
 */
package com.pririnor.payapp.core.auth.provider.nlogin;

public final class NLoginPlaceholderB {}
