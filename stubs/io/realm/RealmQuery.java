package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Stand-in for the Realm database engine (its native library can't load here): finds kept objects by field values.
 * Conditions join left to right (and, or, not, groups).
 */
public class RealmQuery<E extends RealmModel> {

    private final Realm.Store store;
    private final Class<E> clazz;
    private final Deque<Group> groups = new ArrayDeque<>();
    private String sortField;

    /** The conditions joined so far in one group, and how the next one joins. */
    private static final class Group {
        Predicate<Object> joined;
        boolean or;
        boolean not;
    }

    RealmQuery(Realm.Store store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
        groups.push(new Group());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return match(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return match(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return match(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return match(fieldName, value);
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        List<String> list = Arrays.asList(values);
        return add(object -> list.contains(Realm.value(object, fieldName)));
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().or = true;
        return this;
    }

    public RealmQuery<E> not() {
        groups.peek().not = true;
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        Predicate<Object> group = groups.pop().joined;
        return add(group == null ? object -> true : group);
    }

    public RealmQuery<E> sort(String fieldName) {
        sortField = fieldName;
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        Predicate<Object> condition = groups.peekLast().joined;
        for (Object object : store.of(clazz)) {
            if (condition == null || condition.test(object)) found.add((E) object);
        }
        if (sortField != null) {
            found.sort(Comparator.comparing(object -> (Comparable<Object>) Realm.value(object, sortField),
                    Comparator.nullsFirst(Comparator.naturalOrder())));
        }
        return new RealmResults<>(store, found);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    private RealmQuery<E> match(String fieldName, Object value) {
        return add(object -> Objects.equals(Realm.value(object, fieldName), value));
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        Group group = groups.peek();
        if (group.not) condition = condition.negate();
        if (group.joined == null) group.joined = condition;
        else group.joined = group.or ? group.joined.or(condition) : group.joined.and(condition);
        group.or = false;
        group.not = false;
        return this;
    }
}
