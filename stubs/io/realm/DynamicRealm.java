package io.realm;

/**
 * Stand-in for the Realm database engine (its native library can't load here): a store seen by class names, as a
 * migration sees it. Stores kept in memory are never migrated, so this only holds the schema a migration edits.
 */
public class DynamicRealm {

    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }

    public void delete(String className) {
    }
}
