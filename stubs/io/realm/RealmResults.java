package io.realm;

import java.util.AbstractList;
import java.util.List;

/** Stand-in for the Realm database engine (its native library can't load here): the kept objects a query found. */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Realm.Store store;
    private final List<E> found;

    RealmResults(Realm.Store store, List<E> found) {
        this.store = store;
        this.found = found;
    }

    @Override
    public E get(int index) {
        return found.get(index);
    }

    @Override
    public int size() {
        return found.size();
    }

    /** Deletes every found object from the store; false when there was none. */
    public boolean deleteAllFromRealm() {
        boolean any = false;
        for (E object : found) any |= store.remove(object);
        found.clear();
        return any;
    }
}
