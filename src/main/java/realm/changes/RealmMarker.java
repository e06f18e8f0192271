package realm.changes;

import androidx.annotation.Keep;

/**
 * Marker interface.
 */
@Keep
public interface RealmMarker {
}
