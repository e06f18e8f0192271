package phone

/** A phone number with its ContactsContract.CommonDataKinds.Phone type (TYPE_MOBILE, TYPE_HOME, ...). */
data class PhoneNumberEntry(val number: String, val type: Int)
