/*
 * Each method turns a Realm source into a reactive type: ApiCallback for the source itself,
 * ChangeStream for a source paired with its change set, and Single for a query. Most methods come
 * in pairs, one taking an open d0_2 instance and one taking a y1_2 configuration; list and result
 * methods are generic in element type. CollectionChange and ObjectChange serve as the
 * change-stream payloads.
 */
package realm.changes;

import io.realm.DynamicRealmObject;
import io.realm.RealmQuery;
import io.realm.d0_2;
import io.realm.k2_2;
import io.realm.n2_2;
import io.realm.w2_2;
import io.realm.y1_2;

import reactive.ApiCallback;
import io.reactivex.Single;
import reactive.ChangeStream;

/**
 * Creates reactive sources for Realm instances, objects, collections and queries.
 */
public interface RealmObservables {

    <E extends n2_2> ApiCallback<E> observeObject(y1_2 config, E object);

    /**
     * Takes only an open d0_2 instance; there is no configuration-based form for dynamic objects.
     */
    ApiCallback<DynamicRealmObject> observeDynamicObject(d0_2 realm, DynamicRealmObject object);

    /**
     * Overload pair: this form observes an already open d0_2 instance, the next one a y1_2
     * configuration.
     */
    ApiCallback<d0_2> observeRealm(d0_2 realm);

    /**
     * Emits the configuration itself rather than an opened instance.
     */
    ApiCallback<y1_2> observeRealm(y1_2 config);

    <E> ApiCallback<w2_2<E>> observeResults(d0_2 realm, w2_2<E> results);

    <E> ApiCallback<k2_2<E>> observeList(d0_2 realm, k2_2<E> list);

    <E> ApiCallback<k2_2<E>> observeListFromConfig(y1_2 config, k2_2<E> list);

    <E> ApiCallback<w2_2<E>> observeResultsFromConfig(y1_2 config, w2_2<E> results);

    <E> Single<RealmQuery<E>> observeQueryFromConfig(y1_2 config, RealmQuery<E> query);

    <E> ChangeStream<CollectionChange<k2_2<E>>> observeListChangesFromConfig(y1_2 config, k2_2<E> list);

    /**
     * The one object-change method taking a d0_2 instance instead of a configuration; it emits
     * ObjectChange values wrapping DynamicRealmObject.
     */
    ChangeStream<ObjectChange<DynamicRealmObject>> observeDynamicObjectChanges(d0_2 realm, DynamicRealmObject object);

    <E> Single<RealmQuery<E>> observeQuery(d0_2 realm, RealmQuery<E> query);

    <E> ChangeStream<CollectionChange<k2_2<E>>> observeListChanges(d0_2 realm, k2_2<E> list);

    <E> ChangeStream<CollectionChange<w2_2<E>>> observeResultChanges(d0_2 realm, w2_2<E> results);

    <E> ChangeStream<CollectionChange<w2_2<E>>> observeResultChangesFromConfig(y1_2 config, w2_2<E> results);

    <E extends n2_2> ChangeStream<ObjectChange<E>> observeObjectChanges(y1_2 config, E object);
}
