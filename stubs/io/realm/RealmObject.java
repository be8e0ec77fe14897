/* Stand-in for Realm (io.realm), which runs only with Android's native library: the members this app calls. */
package io.realm;

import java.util.Collections;

/** Superclass of the Realm models. An object handed out by a query is the stored object itself. */
public abstract class RealmObject {
    /** The store that holds this object, or null for an object that was never stored (or was deleted). */
    transient RealmStore realmStore;

    /** Removes this stored object from its Realm, and from every stored list or link that points at it. */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalStateException("This object is not stored in a Realm.");
        }
        realmStore.delete(Collections.singletonList(this));
    }
}
