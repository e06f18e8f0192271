/*
 * Routes each Realm object operation for a schema holding only TestRealmModel to the static
 * helpers of that model's proxy class. Each dispatcher first works out the concrete model class.
 * For a RealmObjectProxy it takes the superclass, because managed instances are proxy subclasses.
 * It then compares that class with TestRealmModel and throws getMissingProxyClassException on any
 * mismatch. The only shared state is the immutable class set built once in the static initializer.
 * copyOrUpdate reads the model's column info back from the realm's schema instead of building it,
 * so that schema must already hold it.
 */
package io.realm;

import android.util.JsonReader;

import com.naver.android.techfinlib.db.TestRealmModel;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class TechFinTestRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

  /**
   * One-element read-only set returned by getModelClasses; the unmodifiableSet wrapper stops
   * callers from adding classes to the module through it.
   */
  public static final Set<Class<? extends io.realm.RealmModel>> testRealmModelClasses;
  static {
    Set<Class<? extends RealmModel>> binodeClasses = new HashSet<Class<? extends RealmModel>>(1);
    binodeClasses.add(TestRealmModel.class);
    testRealmModelClasses = Collections.unmodifiableSet(binodeClasses);
  }

  public TechFinTestRealmModuleMediator() {

  }

  @Override
  public boolean transformerApplied() { return true;  }

  @SuppressWarnings("unchecked")
  @Override
  public <E extends RealmModel> E copyOrUpdate(Realm realm, E realmObject, boolean update, java.util.Map<RealmModel, RealmObjectProxy> cache, java.util.Set<ImportFlag> flags) {
    // A managed object is an instance of a proxy subclass, so getSuperclass recovers
    // TestRealmModel; an unmanaged object already is the model class. A non-proxy subclass of
    // TestRealmModel fails the equals test below and throws.
    Class<?> clazz = realmObject instanceof RealmObjectProxy ? realmObject.getClass().getSuperclass() : realmObject.getClass();

    if (clazz.equals(TestRealmModel.class)) {
      // The column info fetched from the schema is cast to the proxy's own column-info type;
      // update and flags pass through unchanged, and cache links models already handled to their
      // proxies.
      return (E) clazz.cast(com_naver_android_techfinlib_db_TestRealmModelRealmProxy.copyOrUpdate(realm, (com_naver_android_techfinlib_db_TestRealmModelRealmProxy.b_2) realm.getSchema().getColumnInfo(TestRealmModel.class), (TestRealmModel) realmObject, update, cache, flags));
    } else {
      throw getMissingProxyClassException(clazz);
    }
  }

  @Override
  public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
    io.realm.internal.RealmProxyMediator.checkClass(clazz);

    if (clazz.equals(TestRealmModel.class)) {
      return com_naver_android_techfinlib_db_TestRealmModelRealmProxy.createColumnInfo(schemaInfo);
    } else {
      throw getMissingProxyClassException(clazz);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, java.util.Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // There is no proxy check here, so the argument must be managed: for an unmanaged
    // TestRealmModel the superclass is not TestRealmModel and the call throws.
    Class<?> clazz = realmObject.getClass().getSuperclass();

    if (clazz.equals(TestRealmModel.class)) {
      // Depth 0 is passed as the starting level measured against maxDepth, and the shared cache is
      // handed on with it.
      return (E) clazz.cast(com_naver_android_techfinlib_db_TestRealmModelRealmProxy.createDetachedCopy((TestRealmModel) realmObject, 0, maxDepth, cache));
    } else {
      throw getMissingProxyClassException(clazz);
    }
  }

  @Override
  public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
          throws JSONException {
    io.realm.internal.RealmProxyMediator.checkClass(clazz);

    if (clazz.equals(TestRealmModel.class)) {
      return clazz.cast(com_naver_android_techfinlib_db_TestRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else {
      throw getMissingProxyClassException(clazz);
    }
  }

  @Override
  public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
    io.realm.internal.RealmProxyMediator.checkClass(clazz);

    if (clazz.equals(TestRealmModel.class)) {
      return clazz.cast(com_naver_android_techfinlib_db_TestRealmModelRealmProxy.createUsingJsonStream(realm, reader));
    } else {
      throw getMissingProxyClassException(clazz);
    }
  }

  @Override
  public Class<? extends RealmModel> i(String className) {
    // Maps a schema class name back to the model class; String.equals is exact and case-sensitive,
    // so "testrealmmodel" throws.
    io.realm.internal.RealmProxyMediator.checkClassName(className);

    if (className.equals("TestRealmModel")) {
      return TestRealmModel.class;
    } else {
      throw getMissingProxyClassException(className);
    }
  }

  @Override
  public java.util.Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
    // A new map is built on every call, pairing the one model class with the schema info its proxy
    // reports.
    java.util.Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(1);
    map.put(TestRealmModel.class, com_naver_android_techfinlib_db_TestRealmModelRealmProxy.getExpectedObjectSchemaInfo());
    return map;
  }

  @Override
  public Set<Class<? extends RealmModel>> getModelClasses() {
    return testRealmModelClasses;
  }

  @Override
  public String p(Class<? extends RealmModel> clazz) {
    io.realm.internal.RealmProxyMediator.checkClass(clazz);

    // Inverse of i: TestRealmModel maps to the same simple name that i accepts.
    if (clazz.equals(TestRealmModel.class)) {
      return "TestRealmModel";
    } else {
      throw getMissingProxyClassException(clazz);
    }
  }

  @Override
  public boolean r(Class<? extends RealmModel> clazz) {
    // Unlike the other dispatchers this uses isAssignableFrom, so TestRealmModel, its proxy and
    // any other subclass give true, and an unrelated class gives false instead of throwing.
    return TestRealmModel.class.isAssignableFrom(clazz);
  }

  @Override
  public long insert(Realm realm, RealmModel realmObject, java.util.Map<RealmModel, Long> cache) {
    // Same class resolution as copyOrUpdate; the long from the proxy's insert is returned
    // unchanged.
    Class<?> clazz = realmObject instanceof RealmObjectProxy ? realmObject.getClass().getSuperclass() : realmObject.getClass();

    if (clazz.equals(TestRealmModel.class)) {
      return com_naver_android_techfinlib_db_TestRealmModelRealmProxy.insert(realm, (TestRealmModel) realmObject, cache);
    } else {
      throw getMissingProxyClassException(clazz);
    }
  }

  @Override
  public void insert(Realm realm, Collection<? extends RealmModel> objects) {
    java.util.Iterator<? extends RealmModel> iterator = objects.iterator();
    RealmModel object;
    // One cache serves the whole batch and is presized to the collection's size, so the single
    // insert and the bulk insert below share entries.
    java.util.HashMap<RealmModel, Long> cache = new java.util.HashMap<>(objects.size());
    // An empty collection inserts nothing and throws nothing.
    if (iterator.hasNext()) {
      object = iterator.next();
      Class<?> clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();

      if (clazz.equals(TestRealmModel.class)) {
        // The first element goes through the single-object insert; the iterator has already moved
        // past it, so only the remaining elements reach the bulk call.
        com_naver_android_techfinlib_db_TestRealmModelRealmProxy.insert(realm, (TestRealmModel) object, cache);
        if (iterator.hasNext()) {
          clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();

          if (clazz.equals(TestRealmModel.class)) {
            // The same iterator and cache are handed over, and the proxy consumes every element
            // that is left.
            com_naver_android_techfinlib_db_TestRealmModelRealmProxy.insert(realm, iterator, cache);
          } else {
            throw getMissingProxyClassException(clazz);
          }
        }
      } else {
        throw getMissingProxyClassException(clazz);
      }
    }
  }

  @Override
  public long insertOrUpdate(Realm realm, RealmModel realmObject, java.util.Map<RealmModel, Long> cache) {
    Class<?> clazz = realmObject instanceof RealmObjectProxy ? realmObject.getClass().getSuperclass() : realmObject.getClass();

    if (clazz.equals(TestRealmModel.class)) {
      return com_naver_android_techfinlib_db_TestRealmModelRealmProxy.insertOrUpdate(realm, (TestRealmModel) realmObject, cache);
    } else {
      throw getMissingProxyClassException(clazz);
    }
  }

  @Override
  public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
    java.util.Iterator<? extends RealmModel> iterator = objects.iterator();
    RealmModel object;
    // Shared, presized cache as in insert; an empty collection returns without any work.
    java.util.HashMap<RealmModel, Long> cache = new java.util.HashMap<>(objects.size());
    if (iterator.hasNext()) {
      object = iterator.next();
      Class<?> clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();

      if (clazz.equals(TestRealmModel.class)) {
        // The first element is written singly; the remaining ones follow through the iterator in
        // the bulk call below.
        com_naver_android_techfinlib_db_TestRealmModelRealmProxy.insertOrUpdate(realm, (TestRealmModel) object, cache);
        if (iterator.hasNext()) {
          clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();

          if (clazz.equals(TestRealmModel.class)) {
            com_naver_android_techfinlib_db_TestRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
          } else {
            throw getMissingProxyClassException(clazz);
          }
        }
      } else {
        throw getMissingProxyClassException(clazz);
      }
    }
  }

  @Override
  public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
    // TestRealmModel is a top-level model, so false; any other class throws rather than answering.
    if (clazz.equals(TestRealmModel.class)) {
      return false;
    } else {
      throw getMissingProxyClassException(clazz);
    }
  }

  @Override
  public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
    // The shared object context is filled before the proxy is constructed and cleared in finally,
    // so its values do not linger after this call, even when checkClass or the class test throws.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    try {
      objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
      io.realm.internal.RealmProxyMediator.checkClass(clazz);

      if (clazz.equals(TestRealmModel.class)) {
        return clazz.cast(new com_naver_android_techfinlib_db_TestRealmModelRealmProxy());
      } else {
        throw getMissingProxyClassException(clazz);
      }
    } finally {
      objectContext.clear();
    }
  }

  @Override
  public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSource, E managedTarget, java.util.Map<RealmModel, RealmObjectProxy> cache, java.util.Set<ImportFlag> flags) {
    // For this model the method never returns: TestRealmModel throws the result of n with its
    // fully qualified name, and any other class throws the missing-proxy exception.
    Class<?> clazz = managedTarget.getClass().getSuperclass();

    if (clazz.equals(TestRealmModel.class)) {
      throw n("com.naver.android.techfinlib.db.TestRealmModel");
    } else {
      throw getMissingProxyClassException(clazz);
    }
  }
}
