/*
 * Records the status of each permission in one request, so a caller gets a per-permission
 * breakdown and not just a single yes or no. The constructor checks every permission at once and
 * marks each one as already granted or requestable. Permissions.requestWithTracker then asks only
 * for the ones not yet granted. When the result comes back, Permissions.onRequestPermissionsResult
 * calls updateResults, which rechecks each requested permission and raises the granted,
 * requestable or blocked counters, so allGranted and the getters are meant to be read after that
 * call.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionTracker {

    /**
     * One entry per permission, in the order given, pairing its name with one of the STATUS
     * constants; rebuilt by populate.
     */
    public Pair2<String, Integer> entries[] = null;

    public Permissions.TrackerCallback callback;
    public Activity activity;

    /**
     * Raised by populate; the other three counters only grow in updateResults, by one per
     * requested permission on each call.
     */
    public int preGrantedCount = 0;
    public int grantedCount = 0;
    public int requestableCount = 0;
    public int blockedCount = 0;

    // Permission status constants
    public static final int STATUS_REQUESTABLE = PackageManager.PERMISSION_DENIED;
    public static final int STATUS_GRANTED = PackageManager.PERMISSION_GRANTED;
    /**
     * These two custom codes differ from the granted and denied values of PackageManager, so the
     * four statuses never collide.
     */
    public static final int STATUS_ALREADY_GRANTED = 10;
    public static final int STATUS_BLOCKED = -11;

    public PermissionTracker(Activity activity, String[] permissions, Permissions.TrackerCallback callback) {
        this.activity = activity;
        this.callback = callback;
        populate(activity, permissions);
    }

    public int countGranted() {
        return grantedCount + preGrantedCount;
    }

    public String[] getRequestablePermissions() {
        // Sized from preGrantedCount, so it holds exactly the entries not marked already granted;
        // with 3 permissions and 1 pre-granted it returns 2 names.
        String[] set = new String[entries.length - preGrantedCount];
        int index = 0;

        for (Pair2<String, Integer> entry : entries) {
            if (entry.second != STATUS_ALREADY_GRANTED) {
                set[index++] = entry.first;
            }
        }
        return set;
    }

    public int getStatus(String value) {
        for (Pair2<String, Integer> entry : entries) {
            if (entry.first.equals(value)) {
                return entry.second;
            }
        }
        // An unknown permission reports denied, which is the same value as STATUS_REQUESTABLE.
        return PackageManager.PERMISSION_DENIED;
    }

    public int getPreGrantedCount() {
        return this.preGrantedCount;
    }

    public int getGrantedCount() {
        return grantedCount;
    }

    public int getRequestableCount() {
        return requestableCount;
    }

    public int getBlockedCount() {
        return blockedCount;
    }

    public boolean allGranted() {
        // Example: 3 entries, 1 pre-granted and both requested ones granted gives 1 + 2 = 3, so
        // true; if one is blocked instead, the count is 2, so false.
        return entries.length == countGranted();
    }

    public boolean populate(Context context, String[] permissions) {
        // We assume all are grantable.
        entries = new Pair2[permissions.length];

        boolean allRequestable = true;

        int index = 0;
        for (String permission : permissions) {
            int permissionResult = ContextCompat.checkSelfPermission(context, permission);
            // A denied permission is stored as requestable for now; updateResults later decides
            // between requestable and blocked.
            if (permissionResult == PackageManager.PERMISSION_DENIED) {
                // At this moment we don't know if this is REQUESTABLE OR BLOCKED
                entries[index++] = new Pair2<>(permission, STATUS_REQUESTABLE);
                allRequestable = false;
            } else {
                // PERMISSION STATUS is already granted.
                entries[index++] = new Pair2<>(permission, STATUS_ALREADY_GRANTED);
                preGrantedCount++;
            }
        }

        // True only when no permission was denied at check time, that is, when every entry is
        // marked already granted.
        return allRequestable;
    }

    /**
     * Update results based on onRequestPermissionsResult().
     *
     * @param permissions the requested permissions
     * @param _ignore     the grant results; the status of each permission is checked again instead
     */
    public boolean updateResults(String[] permissions, int[] _ignore) {

        // Requested items
        for (String permission : permissions) {
            int result = ContextCompat.checkSelfPermission(activity, permission);
            if (result == PackageManager.PERMISSION_DENIED) {
                // Still denied but with a rationale to show means the user can be asked again;
                // without a rationale the permission is counted as blocked.
                boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);

                if (shouldShowRationale) {
                    setStatus(permission, STATUS_REQUESTABLE);
                    requestableCount++;
                } else {
                    setStatus(permission, STATUS_BLOCKED);
                    blockedCount++;
                }
            } else {
                setStatus(permission, PackageManager.PERMISSION_GRANTED);
                grantedCount++;
            }
        }
        return true;
    }

    /**
     * Changes only the first entry with that name; a name not found in entries is ignored.
     */
    public void setStatus(String permission, int status) {
        for (int i = 0; i < entries.length; i++) {
            if (entries[i].first.equals(permission)) {
                entries[i].second = status;
                return;
            }
        }
    }
}
