/*
 * Routes Realm persistence operations for seven model classes to the matching per-class proxy
 * class by comparing the requested class against each model in a fixed if-else chain. Most entry
 * points first resolve the model class, either from an argument or, for objects that may be
 * managed, from the superclass of a RealmObjectProxy instance. They then forward every argument to
 * that proxy's static method of the same purpose. MODEL_CLASSES, the name mappings in p and i, and
 * the schema map must all list the same seven classes, since a class missing from a chain falls
 * through to an exception. newInstance depends on a shared object context that is filled before,
 * and cleared after, each proxy construction.
 */
package io.realm;

import android.util.JsonReader;

import com.naver.android.techfinlib.appstorage.model.AppStorageData;
import com.naver.android.techfinlib.db.entity.CertSignData;
import com.naver.android.techfinlib.db.entity.CorpInfoData;
import com.naver.android.techfinlib.db.entity.ErrorCodeData;
import com.naver.android.techfinlib.db.entity.FinLogin;
import com.naver.android.techfinlib.db.entity.FinLoginTemp;
import com.naver.android.techfinlib.db.entity.StockPwData;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marked as a Realm module; instances keep no state of their own, so every instance behaves the
 * same and the only shared data is the static MODEL_CLASSES set.
 */
@RealmModule
class TechFinRealmModuleMediator extends RealmProxyMediator {

    /**
     * Read-only set of the seven model classes handled here; getModelClasses hands out this same
     * instance, and any attempt to add or remove through it throws UnsupportedOperationException
     * from the unmodifiable wrapper.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // A HashSet keeps no insertion order, so iterating MODEL_CLASSES does not follow the order
        // of the add calls below.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(7);
        modelClasses.add(StockPwData.class);
        modelClasses.add(FinLoginTemp.class);
        modelClasses.add(FinLogin.class);
        modelClasses.add(ErrorCodeData.class);
        modelClasses.add(CorpInfoData.class);
        modelClasses.add(CertSignData.class);
        modelClasses.add(AppStorageData.class);
        // The set is wrapped only after all seven adds, so it is complete before any other code
        // can read it; adding a model class needs a line above and a branch in every dispatch
        // chain in this class.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * There are no fields to set up, so the mediator is usable right after construction.
     */
    public TechFinRealmModuleMediator() {}

    /**
     * Returns the column metadata object for one model class by delegating to that class's proxy,
     * which builds it from the given schemaInfo. copyOrUpdate casts what the schema holds for a
     * class to that proxy's own ColumnInfo subtype, so the type built here and the cast there must
     * agree.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any comparison, so whatever it rejects never reaches the chain
        // below.
        checkClass(clazz);

        // Branches compare with equals on the exact Class object, so a subclass of a model,
        // including its proxy class, matches no branch and reaches the final throw.
        if (clazz.equals(StockPwData.class)) {
            return com_naver_android_techfinlib_db_entity_StockPwDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FinLoginTemp.class)) {
            return com_naver_android_techfinlib_db_entity_FinLoginTempRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FinLogin.class)) {
            return com_naver_android_techfinlib_db_entity_FinLoginRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ErrorCodeData.class)) {
            return com_naver_android_techfinlib_db_entity_ErrorCodeDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CorpInfoData.class)) {
            return com_naver_android_techfinlib_db_entity_CorpInfoDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CertSignData.class)) {
            return com_naver_android_techfinlib_db_entity_CertSignDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AppStorageData.class)) {
            return com_naver_android_techfinlib_appstorage_model_AppStorageDataRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only for a class outside the seven; the exception object comes from
            // getMissingProxyClassException and is thrown here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to a short name string, which in every branch is the simple class name;
     * for example FinLogin.class gives "FinLogin". i performs the reverse lookup, so the two
     * chains must stay in step.
     */
    @Override
    public String p(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(StockPwData.class)) {
            return "StockPwData";
        } else if (clazz.equals(FinLoginTemp.class)) {
            return "FinLoginTemp";
        } else if (clazz.equals(FinLogin.class)) {
            return "FinLogin";
        } else if (clazz.equals(ErrorCodeData.class)) {
            return "ErrorCodeData";
        } else if (clazz.equals(CorpInfoData.class)) {
            return "CorpInfoData";
        } else if (clazz.equals(CertSignData.class)) {
            return "CertSignData";
        } else if (clazz.equals(AppStorageData.class)) {
            return "AppStorageData";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds an empty proxy instance for clazz. The proxies are created with no-argument
     * constructors, so the realm, row, column info, default-value flag and excluded field list can
     * only reach them through the object context filled first.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                                                Object baseRealm,
                                                Row row,
                                                ColumnInfo columnInfo,
                                                boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        // The context comes from BaseRealm.objectContext and may be reused by later newInstance
        // calls that obtain the same object, which is why it is cleared after every use.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm is typed Object in the signature and cast here; a caller passing anything
            // other than a BaseRealm gets a ClassCastException inside the try, and the finally
            // block still clears the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass sits inside the try, after the context is filled, so a rejected class
            // still leads to clear() in the finally block.
            checkClass(clazz);

            if (clazz.equals(StockPwData.class)) {
                // clazz.cast succeeds because each proxy is a subclass of its model, so the caller
                // receives the proxy typed as E.
                return clazz.cast(new com_naver_android_techfinlib_db_entity_StockPwDataRealmProxy());
            } else if (clazz.equals(FinLoginTemp.class)) {
                return clazz.cast(new com_naver_android_techfinlib_db_entity_FinLoginTempRealmProxy());
            } else if (clazz.equals(FinLogin.class)) {
                return clazz.cast(new com_naver_android_techfinlib_db_entity_FinLoginRealmProxy());
            } else if (clazz.equals(ErrorCodeData.class)) {
                return clazz.cast(new com_naver_android_techfinlib_db_entity_ErrorCodeDataRealmProxy());
            } else if (clazz.equals(CorpInfoData.class)) {
                return clazz.cast(new com_naver_android_techfinlib_db_entity_CorpInfoDataRealmProxy());
            } else if (clazz.equals(CertSignData.class)) {
                return clazz.cast(new com_naver_android_techfinlib_db_entity_CertSignDataRealmProxy());
            } else if (clazz.equals(AppStorageData.class)) {
                return clazz.cast(new com_naver_android_techfinlib_appstorage_model_AppStorageDataRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally means the context keeps no realm or row after this call, whether
            // construction succeeded or threw.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set built in the static block, not a new copy.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm through the proxy for its model class, passing the update flag on as
     * given. The column info comes from realm.getSchema() for that class and is cast to the
     * proxy's own ColumnInfo subtype. cache and flags are forwarded unchanged; this method neither
     * reads nor writes them itself.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm,
                                                 E obj, boolean update,
                                                 Map<RealmModel,RealmObjectProxy> cache,
                                                 Set<ImportFlag> flags) {
        // For a RealmObjectProxy the runtime class is the proxy, whose superclass is the model;
        // any other object is used as is. Example: an object whose runtime class is the FinLogin
        // proxy yields FinLogin, and a plain new FinLogin() also yields FinLogin.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(StockPwData.class)) {
            // The unchecked (E) cast is needed because clazz is a raw Class here; the result is
            // still checked against the model class by clazz.cast first.
            return (E) clazz.cast(com_naver_android_techfinlib_db_entity_StockPwDataRealmProxy.copyOrUpdate(realm, (com_naver_android_techfinlib_db_entity_StockPwDataRealmProxy.StockPwDataColumnInfo) realm.getSchema().getColumnInfo(StockPwData.class), (StockPwData) obj, update, cache, flags));
        } else if (clazz.equals(FinLoginTemp.class)) {
            return (E) clazz.cast(com_naver_android_techfinlib_db_entity_FinLoginTempRealmProxy.copyOrUpdate(realm, (com_naver_android_techfinlib_db_entity_FinLoginTempRealmProxy.FinLoginTempColumnInfo) realm.getSchema().getColumnInfo(FinLoginTemp.class), (FinLoginTemp) obj, update, cache, flags));
        } else if (clazz.equals(FinLogin.class)) {
            return (E) clazz.cast(com_naver_android_techfinlib_db_entity_FinLoginRealmProxy.copyOrUpdate(realm, (com_naver_android_techfinlib_db_entity_FinLoginRealmProxy.FinLoginColumnInfo) realm.getSchema().getColumnInfo(FinLogin.class), (FinLogin) obj, update, cache, flags));
        } else if (clazz.equals(ErrorCodeData.class)) {
            return (E) clazz.cast(com_naver_android_techfinlib_db_entity_ErrorCodeDataRealmProxy.copyOrUpdate(realm, (com_naver_android_techfinlib_db_entity_ErrorCodeDataRealmProxy.ErrorCodeDataColumnInfo) realm.getSchema().getColumnInfo(ErrorCodeData.class), (ErrorCodeData) obj, update, cache, flags));
        } else if (clazz.equals(CorpInfoData.class)) {
            return (E) clazz.cast(com_naver_android_techfinlib_db_entity_CorpInfoDataRealmProxy.copyOrUpdate(realm, (com_naver_android_techfinlib_db_entity_CorpInfoDataRealmProxy.CorpInfoDataColumnInfo) realm.getSchema().getColumnInfo(CorpInfoData.class), (CorpInfoData) obj, update, cache, flags));
        } else if (clazz.equals(CertSignData.class)) {
            return (E) clazz.cast(com_naver_android_techfinlib_db_entity_CertSignDataRealmProxy.copyOrUpdate(realm, (com_naver_android_techfinlib_db_entity_CertSignDataRealmProxy.CertSignDataColumnInfo) realm.getSchema().getColumnInfo(CertSignData.class), (CertSignData) obj, update, cache, flags));
        } else if (clazz.equals(AppStorageData.class)) {
            return (E) clazz.cast(com_naver_android_techfinlib_appstorage_model_AppStorageDataRealmProxy.copyOrUpdate(realm, (com_naver_android_techfinlib_appstorage_model_AppStorageDataRealmProxy.AppStorageDataColumnInfo) realm.getSchema().getColumnInfo(AppStorageData.class), (AppStorageData) obj, update, cache, flags));
        } else {
            // An object whose resolved class is not one of the seven, for example an instance of
            // an unrelated RealmModel, ends here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through its proxy's static insert and returns the long that call produces;
     * the caller's cache map is handed on unchanged.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Same class resolution as copyOrUpdate: a RealmObjectProxy contributes its superclass,
        // anything else its own class.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(StockPwData.class)) {
            return com_naver_android_techfinlib_db_entity_StockPwDataRealmProxy.insert(realm, (StockPwData) object, cache);
        } else if (clazz.equals(FinLoginTemp.class)) {
            return com_naver_android_techfinlib_db_entity_FinLoginTempRealmProxy.insert(realm, (FinLoginTemp) object, cache);
        } else if (clazz.equals(FinLogin.class)) {
            return com_naver_android_techfinlib_db_entity_FinLoginRealmProxy.insert(realm, (FinLogin) object, cache);
        } else if (clazz.equals(ErrorCodeData.class)) {
            return com_naver_android_techfinlib_db_entity_ErrorCodeDataRealmProxy.insert(realm, (ErrorCodeData) object, cache);
        } else if (clazz.equals(CorpInfoData.class)) {
            return com_naver_android_techfinlib_db_entity_CorpInfoDataRealmProxy.insert(realm, (CorpInfoData) object, cache);
        } else if (clazz.equals(CertSignData.class)) {
            return com_naver_android_techfinlib_db_entity_CertSignDataRealmProxy.insert(realm, (CertSignData) object, cache);
        } else if (clazz.equals(AppStorageData.class)) {
            return com_naver_android_techfinlib_appstorage_model_AppStorageDataRealmProxy.insert(realm, (AppStorageData) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts every element of objects, using the class of the first element to choose one proxy
     * for the whole batch. An empty collection does nothing: the outer if is skipped and no proxy
     * is called. Example: for a list of three FinLogin objects, the first goes through the
     * single-object insert and the remaining two are handed to the FinLogin proxy's iterator-based
     * insert, both calls using one cache.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The same iterator is advanced once here and then passed on, so the proxy's bulk insert
        // starts at the second element and the first is not inserted twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache for the whole batch, sized to the element count and handed to both the first
        // insert and the bulk insert for the rest.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  the first element should be a typed object so that
            //  transaction could understand which table should be performed
            object = iterator.next();
            // Later elements are not inspected here; they all go to the proxy picked by this first
            // element's class.
            Class clazz =  (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(StockPwData.class)) {
                com_naver_android_techfinlib_db_entity_StockPwDataRealmProxy.insert(realm, (StockPwData) object, cache);
            } else if (clazz.equals(FinLoginTemp.class)) {
                com_naver_android_techfinlib_db_entity_FinLoginTempRealmProxy.insert(realm, (FinLoginTemp) object, cache);
            } else if (clazz.equals(FinLogin.class)) {
                com_naver_android_techfinlib_db_entity_FinLoginRealmProxy.insert(realm, (FinLogin) object, cache);
            } else if (clazz.equals(ErrorCodeData.class)) {
                com_naver_android_techfinlib_db_entity_ErrorCodeDataRealmProxy.insert(realm, (ErrorCodeData) object, cache);
            } else if (clazz.equals(CorpInfoData.class)) {
                com_naver_android_techfinlib_db_entity_CorpInfoDataRealmProxy.insert(realm, (CorpInfoData) object, cache);
            } else if (clazz.equals(CertSignData.class)) {
                com_naver_android_techfinlib_db_entity_CertSignDataRealmProxy.insert(realm, (CertSignData) object, cache);
            } else if (clazz.equals(AppStorageData.class)) {
                com_naver_android_techfinlib_appstorage_model_AppStorageDataRealmProxy.insert(realm, (AppStorageData) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops after the first insert; this second chain runs only
            // when more elements remain, so the bulk call never gets an exhausted iterator.
            if (iterator.hasNext()) {
                if (clazz.equals(StockPwData.class)) {
                    com_naver_android_techfinlib_db_entity_StockPwDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FinLoginTemp.class)) {
                    com_naver_android_techfinlib_db_entity_FinLoginTempRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FinLogin.class)) {
                    com_naver_android_techfinlib_db_entity_FinLoginRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ErrorCodeData.class)) {
                    com_naver_android_techfinlib_db_entity_ErrorCodeDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CorpInfoData.class)) {
                    com_naver_android_techfinlib_db_entity_CorpInfoDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CertSignData.class)) {
                    com_naver_android_techfinlib_db_entity_CertSignDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AppStorageData.class)) {
                    com_naver_android_techfinlib_appstorage_model_AppStorageDataRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same shape as the single-object insert, but through each proxy's insertOrUpdate, returning
     * the long that call produces.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Resolution as in insert: a proxy maps to its superclass, any other object to its own
        // class.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(StockPwData.class)) {
            return com_naver_android_techfinlib_db_entity_StockPwDataRealmProxy.insertOrUpdate(realm, (StockPwData) obj, cache);
        } else if (clazz.equals(FinLoginTemp.class)) {
            return com_naver_android_techfinlib_db_entity_FinLoginTempRealmProxy.insertOrUpdate(realm, (FinLoginTemp) obj, cache);
        } else if (clazz.equals(FinLogin.class)) {
            return com_naver_android_techfinlib_db_entity_FinLoginRealmProxy.insertOrUpdate(realm, (FinLogin) obj, cache);
        } else if (clazz.equals(ErrorCodeData.class)) {
            return com_naver_android_techfinlib_db_entity_ErrorCodeDataRealmProxy.insertOrUpdate(realm, (ErrorCodeData) obj, cache);
        } else if (clazz.equals(CorpInfoData.class)) {
            return com_naver_android_techfinlib_db_entity_CorpInfoDataRealmProxy.insertOrUpdate(realm, (CorpInfoData) obj, cache);
        } else if (clazz.equals(CertSignData.class)) {
            return com_naver_android_techfinlib_db_entity_CertSignDataRealmProxy.insertOrUpdate(realm, (CertSignData) obj, cache);
        } else if (clazz.equals(AppStorageData.class)) {
            return com_naver_android_techfinlib_appstorage_model_AppStorageDataRealmProxy.insertOrUpdate(realm, (AppStorageData) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Batch form of insertOrUpdate with the same layout as the batch insert: the first element
     * picks the proxy and is written alone, then the same iterator carries the remaining elements
     * to that proxy's bulk insertOrUpdate. An empty collection returns without calling any proxy.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Shared by the single-object call and the bulk call below, as in the batch insert.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  the first element should be a typed object so that
            //  transaction could understand which table should be performed
            object = iterator.next();
            Class clazz =  (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(StockPwData.class)) {
                com_naver_android_techfinlib_db_entity_StockPwDataRealmProxy.insertOrUpdate(realm, (StockPwData) object, cache);
            } else if (clazz.equals(FinLoginTemp.class)) {
                com_naver_android_techfinlib_db_entity_FinLoginTempRealmProxy.insertOrUpdate(realm, (FinLoginTemp) object, cache);
            } else if (clazz.equals(FinLogin.class)) {
                com_naver_android_techfinlib_db_entity_FinLoginRealmProxy.insertOrUpdate(realm, (FinLogin) object, cache);
            } else if (clazz.equals(ErrorCodeData.class)) {
                com_naver_android_techfinlib_db_entity_ErrorCodeDataRealmProxy.insertOrUpdate(realm, (ErrorCodeData) object, cache);
            } else if (clazz.equals(CorpInfoData.class)) {
                com_naver_android_techfinlib_db_entity_CorpInfoDataRealmProxy.insertOrUpdate(realm, (CorpInfoData) object, cache);
            } else if (clazz.equals(CertSignData.class)) {
                com_naver_android_techfinlib_db_entity_CertSignDataRealmProxy.insertOrUpdate(realm, (CertSignData) object, cache);
            } else if (clazz.equals(AppStorageData.class)) {
                com_naver_android_techfinlib_appstorage_model_AppStorageDataRealmProxy.insertOrUpdate(realm, (AppStorageData) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for a single-element collection, so the bulk call is only made while
            // elements remain.
            if (iterator.hasNext()) {
                if (clazz.equals(StockPwData.class)) {
                    com_naver_android_techfinlib_db_entity_StockPwDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FinLoginTemp.class)) {
                    com_naver_android_techfinlib_db_entity_FinLoginTempRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FinLogin.class)) {
                    com_naver_android_techfinlib_db_entity_FinLoginRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ErrorCodeData.class)) {
                    com_naver_android_techfinlib_db_entity_ErrorCodeDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CorpInfoData.class)) {
                    com_naver_android_techfinlib_db_entity_CorpInfoDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CertSignData.class)) {
                    com_naver_android_techfinlib_db_entity_CertSignDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AppStorageData.class)) {
                    com_naver_android_techfinlib_appstorage_model_AppStorageDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates an object of clazz from a JSONObject by delegating to the proxy, with the
     * update flag forwarded as given; any JSONException from the proxy propagates unchanged to the
     * caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz,
                                                                  Realm realm,
                                                                  JSONObject json, boolean update)
            throws JSONException {
        // Runs before the json argument is handed to any proxy.
        checkClass(clazz);

        if (clazz.equals(StockPwData.class)) {
            // clazz.cast turns the proxy's result into E and would throw ClassCastException if it
            // were not an instance of clazz.
            return clazz.cast(com_naver_android_techfinlib_db_entity_StockPwDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FinLoginTemp.class)) {
            return clazz.cast(com_naver_android_techfinlib_db_entity_FinLoginTempRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FinLogin.class)) {
            return clazz.cast(com_naver_android_techfinlib_db_entity_FinLoginRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ErrorCodeData.class)) {
            return clazz.cast(com_naver_android_techfinlib_db_entity_ErrorCodeDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CorpInfoData.class)) {
            return clazz.cast(com_naver_android_techfinlib_db_entity_CorpInfoDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CertSignData.class)) {
            return clazz.cast(com_naver_android_techfinlib_db_entity_CertSignDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AppStorageData.class)) {
            return clazz.cast(com_naver_android_techfinlib_appstorage_model_AppStorageDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Streaming counterpart of the JSON-object method: the proxy reads from reader, and any
     * IOException from it propagates. There is no update flag on this path.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz,
                                                          Realm realm,
                                                          JsonReader reader)
            throws IOException {
        checkClass(clazz);

        if (clazz.equals(StockPwData.class)) {
            return clazz.cast(com_naver_android_techfinlib_db_entity_StockPwDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FinLoginTemp.class)) {
            return clazz.cast(com_naver_android_techfinlib_db_entity_FinLoginTempRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FinLogin.class)) {
            return clazz.cast(com_naver_android_techfinlib_db_entity_FinLoginRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ErrorCodeData.class)) {
            return clazz.cast(com_naver_android_techfinlib_db_entity_ErrorCodeDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CorpInfoData.class)) {
            return clazz.cast(com_naver_android_techfinlib_db_entity_CorpInfoDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CertSignData.class)) {
            return clazz.cast(com_naver_android_techfinlib_db_entity_CertSignDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AppStorageData.class)) {
            return clazz.cast(com_naver_android_techfinlib_appstorage_model_AppStorageDataRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes a detached copy of a managed object through its proxy. The proxy is given 0 as the
     * current depth along with maxDepth, so depth is counted from this object; cache is passed
     * straight through.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject,
                                                       int maxDepth,
                                                       Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // No instanceof check here, unlike copyOrUpdate: the superclass is always taken, so
        // realmObject must be a proxy instance for clazz to be a model class. A plain model
        // instance resolves to its parent class, which matches no branch unless that parent is
        // itself one of the seven.
        Class clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(StockPwData.class)) {
            return (E) clazz.cast(com_naver_android_techfinlib_db_entity_StockPwDataRealmProxy.createDetachedCopy((StockPwData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FinLoginTemp.class)) {
            return (E) clazz.cast(com_naver_android_techfinlib_db_entity_FinLoginTempRealmProxy.createDetachedCopy((FinLoginTemp) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FinLogin.class)) {
            return (E) clazz.cast(com_naver_android_techfinlib_db_entity_FinLoginRealmProxy.createDetachedCopy((FinLogin) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ErrorCodeData.class)) {
            return (E) clazz.cast(com_naver_android_techfinlib_db_entity_ErrorCodeDataRealmProxy.createDetachedCopy((ErrorCodeData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CorpInfoData.class)) {
            return (E) clazz.cast(com_naver_android_techfinlib_db_entity_CorpInfoDataRealmProxy.createDetachedCopy((CorpInfoData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CertSignData.class)) {
            return (E) clazz.cast(com_naver_android_techfinlib_db_entity_CertSignDataRealmProxy.createDetachedCopy((CertSignData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AppStorageData.class)) {
            return (E) clazz.cast(com_naver_android_techfinlib_appstorage_model_AppStorageDataRealmProxy.createDetachedCopy((AppStorageData) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns false for each of the seven model classes, so the answer does not depend on which
     * model is asked; only a class outside the module changes the outcome, by throwing.
     */
    @Override
    public <E extends RealmModel> boolean w(Class<E> clazz) {
        if (clazz.equals(StockPwData.class)) {
            return false;
        } else if (clazz.equals(FinLoginTemp.class)) {
            return false;
        } else if (clazz.equals(FinLogin.class)) {
            return false;
        } else if (clazz.equals(ErrorCodeData.class)) {
            return false;
        } else if (clazz.equals(CorpInfoData.class)) {
            return false;
        } else if (clazz.equals(CertSignData.class)) {
            return false;
        } else if (clazz.equals(AppStorageData.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a fresh map on every call with one entry per model class, each value coming from that
     * proxy's getExpectedObjectSchemaInfo. Its keys are the same seven classes as MODEL_CLASSES; a
     * model added to one but not the other would leave the two out of step.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized for the seven entries; since the map is built anew on each call, a caller changing
        // it affects only its own copy.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(7);
        map.put(StockPwData.class, com_naver_android_techfinlib_db_entity_StockPwDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FinLoginTemp.class, com_naver_android_techfinlib_db_entity_FinLoginTempRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FinLogin.class, com_naver_android_techfinlib_db_entity_FinLoginRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ErrorCodeData.class, com_naver_android_techfinlib_db_entity_ErrorCodeDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CorpInfoData.class, com_naver_android_techfinlib_db_entity_CorpInfoDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CertSignData.class, com_naver_android_techfinlib_db_entity_CertSignDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AppStorageData.class, com_naver_android_techfinlib_appstorage_model_AppStorageDataRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    /**
     * Reverse of p: turns a short name back into its model class. Names are compared with
     * String.equals, so the match is exact and case-sensitive; for example "FinLogin" returns
     * FinLogin.class, "FinLoginTemp" matches only its own branch, and "finlogin" matches no
     * branch.
     */
    @Override
    public Class<? extends RealmModel> i(String className) {
        checkClassName(className);

        if (className.equals("StockPwData")) {
            return StockPwData.class;
        } else if (className.equals("FinLoginTemp")) {
            return FinLoginTemp.class;
        } else if (className.equals("FinLogin")) {
            return FinLogin.class;
        } else if (className.equals("ErrorCodeData")) {
            return ErrorCodeData.class;
        } else if (className.equals("CorpInfoData")) {
            return CorpInfoData.class;
        } else if (className.equals("CertSignData")) {
            return CertSignData.class;
        } else if (className.equals("AppStorageData")) {
            return AppStorageData.class;
        } else {
            // Unlike the other chains, an unmatched name is reported through l(className) rather
            // than getMissingProxyClassException.
            throw l(className);
        }
    }

    /**
     * Returns true for FinLogin, ErrorCodeData, CorpInfoData and AppStorageData and for any
     * subclass of them, and false for StockPwData, FinLoginTemp and CertSignData. isAssignableFrom
     * accepts subclasses, so a proxy class of one of the four also yields true. Unlike most
     * methods here, an unrelated class is not rejected; it simply gives false. Example:
     * r(FinLogin.class) is true, r(CertSignData.class) is false.
     */
    @Override
    public boolean r(Class<? extends RealmModel> clazz) {
        return
                FinLogin.class.isAssignableFrom(clazz) ||
                ErrorCodeData.class.isAssignableFrom(clazz) ||
                CorpInfoData.class.isAssignableFrom(clazz) ||
                AppStorageData.class.isAssignableFrom(clazz);
    }

    /**
     * Every branch throws: for each of the seven model classes the call ends with the exception
     * returned by n, given that model's fully qualified class name, and any other class gets the
     * missing-proxy exception, so no path returns normally.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm,
                                                            E unmanagedSrc,
                                                            E managedCopy,
                                                            Map<RealmModel, RealmObjectProxy> cache,
                                                            Set<ImportFlag> flags) {
        // Only managedCopy decides the branch, and its superclass is taken without an instanceof
        // check, as in createDetachedCopy.
        Class clazz = managedCopy.getClass().getSuperclass();

        if (clazz.equals(StockPwData.class)) {
            throw n("com.naver.android.techfinlib.db.entity.StockPwData");
        } else if (clazz.equals(FinLoginTemp.class)) {
            throw n("com.naver.android.techfinlib.db.entity.FinLoginTemp");
        } else if (clazz.equals(FinLogin.class)) {
            throw n("com.naver.android.techfinlib.db.entity.FinLogin");
        } else if (clazz.equals(ErrorCodeData.class)) {
            throw n("com.naver.android.techfinlib.db.entity.ErrorCodeData");
        } else if (clazz.equals(CorpInfoData.class)) {
            throw n("com.naver.android.techfinlib.db.entity.CorpInfoData");
        } else if (clazz.equals(CertSignData.class)) {
            throw n("com.naver.android.techfinlib.db.entity.CertSignData");
        } else if (clazz.equals(AppStorageData.class)) {
            throw n("com.naver.android.techfinlib.appstorage.model.AppStorageData");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns true unconditionally; the result depends on nothing in this class.
     */
    @Override
    public boolean y() {
        return true;
    }
}
