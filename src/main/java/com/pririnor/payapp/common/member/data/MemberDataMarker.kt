/*
 * Declares an empty internal class with no members or behavior.
 */
package com.pririnor.payapp.common.member.data

internal class MemberDataMarker
