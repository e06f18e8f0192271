/*
 * Declares another unchecked exception type that carries no message and no cause.
 */
package com.pririnor.payapp.feature.pay.core.exception

class PhoneNumberPermissionNotGrantedException : RuntimeException()
