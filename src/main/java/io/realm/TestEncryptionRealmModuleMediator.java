/*
 * Connects Realm's generic object operations for a schema whose single model is TestEncryptionInfo
 * to the static methods of that model's proxy class. Every dispatcher reduces its input to a
 * concrete model class. Proxies are unwrapped through getSuperclass, and the result is checked by
 * equality against TestEncryptionInfo, so any other class raises getMissingProxyClassException.
 * The static initializer builds the only shared state, a read-only set of model classes. Schema
 * information is produced by createColumnInfo and getExpectedObjectSchemaInfoMap. copyOrUpdate
 * instead fetches existing column info from the realm's schema.
 */
package io.realm;

import android.util.JsonReader;

import com.naver.android.techfinlib.db.test.enctest.TestEncryptionInfo;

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
class TestEncryptionRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

  /**
   * Read-only set with exactly one class, returned as-is by getModelClasses, so every caller sees
   * the same instance.
   */
  public static final Set<Class<? extends io.realm.RealmModel>> testEncryptionInfoClasses;
  static {
    Set<Class<? extends RealmModel>> binodeClasses = new HashSet<Class<? extends RealmModel>>(1);
    binodeClasses.add(TestEncryptionInfo.class);
    testEncryptionInfoClasses = Collections.unmodifiableSet(binodeClasses);
  }

  public TestEncryptionRealmModuleMediator() {

  }

  @Override
  public boolean transformerApplied() { return true;  }

  @SuppressWarnings("unchecked")
  @Override
  public <E extends RealmModel> E copyOrUpdate(Realm realm, E realmObject, boolean update, java.util.Map<RealmModel, RealmObjectProxy> cache, java.util.Set<ImportFlag> flags) {
    // Managed instances are proxy subclasses, so their superclass is TestEncryptionInfo; unmanaged
    // instances are checked as their own class. Any other subclass fails the equality test and
    // throws.
    Class<?> clazz = realmObject instanceof RealmObjectProxy ? realmObject.getClass().getSuperclass() : realmObject.getClass();

    if (clazz.equals(TestEncryptionInfo.class)) {
      // Column info comes from the realm's schema and is cast to the proxy's column-info type
      // before the copy; update, cache and flags are forwarded untouched.
      return (E) clazz.cast(com_naver_android_techfinlib_db_test_enctest_TestEncryptionInfoRealmProxy.copyOrUpdate(realm, (com_naver_android_techfinlib_db_test_enctest_TestEncryptionInfoRealmProxy.b_2) realm.getSchema().getColumnInfo(TestEncryptionInfo.class), (TestEncryptionInfo) realmObject, update, cache, flags));
    } else {
      throw getMissingProxyClassException(clazz);
    }
  }

  @Override
  public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
    io.realm.internal.RealmProxyMediator.checkClass(clazz);

    if (clazz.equals(TestEncryptionInfo.class)) {
      return com_naver_android_techfinlib_db_test_enctest_TestEncryptionInfoRealmProxy.createColumnInfo(schemaInfo);
    } else {
      throw getMissingProxyClassException(clazz);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, java.util.Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // The superclass is taken unconditionally, so only managed proxies pass: an unmanaged
    // TestEncryptionInfo has a different superclass and throws.
    Class<?> clazz = realmObject.getClass().getSuperclass();

    if (clazz.equals(TestEncryptionInfo.class)) {
      // The copy starts at depth 0 with maxDepth as its limit; the caller's cache is shared with
      // the proxy.
      return (E) clazz.cast(com_naver_android_techfinlib_db_test_enctest_TestEncryptionInfoRealmProxy.createDetachedCopy((TestEncryptionInfo) realmObject, 0, maxDepth, cache));
    } else {
      throw getMissingProxyClassException(clazz);
    }
  }

  @Override
  public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
          throws JSONException {
    io.realm.internal.RealmProxyMediator.checkClass(clazz);

    if (clazz.equals(TestEncryptionInfo.class)) {
      // The JSON object and update flag go straight to the proxy; JSONException from it propagates
      // unchanged.
      return clazz.cast(com_naver_android_techfinlib_db_test_enctest_TestEncryptionInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else {
      throw getMissingProxyClassException(clazz);
    }
  }

  @Override
  public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
    io.realm.internal.RealmProxyMediator.checkClass(clazz);

    if (clazz.equals(TestEncryptionInfo.class)) {
      // Reading from the stream is left to the proxy; IOException propagates to the caller.
      return clazz.cast(com_naver_android_techfinlib_db_test_enctest_TestEncryptionInfoRealmProxy.createUsingJsonStream(realm, reader));
    } else {
      throw getMissingProxyClassException(clazz);
    }
  }

  @Override
  public Class<? extends RealmModel> i(String className) {
    io.realm.internal.RealmProxyMediator.checkClassName(className);

    // Only the exact, case-sensitive name "TestEncryptionInfo" resolves; every other name throws.
    if (className.equals("TestEncryptionInfo")) {
      return TestEncryptionInfo.class;
    } else {
      throw getMissingProxyClassException(className);
    }
  }

  @Override
  public java.util.Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
    // Rebuilt on each call with one entry, the model class mapped to the schema info its proxy
    // expects.
    java.util.Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(1);
    map.put(TestEncryptionInfo.class, com_naver_android_techfinlib_db_test_enctest_TestEncryptionInfoRealmProxy.getExpectedObjectSchemaInfo());
    return map;
  }

  @Override
  public Set<Class<? extends RealmModel>> getModelClasses() {
    return testEncryptionInfoClasses;
  }

  @Override
  public String p(Class<? extends RealmModel> clazz) {
    io.realm.internal.RealmProxyMediator.checkClass(clazz);

    // Returns the simple name that i maps back to this class, so the two methods round-trip.
    if (clazz.equals(TestEncryptionInfo.class)) {
      return "TestEncryptionInfo";
    } else {
      throw getMissingProxyClassException(clazz);
    }
  }

  @Override
  public boolean r(Class<? extends RealmModel> clazz) {
    // isAssignableFrom accepts TestEncryptionInfo and any subclass such as its proxy, and returns
    // false for other classes instead of throwing as the other dispatchers do.
    return TestEncryptionInfo.class.isAssignableFrom(clazz);
  }

  @Override
  public long insert(Realm realm, RealmModel realmObject, java.util.Map<RealmModel, Long> cache) {
    // Unwraps a proxy to its model class as in copyOrUpdate; the proxy's long result is returned
    // directly.
    Class<?> clazz = realmObject instanceof RealmObjectProxy ? realmObject.getClass().getSuperclass() : realmObject.getClass();

    if (clazz.equals(TestEncryptionInfo.class)) {
      return com_naver_android_techfinlib_db_test_enctest_TestEncryptionInfoRealmProxy.insert(realm, (TestEncryptionInfo) realmObject, cache);
    } else {
      throw getMissingProxyClassException(clazz);
    }
  }

  @Override
  public void insert(Realm realm, Collection<? extends RealmModel> objects) {
    java.util.Iterator<? extends RealmModel> iterator = objects.iterator();
    RealmModel object;
    // A single cache, presized to the collection's size, is shared by the first insert and the
    // bulk insert so both see the same entries.
    java.util.HashMap<RealmModel, Long> cache = new java.util.HashMap<>(objects.size());
    // No elements means no work and no exception.
    if (iterator.hasNext()) {
      object = iterator.next();
      Class<?> clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();

      if (clazz.equals(TestEncryptionInfo.class)) {
        // The first element is inserted on its own; by then the iterator has already passed it.
        com_naver_android_techfinlib_db_test_enctest_TestEncryptionInfoRealmProxy.insert(realm, (TestEncryptionInfo) object, cache);
        if (iterator.hasNext()) {
          clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();

          if (clazz.equals(TestEncryptionInfo.class)) {
            // The bulk call gets the same iterator and cache, so it covers only the elements after
            // the first.
            com_naver_android_techfinlib_db_test_enctest_TestEncryptionInfoRealmProxy.insert(realm, iterator, cache);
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

    if (clazz.equals(TestEncryptionInfo.class)) {
      return com_naver_android_techfinlib_db_test_enctest_TestEncryptionInfoRealmProxy.insertOrUpdate(realm, (TestEncryptionInfo) realmObject, cache);
    } else {
      throw getMissingProxyClassException(clazz);
    }
  }

  @Override
  public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
    java.util.Iterator<? extends RealmModel> iterator = objects.iterator();
    RealmModel object;
    // Same presized shared cache as in insert; empty input returns immediately.
    java.util.HashMap<RealmModel, Long> cache = new java.util.HashMap<>(objects.size());
    if (iterator.hasNext()) {
      object = iterator.next();
      Class<?> clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();

      if (clazz.equals(TestEncryptionInfo.class)) {
        // First element written singly, the rest passed on through the advanced iterator below.
        com_naver_android_techfinlib_db_test_enctest_TestEncryptionInfoRealmProxy.insertOrUpdate(realm, (TestEncryptionInfo) object, cache);
        if (iterator.hasNext()) {
          clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();

          if (clazz.equals(TestEncryptionInfo.class)) {
            // Hands every remaining element to the proxy in one call with the cache shared across
            // the batch.
            com_naver_android_techfinlib_db_test_enctest_TestEncryptionInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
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
    // TestEncryptionInfo is not embedded; for any other class the method throws instead of
    // returning.
    if (clazz.equals(TestEncryptionInfo.class)) {
      return false;
    } else {
      throw getMissingProxyClassException(clazz);
    }
  }

  @Override
  public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
    // The context is set before the proxy constructor runs and always cleared in finally, so it is
    // reset even when checkClass or the class comparison throws.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    try {
      objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
      io.realm.internal.RealmProxyMediator.checkClass(clazz);

      if (clazz.equals(TestEncryptionInfo.class)) {
        // A new proxy instance is returned cast to the requested type; its row and realm come from
        // the context set above.
        return clazz.cast(new com_naver_android_techfinlib_db_test_enctest_TestEncryptionInfoRealmProxy());
      } else {
        throw getMissingProxyClassException(clazz);
      }
    } finally {
      objectContext.clear();
    }
  }

  @Override
  public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSource, E managedTarget, java.util.Map<RealmModel, RealmObjectProxy> cache, java.util.Set<ImportFlag> flags) {
    // The target is assumed managed and unwrapped through its superclass.
    Class<?> clazz = managedTarget.getClass().getSuperclass();

    if (clazz.equals(TestEncryptionInfo.class)) {
      // TestEncryptionInfo is not embedded, so this branch always throws the result of n with its
      // fully qualified name.
      throw n("com.naver.android.techfinlib.db.test.enctest.TestEncryptionInfo");
    } else {
      throw getMissingProxyClassException(clazz);
    }
  }
}
