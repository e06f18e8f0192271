package io.realm;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Realm database engine (its native library can't load here): class schemas by name. */
public class RealmSchema {

    final Map<String, RealmObjectSchema> classes = new HashMap<>();

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        RealmObjectSchema created = new RealmObjectSchema(this, className);
        classes.put(className, created);
        return created;
    }
}
