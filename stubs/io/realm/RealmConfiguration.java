/* Stand-in for Realm (io.realm), which runs only with Android's native library: the members this app calls. */
package io.realm;

/** Names the in-memory store that a Realm opens; instances on the same name share their objects. */
public class RealmConfiguration {
    final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    public static class Builder {
        private String name = "default.realm";

        /** Realm.init(Context) must have run. */
        public Builder() {
            if (!Realm.isInitialized()) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            name = filename;
            return this;
        }

        /** A store lives only as long as the process, so it never meets an older schema: no effect. */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        /** No effect, for the same reason as schemaVersion. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
