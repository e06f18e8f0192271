package io.realm;

/** Stand-in for the Realm database engine (its native library can't load here): a schema field's attribute. */
public enum FieldAttribute {
    INDEXED, PRIMARY_KEY, REQUIRED
}
