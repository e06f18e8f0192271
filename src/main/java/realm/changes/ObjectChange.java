/*
 * Holds an object of a type bounded by n2_2 together with a k1_2 change set, as an immutable value
 * built once by the constructor. equals, hashCode and toString all include both fields, treating a
 * null change set as a valid value.
 */
package realm.changes;

import annotation.AdListener;

import io.realm.k1_2;
import io.realm.n2_2;

public class ObjectChange<E extends n2_2> {

    public final E object;
    public final k1_2 changeset;

    /**
     * The object must be non-null, since equals and hashCode dereference it; the change set may be
     * null.
     */
    public ObjectChange(E object, @AdListener k1_2 changeset) {
        this.object = object;
        this.changeset = changeset;
    }

    /**
     * Returns the change set, which may be {@code null}.
     */
    @AdListener
    public k1_2 getChangeset() {
        return changeset;
    }

    public E getObject() {
        return object;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ObjectChange<?> that = (ObjectChange<?>) o;

        //noinspection SimplifiableIfStatement
        if (!object.equals(that.object)) return false;
        // Two null change sets compare equal; otherwise k1_2's own equals decides.
        return changeset != null ? changeset.equals(that.changeset) : that.changeset == null;
    }

    @Override
    public int hashCode() {
        int result = object.hashCode();
        // A null change set contributes 0; e.g. object hash 7 with change set hash 2 gives 31*7+2
        // = 219.
        result = 31 * result + (changeset != null ? changeset.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // String concatenation prints a null object or change set as the text null, so this never
        // throws on a null change set.
        return "ObjectChange{" +
                "object=" + object +
                ", changeset=" + changeset +
                '}';
    }
}
