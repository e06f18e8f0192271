/*
 * One test contact, with its raw contact id and its (version, timestamp) readings.
 */
package com.pririnor.payapp.feature.webview.friends.test

data class ContactTestData(var name: String, var mobile: String, val home: String) {
    var rawContactId: String?= null
    val timestampPairs: MutableList<Pair<String, String>> = mutableListOf()
}
