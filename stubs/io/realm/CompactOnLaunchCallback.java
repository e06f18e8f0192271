package io.realm;

/** Stand-in for the Realm database engine (its native library can't load here): asked whether to compact a file. */
public interface CompactOnLaunchCallback {
    boolean shouldCompact(long totalBytes, long usedBytes);
}
