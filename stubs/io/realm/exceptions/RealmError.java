package io.realm.exceptions;

/** Stand-in for the Realm database engine (its native library can't load here): an unrecoverable engine error. */
public class RealmError extends Error {
    public RealmError(String message) {
        super(message);
    }
}
