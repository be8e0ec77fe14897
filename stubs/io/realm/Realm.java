/* Stand-in for Realm (io.realm), which runs only with Android's native library: an in-memory Realm with the members this app calls. */
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * An in-memory Realm. Each configuration name (e.g. "zwt.realm") has one store that keeps its
 * objects for the life of the process; every instance opened on that name sees the same objects.
 * The plainest semantics that the app's callers need:
 * <ul>
 * <li>Storing (copyToRealm, insertOrUpdate, adding to the list of a stored object) stores a copy of
 * the object and, in cascade, of the objects and lists it links to; the caller's object stays
 * unstored. insertOrUpdate replaces the stored object with the same @PrimaryKey where the model has
 * one; a model without a primary key is always added.</li>
 * <li>Queries hand out the stored objects themselves: a setter called on them changes the stored
 * data. copyFromRealm makes detached deep copies.</li>
 * <li>A model stores the fields that have realmGet$ accessors (those of its generated proxy
 * interface) or, when it has none, all its fields; never a static, transient or @Ignore field.
 * The {@code @LinkingObjects} fields are filled at each commitTransaction.</li>
 * <li>Writes apply at once; each store operation is synchronized. cancelTransaction puts back the
 * objects that each table held at beginTransaction (a field set on a stored object stays set).</li>
 * </ul>
 */
public class Realm {
    private static boolean initialized;
    private static RealmConfiguration defaultConfiguration;

    private final RealmStore store;
    private Map<Class<?>, List<RealmObject>> beforeTransaction;

    private Realm(RealmStore store) {
        this.store = store;
    }

    /** Must run once before any other call; sets the default configuration to "default.realm". */
    public static synchronized void init(Context context) {
        if (!initialized) {
            initialized = true;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /** A Realm on the default configuration's store; throws before init. */
    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(RealmStore.named(defaultConfiguration.name));
    }

    /** Starts a write transaction. Writes apply to the store at once; the tables are noted for a cancel. */
    public void beginTransaction() {
        beforeTransaction = store.tables();
    }

    /** Ends a write transaction: refills the @LinkingObjects fields from the links now stored. */
    public void commitTransaction() {
        beforeTransaction = null;
        store.refreshLinkingObjects();
    }

    public boolean isInTransaction() {
        return beforeTransaction != null;
    }

    /** Ends a write transaction, putting back the objects that the tables held when it began. */
    public void cancelTransaction() {
        if (beforeTransaction == null) {
            throw new IllegalStateException("Not in a transaction.");
        }
        store.restore(beforeTransaction);
        beforeTransaction = null;
        store.refreshLinkingObjects();
    }

    /** Nothing to release: the store lives for the process and objects handed out stay readable. */
    public void close() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    /** Stores a copy of the object (refused if one with its primary key is stored) and returns it. */
    public <E extends RealmObject> E copyToRealm(E object, ImportFlag... flags) {
        return store.put(object, false);
    }

    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects, ImportFlag... flags) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(store.put(object, false));
        }
        return stored;
    }

    /** Stores a copy of the object, replacing the stored one with the same primary key. */
    public void insertOrUpdate(RealmObject object) {
        store.put(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        for (RealmObject object : objects) {
            store.put(object, true);
        }
    }

    /** A detached deep copy of a stored object; null for null. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E object) {
        return (E) store.detached(object, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add((E) store.detached(object, done));
        }
        return copies;
    }
}
