/* Stand-in for Realm (io.realm), which runs only with Android's native library: the members this app calls. */
package io.realm.internal;

/**
 * What Realm's generated proxy classes implement. The model constructors ask for it; the in-memory
 * Realm stores plain model objects and makes no proxies, so nothing implements it.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
