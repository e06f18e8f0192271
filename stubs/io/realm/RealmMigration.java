package io.realm;

/**
 * Stand-in for the Realm database engine (its native library can't load here): a schema upgrade. Stores kept in
 * memory start at the configured version, so none is run.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
