/* Stand-in for Realm (io.realm), which runs only with Android's native library: the members this app calls. */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * The result of a query (or of a @LinkingObjects field): the stored objects that matched, in a list
 * taken when the query ran. Deleting from the Realm does not shrink a result already taken.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final RealmStore store;
    private final List<E> items;

    RealmResults(RealmStore store, List<E> items) {
        this.store = store;
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** A new result with the same objects, ordered by the fields (the first field first). */
    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        List<E> sorted = new ArrayList<>(items);
        RealmQuery.sort(sorted, fieldNames, sortOrders);
        return new RealmResults<>(store, sorted);
    }

    /** Deletes every object of this result from the Realm; true when there was any. */
    public boolean deleteAllFromRealm() {
        List<RealmObject> objects = new ArrayList<>();
        for (E item : items) {
            objects.add((RealmObject) item);
        }
        store.delete(objects);
        return !objects.isEmpty();
    }
}
