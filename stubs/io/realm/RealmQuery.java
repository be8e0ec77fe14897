/* Stand-in for Realm (io.realm), which runs only with Android's native library: the members this app calls. */
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * A query over the stored objects of one model class. Conditions are joined by AND; or() starts a
 * new alternative of the innermost group, so "a b or c" means (a and b) or c, and beginGroup/endGroup
 * bracket a group. A field name may follow links with dots ("userGroups.groupBook.role"): through a
 * list the condition holds when it holds for any element reached.
 */
public class RealmQuery<E extends RealmObject> {
    private final RealmStore store;
    private final Class<E> clazz;
    /** Innermost group on top; a group is a list of alternatives, each a list of conditions. */
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    private String[] sortFields = {};
    private Sort[] sortOrders = {};

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
        groups.push(newGroup());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, v -> sameNumber(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return where(fieldName, v -> !Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return where(fieldName, v -> !sameNumber(v, value));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return where(fieldName, v -> v instanceof String && value != null && ((String) v).startsWith(value));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return where(fieldName, v -> v instanceof String && value != null && ((String) v).contains(value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        List<String> accepted = Arrays.asList(values);
        return where(fieldName, accepted::contains);
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new IllegalStateException("endGroup() without beginGroup()");
        }
        List<List<Predicate<Object>>> group = groups.pop();
        add(object -> matches(group, object));
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(new String[]{fieldName}, new Sort[]{Sort.ASCENDING});
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    private RealmQuery<E> sort(String[] fieldNames, Sort[] orders) {
        sortFields = fieldNames;
        sortOrders = orders;
        return this;
    }

    public RealmResults<E> findAll() {
        if (groups.size() != 1) {
            throw new IllegalStateException("beginGroup() without endGroup()");
        }
        List<List<Predicate<Object>>> top = groups.peek();
        List<E> found = new ArrayList<>();
        for (E object : store.all(clazz)) {
            if (matches(top, object)) {
                found.add(object);
            }
        }
        sort(found, sortFields, sortOrders);
        return new RealmResults<>(store, found);
    }

    /** The first object that matches (after sorting), or null. */
    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return findAll().size();
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        add(object -> values(object, fieldName).stream().anyMatch(test));
        return this;
    }

    private void add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
    }

    private static boolean matches(List<List<Predicate<Object>>> group, Object object) {
        for (List<Predicate<Object>> alternative : group) {
            if (alternative.stream().allMatch(condition -> condition.test(object))) {
                return true;
            }
        }
        return false;
    }

    private static boolean sameNumber(Object fieldValue, Integer value) {
        if (fieldValue instanceof Number && value != null) {
            return ((Number) fieldValue).longValue() == value.longValue();
        }
        return Objects.equals(fieldValue, value);
    }

    /** The values a dotted field name reaches from the object, going through links and lists. */
    private static List<Object> values(Object object, String fieldName) {
        List<Object> current = new ArrayList<>();
        current.add(object);
        String[] path = fieldName.split("\\.");
        for (int i = 0; i < path.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object owner : current) {
                Object value = RealmStore.get(owner, RealmStore.field(owner.getClass(), path[i]));
                if (i == path.length - 1) {
                    next.add(value);
                } else if (value instanceof Collection) {
                    next.addAll((Collection<?>) value);
                } else if (value != null) {
                    next.add(value);
                }
            }
            current = next;
        }
        return current;
    }

    /** Sorts the objects in place by the fields, the first field first; null comes first when ascending. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> void sort(List<T> objects, String[] fieldNames, Sort[] sortOrders) {
        Comparator<T> order = (a, b) -> 0;
        for (int i = 0; i < fieldNames.length; i++) {
            String fieldName = fieldNames[i];
            Comparator<Object> byValue = Comparator.nullsFirst((x, y) -> ((Comparable) x).compareTo(y));
            Comparator<T> byField = (a, b) -> byValue.compare(
                    RealmStore.get(a, RealmStore.field(a.getClass(), fieldName)),
                    RealmStore.get(b, RealmStore.field(b.getClass(), fieldName)));
            order = order.thenComparing(sortOrders[i] == Sort.DESCENDING ? byField.reversed() : byField);
        }
        objects.sort(order);
    }
}
