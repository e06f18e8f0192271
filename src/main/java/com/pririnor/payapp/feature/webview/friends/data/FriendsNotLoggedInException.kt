package com.pririnor.payapp.feature.webview.friends.data

/**
 * Throwable subclass with no fields, distinguished from others only by its type.
 */
class FriendsNotLoggedInException : Throwable()
