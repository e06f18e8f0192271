package io.realm;

/**
 * Stand-in for the Realm database engine (its native library can't load here): the base of a stored class. An
 * object the store keeps knows its store, so it can delete itself.
 */
public abstract class RealmObject implements RealmModel {

    transient Realm.Store store;

    public final void deleteFromRealm() {
        if (store == null) throw new IllegalStateException("This object is not kept by a Realm");
        store.remove(this);
    }

    public final boolean isManaged() {
        return store != null;
    }
}
