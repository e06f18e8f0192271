/*
 * Assembles the list of provider operations that creates one contact in a single batch. The first
 * operation inserts the raw contact, and every later data row takes its raw-contact ID from that
 * first operation's result through a back reference to index 0. The list therefore has to keep
 * that insert first and be applied as one batch. Callers get the factory from getInstance, a
 * lazily created shared instance, and it keeps no state between calls.
 */
package friends.model

import android.content.ContentProviderOperation
import android.provider.ContactsContract
import phone.PhoneNumberEntry

/**
 * Builds the provider operations that insert one contact: the raw contact (in the given account, or the
 * device's local one when both are null) and a data row for each value given; null values add no row.
 */
class BatchOperationFactory private constructor() {

    /**
     * Rows are appended in a fixed order: name, nickname, organization, each phone, each email,
     * postal address, website, note. For example, a display name and two phone numbers give four
     * operations: the raw contact, then three data rows. An empty list adds no rows, just as null
     * does.
     */
    fun buildInsertOperations(
        accountType: String?,
        accountName: String?,
        displayName: String?,
        nickname: String?,
        organization: String?,
        phoneNumbers: List<PhoneNumberEntry>?,
        emails: List<String>?,
        postalAddress: String?,
        website: String?,
        note: String?,
    ): ArrayList<ContentProviderOperation> {
        // Each call builds a new list, which belongs to the caller.
        val operations = ArrayList<ContentProviderOperation>()
        // This insert must stay at index 0, because addRow points every data row's RAW_CONTACT_ID
        // back to the result of operation 0.
        operations.add(
            ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, accountType)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, accountName)
                .build()
        )
        // Local helper that appends one data row linked to the raw contact. When a type is given
        // it is written to DATA2, the column the contacts provider uses for a row's type, such as
        // a phone number's type.
        fun addRow(mimeType: String, column: String, value: Any, type: Int? = null) {
            val builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, mimeType)
                .withValue(column, value)
            // Only phone rows pass a type, so every other row leaves DATA2 unset.
            if (type != null) builder.withValue(ContactsContract.Data.DATA2, type)
            operations.add(builder.build())
        }
        displayName?.let {
            addRow(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, it)
        }
        nickname?.let { addRow(ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Nickname.NAME, it) }
        organization?.let {
            addRow(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Organization.COMPANY, it)
        }
        // Each entry becomes its own row with its own number and type, and equal entries are added
        // twice.
        phoneNumbers?.forEach {
            addRow(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Phone.NUMBER, it.number, it.type)
        }
        emails?.forEach { addRow(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Email.ADDRESS, it) }
        postalAddress?.let {
            addRow(
                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS,
                it
            )
        }
        website?.let { addRow(ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Website.URL, it) }
        note?.let { addRow(ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Note.NOTE, it) }
        return operations
    }

    companion object {
        /**
         * Volatile, so a thread that reads the field outside the lock sees a fully constructed
         * factory.
         */
        @Volatile private var instance: BatchOperationFactory? = null

        /**
         * Double-checked creation: the first read takes no lock, and the second check inside the
         * lock stops two threads that both saw null from each creating a factory.
         */
        fun getInstance(): BatchOperationFactory =
            instance ?: synchronized(this) { instance ?: BatchOperationFactory().also { instance = it } }
    }
}
