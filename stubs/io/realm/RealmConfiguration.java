package io.realm;

import java.io.File;

/**
 * Stand-in for the Realm database engine (its native library can't load here): where a store is (directory and
 * name: its path) and the key it is opened with.
 */
public class RealmConfiguration {

    private final String path;
    private final byte[] encryptionKey;

    private RealmConfiguration(String path, byte[] encryptionKey) {
        this.path = path;
        this.encryptionKey = encryptionKey;
    }

    public String getPath() {
        return path;
    }

    public byte[] getEncryptionKey() {
        return encryptionKey;
    }

    public static class Builder {
        private File directory = new File("realm");
        private String name = "default.realm";
        private byte[] encryptionKey;

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder directory(File directory) {
            this.directory = directory;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            this.encryptionKey = key;
            return this;
        }

        public Builder compactOnLaunch(CompactOnLaunchCallback callback) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allow) {
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory, name).getAbsolutePath(), encryptionKey);
        }
    }
}
