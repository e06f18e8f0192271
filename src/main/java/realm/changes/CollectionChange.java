/*
 * Pairs an ordered Realm collection with an OrderedCollectionChangeSet as an immutable value. Both
 * public final fields are set once by the constructor, and equals and hashCode combine the two,
 * treating a null change set as a legitimate value.
 */
package realm.changes;

import annotation.AdListener;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollection;

public class CollectionChange<E extends OrderedRealmCollection> {

    public final E collection;
    public final OrderedCollectionChangeSet changeset;

    /**
     * The collection must be non-null, because equals and hashCode call methods on it; the change
     * set may be null.
     */
    public CollectionChange(E collection, @AdListener OrderedCollectionChangeSet changeset) {
        this.collection = collection;
        this.changeset = changeset;
    }

    public E getCollection() {
        return collection;
    }

    /**
     * Returns the change set, which may be {@code null}.
     */
    @AdListener
    public OrderedCollectionChangeSet getChangeset() {
        return changeset;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof stops a subclass instance from equalling
        // this class, keeping equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        CollectionChange<?> that = (CollectionChange<?>) o;

        //noinspection SimplifiableIfStatement
        if (!collection.equals(that.collection)) return false;
        // Null-safe comparison: two null change sets match, while a null and a non-null change set
        // do not.
        return changeset != null ? changeset.equals(that.changeset) : that.changeset == null;
    }

    @Override
    public int hashCode() {
        int result = collection.hashCode();
        // A null change set adds 0, so equal objects hash alike; e.g. collection hash 5 with a
        // null change set gives 31*5+0 = 155.
        result = 31 * result + (changeset != null ? changeset.hashCode() : 0);
        return result;
    }
}
