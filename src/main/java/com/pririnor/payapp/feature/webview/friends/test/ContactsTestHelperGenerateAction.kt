/*
 * Builds one test contact per index, with a zero-padded name plus random mobile and home numbers
 * not yet present in the shared used-number set.
 */
package com.pririnor.payapp.feature.webview.friends.test

import kotlin.random.Random

internal class ContactsTestHelperGenerateAction(private val outer: ContactsTestHelper, private val namePrefix: String, private val numberPrefix: Int) : (Int) -> ContactTestData {
    override fun invoke(index: Int): ContactTestData {
        // Prefix "Test" and index 7 give "Test07"; indexes above 99 are not truncated.
        val name: String = String.format("%s%02d", namePrefix, index)
        var mobile: String
        do {
            // numberPrefix 5 yields "01005" plus six random digits; redraws repeat while the
            // number is already used.
            mobile = String.format("010%02d%06d", numberPrefix, (0..999999).random(Random))
        } while (ContactsTestHelper.usedNumbers.contains(mobile))

        var home: String
        do {
            home = String.format("031%02d%05d", numberPrefix, (0..99999).random(Random))
        } while (ContactsTestHelper.usedNumbers.contains(home))

        ContactsTestHelper.usedNumbers.add(mobile)
        ContactsTestHelper.usedNumbers.add(home)
        return ContactTestData(name, mobile, home)
    }
}
