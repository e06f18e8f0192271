/*
 * Builds and caches one Glide cache key per package name, made from the installed app's version
 * code, so cached images can be tied to the app build. getSignature checks the shared concurrent
 * map first; on a miss, createSignature reads the PackageInfo, turns it into a version string and
 * wraps it in an ObjectKey. clearCache empties the map, so the next call builds the key again.
 */
package signature;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.Nullable;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import com.bumptech.glide.load.Key;

public final class AppVersion {
    /**
     * Maps package name to its key and is shared across threads, which is why a concurrent map is
     * used.
     */
    public static final ConcurrentMap<String, Key> cache = new ConcurrentHashMap();
    public static final String TAG = "AppVersionSignature";

    @Nullable
    public static PackageInfo getPackageInfo2(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            String valueOf = String.valueOf(context.getPackageName());
            Log.e(TAG, valueOf.length() != 0 ? "Cannot resolve info for".concat(valueOf) : new String("Cannot resolve info for"), e);
            return null;
        }
    }

    @NonNull
    public static String toVersionString(@Nullable PackageInfo info) {
        // A version code of 42 gives "42". When the info is null a random UUID is used, so the key
        // matches no earlier one; getSignature caches it, so it stays fixed until clearCache.
        return info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
    }

    @NonNull
    public static Key getSignature(@NonNull Context context) {
        String packageName = context.getPackageName();
        Key signature = cache.get(packageName);
        if (signature == null) {
            Key signature2 = createSignature(context);
            // If another thread stored a key between the get and this call, that key wins and ours
            // is dropped, so every caller shares one instance.
            Key precomputed = cache.putIfAbsent(packageName, signature2);
            return precomputed != null ? precomputed : signature2;
        }
        return signature;
    }

    @NonNull
    public static Key createSignature(@NonNull Context context) {
        PackageInfo info = getPackageInfo2(context);
        String version = toVersionString(info);
        return new ObjectKey(version);
    }

    @VisibleForTesting
    public static void clearCache() {
        cache.clear();
    }
}
