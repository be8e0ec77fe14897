/* Stand-in for Realm (io.realm), which runs only with Android's native library: the members this app calls. */
package io.realm;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A list field of a Realm model. A new list is a plain list; the list of a stored object belongs to
 * its store, and a model object added to it is stored then (the stored copy goes into the list).
 * Removing an element only unlinks it.
 */
public class RealmList<E> extends AbstractList<E> implements Serializable {
    final List<E> items = new ArrayList<>();
    /** The store of the object that owns this list, or null for a list that is not stored. */
    transient RealmStore store;

    public RealmList() {
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int index, E element) {
        return items.set(index, stored(element));
    }

    @Override
    public void add(int index, E element) {
        items.add(index, stored(element));
        modCount++;
    }

    @Override
    public E remove(int index) {
        modCount++;
        return items.remove(index);
    }

    @SuppressWarnings("unchecked")
    private E stored(E element) {
        return store == null ? element : (E) store.storeElement(element);
    }
}
