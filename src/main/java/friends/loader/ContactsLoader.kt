/*
 * Reads the device's phone contacts changed since a given timestamp, normalizes each number to a
 * mobile E.164 form, and classifies each entry by comparing it with a row stored earlier under
 * MIME_TYPE in the contacts Data table. loadFriends wraps queryFriends in a Single. queryFriends
 * walks the phone cursor and, for each row, calls md5Hash, queryCustomMimeData and
 * resolveDifference to pick a Difference. Changed rows go into the FriendDataSet, and rows needing
 * hash migration go into a second list. A zero timestamp first deletes the stored rows, so that
 * load compares against none.
 */
package friends.loader

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.net.Uri
import android.provider.ContactsContract
import com.pririnor.payapp.feature.webview.friends.data.Difference
import com.pririnor.payapp.feature.webview.friends.data.FriendData
import friends.model.FriendDataSet
import logging.Logger
import io.reactivex.Single
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class ContactsLoader {

    /**
     * Snapshot of one stored row: version from data1, hash from data3, name from data4 and number
     * from data5. isValid is false only when reading the row threw, which resolveDifference turns
     * into EXCEPTION.
     */
    internal data class ContactCustomMimeData(
        val hashCode: String = "",
        val name: String? = null,
        val number: String? = null,
        val version: String = "",
        val isValid: Boolean = true
    )

    private val TAG = ContactsLoader::class.java.simpleName

    companion object {
        /**
         * Data URI carrying the ContactsContract sync-adapter flag; here it is used only for
         * deleting stored rows, while reads go through the plain Data URI.
         */
        val syncDataUri: Uri = ContactsContract.Data.CONTENT_URI.buildUpon()
            .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true")
            .build()

        const val MIME_TYPE = "vnd.android.cursor.item/vnd.naver.friends"

        /**
         * Generic Data table column names: data1 holds the hash version, data2 the phone row id,
         * data3 the hash, data4 the name and data5 the number.
         */
        const val DATA1_COLUMN = "data1"
        const val DATA2_COLUMN = "data2"
        const val DATA3_COLUMN = "data3"
        const val DATA4_COLUMN = "data4"
        const val DATA5_COLUMN = "data5"

        /**
         * Compared as a string with the stored data1 value; a stored version that sorts before it,
         * such as "1", sends resolveDifference into its migration branch.
         */
        const val CURRENT_HASH_VERSION = "2"
    }

    /**
     * Removes every stored row of MIME_TYPE; only loadFriends calls it, and only when the
     * timestamp is zero.
     */
    private fun deleteSyncedData(contentResolver: ContentResolver) {
        val deleted = contentResolver.delete(syncDataUri, "${ContactsContract.Data.MIMETYPE}='$MIME_TYPE'", null)
        Logger.log(TAG, "CONTACT_UPLOAD sync data deleted : $deleted")
    }

    /**
     * Looks up the stored row for one phone entry by raw contact id, MIME type and data2 equal to
     * the phone row's _ID, and reads only the first match. No cursor or no row returns null, which
     * later means NEW; a read error returns an invalid marker instead, so a broken row is told
     * apart from a missing one.
     */
    @Suppress("DEPRECATION")
    @SuppressLint("Range")
    internal fun queryCustomMimeData(
        contentResolver: ContentResolver,
        rowId: String,
        dataId: String
    ): ContactCustomMimeData? {
        var customMimeData: ContactCustomMimeData? = null
        val projection = arrayOf(
            ContactsContract.Data.RAW_CONTACT_ID,
            DATA1_COLUMN,
            DATA3_COLUMN,
            DATA4_COLUMN,
            DATA5_COLUMN
        )

        val selection = "${ContactsContract.Data.RAW_CONTACT_ID}=$rowId AND ${ContactsContract.Data.MIMETYPE}='$MIME_TYPE' AND $DATA2_COLUMN=$dataId"

        val dataCur = contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            projection,
            selection,
            null,
            null
        )
        dataCur?.let { cur ->
            if (cur.moveToFirst()) {
                try {
                    val version = cur.getString(cur.getColumnIndex(DATA1_COLUMN))
                    val name = cur.getString(cur.getColumnIndex(DATA4_COLUMN))
                    val number = cur.getString(cur.getColumnIndex(DATA5_COLUMN))
                    val hashCode = cur.getString(cur.getColumnIndex(DATA3_COLUMN))
                    customMimeData = ContactCustomMimeData(hashCode, name, number, version)
                } catch (exception: Exception) {
                    Logger.error("CONTACT_UPLOAD checking modified exception = $exception")
                    customMimeData = ContactCustomMimeData(isValid = false)
                }
            }
            dataCur.close()
        }
        return customMimeData
    }

    /**
     * Hex MD5 of the UTF-8 bytes of src. BigInteger with signum 1 reads the digest as positive,
     * and toString(16) writes no leading zeros, so a hash can be shorter than 32 characters;
     * stored hashes are compared in exactly this form. Returns an empty string if MD5 is
     * unavailable.
     */
    internal fun md5Hash(src: String): String {
        return try {
            val md = MessageDigest.getInstance("MD5").apply { update(src.toByteArray()) }
            BigInteger(1, md.digest()).toString(16)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Checks run in order: a missing row gives NEW, an invalid row gives EXCEPTION, an older
     * version goes through compare with HASH mapped to REQUIRE_HASH_MIGRATION, and a current
     * version with an equal hash gives NONE before compare is asked.
     */
    internal fun resolveDifference(
        previousFriend: ContactCustomMimeData?,
        dataHash: String,
        name: String?,
        number: String?
    ): Difference {
        if (previousFriend == null) return Difference.NEW
        if (!previousFriend.isValid) return Difference.EXCEPTION

        // data stored with an older hash version: a hash-only change means migration
        if (previousFriend.version < CURRENT_HASH_VERSION) {
            return when (val difference = Difference.compare(
                previousFriend.name,
                name,
                previousFriend.number,
                number,
                previousFriend.hashCode,
                dataHash
            ))
            {
                Difference.HASH -> Difference.REQUIRE_HASH_MIGRATION
                else -> difference
            }
        }

        // Only reached for the current version; the older-version branch above has no such
        // shortcut and always defers to compare.
        if (previousFriend.hashCode == dataHash) return Difference.NONE

        return Difference.compare(
            previousFriend.name,
            name,
            previousFriend.number,
            number,
            previousFriend.hashCode,
            dataHash
        )
    }

    /**
     * Errors from the query are printed and still passed on to the subscriber. The pair holds the
     * changed contacts and, separately, those needing hash migration.
     */
    fun loadFriends(contentResolver: ContentResolver,
                    mobilePhoneNumberVerifier: MobilePhoneNumberVerifier,
                    lastTimestamp: Long)
            : Single<Pair<FriendDataSet, List<FriendData>>> {

        // Runs synchronously when the Single is built, before the query, so the deletion happens
        // even if the Single is never run.
        if (lastTimestamp == 0L) {
            deleteSyncedData(contentResolver)
        }

        return Single.fromCallable {
            queryFriends(contentResolver, mobilePhoneNumberVerifier, lastTimestamp)
        }.doOnError({t -> t.printStackTrace()})
    }

    /**
     * Scans phone rows whose contact timestamp is above lastTimestamp, oldest first, and sorts
     * each one into friendList, the migration list, or neither. friendList is handed to
     * FriendDataSet before it is filled, and rows are then appended to that same list.
     */
    @Suppress("DEPRECATION")
    @SuppressLint("Range")
    private fun queryFriends(contentResolver: ContentResolver,
                             mobilePhoneNumberVerifier: MobilePhoneNumberVerifier,
                             lastTimestamp: Long)
            : Pair<FriendDataSet, List<FriendData>> {

        val friendList = mutableListOf<FriendData>()
        val friendDataSet = FriendDataSet(lastTimestamp, friendList)
        val hashMigrationFriends = mutableListOf<FriendData>()

        val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP
        )

        // Strictly greater, so rows at exactly lastTimestamp are not read again; with zero, every
        // row with a positive timestamp qualifies.
        val selection = "${ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP}>$lastTimestamp"

        Logger.log(TAG, "CONTACT_UPLOAD load : $selection ===========================================")

        val cursor = contentResolver.query(
            uri,
            projection,
            selection,
            null,
            "${ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP} ASC"
        )

        var hasData = false

        cursor?.use { c ->
            if (c.moveToFirst()) {
                hasData = true
                // Name-plus-number keys already handled in this scan; a second phone row with the
                // same name and normalized number is skipped.
                val duplicatedCheckList = mutableListOf<String>()
                do {
                    val rawContactId = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID))
                    val id = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID))
                    val lastUpdatedTimestamp = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP))
                    // A row without a display name is skipped; continue in this do-while jumps to
                    // the moveToNext check.
                    var name = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) ?: continue
                    // A 25-character name keeps its first 20 characters, and the hash and stored
                    // name use this cut form.
                    if (name.length > 20) name = name.substring(0, 20)

                    val rawPhoneNumber = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    Logger.log(TAG, "Queried contact : ($lastUpdatedTimestamp) - $rawContactId, $id, $name, $rawPhoneNumber")
                    try {
                        // An empty result means the number failed to parse or is not mobile, so
                        // the row is dropped.
                        val phoneNumber = mobilePhoneNumberVerifier.normalizeMobileNumber(rawPhoneNumber)
                            .takeIf { it.isNotBlank() } ?: continue
                        val phoneNumberWithName = "$name$phoneNumber".takeIf { !duplicatedCheckList.contains(it) } ?: continue

                        // The hash covers name and number together, so a change to either gives a
                        // new hash.
                        val dataHash = md5Hash(phoneNumberWithName)
                        duplicatedCheckList.add(phoneNumberWithName)

                        val customMimeData = queryCustomMimeData(contentResolver, rawContactId, id)
                        val result = resolveDifference(customMimeData, dataHash, name, phoneNumber)

                        // Migration rows go to their own list; NONE and EXCEPTION rows are left
                        // out of both, and all others, such as NEW, go into friendList.
                        if (result == Difference.REQUIRE_HASH_MIGRATION) {
                            hashMigrationFriends.add(FriendData(rawContactId.toLong(), id.toLong(), lastUpdatedTimestamp.toLong(), name, phoneNumber, dataHash, result))
                        } else if (result != Difference.NONE && result != Difference.EXCEPTION) {
                            friendList.add(FriendData(rawContactId.toLong(), id.toLong(), lastUpdatedTimestamp.toLong(), name, phoneNumber, dataHash, result))
                        }

                        // Every row that gets this far is passed here, including NONE and
                        // EXCEPTION rows; rows left by continue or by an exception are not.
                        friendDataSet.setLatestTimestamp(lastUpdatedTimestamp.toLong())
                    } catch (exception: Exception) {
                        // A failure such as an id or timestamp that does not parse as a Long skips
                        // only this row.
                        Logger.error("CONTACT_UPLOAD verification exception = $exception")
                    }

                } while (c.moveToNext())
            }
            c.close()
        }

        // Rows matched the timestamp filter, but none was new or changed.
        if (hasData && friendList.isEmpty()) {
            Logger.error("CONTACT_UPLOAD load lastTimestamp query but is same data lastTimestamp = $lastTimestamp")
        }

        return friendDataSet to hashMigrationFriends
    }
}
