/*
 * Holds the result of one keystore lookup for the Realm key: the raw key bytes, whether its alias
 * already existed, and the alias list and stored encrypted value taken before and after the key
 * was fetched or created, plus the milliseconds that took. equals and hashCode are written by hand
 * because a data class compares a ByteArray by reference; both use the key's contents and leave
 * out timeElapsed, so they stay consistent.
 */
package realm

data class RealmEncKeyInfo(
    val realmEncryptionKey: ByteArray?,
    val realmAliasPreExists: Boolean,
    val beforeAliases: String?,
    val afterAliases: String?,
    val beforeEncryptedKey: String?,
    val afterEncryptedKey: String?,
    val timeElapsed: Long,
) {
    // Compares the key by content; timeElapsed takes no part in equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RealmEncKeyInfo

        // Two null keys count as equal; a null key never equals a non-null one.
        if (realmEncryptionKey != null) {
            if (other.realmEncryptionKey == null) return false
            if (!realmEncryptionKey.contentEquals(other.realmEncryptionKey)) return false
        } else if (other.realmEncryptionKey != null) return false
        if (realmAliasPreExists != other.realmAliasPreExists) return false
        if (beforeAliases != other.beforeAliases) return false
        if (afterAliases != other.afterAliases) return false
        if (beforeEncryptedKey != other.beforeEncryptedKey) return false
        if (afterEncryptedKey != other.afterEncryptedKey) return false

        return true
    }

    override fun hashCode(): Int {
        // A null key contributes 0, matching the null handling in equals.
        var result = realmEncryptionKey?.contentHashCode() ?: 0
        result = 31 * result + realmAliasPreExists.hashCode()
        result = 31 * result + (beforeAliases?.hashCode() ?: 0)
        result = 31 * result + (afterAliases?.hashCode() ?: 0)
        result = 31 * result + (beforeEncryptedKey?.hashCode() ?: 0)
        result = 31 * result + (afterEncryptedKey?.hashCode() ?: 0)
        return result
    }
}
