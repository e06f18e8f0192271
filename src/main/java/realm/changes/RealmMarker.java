package realm.changes;

import annotation.Keep2;

/**
 * Marker interface.
 */
@Keep2
public interface RealmMarker {
}
