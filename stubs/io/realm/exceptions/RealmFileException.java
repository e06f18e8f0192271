package io.realm.exceptions;

/** Stand-in for the Realm database engine (its native library can't load here): a file that can't be opened. */
public class RealmFileException extends RuntimeException {
    public RealmFileException(String message) {
        super(message);
    }
}
