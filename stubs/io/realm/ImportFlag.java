/* Stand-in for Realm (io.realm), which runs only with Android's native library: the members this app calls. */
package io.realm;

/** Options of copyToRealm. The app passes none, and the in-memory store has none to offer. */
public enum ImportFlag {
}
