/*
 * Converts NowBriefFxRateEntry objects to and from AppSearch GenericDocuments and declares the
 * schema they are stored under. getSchema declares twenty optional string, long and double
 * properties, and fromGenericDocument and toGenericDocument move each field to and from the
 * property of the same name. A null field becomes an absent property and an absent property
 * becomes a null field, so optional values survive a round trip unchanged. indexedAt is the
 * exception: it is written without a null check and read with getPropertyLong, so a missing value
 * reads back as 0. The literal schema name must be the same in getSchemaName, getSchema, the
 * builder in toGenericDocument and the key in the document class map, or stored documents would
 * not map back to this class.
 */
package com.pririnor.payapp.thirdparty.nowbrief;

import androidx.appsearch.app.AppSearchSchema;
import androidx.appsearch.app.DocumentClassFactory;
import androidx.appsearch.app.DocumentClassMappingContext;
import androidx.appsearch.app.GenericDocument;
import androidx.appsearch.exceptions.AppSearchException;

import java.util.Collections;
import java.util.List;

/**
 * Holds no state, so each method depends only on its arguments and constants, and one instance can
 * serve any number of conversions.
 */
public final class $$__AppSearch__NowBriefFxRateEntry implements DocumentClassFactory<NowBriefFxRateEntry> {
    /**
     * Same value as the literal in getSchemaName, getSchema and toGenericDocument, and the key in
     * the document class map; renaming the schema means changing every copy together.
     */
    public static final String SCHEMA_NAME = "NowBriefFxRateEntry";

    /**
     * Returns an empty list because no property holds a nested document, so registering this
     * schema brings in no other document class.
     */
    @Override
    public List<Class<?>> getDependencyDocumentClasses() throws AppSearchException {
        return Collections.emptyList();
    }

    /**
     * Builds a new schema object on each call; the property names declared here are the keys read
     * in fromGenericDocument and written in toGenericDocument, so the three lists must change in
     * step.
     */
    @Override
    public AppSearchSchema getSchema() throws AppSearchException {
        // Every property is CARDINALITY_OPTIONAL, so a document may omit any of them. String
        // properties use TOKENIZER_TYPE_NONE and INDEXING_TYPE_NONE and long properties use
        // INDEXING_TYPE_NONE, so no query term or numeric range can match these values; double
        // properties set only cardinality. Removing a property or changing its type is an
        // incompatible schema change, which AppSearch's setSchema rejects unless it is forced or
        // migrated.
        return new AppSearchSchema.Builder("NowBriefFxRateEntry")
              .addProperty(
                      new AppSearchSchema.StringPropertyConfig.Builder("noticeDate")
                          .setCardinality(AppSearchSchema.PropertyConfig.CARDINALITY_OPTIONAL)
                          .setTokenizerType(AppSearchSchema.StringPropertyConfig.TOKENIZER_TYPE_NONE)
                          .setIndexingType(AppSearchSchema.StringPropertyConfig.INDEXING_TYPE_NONE)
                          .setJoinableValueType(AppSearchSchema.StringPropertyConfig.JOINABLE_VALUE_TYPE_NONE)
                          .build())
              .addProperty(
                      new AppSearchSchema.LongPropertyConfig.Builder("noticeTimes")
                          .setCardinality(AppSearchSchema.PropertyConfig.CARDINALITY_OPTIONAL)
                          .setIndexingType(AppSearchSchema.LongPropertyConfig.INDEXING_TYPE_NONE)
                          .build())
              .addProperty(
                      new AppSearchSchema.StringPropertyConfig.Builder("currencyCode")
                          .setCardinality(AppSearchSchema.PropertyConfig.CARDINALITY_OPTIONAL)
                          .setTokenizerType(AppSearchSchema.StringPropertyConfig.TOKENIZER_TYPE_NONE)
                          .setIndexingType(AppSearchSchema.StringPropertyConfig.INDEXING_TYPE_NONE)
                          .setJoinableValueType(AppSearchSchema.StringPropertyConfig.JOINABLE_VALUE_TYPE_NONE)
                          .build())
              .addProperty(
                      new AppSearchSchema.StringPropertyConfig.Builder("nationKoreanName")
                          .setCardinality(AppSearchSchema.PropertyConfig.CARDINALITY_OPTIONAL)
                          .setTokenizerType(AppSearchSchema.StringPropertyConfig.TOKENIZER_TYPE_NONE)
                          .setIndexingType(AppSearchSchema.StringPropertyConfig.INDEXING_TYPE_NONE)
                          .setJoinableValueType(AppSearchSchema.StringPropertyConfig.JOINABLE_VALUE_TYPE_NONE)
                          .build())
              .addProperty(
                      new AppSearchSchema.StringPropertyConfig.Builder("nationEnglishName")
                          .setCardinality(AppSearchSchema.PropertyConfig.CARDINALITY_OPTIONAL)
                          .setTokenizerType(AppSearchSchema.StringPropertyConfig.TOKENIZER_TYPE_NONE)
                          .setIndexingType(AppSearchSchema.StringPropertyConfig.INDEXING_TYPE_NONE)
                          .setJoinableValueType(AppSearchSchema.StringPropertyConfig.JOINABLE_VALUE_TYPE_NONE)
                          .build())
              .addProperty(
                      new AppSearchSchema.StringPropertyConfig.Builder("currencyKoreanName")
                          .setCardinality(AppSearchSchema.PropertyConfig.CARDINALITY_OPTIONAL)
                          .setTokenizerType(AppSearchSchema.StringPropertyConfig.TOKENIZER_TYPE_NONE)
                          .setIndexingType(AppSearchSchema.StringPropertyConfig.INDEXING_TYPE_NONE)
                          .setJoinableValueType(AppSearchSchema.StringPropertyConfig.JOINABLE_VALUE_TYPE_NONE)
                          .build())
              .addProperty(
                      new AppSearchSchema.StringPropertyConfig.Builder("currencyEnglishName")
                          .setCardinality(AppSearchSchema.PropertyConfig.CARDINALITY_OPTIONAL)
                          .setTokenizerType(AppSearchSchema.StringPropertyConfig.TOKENIZER_TYPE_NONE)
                          .setIndexingType(AppSearchSchema.StringPropertyConfig.INDEXING_TYPE_NONE)
                          .setJoinableValueType(AppSearchSchema.StringPropertyConfig.JOINABLE_VALUE_TYPE_NONE)
                          .build())
              .addProperty(
                      new AppSearchSchema.LongPropertyConfig.Builder("currencyBasis")
                          .setCardinality(AppSearchSchema.PropertyConfig.CARDINALITY_OPTIONAL)
                          .setIndexingType(AppSearchSchema.LongPropertyConfig.INDEXING_TYPE_NONE)
                          .build())
              .addProperty(
                      new AppSearchSchema.StringPropertyConfig.Builder("providerKoreanName")
                          .setCardinality(AppSearchSchema.PropertyConfig.CARDINALITY_OPTIONAL)
                          .setTokenizerType(AppSearchSchema.StringPropertyConfig.TOKENIZER_TYPE_NONE)
                          .setIndexingType(AppSearchSchema.StringPropertyConfig.INDEXING_TYPE_NONE)
                          .setJoinableValueType(AppSearchSchema.StringPropertyConfig.JOINABLE_VALUE_TYPE_NONE)
                          .build())
              .addProperty(
                      new AppSearchSchema.DoublePropertyConfig.Builder("saleBaseRate")
                          .setCardinality(AppSearchSchema.PropertyConfig.CARDINALITY_OPTIONAL)
                          .build())
              .addProperty(
                      new AppSearchSchema.DoublePropertyConfig.Builder("changeVal")
                          .setCardinality(AppSearchSchema.PropertyConfig.CARDINALITY_OPTIONAL)
                          .build())
              .addProperty(
                      new AppSearchSchema.DoublePropertyConfig.Builder("changeRate")
                          .setCardinality(AppSearchSchema.PropertyConfig.CARDINALITY_OPTIONAL)
                          .build())
              .addProperty(
                      new AppSearchSchema.DoublePropertyConfig.Builder("cashSellingRate")
                          .setCardinality(AppSearchSchema.PropertyConfig.CARDINALITY_OPTIONAL)
                          .build())
              .addProperty(
                      new AppSearchSchema.DoublePropertyConfig.Builder("cashBuyingRate")
                          .setCardinality(AppSearchSchema.PropertyConfig.CARDINALITY_OPTIONAL)
                          .build())
              .addProperty(
                      new AppSearchSchema.DoublePropertyConfig.Builder("ttSellingRate")
                          .setCardinality(AppSearchSchema.PropertyConfig.CARDINALITY_OPTIONAL)
                          .build())
              .addProperty(
                      new AppSearchSchema.DoublePropertyConfig.Builder("ttBuyingRate")
                          .setCardinality(AppSearchSchema.PropertyConfig.CARDINALITY_OPTIONAL)
                          .build())
              .addProperty(
                      new AppSearchSchema.DoublePropertyConfig.Builder("usdConvertingRate")
                          .setCardinality(AppSearchSchema.PropertyConfig.CARDINALITY_OPTIONAL)
                          .build())
              .addProperty(
                      new AppSearchSchema.StringPropertyConfig.Builder("endUrl")
                          .setCardinality(AppSearchSchema.PropertyConfig.CARDINALITY_OPTIONAL)
                          .setTokenizerType(AppSearchSchema.StringPropertyConfig.TOKENIZER_TYPE_NONE)
                          .setIndexingType(AppSearchSchema.StringPropertyConfig.INDEXING_TYPE_NONE)
                          .setJoinableValueType(AppSearchSchema.StringPropertyConfig.JOINABLE_VALUE_TYPE_NONE)
                          .build())
              .addProperty(
                      new AppSearchSchema.DoublePropertyConfig.Builder("ttSellingRateOneBasis")
                          .setCardinality(AppSearchSchema.PropertyConfig.CARDINALITY_OPTIONAL)
                          .build())
              .addProperty(
                      new AppSearchSchema.LongPropertyConfig.Builder("indexedAt")
                          .setCardinality(AppSearchSchema.PropertyConfig.CARDINALITY_OPTIONAL)
                          .setIndexingType(AppSearchSchema.LongPropertyConfig.INDEXING_TYPE_NONE)
                          .build())
              .build();
    }

    /**
     * Returns the same name the schema is built with; AppSearch matches stored documents to this
     * factory by that name.
     */
    @Override
    public String getSchemaName() {
        return "NowBriefFxRateEntry";
    }

    /**
     * Rebuilds an entry from a stored document; mappingContext is not read because no property
     * holds a nested document that would need resolving.
     */
    @Override
    public NowBriefFxRateEntry fromGenericDocument(GenericDocument document,
          DocumentClassMappingContext mappingContext) throws AppSearchException {
        // Namespace and id come from the document itself rather than from its properties, and go
        // straight to the constructor.
        String namespace = document.getNamespace();
        String id = document.getId();
        // Each optional property follows one pattern: start at null, read the property array, and
        // take element 0 only when the array exists and is non-empty. A missing property and an
        // empty array both give null, and any elements after the first are ignored;
        // toGenericDocument never writes more than one value per property.
        String noticeDate = null;
        String[] noticeDateCopy = document.getPropertyStringArray("noticeDate");
        if (noticeDateCopy != null && noticeDateCopy.length != 0) {
            noticeDate = noticeDateCopy[0];
        }
        // A boxed Long keeps absence apart from zero: a document without noticeTimes yields null,
        // while one holding 0 yields 0.
        Long noticeTimes = null;
        long[] noticeTimesCopy = document.getPropertyLongArray("noticeTimes");
        if (noticeTimesCopy != null && noticeTimesCopy.length != 0) {
            noticeTimes = noticeTimesCopy[0];
        }
        String currencyCode = null;
        String[] currencyCodeCopy = document.getPropertyStringArray("currencyCode");
        if (currencyCodeCopy != null && currencyCodeCopy.length != 0) {
            currencyCode = currencyCodeCopy[0];
        }
        String nationKoreanName = null;
        String[] nationKoreanNameCopy = document.getPropertyStringArray("nationKoreanName");
        if (nationKoreanNameCopy != null && nationKoreanNameCopy.length != 0) {
            nationKoreanName = nationKoreanNameCopy[0];
        }
        String nationEnglishName = null;
        String[] nationEnglishNameCopy = document.getPropertyStringArray("nationEnglishName");
        if (nationEnglishNameCopy != null && nationEnglishNameCopy.length != 0) {
            nationEnglishName = nationEnglishNameCopy[0];
        }
        String currencyKoreanName = null;
        String[] currencyKoreanNameCopy = document.getPropertyStringArray("currencyKoreanName");
        if (currencyKoreanNameCopy != null && currencyKoreanNameCopy.length != 0) {
            currencyKoreanName = currencyKoreanNameCopy[0];
        }
        String currencyEnglishName = null;
        String[] currencyEnglishNameCopy = document.getPropertyStringArray("currencyEnglishName");
        if (currencyEnglishNameCopy != null && currencyEnglishNameCopy.length != 0) {
            currencyEnglishName = currencyEnglishNameCopy[0];
        }
        // For example, a stored currencyBasis of 100 comes back as Long 100, and a document with
        // no currencyBasis gives null rather than 0.
        Long currencyBasis = null;
        long[] currencyBasisCopy = document.getPropertyLongArray("currencyBasis");
        if (currencyBasisCopy != null && currencyBasisCopy.length != 0) {
            currencyBasis = currencyBasisCopy[0];
        }
        String providerKoreanName = null;
        String[] providerKoreanNameCopy = document.getPropertyStringArray("providerKoreanName");
        if (providerKoreanNameCopy != null && providerKoreanNameCopy.length != 0) {
            providerKoreanName = providerKoreanNameCopy[0];
        }
        // Doubles are boxed for the same reason; a stored saleBaseRate of 1350.5 returns 1350.5,
        // and an absent one returns null.
        Double saleBaseRate = null;
        double[] saleBaseRateCopy = document.getPropertyDoubleArray("saleBaseRate");
        if (saleBaseRateCopy != null && saleBaseRateCopy.length != 0) {
            saleBaseRate = saleBaseRateCopy[0];
        }
        Double changeVal = null;
        double[] changeValCopy = document.getPropertyDoubleArray("changeVal");
        if (changeValCopy != null && changeValCopy.length != 0) {
            changeVal = changeValCopy[0];
        }
        // changeRate is read on its own like every other property; nothing here derives it from
        // changeVal or saleBaseRate.
        Double changeRate = null;
        double[] changeRateCopy = document.getPropertyDoubleArray("changeRate");
        if (changeRateCopy != null && changeRateCopy.length != 0) {
            changeRate = changeRateCopy[0];
        }
        Double cashSellingRate = null;
        double[] cashSellingRateCopy = document.getPropertyDoubleArray("cashSellingRate");
        if (cashSellingRateCopy != null && cashSellingRateCopy.length != 0) {
            cashSellingRate = cashSellingRateCopy[0];
        }
        Double cashBuyingRate = null;
        double[] cashBuyingRateCopy = document.getPropertyDoubleArray("cashBuyingRate");
        if (cashBuyingRateCopy != null && cashBuyingRateCopy.length != 0) {
            cashBuyingRate = cashBuyingRateCopy[0];
        }
        Double ttSellingRate = null;
        double[] ttSellingRateCopy = document.getPropertyDoubleArray("ttSellingRate");
        if (ttSellingRateCopy != null && ttSellingRateCopy.length != 0) {
            ttSellingRate = ttSellingRateCopy[0];
        }
        Double ttBuyingRate = null;
        double[] ttBuyingRateCopy = document.getPropertyDoubleArray("ttBuyingRate");
        if (ttBuyingRateCopy != null && ttBuyingRateCopy.length != 0) {
            ttBuyingRate = ttBuyingRateCopy[0];
        }
        Double usdConvertingRate = null;
        double[] usdConvertingRateCopy = document.getPropertyDoubleArray("usdConvertingRate");
        if (usdConvertingRateCopy != null && usdConvertingRateCopy.length != 0) {
            usdConvertingRate = usdConvertingRateCopy[0];
        }
        String endUrl = null;
        String[] endUrlCopy = document.getPropertyStringArray("endUrl");
        if (endUrlCopy != null && endUrlCopy.length != 0) {
            endUrl = endUrlCopy[0];
        }
        // ttSellingRateOneBasis is read independently of ttSellingRate and currencyBasis, so a
        // stored value comes back exactly as written, with no recomputation.
        Double ttSellingRateOneBasis = null;
        double[] ttSellingRateOneBasisCopy = document.getPropertyDoubleArray("ttSellingRateOneBasis");
        if (ttSellingRateOneBasisCopy != null && ttSellingRateOneBasisCopy.length != 0) {
            ttSellingRateOneBasis = ttSellingRateOneBasisCopy[0];
        }
        // Unlike the fields above, indexedAt is read with getPropertyLong, which returns 0 when
        // the property is missing, so it can never be null; a document stored without it reads
        // back with indexedAt 0.
        long indexedAt = document.getPropertyLong("indexedAt");
        // Arguments are positional and many share a type, so this order must match the
        // NowBriefFxRateEntry constructor exactly; swapping two Double arguments such as
        // cashSellingRate and cashBuyingRate would still compile and silently exchange the values.
        NowBriefFxRateEntry documentObject = new NowBriefFxRateEntry(namespace, id, noticeDate, noticeTimes, currencyCode, nationKoreanName, nationEnglishName, currencyKoreanName, currencyEnglishName, currencyBasis, providerKoreanName, saleBaseRate, changeVal, changeRate, cashSellingRate, cashBuyingRate, ttSellingRate, ttBuyingRate, usdConvertingRate, endUrl, ttSellingRateOneBasis, indexedAt);
        return documentObject;
    }

    /**
     * Flattens an entry into a GenericDocument under this schema name, writing one value for each
     * non-null field; nothing is stored in AppSearch here.
     */
    @Override
    public GenericDocument toGenericDocument(NowBriefFxRateEntry dataClass) throws
          AppSearchException {
        // The schema type given to the builder must equal getSchemaName, or the document would not
        // belong to the schema registered for this class.
        GenericDocument.Builder<?> builder = new GenericDocument.Builder<>(dataClass.fetchNamespace(), dataClass.fetchId(), "NowBriefFxRateEntry");
        // A null field is skipped so the property stays absent, and fromGenericDocument reads an
        // absent property back as null, so null values round-trip exactly.
        String noticeDate = dataClass.fetchNoticeDate();
        if (noticeDate != null) {
            builder.setPropertyString("noticeDate", noticeDate);
        }
        // The guard matters for boxed numbers too: setPropertyLong takes primitive long values, so
        // passing a null Long would throw NullPointerException during unboxing.
        Long noticeTimes = dataClass.fetchNoticeTimes();
        if (noticeTimes != null) {
            builder.setPropertyLong("noticeTimes", noticeTimes);
        }
        String currencyCode = dataClass.fetchCurrencyCode();
        if (currencyCode != null) {
            builder.setPropertyString("currencyCode", currencyCode);
        }
        String nationKoreanName = dataClass.fetchNationKoreanName();
        if (nationKoreanName != null) {
            builder.setPropertyString("nationKoreanName", nationKoreanName);
        }
        String nationEnglishName = dataClass.fetchNationEnglishName();
        if (nationEnglishName != null) {
            builder.setPropertyString("nationEnglishName", nationEnglishName);
        }
        String currencyKoreanName = dataClass.fetchCurrencyKoreanName();
        if (currencyKoreanName != null) {
            builder.setPropertyString("currencyKoreanName", currencyKoreanName);
        }
        String currencyEnglishName = dataClass.fetchCurrencyEnglishName();
        if (currencyEnglishName != null) {
            builder.setPropertyString("currencyEnglishName", currencyEnglishName);
        }
        Long currencyBasis = dataClass.fetchCurrencyBasis();
        if (currencyBasis != null) {
            builder.setPropertyLong("currencyBasis", currencyBasis);
        }
        String providerKoreanName = dataClass.fetchProviderKoreanName();
        if (providerKoreanName != null) {
            builder.setPropertyString("providerKoreanName", providerKoreanName);
        }
        // Double fields use the same guard, since setPropertyDouble takes primitive doubles and a
        // null Double would fail on unboxing.
        Double saleBaseRate = dataClass.fetchSaleBaseRate();
        if (saleBaseRate != null) {
            builder.setPropertyDouble("saleBaseRate", saleBaseRate);
        }
        Double changeVal = dataClass.fetchChangeVal();
        if (changeVal != null) {
            builder.setPropertyDouble("changeVal", changeVal);
        }
        Double changeRate = dataClass.fetchChangeRate();
        if (changeRate != null) {
            builder.setPropertyDouble("changeRate", changeRate);
        }
        Double cashSellingRate = dataClass.fetchCashSellingRate();
        if (cashSellingRate != null) {
            builder.setPropertyDouble("cashSellingRate", cashSellingRate);
        }
        Double cashBuyingRate = dataClass.fetchCashBuyingRate();
        if (cashBuyingRate != null) {
            builder.setPropertyDouble("cashBuyingRate", cashBuyingRate);
        }
        Double ttSellingRate = dataClass.fetchTtSellingRate();
        if (ttSellingRate != null) {
            builder.setPropertyDouble("ttSellingRate", ttSellingRate);
        }
        Double ttBuyingRate = dataClass.fetchTtBuyingRate();
        if (ttBuyingRate != null) {
            builder.setPropertyDouble("ttBuyingRate", ttBuyingRate);
        }
        Double usdConvertingRate = dataClass.fetchUsdConvertingRate();
        if (usdConvertingRate != null) {
            builder.setPropertyDouble("usdConvertingRate", usdConvertingRate);
        }
        String endUrl = dataClass.fetchEndUrl();
        if (endUrl != null) {
            builder.setPropertyString("endUrl", endUrl);
        }
        Double ttSellingRateOneBasis = dataClass.fetchTtSellingRateOneBasis();
        if (ttSellingRateOneBasis != null) {
            builder.setPropertyDouble("ttSellingRateOneBasis", ttSellingRateOneBasis);
        }
        // Written with no null check, so every document built here carries indexedAt, which
        // fromGenericDocument reads back directly.
        builder.setPropertyLong("indexedAt", dataClass.fetchIndexedAt());
        // Returns the finished document for the caller to store; the builder is not reused after
        // this.
        return builder.build();
    }
}
