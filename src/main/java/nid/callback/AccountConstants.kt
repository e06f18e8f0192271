package nid.callback

/**
 * Keys of the accounts that the login SDK keeps in the system account store.
 */
object AccountConstants {
    /** Account type of the login SDK's accounts; the app's authenticator declares it. */
    const val ACCOUNT_TYPE = "com.navercorp.nid.account"

    /** Auth token type under which an account's OAuth token is stored. */
    const val AUTH_TOKEN_TYPE = "nid_oauth_token"

    const val KEY_TOKEN_SECRET = "nid_token_secret"
    const val KEY_TOKEN_CREATED = "nid_token_created"
    const val KEY_OWNER_PACKAGE = "nid_owner_package"
    const val KEY_CONFIDENT_ID = "nid_confident_id"
    const val KEY_RESTORED_BST = "nid_restored_bst"
}
