/* Stand-in for Realm (io.realm), which runs only with Android's native library: the members this app calls. */
package io.realm;

/** Order of a sorted query or result. */
public enum Sort {
    ASCENDING,
    DESCENDING
}
