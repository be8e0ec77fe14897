/*
 * Maps the ServerArea model onto a database table and keeps Java objects bound to rows of that
 * table. ServerAreaColumnInfo resolves the seven property names to column indices once per schema,
 * and every getter and setter then reads or writes the bound Row through those indices after
 * validating the owning realm. The static helpers move data in three ways: copyOrUpdate chooses
 * between copy (new row) and update (existing row found by AreaKey), insertOrUpdate writes
 * straight through the native table pointer without creating proxies, and createDetachedCopy
 * copies a managed object back into a plain ServerArea. A proxy takes its realm, row and column
 * info from BaseRealm.objectContext, so newProxyInstance and copyOrUpdate fill that context before
 * constructing a proxy and clear it afterwards.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import me.jessyan.armscomponent.commonservice.contacts.ServerArea;

/**
 * Proxy subclass whose accessors replace plain field access with reads and writes on a database
 * row; equality and hashing are by realm path, table name and object key, not by field values.
 */
public class ServerAreaRealmProxy extends ServerArea
    implements RealmObjectProxy, me_jessyan_armscomponent_commonservice_contacts_ServerAreaRealmProxyInterface {

    /**
     * Holds the column index for each persisted property so accessors index the row directly
     * instead of looking columns up by name on every call.
     */
    static final class ServerAreaColumnInfo extends ColumnInfo {
        long AreaKeyIndex;
        long ProtocolIndex;
        long HostIndex;
        long AreaNameIndex;
        long urlIndex;
        long isCompleteIndex;
        long SortIndex;

        ServerAreaColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 passed to super matches the seven addColumnDetails calls below; adding a
            // property means changing both.
            super(7);
            // The class name looked up here must match the name given to the builder in
            // createExpectedObjectSchemaInfo, or no schema for these columns is found.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ServerArea");
            // Each call passes the same string twice and stores the returned index in the field of
            // the matching name; the accessors, copy, update and insertOrUpdate all read these
            // fields.
            this.AreaKeyIndex = addColumnDetails("AreaKey", "AreaKey", objectSchemaInfo);
            this.ProtocolIndex = addColumnDetails("Protocol", "Protocol", objectSchemaInfo);
            this.HostIndex = addColumnDetails("Host", "Host", objectSchemaInfo);
            this.AreaNameIndex = addColumnDetails("AreaName", "AreaName", objectSchemaInfo);
            this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
            this.isCompleteIndex = addColumnDetails("isComplete", "isComplete", objectSchemaInfo);
            this.SortIndex = addColumnDetails("Sort", "Sort", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrcColumnInfo, ColumnInfo rawDstColumnInfo) {
            final ServerAreaColumnInfo src = (ServerAreaColumnInfo) rawSrcColumnInfo;
            final ServerAreaColumnInfo dst = (ServerAreaColumnInfo) rawDstColumnInfo;
            dst.AreaKeyIndex = src.AreaKeyIndex;
            dst.ProtocolIndex = src.ProtocolIndex;
            dst.HostIndex = src.HostIndex;
            dst.AreaNameIndex = src.AreaNameIndex;
            dst.urlIndex = src.urlIndex;
            dst.isCompleteIndex = src.isCompleteIndex;
            dst.SortIndex = src.SortIndex;
        }
    }

    /**
     * Built once when the class is initialised and then shared by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor, toString,
     * hashCode and equals dereferences them.
     */
    private ServerAreaColumnInfo columnInfo;
    private ProxyState<ServerArea> proxyState;

    /**
     * Ends the construction phase: from here on the setters write through the live row instead of
     * their construction-time branch, and realmSet$AreaKey throws.
     */
    ServerAreaRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when already injected, so a second call never rebinds the proxy to another
        // row or realm.
        if (proxyState != null) {
            return;
        }
        // Reads whatever realm, row, column info, default-value flag and excluded fields the
        // caller placed in the context just before constructing the proxy; newProxyInstance and
        // copyOrUpdate set it and clear it right after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (ServerAreaColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<ServerArea>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$AreaKey() {
        // Every getter validates the owning realm first and only then reads the column by its
        // cached index, so no value is read through a realm that fails checkIfValid.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.AreaKeyIndex);
    }

    @Override
    public void realmSet$AreaKey(String value) {
        // The primary key is never written by this setter: during construction the call is ignored
        // because copy and insertOrUpdate supply AreaKey when the row is created, and afterwards
        // any change throws RealmException once the realm has been validated.
        if (proxyState.isUnderConstruction()) {
            // Primary Key
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'AreaKey' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$Protocol() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ProtocolIndex);
    }

    @Override
    public void realmSet$Protocol(String value) {
        // Setters work in two phases: during construction they write through the table with the
        // row's object key and a final true flag, afterwards they validate the realm and write
        // through the row itself; a null string clears the column with setNull in both phases.
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance and copyOrUpdate construct proxies with the default-value flag
            // false, so any assignment made while the proxy is being built is dropped and the row
            // keeps its stored value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ProtocolIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ProtocolIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.ProtocolIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.ProtocolIndex, value);
            }
        }
    }

    @Override
    public String realmGet$Host() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.HostIndex);
    }

    @Override
    public void realmSet$Host(String value) {
        // Same two-phase pattern as realmSet$Protocol, applied to the Host column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.HostIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.HostIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.HostIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.HostIndex, value);
            }
        }
    }

    @Override
    public String realmGet$AreaName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.AreaNameIndex);
    }

    @Override
    public void realmSet$AreaName(String value) {
        // Same two-phase pattern as realmSet$Protocol, applied to the AreaName column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AreaNameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.AreaNameIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.AreaNameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.AreaNameIndex, value);
            }
        }
    }

    @Override
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    @Override
    public void realmSet$url(String value) {
        // Same two-phase pattern as realmSet$Protocol, applied to the url column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.urlIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.urlIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.urlIndex, value);
            }
        }
    }

    @Override
    public boolean realmGet$isComplete() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isCompleteIndex);
    }

    @Override
    public void realmSet$isComplete(boolean value) {
        // Same two-phase pattern as the string setters, but a primitive boolean cannot be null, so
        // there is no setNull branch.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isCompleteIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isCompleteIndex, value);
        }
    }

    @Override
    public int realmGet$Sort() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is read as a long and narrowed to int, keeping only the low 32 bits; a stored
        // 4294967297 would come back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.SortIndex);
    }

    @Override
    public void realmSet$Sort(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The int is widened to long for the integer column, so every int value is stored
            // exactly.
            row.getTable().setLong(columnInfo.SortIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.SortIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the expected shape of the ServerArea table: seven persisted properties and no
        // computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ServerArea", false, 7, 0);
        // AreaKey is the only property with the first flag set, matching the primary-key handling
        // in realmSet$AreaKey and the key lookups in copyOrUpdate and insertOrUpdate.
        builder.addPersistedProperty("", "AreaKey", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "Protocol", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Host", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "AreaName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "url", RealmFieldType.STRING, false, false, false);
        // isComplete and Sort are the only properties with the last flag set; they are the two
        // primitive fields, whose setters have no null branch.
        builder.addPersistedProperty("", "isComplete", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "Sort", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns a new holder each call, resolving all seven indices against the given schema.
     */
    public static ServerAreaColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ServerAreaColumnInfo(schemaInfo);
    }

    /**
     * Binds a new proxy to an existing row: the context is filled with the default-value flag
     * false and no excluded fields, the constructor picks it up, and the context is cleared so a
     * later construction on this thread cannot reuse this row.
     */
    static ServerAreaRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ServerArea.class), false, Collections.<String> emptyList());
        ServerAreaRealmProxy obj = new ServerAreaRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed ServerArea for object: unchanged if already managed by a realm at the same
     * path, the cached copy if this call already handled it, otherwise either an updated existing
     * row or a freshly copied one.
     */
    public static ServerArea copyOrUpdate(Realm realm, ServerAreaColumnInfo columnInfo, ServerArea object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied or updated like unmanaged ones.
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A managed object from a realm on another thread is rejected with
                // IllegalArgumentException before its path is even compared.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                                    + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache, keyed by the source object, makes repeated references to one source within a
        // single operation resolve to one managed object.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ServerArea) cachedRealmObject;
        } else {
            ServerArea realmObject = null;
            boolean canUpdate = update;
            // With update requested, the existing row is located by primary key; a null AreaKey is
            // looked up with findFirstNull rather than a string match.
            if (canUpdate) {
                Table table = realm.getTable(ServerArea.class);
                long pkColumnIndex = columnInfo.AreaKeyIndex;
                String value = object.realmGet$AreaKey();
                long rowIndex;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                // -1 means no row carries this key, so the call falls back to copy and inserts a
                // new row even though update was requested.
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    // The finally clears the context even if constructing the proxy throws, so the
                    // next proxy built on this thread does not inherit this row.
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new ServerAreaRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // For example, with update true and AreaKey "a" already stored, update overwrites that
            // row's columns and returns the proxy bound to it; with no such row, copy creates one.
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Inserts newObject as a new row: all seven values, primary key included, go into one builder,
     * createNewObject creates the row, and newProxyInstance wraps it.
     */
    public static ServerArea copy(Realm realm, ServerAreaColumnInfo columnInfo, ServerArea newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ServerArea) cachedRealmObject;
        } else {
            Table table = realm.getTable(ServerArea.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.AreaKeyIndex, newObject.realmGet$AreaKey());
            builder.addString(columnInfo.ProtocolIndex, newObject.realmGet$Protocol());
            builder.addString(columnInfo.HostIndex, newObject.realmGet$Host());
            builder.addString(columnInfo.AreaNameIndex, newObject.realmGet$AreaName());
            builder.addString(columnInfo.urlIndex, newObject.realmGet$url());
            builder.addBoolean(columnInfo.isCompleteIndex, newObject.realmGet$isComplete());
            builder.addInteger(columnInfo.SortIndex, newObject.realmGet$Sort());
            ServerAreaRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
            // Recorded so later references to the same source object within this operation reuse
            // this copy instead of inserting a second row.
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Writes object into the table without building a proxy and returns the row's object key; a
     * managed, non-frozen object from a realm at the same path is returned by key with nothing
     * written.
     */
    public static long insertOrUpdate(Realm realm, ServerArea object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObject = (RealmObjectProxy) object;
            if (realmObject.realmGet$proxyState().getRealm$realm() != null
                    && realmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ServerArea.class);
        long tableNativePtr = table.getNativePtr();
        // Column info comes from the realm's schema here, since this path, unlike copyOrUpdate,
        // receives none from its caller.
        ServerAreaColumnInfo columnInfo = (ServerAreaColumnInfo) realm.getSchema().getColumnInfo(ServerArea.class);
        long pkColumnIndex = columnInfo.AreaKeyIndex;
        String primaryKeyValue = object.realmGet$AreaKey();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key creates a new row holding just that key; either way every other column is
        // then overwritten, so insert and update share the remaining steps.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The key is cached before the columns are written, so the caller can map this object to
        // its row.
        cache.put(object, rowIndex);
        // Null strings clear their column with nativeSetNull, so a null field in object replaces
        // any value the row held before.
        String realmGet$Protocol = object.realmGet$Protocol();
        if (realmGet$Protocol != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ProtocolIndex, rowIndex, realmGet$Protocol, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ProtocolIndex, rowIndex, false);
        }
        String realmGet$Host = object.realmGet$Host();
        if (realmGet$Host != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.HostIndex, rowIndex, realmGet$Host, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.HostIndex, rowIndex, false);
        }
        String realmGet$AreaName = object.realmGet$AreaName();
        if (realmGet$AreaName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AreaNameIndex, rowIndex, realmGet$AreaName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AreaNameIndex, rowIndex, false);
        }
        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        // The primitives are written unconditionally, since they have no null state.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompleteIndex, rowIndex, object.realmGet$isComplete(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.SortIndex, rowIndex, object.realmGet$Sort(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: the table, native pointer and column info are resolved once
     * before the loop, then each object goes through the same key lookup, row creation and column
     * writes as the single-object form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ServerArea.class);
        long tableNativePtr = table.getNativePtr();
        ServerAreaColumnInfo columnInfo = (ServerAreaColumnInfo) realm.getSchema().getColumnInfo(ServerArea.class);
        long pkColumnIndex = columnInfo.AreaKeyIndex;
        ServerArea object = null;
        while (objects.hasNext()) {
            object = (ServerArea) objects.next();
            // Objects already in the cache are skipped, so an object repeated in the iterator is
            // written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObject = (RealmObjectProxy) object;
                    if (realmObject.realmGet$proxyState().getRealm$realm() != null
                            && realmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from a realm at the same path only has its existing
                        // object key recorded; continue skips all column writes for it.
                        cache.put(object, realmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$AreaKey();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$Protocol = object.realmGet$Protocol();
                if (realmGet$Protocol != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ProtocolIndex, rowIndex, realmGet$Protocol, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ProtocolIndex, rowIndex, false);
                }
                String realmGet$Host = object.realmGet$Host();
                if (realmGet$Host != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.HostIndex, rowIndex, realmGet$Host, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.HostIndex, rowIndex, false);
                }
                String realmGet$AreaName = object.realmGet$AreaName();
                if (realmGet$AreaName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AreaNameIndex, rowIndex, realmGet$AreaName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AreaNameIndex, rowIndex, false);
                }
                String realmGet$url = object.realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompleteIndex, rowIndex, object.realmGet$isComplete(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.SortIndex, rowIndex, object.realmGet$Sort(), false);
            }
        }
    }

    /**
     * Copies a managed object into a plain ServerArea; returns null when realmObject is null or
     * currentDepth exceeds maxDepth.
     */
    public static ServerArea createDetachedCopy(ServerArea realmObject, int currentDepth, int maxDepth, Map<RealmModel,RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the shallowest depth at which each source was copied, so shared
        // references map to one detached object.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ServerArea unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ServerArea();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // For example, first copied at depth 2 and later reached at depth 3, the stored object
            // is returned as is; reached at depth 1 instead, the same object is refilled below and
            // its recorded depth drops to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (ServerArea) cachedObject.object;
            } else {
                unmanagedObject = (ServerArea) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm currentRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // realmSet$AreaKey on the plain object stores the key; the throw in the proxy's setter
        // applies only to managed proxies.
        unmanagedObject.realmSet$AreaKey(realmObject.realmGet$AreaKey());
        unmanagedObject.realmSet$Protocol(realmObject.realmGet$Protocol());
        unmanagedObject.realmSet$Host(realmObject.realmGet$Host());
        unmanagedObject.realmSet$AreaName(realmObject.realmGet$AreaName());
        unmanagedObject.realmSet$url(realmObject.realmGet$url());
        unmanagedObject.realmSet$isComplete(realmObject.realmGet$isComplete());
        unmanagedObject.realmSet$Sort(realmObject.realmGet$Sort());
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every value of newObject, primary key included,
     * through updateExistingObject, and returns realmObject, the proxy copyOrUpdate bound to that
     * row.
     */
    static ServerArea update(Realm realm, ServerAreaColumnInfo columnInfo, ServerArea realmObject, ServerArea newObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(ServerArea.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.AreaKeyIndex, newObject.realmGet$AreaKey());
        builder.addString(columnInfo.ProtocolIndex, newObject.realmGet$Protocol());
        builder.addString(columnInfo.HostIndex, newObject.realmGet$Host());
        builder.addString(columnInfo.AreaNameIndex, newObject.realmGet$AreaName());
        builder.addString(columnInfo.urlIndex, newObject.realmGet$url());
        builder.addBoolean(columnInfo.isCompleteIndex, newObject.realmGet$isComplete());
        builder.addInteger(columnInfo.SortIndex, newObject.realmGet$Sort());
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid proxy prints a fixed marker instead of reading its row, since the getters
        // would fail on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as ServerArea = proxy[{AreaKey:a},{Protocol:null},...,{Sort:3}], with
        // a null string field printed as null.
        StringBuilder stringBuilder = new StringBuilder("ServerArea = proxy[");
        stringBuilder.append("{AreaKey:");
        stringBuilder.append(realmGet$AreaKey() != null ? realmGet$AreaKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Protocol:");
        stringBuilder.append(realmGet$Protocol() != null ? realmGet$Protocol() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Host:");
        stringBuilder.append(realmGet$Host() != null ? realmGet$Host() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AreaName:");
        stringBuilder.append(realmGet$AreaName() != null ? realmGet$AreaName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isComplete:");
        stringBuilder.append(realmGet$isComplete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Sort:");
        stringBuilder.append(realmGet$Sort());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the same realm path, table name and object key that equals compares, so proxies
        // that equals calls equal share a hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Only an exact ServerAreaRealmProxy can be equal; a plain ServerArea with the same values
        // never is.
        if (ServerAreaRealmProxy.class != o.getClass()) {
            return false;
        }

        ServerAreaRealmProxy aServerArea = (ServerAreaRealmProxy)o;

        final BaseRealm realm = this.proxyState.getRealm$realm();
        final BaseRealm otherRealm = aServerArea.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) { return false; }
        // Beyond the path, the realms must agree on being frozen and on version, so two proxies
        // for one row read at different versions are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) { return false; }
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aServerArea.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) { return false; }

        // Equal only when, after realm and table match, both proxies point at the same object key.
        if (this.proxyState.getRow$realm().getObjectKey() != aServerArea.proxyState.getRow$realm().getObjectKey()) { return false; }
        return true;
    }
}
