/*
 * Runtime error whose message is taken from a NotSecure state's message.
 */
package com.pririnor.payapp.thirdparty.mss

class MssException(state: MssState.NotSecure) : RuntimeException(state.message)
