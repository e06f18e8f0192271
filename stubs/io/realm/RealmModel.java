package io.realm;

/** Stand-in for the Realm database engine (its native library can't load here): a class the store keeps. */
public interface RealmModel {
}
