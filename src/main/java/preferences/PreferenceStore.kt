package preferences

import io.realm.Realm
import io.realm.RealmConfiguration

/**
 * Holds the configuration of the preferences Realm ("techfin.pref.realm") once one is opened.
 * RealmPurger closes it before it deletes the Realm files; with no configuration there is nothing to close.
 */
object PreferenceStore {
    var configuration: RealmConfiguration? = null

    fun close() {
        configuration?.let { Realm.getInstance(it).close() }
    }
}
