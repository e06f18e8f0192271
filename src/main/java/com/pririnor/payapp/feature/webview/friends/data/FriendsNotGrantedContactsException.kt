package com.pririnor.payapp.feature.webview.friends.data

/**
 * Throwable subclass with no fields; only its type tells it apart.
 */
class FriendsNotGrantedContactsException : Throwable()
