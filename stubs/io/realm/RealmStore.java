/* Stand-in for Realm (io.realm), which runs only with Android's native library: the in-memory store of one configuration. */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The objects of one Realm file name, kept for the life of the process: one list of stored objects
 * per model class. See {@link Realm} for what is stored and how.
 */
final class RealmStore {
    private static final Map<String, RealmStore> BY_NAME = new HashMap<>();
    private static final Map<Class<?>, List<Field>> STORED_FIELDS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Map<String, Field>> ALL_FIELDS = new ConcurrentHashMap<>();

    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();

    static synchronized RealmStore named(String name) {
        return BY_NAME.computeIfAbsent(name, n -> new RealmStore());
    }

    private List<RealmObject> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    /** Each table's objects as they are now. */
    synchronized Map<Class<?>, List<RealmObject>> tables() {
        Map<Class<?>, List<RealmObject>> copy = new HashMap<>();
        tables.forEach((clazz, table) -> copy.put(clazz, new ArrayList<>(table)));
        return copy;
    }

    /** Puts back the tables that {@link #tables()} returned. */
    synchronized void restore(Map<Class<?>, List<RealmObject>> saved) {
        tables.clear();
        saved.forEach((clazz, table) -> tables.put(clazz, new ArrayList<>(table)));
    }

    /** The stored objects of a class, in the order they were stored. */
    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> List<E> all(Class<E> clazz) {
        return new ArrayList<>((List<E>) table(clazz));
    }

    /**
     * Stores a copy of the object, and of the objects and lists it links to, and returns the stored
     * copy. A model with a @PrimaryKey updates the stored object with the same key when update is
     * true, and refuses it when update is false; a model without one is always added.
     */
    synchronized <E extends RealmObject> E put(E object, boolean update) {
        return put(object, update, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E put(E object, boolean update, Map<Object, Object> done) {
        if (object.realmStore == this) {
            return object;
        }
        Object seen = done.get(object);
        if (seen != null) {
            return (E) seen;
        }
        Class<?> clazz = object.getClass();
        E target = null;
        Field key = primaryKey(clazz);
        if (key != null) {
            Object id = get(object, key);
            for (RealmObject stored : table(clazz)) {
                if (Objects.equals(get(stored, key), id)) {
                    target = (E) stored;
                    break;
                }
            }
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + id);
            }
        }
        boolean added = target == null;
        if (added) {
            target = (E) newInstance(clazz);
        }
        done.put(object, target);
        for (Field field : storedFields(clazz)) {
            Object value = get(object, field);
            if (value == null && field.getType() == RealmList.class) {
                value = new RealmList<>();
            }
            set(target, field, stored(value, update, done));
        }
        if (added) {
            target.realmStore = this;
            table(clazz).add(target);
        }
        return target;
    }

    private Object stored(Object value, boolean update, Map<Object, Object> done) {
        if (value instanceof RealmObject) {
            return put((RealmObject) value, update, done);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.items.add(stored(element, update, done));
            }
            list.store = this;
            return list;
        }
        return value;
    }

    /** Stores an element added to a stored list (updating by primary key, as Realm does). */
    synchronized Object storeElement(Object element) {
        return element instanceof RealmObject ? put((RealmObject) element, true) : element;
    }

    /** A detached deep copy of a stored object, list or value. */
    synchronized Object detached(Object value, Map<Object, Object> done) {
        if (value instanceof RealmObject) {
            Object seen = done.get(value);
            if (seen != null) {
                return seen;
            }
            RealmObject copy = newInstance(value.getClass());
            done.put(value, copy);
            for (Field field : storedFields(value.getClass())) {
                set(copy, field, detached(get(value, field), done));
            }
            return copy;
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.items.add(detached(element, done));
            }
            return list;
        }
        return value;
    }

    /** Removes the objects from their tables and unlinks them from every stored list and link. */
    synchronized void delete(Collection<? extends RealmObject> objects) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (RealmObject object : objects) {
            if (object.realmStore == this) {
                gone.add(object);
                object.realmStore = null;
            }
        }
        if (gone.isEmpty()) {
            return;
        }
        for (Map.Entry<Class<?>, List<RealmObject>> entry : tables.entrySet()) {
            entry.getValue().removeIf(gone::contains);
            for (Field field : storedFields(entry.getKey())) {
                for (RealmObject stored : entry.getValue()) {
                    Object value = get(stored, field);
                    if (value instanceof RealmList) {
                        ((RealmList<?>) value).items.removeIf(gone::contains);
                    } else if (value != null && gone.contains(value)) {
                        set(stored, field, null);
                    }
                }
            }
        }
    }

    /** Fills each @LinkingObjects field with the stored objects whose named field links to its owner. */
    synchronized void refreshLinkingObjects() {
        for (Map.Entry<Class<?>, List<RealmObject>> entry : tables.entrySet()) {
            for (Field field : entry.getKey().getDeclaredFields()) {
                LinkingObjects linking = field.getAnnotation(LinkingObjects.class);
                if (linking == null) {
                    continue;
                }
                Class<?> source = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                Field sourceField = field(source, linking.value());
                Map<Object, List<RealmObject>> backlinks = new IdentityHashMap<>();
                for (RealmObject from : tables.getOrDefault(source, Collections.emptyList())) {
                    Object value = get(from, sourceField);
                    Iterable<?> targets = value instanceof RealmList ? (RealmList<?>) value : Collections.singletonList(value);
                    for (Object target : targets) {
                        if (target != null) {
                            backlinks.computeIfAbsent(target, t -> new ArrayList<>()).add(from);
                        }
                    }
                }
                field.setAccessible(true);
                for (RealmObject owner : entry.getValue()) {
                    set(owner, field, new RealmResults<>(this, backlinks.getOrDefault(owner, new ArrayList<>())));
                }
            }
        }
    }

    /**
     * The fields a model stores: those with a realmGet$ accessor (what Realm's bytecode transformer
     * made for the persisted fields) when the model has any, else every field; never a static,
     * transient, @Ignore or @LinkingObjects field.
     */
    static List<Field> storedFields(Class<?> clazz) {
        return STORED_FIELDS.computeIfAbsent(clazz, c -> {
            Set<String> accessors = new HashSet<>();
            for (Method method : c.getMethods()) {
                if (method.getName().startsWith("realmGet$")) {
                    accessors.add(method.getName().substring("realmGet$".length()));
                }
            }
            List<Field> fields = new ArrayList<>();
            for (Field field : allFields(c).values()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.isAnnotationPresent(Ignore.class) || field.isAnnotationPresent(LinkingObjects.class)
                        || (!accessors.isEmpty() && !accessors.contains(field.getName()))) {
                    continue;
                }
                fields.add(field);
            }
            return fields;
        });
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : storedFields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /** The fields of a model class and its superclasses up to RealmObject, by name. */
    private static Map<String, Field> allFields(Class<?> clazz) {
        return ALL_FIELDS.computeIfAbsent(clazz, c -> {
            Map<String, Field> fields = new LinkedHashMap<>();
            for (Class<?> type = c; type != null && type != RealmObject.class && type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    field.setAccessible(true);
                    fields.putIfAbsent(field.getName(), field);
                }
            }
            return fields;
        });
    }

    static Field field(Class<?> clazz, String name) {
        Field field = allFields(clazz).get(name);
        if (field == null) {
            throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
        }
        return field;
    }

    static Object get(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object object, Field field, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RealmObject newInstance(Class<?> clazz) {
        try {
            java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmObject) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A Realm model needs a no-argument constructor: " + clazz.getName(), e);
        }
    }
}
