/*
 * Runs runtime permission requests through static shared state, so only one plain request waits on
 * the system at a time. requestPermissions answers at once when everything is granted or the group
 * is flagged permanently denied. It queues the call when another callback is waiting; otherwise it
 * asks the system and stores the callback under the request code. The hosting activity must pass
 * its results to onRequestPermissionsResult. That method serves a tracker from requestWithTracker
 * if one is registered under the code, or else the stored callback, where it sets the
 * permanent-denial flag. It then replays queued requests.
 */
package permission;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class Permissions {

    /**
     * Lies outside every array indexed by group, so markRequested skips it and it can never be
     * flagged permanently denied.
     */
    public static final int GROUP_BASIC = 99;

    public static final int GROUP_CAMERA = 0;
    public static final int GROUP_CONTACT = 1;
    public static final int GROUP_GPS = 2;
    public static final int GROUP_MIC = 3;
    public static final int GROUP_STORAGE = 4;
    public static final int GROUP_FILE_ATTACH = 5; //camera + mic

    /**
     * Order must match the GROUP constants; each name is the preferences key markRequested writes
     * for that group.
     */
    public static final String GROUP_NAMES[] = {
            "camera",
            "contact",
            "gps",
            "mic",
            "storage",
            "file_attach",
    };

    /**
     * Display labels indexed by the GROUP constants, read by getGroupLabel.
     */
    public static final String[] GROUP_LABELS = {
            "카메라",
            "주소록",
            "위치정보",
            "마이크",
            "저장소",
            "파일첨부"
    };

    public static final int REQUEST_CODE_SETTINGS = 8988;

    /**
     * onRequestStarted fires just before the system is asked, in both request paths; requests
     * answered at once fire neither method.
     */
    public interface PermissionListener {
        void onRequestStarted(int requestCode);
        void onRequestFinished(int requestCode);
    }

    public static PermissionListener listener = null;

    /**
     * Indexed by request code, one flag per group code 0 to 6; set only in
     * onRequestPermissionsResult and read by wasPermanentlyDenied.
     */
    public static final boolean[] permanentlyDenied = {
            false, false, false, false, false, false, false
    };

    public static final String EXTERNAL_STORAGE_PERMISSIONS[] = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String CAMERA_PERMISSIONS[] = {
            Manifest.permission.CAMERA
    };

    public static final String CONTACT_PERMISSIONS[] = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
    };

    public static final String LOCATION_PERMISSIONS[] = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public static final String AUDIO_PERMISSIONS[] = {
            Manifest.permission.RECORD_AUDIO,
    };

    /**
     * The group of read and write external storage.
     */
    public static final String STORAGE_GROUP_PERMISSIONS[] = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * The group of camera and audio permissions.
     */
    public static final String[] CAMERA_AUDIO_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
    };

    /*
     * Requests made while another request is pending are queued
     * and replayed from onRequestPermissionsResult.
     */

    public static class PendingRequest {
        /**
         * Keeps the arguments of a deferred call so it can be replayed unchanged through
         * requestPermissions.
         */
        public PendingRequest(Activity activity, int requestCode, String[] permissions, PermissionCallback callback) {
            this.activity = activity;
            this.requestCode = requestCode;
            this.permissions = permissions;
            this.callback = callback;
        }

        public Activity activity;
        public int requestCode;
        public String[] permissions;
        public PermissionCallback callback;
    }

    /**
     * Holds requests made while a callback is still pending. Each result replays them until one
     * waits on the system again.
     */
    public static final LinkedList<PendingRequest> pendingQueue = new LinkedList<PendingRequest>();
    /**
     * One shared timestamp, set only by requestPermissions when it asks the system;
     * onRequestPermissionsResult measures the answer time from it.
     */
    public static long requestStartTime = 0;

    /**
     * Always returns true; the outcome reaches the caller only through callback, either at once or
     * after the system answers.
     */
    public static boolean requestPermissions(Activity activity, int requestCode, String[] permissions, PermissionCallback callback) {

        // Round 1. check we have permission.
        if (hasAllPermissions(activity, permissions)) {
            // Already granted: the callback runs right away with no dialog, and the group is not
            // marked as requested.
            callback.onPermissionResult(requestCode, true, permissions);
            return true;
        }

        // Round 2. check the permission was permanently denied.
        // See wasPermanentlyDenied() for details.

        if (wasPermanentlyDenied(activity, requestCode, permissions)) {
            callback.onPermissionResult(requestCode, false, permissions);
            return true;
        }

        // Round 3. defer if it has pending request.
        // The pending requested is handled in onRequestPermissionsResult.
        if (hasPendingRequests()) {
            // Only callbacks stored by this method count as pending; tracker requests in delegates
            // do not defer anything here.
            PendingRequest pending = new PendingRequest(activity, requestCode, permissions, callback);
            pendingQueue.add(pending);
            return true;
        }

        // Round 4. mark the group as requested and ask the system.
        markRequested(activity, requestCode);

        // Taken just before the system call so that the 300 ms test in onRequestPermissionsResult
        // times this request.
        requestStartTime = System.currentTimeMillis();

        if (listener != null) {
            listener.onRequestStarted(requestCode);
        }

        boolean shouldExplain = shouldShowRationale(activity, permissions);

        if (shouldExplain) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }

        // The system call returns before the user answers, so the callback is stored here and
        // removed again when onRequestPermissionsResult gets this code.
        pendingCallbacks.put(requestCode, callback);

        return true;
    }

    public static boolean requestStorage(Activity activity, PermissionCallback callback) {
        return requestPermissions(activity, GROUP_STORAGE, Permissions.STORAGE_GROUP_PERMISSIONS, callback);
    }

    public static void markRequested(Context context, int group) {
        // Codes outside 0 to 5, such as GROUP_BASIC, leave nothing in the preferences.
        if (group < 0 || group >= GROUP_NAMES.length) return;
        SharedPreferences preferences = context.getSharedPreferences("permissions", 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(GROUP_NAMES[group], 1);
        // commit writes synchronously, so isFirstRequest sees the mark on the very next read.
        editor.commit();
    }

    public static boolean shouldShowRationale(Activity activity, String[] permissions) {
        for (String name : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean allGranted(int[] grantResults) {
        // An empty result array, as delivered when a request is interrupted, counts as not
        // granted.
        if (grantResults.length < 1)
            return false;

        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static String getGroupLabel(int group) {
        if (group == GROUP_BASIC) {
            return "기본";
        }
        return GROUP_LABELS[group];
    }

    /**
     * Returns the denied permissions in their input order, or an empty array when none are denied.
     */
    public static String[] getMissingPermissions(Context context, String[] group) {
        ArrayList<String> missings = new ArrayList(group.length);
        for (String permission : group) {
            boolean denied = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
            if (denied) {
                missings.add(permission);
            }
        }
        return missings.toArray(new String[0]);
    }

    public static boolean hasPendingRequest(Context context) {
        return pendingCallbacks.get(Permissions.GROUP_CAMERA) != null;
    }

    public static boolean isFirstRequest(Context context, int group) {
        SharedPreferences preferences = context.getSharedPreferences("permissions", 0);
        // A group never passed to markRequested reads the default 0; unlike markRequested, there
        // is no range check, so group must be 0 to 5.
        return preferences.getInt(GROUP_NAMES[group], 0) == 0;
    }

    public static boolean hasCameraPermission(Context context) {
        return hasAllPermissions(context, CAMERA_PERMISSIONS);
    }

    public static boolean hasContactsPermission(Context context) {
        return hasAllPermissions(context, CONTACT_PERMISSIONS);
    }

    public static boolean hasStoragePermission(Context context) {
        return hasAllPermissions(context, EXTERNAL_STORAGE_PERMISSIONS);
    }

    public static boolean hasLocationPermission(Context context) {
        return hasAllPermissions(context, LOCATION_PERMISSIONS);
    }

    public static boolean hasAudioPermission(Context context) {
        return hasAllPermissions(context, AUDIO_PERMISSIONS);
    }

    /**
     * Stops at the first denied permission; an empty group counts as fully granted.
     */
    public static boolean hasAllPermissions(Context context, String[] group) {
        for (String permission : group) {
            boolean denied = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
            if (denied) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasStorageGroupPermission(Context context) {
        return hasAllPermissions(context, STORAGE_GROUP_PERMISSIONS);
    }

    public static boolean hasPendingMicRequest(Context context) {
        return pendingCallbacks.get(Permissions.GROUP_MIC) != null;
    }

    /**
     * Indexed by the GROUP constants 0 to 5; isGroupDenied looks up a group's permissions here.
     */
    public static String[][] PERMISSIONS_BY_GROUP = {
            CAMERA_PERMISSIONS,
            CONTACT_PERMISSIONS,
            LOCATION_PERMISSIONS,
            AUDIO_PERMISSIONS,

            STORAGE_GROUP_PERMISSIONS,
            CAMERA_AUDIO_PERMISSIONS, // attach
    };

    public static boolean isGroupDenied(Activity activity, int group) {
        boolean permanentDenied = wasPermanentlyDenied(activity, group, PERMISSIONS_BY_GROUP[group]);
        return permanentDenied;
    }

    /*
     * The permission callback doesn't tell whether a denial was permanent or not.
     * A denial that arrives within a very short time after the request is regarded
     * as permanent; the flag is set in onRequestPermissionsResult.
     */
    public static boolean wasPermanentlyDenied(Activity activity, int requestWhat, String[] permission) {

        // Codes outside the array, such as GROUP_BASIC, are never reported as permanently denied;
        // activity and permission do not affect the answer.
        final boolean result = requestWhat >= 0 && requestWhat < permanentlyDenied.length && permanentlyDenied[requestWhat];

        return result;
    }

    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static boolean canPictureInPicture(Context context) {
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // The no-throw check returns a mode for this app's own uid and package; only MODE_ALLOWED
        // counts, and any other mode gives false.
        int mode = manager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public static boolean hasPendingRequests() {
        return pendingCallbacks.size() > 0;
    }

    public interface PermissionCallback {
        void onPermissionResult(int purpose, boolean grantedAll, String[] permissions);
    }

    /*
     * Callbacks waiting for onRequestPermissionsResult, keyed by request code.
     */
    public static Map<Integer, PermissionCallback> pendingCallbacks = new HashMap<>();

    /**
     * Must be called by the activity from its own result handler; the request code selects between
     * a tracker and a plain callback.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        PermissionTracker tracker = delegates.remove(requestCode);
        if (tracker != null) {
            tracker.updateResults(permissions, grantResults);
            tracker.callback.onTrackerResult(requestCode, tracker.allGranted(), tracker);
            // Tracker results return here, so neither onRequestFinished nor the queue replay runs
            // for them.
            return;
        }

        // Remove the pending
        PermissionCallback callback = pendingCallbacks.remove(requestCode);

        if (callback != null) {

            // Starts true only when there is at least one result, so an empty array ends as not
            // granted.
            boolean allGranted = grantResults.length > 0;

            // Any non-granted result clears allGranted. An empty grantResults counts as not granted.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }

            // A denial that returns almost immediately means no dialog was shown.
            boolean wasShortBlock = (System.currentTimeMillis() - requestStartTime) < 300;

            // We regard the short block "PERMANENT"
            if (requestCode >= 0 && requestCode < permanentlyDenied.length) {
                // Example: a request under code 2 is denied in 120 ms, so flag 2 becomes true and
                // later calls for that code get false with no dialog; a grant, or a denial after
                // 300 ms or more, clears the flag.
                permanentlyDenied[requestCode] = (!allGranted && wasShortBlock);
            }

            callback.onPermissionResult(requestCode, allGranted, permissions);
        }

        if (listener != null) {
            listener.onRequestFinished(requestCode);
        }

        // Queued requests are replayed until one waits on the system. Each passes through all the
        // requestPermissions checks again.
        while (pendingQueue.size() > 0 && !hasPendingRequests()) {
            PendingRequest pending = pendingQueue.poll();
            if (pending != null) {
                requestPermissions(pending.activity, pending.requestCode, pending.permissions, pending.callback);
            }
        }
    }

    public static void openAppSettings(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A null package name means this app's own settings page.
        String argPackageName = (packageName != null) ? packageName : context.getPackageName();
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity needs a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The settings screen takes its target app from a package URI.
        intent.setData(Uri.fromParts("package", argPackageName, null));

        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE_SETTINGS);
        } else {
            // From an activity the screen starts for a result under REQUEST_CODE_SETTINGS, so the
            // activity can tell when the user returns.
            context.startActivity(intent);
        }
    }

    /**************************
     *
     * GROUPED REQUEST METHODS
     */
    public static final int REQUEST_CODE_OTHER = 0x9999;

    public static boolean requestCamera(Activity activity, PermissionCallback callback) {
        return requestPermissions(activity, GROUP_CAMERA, Permissions.CAMERA_PERMISSIONS, callback);
    }

    public static boolean requestContacts(Activity activity, PermissionCallback callback) {
        return requestPermissions(activity, GROUP_CONTACT, Permissions.CONTACT_PERMISSIONS, callback);
    }

    public static boolean requestExternalStorage(Activity activity, PermissionCallback callback) {
        String[] missings = getMissingPermissions(activity, EXTERNAL_STORAGE_PERMISSIONS);
        // Returns false with no callback when nothing is missing, so the caller must handle that
        // case itself.
        if (missings == null || missings.length == 0) {
            return false;
        }

        // We do consider all external storage permission as default permissions.
        return requestPermissions(activity, GROUP_BASIC, missings, callback);
    }

    public static boolean requestCameraAndAudio(Activity activity, PermissionCallback callback) {
        return requestPermissions(activity, GROUP_FILE_ATTACH, Permissions.CAMERA_AUDIO_PERMISSIONS, callback);
    }

    public static boolean requestLocation(Activity activity, PermissionCallback callback) {
        return requestPermissions(activity, GROUP_GPS, LOCATION_PERMISSIONS, callback);
    }

    public static boolean requestAudio(Activity activity, PermissionCallback callback) {
        return requestPermissions(activity, GROUP_MIC, Permissions.AUDIO_PERMISSIONS, callback);
    }

    /**
     * Trackers waiting for results, keyed by request code; each is removed by
     * onRequestPermissionsResult when its result arrives.
     */
    public static Map<Integer, PermissionTracker> delegates = new HashMap<>();

    public interface TrackerCallback {
        void onTrackerResult(int requestCode, boolean granted, PermissionTracker tracker);
    }

    public static boolean requestWithTracker(Activity activity, int requestCode, String[] permissions, TrackerCallback callback) {

        PermissionTracker tracker = new PermissionTracker(activity, permissions, callback);
        // Everything already granted: the callback gets true at once, and no tracker is
        // registered.
        if (tracker.allGranted()) {
            callback.onTrackerResult(requestCode, true, tracker);
            return true;
        }

        if (listener != null) {
            listener.onRequestStarted(requestCode);
        }

        // Registered without checking pending requests or the queue, and requestStartTime is left
        // unchanged.
        delegates.put(requestCode, tracker);

        // Asks only for the permissions not already granted at construction.
        ActivityCompat.requestPermissions(activity, tracker.getRequestablePermissions(), requestCode);
        return true;
    }

    public boolean isSupported() {
        // Always returns false.
        return false;
    }
}
