/*
 * Holds index configuration as a protobuf-lite message of thirty-two optional fields, each with
 * its own default value and one presence bit in bitField0_. Getters read fields directly, and
 * every mutation goes through a set or clear method that updates the value and its bit together.
 * The static apply helpers expose those methods to the nested Builder, which calls copyOnWrite
 * before each edit. Parsing, builder creation and parser lookup all start from the single
 * DEFAULT_INSTANCE, which dynamicMethod hands to the protobuf runtime along with new instances,
 * builders, message info and a lazily created parser.
 */
package app.index;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Extends GeneratedMessageLite, so wire encoding, decoding and merging come from the protobuf
 * runtime; this class supplies field storage, presence bits and accessors for the runtime to work
 * on.
 */
public final class IndexOptions extends GeneratedMessageLite<IndexOptions, IndexOptions.Builder> implements IndexOptionsOrBuilder {

    public static IndexOptions.Builder newBuilder() {
        return DEFAULT_INSTANCE.Hd();
    }

    /**
     * Starts a builder with from's present fields merged in through
     * GeneratedMessageLite.createBuilder; later edits land on the builder's own copy, so from
     * itself is not modified.
     */
    public static IndexOptions.Builder newBuilderFrom(IndexOptions from) {
        return DEFAULT_INSTANCE.createBuilder(from);
    }

    @Override
    public String getBaseDir() {
        // Returns the stored text even when hasBaseDir is false, so an unset field reads as its
        // initial value; callers that must tell unset apart from set-to-that-value have to check
        // hasBaseDir.
        return this.baseDir_;
    }

    @Override
    public ByteString getBaseDirBytes() {
        // Encodes the current baseDir_ to UTF-8 on every call instead of caching bytes, so each
        // call builds a fresh ByteString.
        return ByteString.copyFromUtf8(this.baseDir_);
    }

    @Override
    public int getMaxTokenLength() {
        // Returns 30 until the field is set, because that default lives in the field initializer;
        // a message parsed from bytes without field 3 also reads 30, since parsing fills a newly
        // constructed instance.
        return this.maxTokenLength_;
    }

    @Override
    public int getIndexMergeSize() {
        // An unset field reads 1048576, which is 2^20, taken from the initializer; only
        // hasIndexMergeSize shows whether the value came from input or a setter.
        return this.indexMergeSize_;
    }

    @Override
    public boolean getDocumentStoreNamespaceIdFingerprint() {
        // Booleans declared without an initializer, like this one, read false when unset.
        return this.documentStoreNamespaceIdFingerprint_;
    }

    @Override
    public float getOptimizeRebuildIndexThreshold() {
        // An unset field reads 0.0F, the Java default for a float field, since the declaration has
        // no initializer.
        return this.optimizeRebuildIndexThreshold_;
    }

    @Override
    public int getCompressionLevel() {
        // An unset field reads 3; blobStoreCompressionLevel has the same default but its own field
        // and bit, so setting one never changes the other.
        return this.compressionLevel_;
    }

    @Override
    public boolean getAllowCircularSchemaDefinitions() {
        return this.allowCircularSchemaDefinitions_;
    }

    @Override
    public boolean getPreMappingFbv() {
        return this.preMappingFbv_;
    }

    @Override
    public boolean getUsePersistentHashMap() {
        return this.usePersistentHashMap_;
    }

    @Override
    public int getIntegerIndexBucketSplitThreshold() {
        // An unset field reads 65536, which is 2^16, from the initializer.
        return this.integerIndexBucketSplitThreshold_;
    }

    @Override
    public boolean getLiteIndexSortAtIndexing() {
        return this.liteIndexSortAtIndexing_;
    }

    @Override
    public int getLiteIndexSortSize() {
        // An unset field reads 8192, which is 2^13; liteIndexSortAtIndexing is a separate flag
        // with its own bit, and neither getter consults the other.
        return this.liteIndexSortSize_;
    }

    @Override
    public boolean getUseNewQualifiedIdJoinIndex() {
        return this.useNewQualifiedIdJoinIndex_;
    }

    @Override
    public boolean getBuildPropertyExistenceMetadataHits() {
        return this.buildPropertyExistenceMetadataHits_;
    }

    @Override
    public boolean getEnableBlobStore() {
        return this.enableBlobStore_;
    }

    @Override
    public long getOrphanBlobTimeToLiveMs() {
        // The only 64-bit field in the message; an unset field reads 0L.
        return this.orphanBlobTimeToLiveMs_;
    }

    @Override
    public boolean getEnableSchemaDatabase() {
        return this.enableSchemaDatabase_;
    }

    @Override
    public boolean getEnableEmbeddingIndex() {
        // Unlike most flags here this one starts true, so an unset or empty message reads as
        // enabled; clearing it restores true, not false.
        return this.enableEmbeddingIndex_;
    }

    @Override
    public boolean getEnableScorableProperties() {
        return this.enableScorableProperties_;
    }

    @Override
    public boolean getEnableEmbeddingQuantization() {
        return this.enableEmbeddingQuantization_;
    }

    @Override
    public int getBlobStoreCompressionLevel() {
        return this.blobStoreCompressionLevel_;
    }

    @Override
    public boolean getEnableRepeatedFieldJoins() {
        return this.enableRepeatedFieldJoins_;
    }

    @Override
    public boolean getEnableQualifiedIdJoinIndexV3AndDeletePropagateFrom() {
        return this.enableQualifiedIdJoinIndexV3AndDeletePropagateFrom_;
    }

    @Override
    public String getIcuDataFileAbsolutePath() {
        // Works like getBaseDir: the stored string comes back whether or not
        // hasIcuDataFileAbsolutePath is true.
        return this.icuDataFileAbsolutePath_;
    }

    @Override
    public ByteString getIcuDataFileAbsolutePathBytes() {
        // Re-encodes the path to UTF-8 on every call, returning a new ByteString each time.
        return ByteString.copyFromUtf8(this.icuDataFileAbsolutePath_);
    }

    @Override
    public boolean getEnableEmbeddingBackupGeneration() {
        return this.enableEmbeddingBackupGeneration_;
    }

    @Override
    public boolean getCalculateTimeSinceLastAttemptedOptimize() {
        return this.calculateTimeSinceLastAttemptedOptimize_;
    }

    @Override
    public boolean getEnableQualifiedIdJoinIndexV3() {
        return this.enableQualifiedIdJoinIndexV3_;
    }

    @Override
    public boolean getEnableDeletePropagationFrom() {
        return this.enableDeletePropagationFrom_;
    }

    @Override
    public boolean getEnableSoftIndexRestoration() {
        return this.enableSoftIndexRestoration_;
    }

    @Override
    public boolean getEnableMarkerFileForOptimize() {
        return this.enableMarkerFileForOptimize_;
    }

    @Override
    public boolean getManageBlobFiles() {
        // Starts true like enableEmbeddingIndex, so an unset field reads as enabled.
        return this.manageBlobFiles_;
    }

    @Override
    public boolean getReleaseBackupSchemaFileIfOverlayPresent() {
        // Last flag in the message; its presence bit is the sign bit of bitField0_, see
        // hasReleaseBackupSchemaFileIfOverlayPresent.
        return this.releaseBackupSchemaFileIfOverlayPresent_;
    }

    // One presence bit per field, in field-number order.
    private int bitField0_;
    /**
     * The field number is the tag used on the wire, so changing it would make previously
     * serialized options decode into a different field; numbers 2 and 20 belong to no field here,
     * yet the presence bits continue without gaps.
     */
    public static final int BASE_DIR_FIELD_NUMBER = 1;
    /**
     * clearBaseDir copies this field's value back from the default instance rather than repeating
     * a literal, so that instance's value is what clearing restores.
     */
    private String baseDir_ = "";
    public static final int MAX_TOKEN_LENGTH_FIELD_NUMBER = 3;
    /**
     * The literal 30 is repeated in clearMaxTokenLength; both must change together, or clearing
     * would give a different value from a fresh message.
     */
    private int maxTokenLength_ = 30;
    public static final int INDEX_MERGE_SIZE_FIELD_NUMBER = 4;
    /**
     * 1048576 is also hard-coded in clearIndexMergeSize, so the two literals must stay equal.
     */
    private int indexMergeSize_ = 1048576;
    public static final int DOCUMENT_STORE_NAMESPACE_ID_FINGERPRINT_FIELD_NUMBER = 5;
    private boolean documentStoreNamespaceIdFingerprint_;
    public static final int OPTIMIZE_REBUILD_INDEX_THRESHOLD_FIELD_NUMBER = 6;
    /**
     * Has no initializer, so it starts at 0.0F, the same value clearOptimizeRebuildIndexThreshold
     * writes.
     */
    private float optimizeRebuildIndexThreshold_;
    public static final int COMPRESSION_LEVEL_FIELD_NUMBER = 7;
    /**
     * The default of 3 is duplicated in clearCompressionLevel.
     */
    private int compressionLevel_ = 3;
    public static final int ALLOW_CIRCULAR_SCHEMA_DEFINITIONS_FIELD_NUMBER = 8;
    private boolean allowCircularSchemaDefinitions_;
    public static final int PRE_MAPPING_FBV_FIELD_NUMBER = 9;
    private boolean preMappingFbv_;
    public static final int USE_PERSISTENT_HASH_MAP_FIELD_NUMBER = 10;
    private boolean usePersistentHashMap_;
    public static final int INTEGER_INDEX_BUCKET_SPLIT_THRESHOLD_FIELD_NUMBER = 11;
    /**
     * 65536 is duplicated in clearIntegerIndexBucketSplitThreshold.
     */
    private int integerIndexBucketSplitThreshold_ = 65536;
    public static final int LITE_INDEX_SORT_AT_INDEXING_FIELD_NUMBER = 12;
    private boolean liteIndexSortAtIndexing_;
    public static final int LITE_INDEX_SORT_SIZE_FIELD_NUMBER = 13;
    /**
     * 8192 is duplicated in clearLiteIndexSortSize.
     */
    private int liteIndexSortSize_ = 8192;
    public static final int USE_NEW_QUALIFIED_ID_JOIN_INDEX_FIELD_NUMBER = 14;
    private boolean useNewQualifiedIdJoinIndex_;
    public static final int BUILD_PROPERTY_EXISTENCE_METADATA_HITS_FIELD_NUMBER = 15;
    private boolean buildPropertyExistenceMetadataHits_;
    public static final int ENABLE_BLOB_STORE_FIELD_NUMBER = 16;
    private boolean enableBlobStore_;
    public static final int ORPHAN_BLOB_TIME_TO_LIVE_MS_FIELD_NUMBER = 17;
    /**
     * setOrphanBlobTimeToLiveMs stores any long here, negative values included, with no range
     * check.
     */
    private long orphanBlobTimeToLiveMs_;
    public static final int ENABLE_SCHEMA_DATABASE_FIELD_NUMBER = 18;
    private boolean enableSchemaDatabase_;
    /**
     * Field 19 is followed by field 21; no field here has number 20, so input carrying that number
     * sets none of these fields.
     */
    public static final int ENABLE_EMBEDDING_INDEX_FIELD_NUMBER = 19;
    /**
     * Initialized true; clearEnableEmbeddingIndex also writes true, so the two must change
     * together.
     */
    private boolean enableEmbeddingIndex_ = true;
    public static final int ENABLE_SCORABLE_PROPERTIES_FIELD_NUMBER = 21;
    private boolean enableScorableProperties_;
    public static final int ENABLE_EMBEDDING_QUANTIZATION_FIELD_NUMBER = 22;
    private boolean enableEmbeddingQuantization_;
    public static final int BLOB_STORE_COMPRESSION_LEVEL_FIELD_NUMBER = 23;
    /**
     * The default of 3 is also written by clearBlobStoreCompressionLevel.
     */
    private int blobStoreCompressionLevel_ = 3;
    public static final int ENABLE_REPEATED_FIELD_JOINS_FIELD_NUMBER = 24;
    private boolean enableRepeatedFieldJoins_;
    /**
     * Has its own bit (0x400000), separate from the v3 join flag (field 29) and the
     * delete-propagation flag (field 30); setting this flag sets neither of those.
     */
    public static final int ENABLE_QUALIFIED_ID_JOIN_INDEX_V3_AND_DELETE_PROPAGATE_FROM_FIELD_NUMBER = 25;
    private boolean enableQualifiedIdJoinIndexV3AndDeletePropagateFrom_;
    public static final int ICU_DATA_FILE_ABSOLUTE_PATH_FIELD_NUMBER = 26;
    /**
     * clearIcuDataFileAbsolutePath restores this from the default instance, the same way
     * clearBaseDir does for baseDir_.
     */
    private String icuDataFileAbsolutePath_ = "";
    public static final int ENABLE_EMBEDDING_BACKUP_GENERATION_FIELD_NUMBER = 27;
    private boolean enableEmbeddingBackupGeneration_;
    public static final int CALCULATE_TIME_SINCE_LAST_ATTEMPTED_OPTIMIZE_FIELD_NUMBER = 28;
    private boolean calculateTimeSinceLastAttemptedOptimize_;
    public static final int ENABLE_QUALIFIED_ID_JOIN_INDEX_V3_FIELD_NUMBER = 29;
    private boolean enableQualifiedIdJoinIndexV3_;
    public static final int ENABLE_DELETE_PROPAGATION_FROM_FIELD_NUMBER = 30;
    private boolean enableDeletePropagationFrom_;
    public static final int ENABLE_SOFT_INDEX_RESTORATION_FIELD_NUMBER = 31;
    private boolean enableSoftIndexRestoration_;
    public static final int ENABLE_MARKER_FILE_FOR_OPTIMIZE_FIELD_NUMBER = 32;
    private boolean enableMarkerFileForOptimize_;
    public static final int MANAGE_BLOB_FILES_FIELD_NUMBER = 33;
    /**
     * Initialized true; clearManageBlobFiles also writes true.
     */
    private boolean manageBlobFiles_ = true;
    /**
     * Field 34 owns bit 31, the last unused bit of bitField0_.
     */
    public static final int RELEASE_BACKUP_SCHEMA_FILE_IF_OVERLAY_PRESENT_FIELD_NUMBER = 34;
    private boolean releaseBackupSchemaFileIfOverlayPresent_;

    @Override
    public boolean hasBaseDir() {
        // Tests bit 0 (mask 0x1); setting baseDir to a value equal to the default still makes this
        // true, which is what separates set from unset.
        return ((this.bitField0_ & 1) != 0);
    }

    public final void clearBaseDir() {
        // 0xFFFFFFFE is the complement of 0x1, so only bit 0 drops; for example, a bitField0_ of
        // 0x23 (bits 0, 1 and 5) becomes 0x22.
        this.bitField0_ &= 0xFFFFFFFE;
        // Copies the default instance's value rather than a literal, so the cleared value and the
        // fresh-message value stay in step.
        this.baseDir_ = getDefaultInstance().getBaseDir();
    }

    public final void setBaseDir(String value) {
        // Dereferences value so that a null argument throws NullPointerException before either the
        // bit or the field changes.
        value.getClass();
        this.bitField0_ |= 0x1;
        this.baseDir_ = value;
    }

    public final void setBaseDirBytes(ByteString value) {
        // toStringUtf8 decodes the bytes into a String; a null value throws here, before bit 0 is
        // set, so the message is left unchanged.
        this.baseDir_ = value.toStringUtf8();
        this.bitField0_ |= 0x1;
    }

    @Override
    public boolean hasMaxTokenLength() {
        // Bit 1 (mask 0x2) records the presence of field 3.
        return ((this.bitField0_ & 2) != 0);
    }

    public final void clearMaxTokenLength() {
        // 0xFFFFFFFD is ~0x2; with bitField0_ at 0x23 the result is 0x21, leaving bits 0 and 5
        // intact.
        this.bitField0_ &= 0xFFFFFFFD;
        this.maxTokenLength_ = 30;
    }

    public final void setMaxTokenLength(int value) {
        // No range check: any int, zero or negative included, is stored and marked present.
        this.bitField0_ |= 0x2;
        this.maxTokenLength_ = value;
    }

    @Override
    public boolean hasIndexMergeSize() {
        // Bit 2 (0x4) for field 4: from field 3 through field 19 the bit index is the field number
        // minus 2, because number 2 has no field.
        return ((this.bitField0_ & 0x4) != 0);
    }

    public final void clearIndexMergeSize() {
        // Drops bit 2 and restores 1048576, matching the field initializer.
        this.bitField0_ &= 0xFFFFFFFB;
        this.indexMergeSize_ = 1048576;
    }

    public final void setIndexMergeSize(int value) {
        this.bitField0_ |= 0x4;
        this.indexMergeSize_ = value;
    }

    @Override
    public boolean hasDocumentStoreNamespaceIdFingerprint() {
        // Bit 3 (0x8) marks field 5; when it is clear the flag was never set or was cleared,
        // whatever boolean is stored.
        return ((this.bitField0_ & 0x8) != 0);
    }

    public final void clearDocumentStoreNamespaceIdFingerprint() {
        this.bitField0_ &= 0xFFFFFFF7;
        // false is also what an unset flag reads, so only the cleared bit distinguishes this state
        // from an explicit false.
        this.documentStoreNamespaceIdFingerprint_ = false;
    }

    public final void setDocumentStoreNamespaceIdFingerprint(boolean value) {
        this.bitField0_ |= 0x8;
        this.documentStoreNamespaceIdFingerprint_ = value;
    }

    @Override
    public boolean hasOptimizeRebuildIndexThreshold() {
        // Bit 4 (0x10) marks field 6.
        return ((this.bitField0_ & 0x10) != 0);
    }

    public final void clearOptimizeRebuildIndexThreshold() {
        this.bitField0_ &= 0xFFFFFFEF;
        // Writes 0.0F, the same value the declaration starts with.
        this.optimizeRebuildIndexThreshold_ = 0.0F;
    }

    public final void setOptimizeRebuildIndexThreshold(float value) {
        this.bitField0_ |= 0x10;
        // Stores the float exactly as given; NaN or negative values are kept and marked present
        // like any other.
        this.optimizeRebuildIndexThreshold_ = value;
    }

    @Override
    public boolean hasCompressionLevel() {
        // Bit 5 (0x20) marks field 7.
        return ((this.bitField0_ & 0x20) != 0);
    }

    public final void clearCompressionLevel() {
        this.bitField0_ &= 0xFFFFFFDF;
        // Restores 3; this literal must match the field initializer.
        this.compressionLevel_ = 3;
    }

    public final void setCompressionLevel(int value) {
        this.bitField0_ |= 0x20;
        this.compressionLevel_ = value;
    }

    @Override
    public boolean hasAllowCircularSchemaDefinitions() {
        // Bit 6 (0x40) marks field 8.
        return ((this.bitField0_ & 0x40) != 0);
    }

    public final void clearAllowCircularSchemaDefinitions() {
        this.bitField0_ &= 0xFFFFFFBF;
        this.allowCircularSchemaDefinitions_ = false;
    }

    public final void setAllowCircularSchemaDefinitions(boolean value) {
        this.bitField0_ |= 0x40;
        this.allowCircularSchemaDefinitions_ = value;
    }

    @Override
    public boolean hasPreMappingFbv() {
        // Bit 7 (0x80) marks field 9.
        return ((this.bitField0_ & 0x80) != 0);
    }

    public final void clearPreMappingFbv() {
        this.bitField0_ &= 0xFFFFFF7F;
        this.preMappingFbv_ = false;
    }

    public final void setPreMappingFbv(boolean value) {
        this.bitField0_ |= 0x80;
        this.preMappingFbv_ = value;
    }

    @Override
    public boolean hasUsePersistentHashMap() {
        // Bit 8 (0x100) marks field 10.
        return ((this.bitField0_ & 0x100) != 0);
    }

    public final void clearUsePersistentHashMap() {
        this.bitField0_ &= 0xFFFFFEFF;
        this.usePersistentHashMap_ = false;
    }

    public final void setUsePersistentHashMap(boolean value) {
        this.bitField0_ |= 0x100;
        this.usePersistentHashMap_ = value;
    }

    @Override
    public boolean hasIntegerIndexBucketSplitThreshold() {
        // Bit 9 (0x200) marks field 11.
        return ((this.bitField0_ & 0x200) != 0);
    }

    public final void clearIntegerIndexBucketSplitThreshold() {
        // 0xFFFFFDFF is ~0x200, so only bit 9 drops.
        this.bitField0_ &= 0xFFFFFDFF;
        // Restores 65536 (2^16), matching the initializer.
        this.integerIndexBucketSplitThreshold_ = 65536;
    }

    public final void setIntegerIndexBucketSplitThreshold(int value) {
        this.bitField0_ |= 0x200;
        this.integerIndexBucketSplitThreshold_ = value;
    }

    @Override
    public boolean hasLiteIndexSortAtIndexing() {
        // Bit 10 (0x400) marks field 12.
        return ((this.bitField0_ & 0x400) != 0);
    }

    public final void clearLiteIndexSortAtIndexing() {
        this.bitField0_ &= 0xFFFFFBFF;
        this.liteIndexSortAtIndexing_ = false;
    }

    public final void setLiteIndexSortAtIndexing(boolean value) {
        this.bitField0_ |= 0x400;
        this.liteIndexSortAtIndexing_ = value;
    }

    @Override
    public boolean hasLiteIndexSortSize() {
        // Bit 11 (0x800) marks field 13.
        return ((this.bitField0_ & 0x800) != 0);
    }

    public final void clearLiteIndexSortSize() {
        this.bitField0_ &= 0xFFFFF7FF;
        // Restores 8192 (2^13), matching the initializer.
        this.liteIndexSortSize_ = 8192;
    }

    public final void setLiteIndexSortSize(int value) {
        this.bitField0_ |= 0x800;
        this.liteIndexSortSize_ = value;
    }

    @Override
    public boolean hasUseNewQualifiedIdJoinIndex() {
        // Bit 12 (0x1000) marks field 14.
        return ((this.bitField0_ & 0x1000) != 0);
    }

    public final void clearUseNewQualifiedIdJoinIndex() {
        this.bitField0_ &= 0xFFFFEFFF;
        this.useNewQualifiedIdJoinIndex_ = false;
    }

    public final void setUseNewQualifiedIdJoinIndex(boolean value) {
        this.bitField0_ |= 0x1000;
        this.useNewQualifiedIdJoinIndex_ = value;
    }

    @Override
    public boolean hasBuildPropertyExistenceMetadataHits() {
        // Bit 13 (0x2000) marks field 15.
        return ((this.bitField0_ & 0x2000) != 0);
    }

    public final void clearBuildPropertyExistenceMetadataHits() {
        this.bitField0_ &= 0xFFFFDFFF;
        this.buildPropertyExistenceMetadataHits_ = false;
    }

    public final void setBuildPropertyExistenceMetadataHits(boolean value) {
        this.bitField0_ |= 0x2000;
        this.buildPropertyExistenceMetadataHits_ = value;
    }

    @Override
    public boolean hasEnableBlobStore() {
        // Bit 14 (0x4000) marks field 16.
        return ((this.bitField0_ & 0x4000) != 0);
    }

    public final void clearEnableBlobStore() {
        this.bitField0_ &= 0xFFFFBFFF;
        this.enableBlobStore_ = false;
    }

    public final void setEnableBlobStore(boolean value) {
        this.bitField0_ |= 0x4000;
        this.enableBlobStore_ = value;
    }

    @Override
    public boolean hasOrphanBlobTimeToLiveMs() {
        // Bit 15 (0x8000) marks field 17, the top bit of the low 16.
        return ((this.bitField0_ & 0x8000) != 0);
    }

    public final void clearOrphanBlobTimeToLiveMs() {
        this.bitField0_ &= 0xFFFF7FFF;
        // Writes 0L, the Java default for the uninitialized long.
        this.orphanBlobTimeToLiveMs_ = 0L;
    }

    public final void setOrphanBlobTimeToLiveMs(long value) {
        this.bitField0_ |= 0x8000;
        // Any long is stored, negative values included.
        this.orphanBlobTimeToLiveMs_ = value;
    }

    @Override
    public boolean hasEnableSchemaDatabase() {
        // Bit 16 (0x10000) marks field 18.
        return ((this.bitField0_ & 0x10000) != 0);
    }

    public final void clearEnableSchemaDatabase() {
        this.bitField0_ &= 0xFFFEFFFF;
        this.enableSchemaDatabase_ = false;
    }

    public final void setEnableSchemaDatabase(boolean value) {
        this.bitField0_ |= 0x10000;
        this.enableSchemaDatabase_ = value;
    }

    @Override
    public boolean hasEnableEmbeddingIndex() {
        // Bit 17 (0x20000) marks field 19.
        return ((this.bitField0_ & 0x20000) != 0);
    }

    public final void clearEnableEmbeddingIndex() {
        this.bitField0_ &= 0xFFFDFFFF;
        // Restores true, not false, to match this field's initializer, so a cleared message still
        // reads the flag as on while hasEnableEmbeddingIndex reports false.
        this.enableEmbeddingIndex_ = true;
    }

    public final void setEnableEmbeddingIndex(boolean value) {
        this.bitField0_ |= 0x20000;
        // Passing false is the only way to turn this flag off, and it sets bit 17, so the explicit
        // false is recorded as present.
        this.enableEmbeddingIndex_ = value;
    }

    @Override
    public boolean hasEnableScorableProperties() {
        // Bit 18 (0x40000) for field 21: from here on the bit index is the field number minus 3,
        // because both 2 and 20 are skipped, for example field 34 gets bit 31.
        return ((this.bitField0_ & 0x40000) != 0);
    }

    public final void clearEnableScorableProperties() {
        this.bitField0_ &= 0xFFFBFFFF;
        this.enableScorableProperties_ = false;
    }

    public final void setEnableScorableProperties(boolean value) {
        this.bitField0_ |= 0x40000;
        this.enableScorableProperties_ = value;
    }

    @Override
    public boolean hasEnableEmbeddingQuantization() {
        // Bit 19 (0x80000) marks field 22.
        return ((this.bitField0_ & 0x80000) != 0);
    }

    public final void clearEnableEmbeddingQuantization() {
        this.bitField0_ &= 0xFFF7FFFF;
        this.enableEmbeddingQuantization_ = false;
    }

    public final void setEnableEmbeddingQuantization(boolean value) {
        this.bitField0_ |= 0x80000;
        this.enableEmbeddingQuantization_ = value;
    }

    @Override
    public boolean hasBlobStoreCompressionLevel() {
        // Bit 20 (0x100000) marks field 23.
        return ((this.bitField0_ & 0x100000) != 0);
    }

    public final void clearBlobStoreCompressionLevel() {
        this.bitField0_ &= 0xFFEFFFFF;
        // Restores 3, the same default as compressionLevel but written separately.
        this.blobStoreCompressionLevel_ = 3;
    }

    public final void setBlobStoreCompressionLevel(int value) {
        this.bitField0_ |= 0x100000;
        this.blobStoreCompressionLevel_ = value;
    }

    @Override
    public boolean hasEnableRepeatedFieldJoins() {
        // Bit 21 (0x200000) marks field 24.
        return ((this.bitField0_ & 0x200000) != 0);
    }

    public final void clearEnableRepeatedFieldJoins() {
        this.bitField0_ &= 0xFFDFFFFF;
        this.enableRepeatedFieldJoins_ = false;
    }

    public final void setEnableRepeatedFieldJoins(boolean value) {
        this.bitField0_ |= 0x200000;
        this.enableRepeatedFieldJoins_ = value;
    }

    @Override
    public boolean hasEnableQualifiedIdJoinIndexV3AndDeletePropagateFrom() {
        // Bit 22 (0x400000) marks field 25.
        return ((this.bitField0_ & 0x400000) != 0);
    }

    public final void clearEnableQualifiedIdJoinIndexV3AndDeletePropagateFrom() {
        this.bitField0_ &= 0xFFBFFFFF;
        this.enableQualifiedIdJoinIndexV3AndDeletePropagateFrom_ = false;
    }

    public final void setEnableQualifiedIdJoinIndexV3AndDeletePropagateFrom(boolean value) {
        this.bitField0_ |= 0x400000;
        this.enableQualifiedIdJoinIndexV3AndDeletePropagateFrom_ = value;
    }

    @Override
    public boolean hasIcuDataFileAbsolutePath() {
        // Bit 23 (0x800000) marks field 26.
        return ((this.bitField0_ & 0x800000) != 0);
    }

    public final void clearIcuDataFileAbsolutePath() {
        this.bitField0_ &= 0xFF7FFFFF;
        // Copies the default instance's path, mirroring clearBaseDir.
        this.icuDataFileAbsolutePath_ = getDefaultInstance().getIcuDataFileAbsolutePath();
    }

    public final void setIcuDataFileAbsolutePath(String value) {
        // The dereference throws on null before the bit or the field changes.
        value.getClass();
        this.bitField0_ |= 0x800000;
        this.icuDataFileAbsolutePath_ = value;
    }

    public final void setIcuDataFileAbsolutePathBytes(ByteString value) {
        // Decodes the UTF-8 bytes; a null argument throws before bit 23 is set.
        this.icuDataFileAbsolutePath_ = value.toStringUtf8();
        this.bitField0_ |= 0x800000;
    }

    @Override
    public boolean hasEnableEmbeddingBackupGeneration() {
        // Bit 24 (0x1000000) marks field 27.
        return ((this.bitField0_ & 0x1000000) != 0);
    }

    public final void clearEnableEmbeddingBackupGeneration() {
        this.bitField0_ &= 0xFEFFFFFF;
        this.enableEmbeddingBackupGeneration_ = false;
    }

    public final void setEnableEmbeddingBackupGeneration(boolean value) {
        this.bitField0_ |= 0x1000000;
        this.enableEmbeddingBackupGeneration_ = value;
    }

    @Override
    public boolean hasCalculateTimeSinceLastAttemptedOptimize() {
        // Bit 25 (0x2000000) marks field 28.
        return ((this.bitField0_ & 0x2000000) != 0);
    }

    public final void clearCalculateTimeSinceLastAttemptedOptimize() {
        this.bitField0_ &= 0xFDFFFFFF;
        this.calculateTimeSinceLastAttemptedOptimize_ = false;
    }

    public final void setCalculateTimeSinceLastAttemptedOptimize(boolean value) {
        this.bitField0_ |= 0x2000000;
        this.calculateTimeSinceLastAttemptedOptimize_ = value;
    }

    @Override
    public boolean hasEnableQualifiedIdJoinIndexV3() {
        // Bit 26 (0x4000000) marks field 29; it is independent of bit 22, which belongs to the
        // combined flag in field 25.
        return ((this.bitField0_ & 0x4000000) != 0);
    }

    public final void clearEnableQualifiedIdJoinIndexV3() {
        this.bitField0_ &= 0xFBFFFFFF;
        this.enableQualifiedIdJoinIndexV3_ = false;
    }

    public final void setEnableQualifiedIdJoinIndexV3(boolean value) {
        this.bitField0_ |= 0x4000000;
        this.enableQualifiedIdJoinIndexV3_ = value;
    }

    @Override
    public boolean hasEnableDeletePropagationFrom() {
        // Bit 27 (0x8000000) marks field 30.
        return ((this.bitField0_ & 0x8000000) != 0);
    }

    public final void clearEnableDeletePropagationFrom() {
        this.bitField0_ &= 0xF7FFFFFF;
        this.enableDeletePropagationFrom_ = false;
    }

    public final void setEnableDeletePropagationFrom(boolean value) {
        this.bitField0_ |= 0x8000000;
        this.enableDeletePropagationFrom_ = value;
    }

    @Override
    public boolean hasEnableSoftIndexRestoration() {
        // Bit 28 (0x10000000) marks field 31.
        return ((this.bitField0_ & 0x10000000) != 0);
    }

    public final void clearEnableSoftIndexRestoration() {
        this.bitField0_ &= 0xEFFFFFFF;
        this.enableSoftIndexRestoration_ = false;
    }

    public final void setEnableSoftIndexRestoration(boolean value) {
        this.bitField0_ |= 0x10000000;
        this.enableSoftIndexRestoration_ = value;
    }

    @Override
    public boolean hasEnableMarkerFileForOptimize() {
        // Bit 29 (0x20000000) marks field 32.
        return ((this.bitField0_ & 0x20000000) != 0);
    }

    public final void clearEnableMarkerFileForOptimize() {
        this.bitField0_ &= 0xDFFFFFFF;
        this.enableMarkerFileForOptimize_ = false;
    }

    public final void setEnableMarkerFileForOptimize(boolean value) {
        this.bitField0_ |= 0x20000000;
        this.enableMarkerFileForOptimize_ = value;
    }

    @Override
    public boolean hasManageBlobFiles() {
        // Bit 30 (0x40000000) marks field 33.
        return ((this.bitField0_ & 0x40000000) != 0);
    }

    public final void clearManageBlobFiles() {
        this.bitField0_ &= 0xBFFFFFFF;
        // Restores true to match the initializer, so a cleared message reads this flag as on.
        this.manageBlobFiles_ = true;
    }

    public final void setManageBlobFiles(boolean value) {
        this.bitField0_ |= 0x40000000;
        this.manageBlobFiles_ = value;
    }

    @Override
    public boolean hasReleaseBackupSchemaFileIfOverlayPresent() {
        // 0x80000000 is the sign bit, so any int with it set is negative; the test compares with
        // != 0 rather than > 0, which keeps the check correct.
        return ((this.bitField0_ & 0x80000000) != 0);
    }

    public final void clearReleaseBackupSchemaFileIfOverlayPresent() {
        // 0x7FFFFFFF is ~0x80000000, so this clears only the sign bit; afterwards bitField0_ is
        // non-negative.
        this.bitField0_ &= 0x7FFFFFFF;
        this.releaseBackupSchemaFileIfOverlayPresent_ = false;
    }

    public final void setReleaseBackupSchemaFileIfOverlayPresent(boolean value) {
        // Setting the sign bit makes bitField0_ negative, which is expected here; with this bit
        // all 32 bits are taken, so another optional field would need a second presence int.
        this.bitField0_ |= 0x80000000;
        this.releaseBackupSchemaFileIfOverlayPresent_ = value;
    }

    /**
     * Static forwarders like this one give Builder a single call path into the instance; they add
     * no checks, so null handling is whatever setBaseDir does.
     */
    public static void applyBaseDir(IndexOptions message, String value) {
        message.setBaseDir(value);
    }

    /**
     * Forwards to setBaseDirBytes, which decodes the bytes before marking the field present.
     */
    public static void applyBaseDirBytes(IndexOptions message, ByteString value) {
        message.setBaseDirBytes(value);
    }

    /**
     * Forwards to clearBaseDir, which drops bit 0 and restores the default instance's value.
     */
    public static void applyClearBaseDir(IndexOptions message) {
        message.clearBaseDir();
    }

    /**
     * Passes the int straight through; no clamping happens at this layer.
     */
    public static void applyMaxTokenLength(IndexOptions message, int value) {
        message.setMaxTokenLength(value);
    }

    public static void applyClearMaxTokenLength(IndexOptions message) {
        message.clearMaxTokenLength();
    }

    public static void applyIndexMergeSize(IndexOptions message, int value) {
        message.setIndexMergeSize(value);
    }

    public static void applyClearIndexMergeSize(IndexOptions message) {
        message.clearIndexMergeSize();
    }

    public static void applyDocumentStoreNamespaceIdFingerprint(IndexOptions message, boolean value) {
        message.setDocumentStoreNamespaceIdFingerprint(value);
    }

    public static void applyClearDocumentStoreNamespaceIdFingerprint(IndexOptions message) {
        message.clearDocumentStoreNamespaceIdFingerprint();
    }

    public static void applyOptimizeRebuildIndexThreshold(IndexOptions message, float value) {
        message.setOptimizeRebuildIndexThreshold(value);
    }

    public static void applyClearOptimizeRebuildIndexThreshold(IndexOptions message) {
        message.clearOptimizeRebuildIndexThreshold();
    }

    public static void applyCompressionLevel(IndexOptions message, int value) {
        message.setCompressionLevel(value);
    }

    public static void applyClearCompressionLevel(IndexOptions message) {
        message.clearCompressionLevel();
    }

    public static void applyAllowCircularSchemaDefinitions(IndexOptions message, boolean value) {
        message.setAllowCircularSchemaDefinitions(value);
    }

    public static void applyClearAllowCircularSchemaDefinitions(IndexOptions message) {
        message.clearAllowCircularSchemaDefinitions();
    }

    public static void applyPreMappingFbv(IndexOptions message, boolean value) {
        message.setPreMappingFbv(value);
    }

    public static void applyClearPreMappingFbv(IndexOptions message) {
        message.clearPreMappingFbv();
    }

    public static void applyUsePersistentHashMap(IndexOptions message, boolean value) {
        message.setUsePersistentHashMap(value);
    }

    public static void applyClearUsePersistentHashMap(IndexOptions message) {
        message.clearUsePersistentHashMap();
    }

    public static void applyIntegerIndexBucketSplitThreshold(IndexOptions message, int value) {
        message.setIntegerIndexBucketSplitThreshold(value);
    }

    public static void applyClearIntegerIndexBucketSplitThreshold(IndexOptions message) {
        message.clearIntegerIndexBucketSplitThreshold();
    }

    public static void applyLiteIndexSortAtIndexing(IndexOptions message, boolean value) {
        message.setLiteIndexSortAtIndexing(value);
    }

    public static void applyClearLiteIndexSortAtIndexing(IndexOptions message) {
        message.clearLiteIndexSortAtIndexing();
    }

    public static void applyLiteIndexSortSize(IndexOptions message, int value) {
        message.setLiteIndexSortSize(value);
    }

    public static void applyClearLiteIndexSortSize(IndexOptions message) {
        message.clearLiteIndexSortSize();
    }

    public static void applyUseNewQualifiedIdJoinIndex(IndexOptions message, boolean value) {
        message.setUseNewQualifiedIdJoinIndex(value);
    }

    public static void applyClearUseNewQualifiedIdJoinIndex(IndexOptions message) {
        message.clearUseNewQualifiedIdJoinIndex();
    }

    public static void applyBuildPropertyExistenceMetadataHits(IndexOptions message, boolean value) {
        message.setBuildPropertyExistenceMetadataHits(value);
    }

    public static void applyClearBuildPropertyExistenceMetadataHits(IndexOptions message) {
        message.clearBuildPropertyExistenceMetadataHits();
    }

    public static void applyEnableBlobStore(IndexOptions message, boolean value) {
        message.setEnableBlobStore(value);
    }

    public static void applyClearEnableBlobStore(IndexOptions message) {
        message.clearEnableBlobStore();
    }

    public static void applyOrphanBlobTimeToLiveMs(IndexOptions message, long value) {
        message.setOrphanBlobTimeToLiveMs(value);
    }

    public static void applyClearOrphanBlobTimeToLiveMs(IndexOptions message) {
        message.clearOrphanBlobTimeToLiveMs();
    }

    public static void applyEnableSchemaDatabase(IndexOptions message, boolean value) {
        message.setEnableSchemaDatabase(value);
    }

    public static void applyClearEnableSchemaDatabase(IndexOptions message) {
        message.clearEnableSchemaDatabase();
    }

    /**
     * Forwards an explicit value, false included; this differs from the clear forwarder below,
     * which restores true.
     */
    public static void applyEnableEmbeddingIndex(IndexOptions message, boolean value) {
        message.setEnableEmbeddingIndex(value);
    }

    public static void applyClearEnableEmbeddingIndex(IndexOptions message) {
        message.clearEnableEmbeddingIndex();
    }

    public static void applyEnableScorableProperties(IndexOptions message, boolean value) {
        message.setEnableScorableProperties(value);
    }

    public static void applyClearEnableScorableProperties(IndexOptions message) {
        message.clearEnableScorableProperties();
    }

    public static void applyEnableEmbeddingQuantization(IndexOptions message, boolean value) {
        message.setEnableEmbeddingQuantization(value);
    }

    public static void applyClearEnableEmbeddingQuantization(IndexOptions message) {
        message.clearEnableEmbeddingQuantization();
    }

    public static void applyBlobStoreCompressionLevel(IndexOptions message, int value) {
        message.setBlobStoreCompressionLevel(value);
    }

    public static void applyClearBlobStoreCompressionLevel(IndexOptions message) {
        message.clearBlobStoreCompressionLevel();
    }

    public static void applyEnableRepeatedFieldJoins(IndexOptions message, boolean value) {
        message.setEnableRepeatedFieldJoins(value);
    }

    public static void applyClearEnableRepeatedFieldJoins(IndexOptions message) {
        message.clearEnableRepeatedFieldJoins();
    }

    public static void applyEnableQualifiedIdJoinIndexV3AndDeletePropagateFrom(IndexOptions message, boolean value) {
        message.setEnableQualifiedIdJoinIndexV3AndDeletePropagateFrom(value);
    }

    public static void applyClearEnableQualifiedIdJoinIndexV3AndDeletePropagateFrom(IndexOptions message) {
        message.clearEnableQualifiedIdJoinIndexV3AndDeletePropagateFrom();
    }

    /**
     * Forwards the path; the null check happens inside setIcuDataFileAbsolutePath.
     */
    public static void applyIcuDataFileAbsolutePath(IndexOptions message, String value) {
        message.setIcuDataFileAbsolutePath(value);
    }

    /**
     * Byte form of the path forwarder; UTF-8 decoding happens in the instance setter.
     */
    public static void applyIcuDataFileAbsolutePathBytes(IndexOptions message, ByteString value) {
        message.setIcuDataFileAbsolutePathBytes(value);
    }

    public static void applyClearIcuDataFileAbsolutePath(IndexOptions message) {
        message.clearIcuDataFileAbsolutePath();
    }

    public static void applyEnableEmbeddingBackupGeneration(IndexOptions message, boolean value) {
        message.setEnableEmbeddingBackupGeneration(value);
    }

    public static void applyClearEnableEmbeddingBackupGeneration(IndexOptions message) {
        message.clearEnableEmbeddingBackupGeneration();
    }

    public static void applyCalculateTimeSinceLastAttemptedOptimize(IndexOptions message, boolean value) {
        message.setCalculateTimeSinceLastAttemptedOptimize(value);
    }

    public static void applyClearCalculateTimeSinceLastAttemptedOptimize(IndexOptions message) {
        message.clearCalculateTimeSinceLastAttemptedOptimize();
    }

    public static void applyEnableQualifiedIdJoinIndexV3(IndexOptions message, boolean value) {
        message.setEnableQualifiedIdJoinIndexV3(value);
    }

    public static void applyClearEnableQualifiedIdJoinIndexV3(IndexOptions message) {
        message.clearEnableQualifiedIdJoinIndexV3();
    }

    public static void applyEnableDeletePropagationFrom(IndexOptions message, boolean value) {
        message.setEnableDeletePropagationFrom(value);
    }

    public static void applyClearEnableDeletePropagationFrom(IndexOptions message) {
        message.clearEnableDeletePropagationFrom();
    }

    public static void applyEnableSoftIndexRestoration(IndexOptions message, boolean value) {
        message.setEnableSoftIndexRestoration(value);
    }

    public static void applyClearEnableSoftIndexRestoration(IndexOptions message) {
        message.clearEnableSoftIndexRestoration();
    }

    public static void applyEnableMarkerFileForOptimize(IndexOptions message, boolean value) {
        message.setEnableMarkerFileForOptimize(value);
    }

    public static void applyClearEnableMarkerFileForOptimize(IndexOptions message) {
        message.clearEnableMarkerFileForOptimize();
    }

    public static void applyManageBlobFiles(IndexOptions message, boolean value) {
        message.setManageBlobFiles(value);
    }

    public static void applyClearManageBlobFiles(IndexOptions message) {
        message.clearManageBlobFiles();
    }

    public static void applyReleaseBackupSchemaFileIfOverlayPresent(IndexOptions message, boolean value) {
        message.setReleaseBackupSchemaFileIfOverlayPresent(value);
    }

    /**
     * Last forwarder; it drops bit 31 through clearReleaseBackupSchemaFileIfOverlayPresent.
     */
    public static void applyClearReleaseBackupSchemaFileIfOverlayPresent(IndexOptions message) {
        message.clearReleaseBackupSchemaFileIfOverlayPresent();
    }

    /**
     * Parses into a new message using DEFAULT_INSTANCE as the schema source; malformed bytes throw
     * InvalidProtocolBufferException instead of returning a partial result.
     */
    public static IndexOptions parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * The same parse with an explicit extension registry handed to the runtime.
     */
    public static IndexOptions parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Fields missing from the input keep their initializer defaults, so for example maxTokenLength
     * reads 30 and hasMaxTokenLength reads false.
     */
    public static IndexOptions parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IndexOptions parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ok(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Byte-array parse; bytes for field numbers not declared here, such as 2 or 20, set none of
     * this class's fields.
     */
    public static IndexOptions parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IndexOptions parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return wk(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IndexOptions parseFrom(InputStream input) throws IOException {
        return rk(DEFAULT_INSTANCE, input);
    }

    public static IndexOptions parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IndexOptions parseDelimitedFrom(InputStream input) throws IOException {
        return lk(DEFAULT_INSTANCE, input);
    }

    public static IndexOptions parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IndexOptions parseFrom(CodedInputStream input) throws IOException {
        return pk(DEFAULT_INSTANCE, input);
    }

    public static IndexOptions parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return qk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads delegate to the builder's current instance; writes call copyOnWrite and then the
     * matching static apply helper, and each setter returns this so calls can be chained.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<IndexOptions, Builder> implements IndexOptionsOrBuilder {
        /**
         * Starts from the default instance as prototype; the shared object is never written,
         * because every edit below calls copyOnWrite first.
         */
        public Builder() {
            super(IndexOptions.defaultInstance());
        }

        @Override
        public boolean hasBaseDir() {
            // Reads skip copyOnWrite, since looking at the instance needs no private copy.
            return ((IndexOptions) this.instance).hasBaseDir();
        }

        @Override
        public String getBaseDir() {
            return ((IndexOptions) this.instance).getBaseDir();
        }

        @Override
        public ByteString getBaseDirBytes() {
            // Performs the same fresh UTF-8 encoding as the message getter.
            return ((IndexOptions) this.instance).getBaseDirBytes();
        }

        public Builder setBaseDir(String value) {
            // Must come before the edit; without it a change could reach an instance already
            // returned by build() or the shared default.
            copyOnWrite();
            IndexOptions.applyBaseDir(instance, value);
            return this;
        }

        public Builder setBaseDirBytes(ByteString value) {
            copyOnWrite();
            // Goes through setBaseDirBytes on the instance, which does the UTF-8 decoding.
            IndexOptions.applyBaseDirBytes(instance, value);
            return this;
        }

        public Builder clearBaseDir() {
            copyOnWrite();
            // Clearing also copies first, even though it only restores the default.
            IndexOptions.applyClearBaseDir(instance);
            return this;
        }

        @Override
        public boolean hasMaxTokenLength() {
            return ((IndexOptions) this.instance).hasMaxTokenLength();
        }

        @Override
        public int getMaxTokenLength() {
            // Reflects the edits made so far on this builder, for example 30 until
            // setMaxTokenLength is called.
            return ((IndexOptions) this.instance).getMaxTokenLength();
        }

        public Builder setMaxTokenLength(int value) {
            copyOnWrite();
            IndexOptions.applyMaxTokenLength(instance, value);
            return this;
        }

        public Builder clearMaxTokenLength() {
            copyOnWrite();
            IndexOptions.applyClearMaxTokenLength(instance);
            return this;
        }

        @Override
        public boolean hasIndexMergeSize() {
            return ((IndexOptions) this.instance).hasIndexMergeSize();
        }

        @Override
        public int getIndexMergeSize() {
            return ((IndexOptions) this.instance).getIndexMergeSize();
        }

        /**
         * A chained call such as newBuilderFrom(opts).setIndexMergeSize(2097152) changes only the
         * builder's copy, so opts keeps its own value.
         */
        public Builder setIndexMergeSize(int value) {
            copyOnWrite();
            IndexOptions.applyIndexMergeSize(instance, value);
            return this;
        }

        public Builder clearIndexMergeSize() {
            copyOnWrite();
            IndexOptions.applyClearIndexMergeSize(instance);
            return this;
        }

        @Override
        public boolean hasDocumentStoreNamespaceIdFingerprint() {
            return ((IndexOptions) this.instance).hasDocumentStoreNamespaceIdFingerprint();
        }

        @Override
        public boolean getDocumentStoreNamespaceIdFingerprint() {
            return ((IndexOptions) this.instance).getDocumentStoreNamespaceIdFingerprint();
        }

        public Builder setDocumentStoreNamespaceIdFingerprint(boolean value) {
            copyOnWrite();
            IndexOptions.applyDocumentStoreNamespaceIdFingerprint(instance, value);
            return this;
        }

        public Builder clearDocumentStoreNamespaceIdFingerprint() {
            copyOnWrite();
            IndexOptions.applyClearDocumentStoreNamespaceIdFingerprint(instance);
            return this;
        }

        @Override
        public boolean hasOptimizeRebuildIndexThreshold() {
            return ((IndexOptions) this.instance).hasOptimizeRebuildIndexThreshold();
        }

        @Override
        public float getOptimizeRebuildIndexThreshold() {
            return ((IndexOptions) this.instance).getOptimizeRebuildIndexThreshold();
        }

        /**
         * Stores the float exactly as given, with no range check.
         */
        public Builder setOptimizeRebuildIndexThreshold(float value) {
            copyOnWrite();
            IndexOptions.applyOptimizeRebuildIndexThreshold(instance, value);
            return this;
        }

        public Builder clearOptimizeRebuildIndexThreshold() {
            copyOnWrite();
            IndexOptions.applyClearOptimizeRebuildIndexThreshold(instance);
            return this;
        }

        @Override
        public boolean hasCompressionLevel() {
            return ((IndexOptions) this.instance).hasCompressionLevel();
        }

        @Override
        public int getCompressionLevel() {
            return ((IndexOptions) this.instance).getCompressionLevel();
        }

        public Builder setCompressionLevel(int value) {
            copyOnWrite();
            IndexOptions.applyCompressionLevel(instance, value);
            return this;
        }

        public Builder clearCompressionLevel() {
            copyOnWrite();
            IndexOptions.applyClearCompressionLevel(instance);
            return this;
        }

        @Override
        public boolean hasAllowCircularSchemaDefinitions() {
            return ((IndexOptions) this.instance).hasAllowCircularSchemaDefinitions();
        }

        @Override
        public boolean getAllowCircularSchemaDefinitions() {
            return ((IndexOptions) this.instance).getAllowCircularSchemaDefinitions();
        }

        public Builder setAllowCircularSchemaDefinitions(boolean value) {
            copyOnWrite();
            IndexOptions.applyAllowCircularSchemaDefinitions(instance, value);
            return this;
        }

        public Builder clearAllowCircularSchemaDefinitions() {
            copyOnWrite();
            IndexOptions.applyClearAllowCircularSchemaDefinitions(instance);
            return this;
        }

        @Override
        public boolean hasPreMappingFbv() {
            return ((IndexOptions) this.instance).hasPreMappingFbv();
        }

        @Override
        public boolean getPreMappingFbv() {
            return ((IndexOptions) this.instance).getPreMappingFbv();
        }

        public Builder setPreMappingFbv(boolean value) {
            copyOnWrite();
            IndexOptions.applyPreMappingFbv(instance, value);
            return this;
        }

        public Builder clearPreMappingFbv() {
            copyOnWrite();
            IndexOptions.applyClearPreMappingFbv(instance);
            return this;
        }

        @Override
        public boolean hasUsePersistentHashMap() {
            return ((IndexOptions) this.instance).hasUsePersistentHashMap();
        }

        @Override
        public boolean getUsePersistentHashMap() {
            return ((IndexOptions) this.instance).getUsePersistentHashMap();
        }

        public Builder setUsePersistentHashMap(boolean value) {
            copyOnWrite();
            IndexOptions.applyUsePersistentHashMap(instance, value);
            return this;
        }

        public Builder clearUsePersistentHashMap() {
            copyOnWrite();
            IndexOptions.applyClearUsePersistentHashMap(instance);
            return this;
        }

        @Override
        public boolean hasIntegerIndexBucketSplitThreshold() {
            return ((IndexOptions) this.instance).hasIntegerIndexBucketSplitThreshold();
        }

        @Override
        public int getIntegerIndexBucketSplitThreshold() {
            return ((IndexOptions) this.instance).getIntegerIndexBucketSplitThreshold();
        }

        public Builder setIntegerIndexBucketSplitThreshold(int value) {
            copyOnWrite();
            IndexOptions.applyIntegerIndexBucketSplitThreshold(instance, value);
            return this;
        }

        public Builder clearIntegerIndexBucketSplitThreshold() {
            copyOnWrite();
            IndexOptions.applyClearIntegerIndexBucketSplitThreshold(instance);
            return this;
        }

        @Override
        public boolean hasLiteIndexSortAtIndexing() {
            return ((IndexOptions) this.instance).hasLiteIndexSortAtIndexing();
        }

        @Override
        public boolean getLiteIndexSortAtIndexing() {
            return ((IndexOptions) this.instance).getLiteIndexSortAtIndexing();
        }

        public Builder setLiteIndexSortAtIndexing(boolean value) {
            copyOnWrite();
            IndexOptions.applyLiteIndexSortAtIndexing(instance, value);
            return this;
        }

        public Builder clearLiteIndexSortAtIndexing() {
            copyOnWrite();
            IndexOptions.applyClearLiteIndexSortAtIndexing(instance);
            return this;
        }

        @Override
        public boolean hasLiteIndexSortSize() {
            return ((IndexOptions) this.instance).hasLiteIndexSortSize();
        }

        @Override
        public int getLiteIndexSortSize() {
            return ((IndexOptions) this.instance).getLiteIndexSortSize();
        }

        public Builder setLiteIndexSortSize(int value) {
            copyOnWrite();
            IndexOptions.applyLiteIndexSortSize(instance, value);
            return this;
        }

        public Builder clearLiteIndexSortSize() {
            copyOnWrite();
            IndexOptions.applyClearLiteIndexSortSize(instance);
            return this;
        }

        @Override
        public boolean hasUseNewQualifiedIdJoinIndex() {
            return ((IndexOptions) this.instance).hasUseNewQualifiedIdJoinIndex();
        }

        @Override
        public boolean getUseNewQualifiedIdJoinIndex() {
            return ((IndexOptions) this.instance).getUseNewQualifiedIdJoinIndex();
        }

        public Builder setUseNewQualifiedIdJoinIndex(boolean value) {
            copyOnWrite();
            IndexOptions.applyUseNewQualifiedIdJoinIndex(instance, value);
            return this;
        }

        public Builder clearUseNewQualifiedIdJoinIndex() {
            copyOnWrite();
            IndexOptions.applyClearUseNewQualifiedIdJoinIndex(instance);
            return this;
        }

        @Override
        public boolean hasBuildPropertyExistenceMetadataHits() {
            return ((IndexOptions) this.instance).hasBuildPropertyExistenceMetadataHits();
        }

        @Override
        public boolean getBuildPropertyExistenceMetadataHits() {
            return ((IndexOptions) this.instance).getBuildPropertyExistenceMetadataHits();
        }

        public Builder setBuildPropertyExistenceMetadataHits(boolean value) {
            copyOnWrite();
            IndexOptions.applyBuildPropertyExistenceMetadataHits(instance, value);
            return this;
        }

        public Builder clearBuildPropertyExistenceMetadataHits() {
            copyOnWrite();
            IndexOptions.applyClearBuildPropertyExistenceMetadataHits(instance);
            return this;
        }

        @Override
        public boolean hasEnableBlobStore() {
            return ((IndexOptions) this.instance).hasEnableBlobStore();
        }

        @Override
        public boolean getEnableBlobStore() {
            return ((IndexOptions) this.instance).getEnableBlobStore();
        }

        public Builder setEnableBlobStore(boolean value) {
            copyOnWrite();
            IndexOptions.applyEnableBlobStore(instance, value);
            return this;
        }

        public Builder clearEnableBlobStore() {
            copyOnWrite();
            IndexOptions.applyClearEnableBlobStore(instance);
            return this;
        }

        @Override
        public boolean hasOrphanBlobTimeToLiveMs() {
            return ((IndexOptions) this.instance).hasOrphanBlobTimeToLiveMs();
        }

        @Override
        public long getOrphanBlobTimeToLiveMs() {
            return ((IndexOptions) this.instance).getOrphanBlobTimeToLiveMs();
        }

        /**
         * Takes a long, unlike the other numeric setters.
         */
        public Builder setOrphanBlobTimeToLiveMs(long value) {
            copyOnWrite();
            IndexOptions.applyOrphanBlobTimeToLiveMs(instance, value);
            return this;
        }

        public Builder clearOrphanBlobTimeToLiveMs() {
            copyOnWrite();
            IndexOptions.applyClearOrphanBlobTimeToLiveMs(instance);
            return this;
        }

        @Override
        public boolean hasEnableSchemaDatabase() {
            return ((IndexOptions) this.instance).hasEnableSchemaDatabase();
        }

        @Override
        public boolean getEnableSchemaDatabase() {
            return ((IndexOptions) this.instance).getEnableSchemaDatabase();
        }

        public Builder setEnableSchemaDatabase(boolean value) {
            copyOnWrite();
            IndexOptions.applyEnableSchemaDatabase(instance, value);
            return this;
        }

        public Builder clearEnableSchemaDatabase() {
            copyOnWrite();
            IndexOptions.applyClearEnableSchemaDatabase(instance);
            return this;
        }

        @Override
        public boolean hasEnableEmbeddingIndex() {
            return ((IndexOptions) this.instance).hasEnableEmbeddingIndex();
        }

        @Override
        public boolean getEnableEmbeddingIndex() {
            // Reads true on a fresh builder, because the default instance's flag starts true.
            return ((IndexOptions) this.instance).getEnableEmbeddingIndex();
        }

        /**
         * Passing false records an explicit off with bit 17 set, whereas clearEnableEmbeddingIndex
         * below restores true.
         */
        public Builder setEnableEmbeddingIndex(boolean value) {
            copyOnWrite();
            IndexOptions.applyEnableEmbeddingIndex(instance, value);
            return this;
        }

        public Builder clearEnableEmbeddingIndex() {
            copyOnWrite();
            IndexOptions.applyClearEnableEmbeddingIndex(instance);
            return this;
        }

        @Override
        public boolean hasEnableScorableProperties() {
            return ((IndexOptions) this.instance).hasEnableScorableProperties();
        }

        @Override
        public boolean getEnableScorableProperties() {
            return ((IndexOptions) this.instance).getEnableScorableProperties();
        }

        public Builder setEnableScorableProperties(boolean value) {
            copyOnWrite();
            IndexOptions.applyEnableScorableProperties(instance, value);
            return this;
        }

        public Builder clearEnableScorableProperties() {
            copyOnWrite();
            IndexOptions.applyClearEnableScorableProperties(instance);
            return this;
        }

        @Override
        public boolean hasEnableEmbeddingQuantization() {
            return ((IndexOptions) this.instance).hasEnableEmbeddingQuantization();
        }

        @Override
        public boolean getEnableEmbeddingQuantization() {
            return ((IndexOptions) this.instance).getEnableEmbeddingQuantization();
        }

        public Builder setEnableEmbeddingQuantization(boolean value) {
            copyOnWrite();
            IndexOptions.applyEnableEmbeddingQuantization(instance, value);
            return this;
        }

        public Builder clearEnableEmbeddingQuantization() {
            copyOnWrite();
            IndexOptions.applyClearEnableEmbeddingQuantization(instance);
            return this;
        }

        @Override
        public boolean hasBlobStoreCompressionLevel() {
            return ((IndexOptions) this.instance).hasBlobStoreCompressionLevel();
        }

        @Override
        public int getBlobStoreCompressionLevel() {
            return ((IndexOptions) this.instance).getBlobStoreCompressionLevel();
        }

        /**
         * Separate from setCompressionLevel; each level has its own field and its own bit.
         */
        public Builder setBlobStoreCompressionLevel(int value) {
            copyOnWrite();
            IndexOptions.applyBlobStoreCompressionLevel(instance, value);
            return this;
        }

        public Builder clearBlobStoreCompressionLevel() {
            copyOnWrite();
            IndexOptions.applyClearBlobStoreCompressionLevel(instance);
            return this;
        }

        @Override
        public boolean hasEnableRepeatedFieldJoins() {
            return ((IndexOptions) this.instance).hasEnableRepeatedFieldJoins();
        }

        @Override
        public boolean getEnableRepeatedFieldJoins() {
            return ((IndexOptions) this.instance).getEnableRepeatedFieldJoins();
        }

        public Builder setEnableRepeatedFieldJoins(boolean value) {
            copyOnWrite();
            IndexOptions.applyEnableRepeatedFieldJoins(instance, value);
            return this;
        }

        public Builder clearEnableRepeatedFieldJoins() {
            copyOnWrite();
            IndexOptions.applyClearEnableRepeatedFieldJoins(instance);
            return this;
        }

        @Override
        public boolean hasEnableQualifiedIdJoinIndexV3AndDeletePropagateFrom() {
            return ((IndexOptions) this.instance).hasEnableQualifiedIdJoinIndexV3AndDeletePropagateFrom();
        }

        @Override
        public boolean getEnableQualifiedIdJoinIndexV3AndDeletePropagateFrom() {
            return ((IndexOptions) this.instance).getEnableQualifiedIdJoinIndexV3AndDeletePropagateFrom();
        }

        /**
         * Sets only the combined flag of field 25; setEnableQualifiedIdJoinIndexV3 and
         * setEnableDeletePropagationFrom are separate and unaffected.
         */
        public Builder setEnableQualifiedIdJoinIndexV3AndDeletePropagateFrom(boolean value) {
            copyOnWrite();
            IndexOptions.applyEnableQualifiedIdJoinIndexV3AndDeletePropagateFrom(instance, value);
            return this;
        }

        public Builder clearEnableQualifiedIdJoinIndexV3AndDeletePropagateFrom() {
            copyOnWrite();
            IndexOptions.applyClearEnableQualifiedIdJoinIndexV3AndDeletePropagateFrom(instance);
            return this;
        }

        @Override
        public boolean hasIcuDataFileAbsolutePath() {
            return ((IndexOptions) this.instance).hasIcuDataFileAbsolutePath();
        }

        @Override
        public String getIcuDataFileAbsolutePath() {
            return ((IndexOptions) this.instance).getIcuDataFileAbsolutePath();
        }

        @Override
        public ByteString getIcuDataFileAbsolutePathBytes() {
            return ((IndexOptions) this.instance).getIcuDataFileAbsolutePathBytes();
        }

        /**
         * The null check runs in the instance setter after copyOnWrite, so a null argument still
         * leaves the builder holding a private copy, but with no field changed.
         */
        public Builder setIcuDataFileAbsolutePath(String value) {
            copyOnWrite();
            IndexOptions.applyIcuDataFileAbsolutePath(instance, value);
            return this;
        }

        /**
         * Byte form of the path setter; decoding happens on the builder's copy.
         */
        public Builder setIcuDataFileAbsolutePathBytes(ByteString value) {
            copyOnWrite();
            IndexOptions.applyIcuDataFileAbsolutePathBytes(instance, value);
            return this;
        }

        /**
         * Restores the default instance's path on the builder's copy and drops bit 23.
         */
        public Builder clearIcuDataFileAbsolutePath() {
            copyOnWrite();
            IndexOptions.applyClearIcuDataFileAbsolutePath(instance);
            return this;
        }

        @Override
        public boolean hasEnableEmbeddingBackupGeneration() {
            return ((IndexOptions) this.instance).hasEnableEmbeddingBackupGeneration();
        }

        @Override
        public boolean getEnableEmbeddingBackupGeneration() {
            return ((IndexOptions) this.instance).getEnableEmbeddingBackupGeneration();
        }

        public Builder setEnableEmbeddingBackupGeneration(boolean value) {
            copyOnWrite();
            IndexOptions.applyEnableEmbeddingBackupGeneration(instance, value);
            return this;
        }

        public Builder clearEnableEmbeddingBackupGeneration() {
            copyOnWrite();
            IndexOptions.applyClearEnableEmbeddingBackupGeneration(instance);
            return this;
        }

        @Override
        public boolean hasCalculateTimeSinceLastAttemptedOptimize() {
            return ((IndexOptions) this.instance).hasCalculateTimeSinceLastAttemptedOptimize();
        }

        @Override
        public boolean getCalculateTimeSinceLastAttemptedOptimize() {
            return ((IndexOptions) this.instance).getCalculateTimeSinceLastAttemptedOptimize();
        }

        public Builder setCalculateTimeSinceLastAttemptedOptimize(boolean value) {
            copyOnWrite();
            IndexOptions.applyCalculateTimeSinceLastAttemptedOptimize(instance, value);
            return this;
        }

        public Builder clearCalculateTimeSinceLastAttemptedOptimize() {
            copyOnWrite();
            IndexOptions.applyClearCalculateTimeSinceLastAttemptedOptimize(instance);
            return this;
        }

        @Override
        public boolean hasEnableQualifiedIdJoinIndexV3() {
            return ((IndexOptions) this.instance).hasEnableQualifiedIdJoinIndexV3();
        }

        @Override
        public boolean getEnableQualifiedIdJoinIndexV3() {
            return ((IndexOptions) this.instance).getEnableQualifiedIdJoinIndexV3();
        }

        public Builder setEnableQualifiedIdJoinIndexV3(boolean value) {
            copyOnWrite();
            IndexOptions.applyEnableQualifiedIdJoinIndexV3(instance, value);
            return this;
        }

        public Builder clearEnableQualifiedIdJoinIndexV3() {
            copyOnWrite();
            IndexOptions.applyClearEnableQualifiedIdJoinIndexV3(instance);
            return this;
        }

        @Override
        public boolean hasEnableDeletePropagationFrom() {
            return ((IndexOptions) this.instance).hasEnableDeletePropagationFrom();
        }

        @Override
        public boolean getEnableDeletePropagationFrom() {
            return ((IndexOptions) this.instance).getEnableDeletePropagationFrom();
        }

        public Builder setEnableDeletePropagationFrom(boolean value) {
            copyOnWrite();
            IndexOptions.applyEnableDeletePropagationFrom(instance, value);
            return this;
        }

        public Builder clearEnableDeletePropagationFrom() {
            copyOnWrite();
            IndexOptions.applyClearEnableDeletePropagationFrom(instance);
            return this;
        }

        @Override
        public boolean hasEnableSoftIndexRestoration() {
            return ((IndexOptions) this.instance).hasEnableSoftIndexRestoration();
        }

        @Override
        public boolean getEnableSoftIndexRestoration() {
            return ((IndexOptions) this.instance).getEnableSoftIndexRestoration();
        }

        public Builder setEnableSoftIndexRestoration(boolean value) {
            copyOnWrite();
            IndexOptions.applyEnableSoftIndexRestoration(instance, value);
            return this;
        }

        public Builder clearEnableSoftIndexRestoration() {
            copyOnWrite();
            IndexOptions.applyClearEnableSoftIndexRestoration(instance);
            return this;
        }

        @Override
        public boolean hasEnableMarkerFileForOptimize() {
            return ((IndexOptions) this.instance).hasEnableMarkerFileForOptimize();
        }

        @Override
        public boolean getEnableMarkerFileForOptimize() {
            return ((IndexOptions) this.instance).getEnableMarkerFileForOptimize();
        }

        public Builder setEnableMarkerFileForOptimize(boolean value) {
            copyOnWrite();
            IndexOptions.applyEnableMarkerFileForOptimize(instance, value);
            return this;
        }

        public Builder clearEnableMarkerFileForOptimize() {
            copyOnWrite();
            IndexOptions.applyClearEnableMarkerFileForOptimize(instance);
            return this;
        }

        @Override
        public boolean hasManageBlobFiles() {
            return ((IndexOptions) this.instance).hasManageBlobFiles();
        }

        @Override
        public boolean getManageBlobFiles() {
            return ((IndexOptions) this.instance).getManageBlobFiles();
        }

        /**
         * Passing false records an explicit off; clearing instead restores true.
         */
        public Builder setManageBlobFiles(boolean value) {
            copyOnWrite();
            IndexOptions.applyManageBlobFiles(instance, value);
            return this;
        }

        public Builder clearManageBlobFiles() {
            copyOnWrite();
            IndexOptions.applyClearManageBlobFiles(instance);
            return this;
        }

        @Override
        public boolean hasReleaseBackupSchemaFileIfOverlayPresent() {
            return ((IndexOptions) this.instance).hasReleaseBackupSchemaFileIfOverlayPresent();
        }

        @Override
        public boolean getReleaseBackupSchemaFileIfOverlayPresent() {
            return ((IndexOptions) this.instance).getReleaseBackupSchemaFileIfOverlayPresent();
        }

        /**
         * Sets the sign bit of the presence word in the builder's copy.
         */
        public Builder setReleaseBackupSchemaFileIfOverlayPresent(boolean value) {
            copyOnWrite();
            IndexOptions.applyReleaseBackupSchemaFileIfOverlayPresent(instance, value);
            return this;
        }

        /**
         * Drops bit 31 on the builder's copy and resets the flag to false.
         */
        public Builder clearReleaseBackupSchemaFileIfOverlayPresent() {
            copyOnWrite();
            IndexOptions.applyClearReleaseBackupSchemaFileIfOverlayPresent(instance);
            return this;
        }
    }

    /**
     * The protobuf runtime calls this for new instances, builders, message info, the default
     * instance and the parser; any other request throws.
     */
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                // A fresh mutable message whose fields hold their initializer defaults and whose
                // presence bits are all zero.
                return new IndexOptions();
            case NEW_BUILDER:
                // A builder rooted at the default instance, the same as calling new Builder().
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Lists bitField0_ first, then all 32 value fields in declaration order, which is
                // also the presence-bit order the has methods use.
                Object[] objects = {"bitField0_", "baseDir_", "maxTokenLength_", "indexMergeSize_", "documentStoreNamespaceIdFingerprint_", "optimizeRebuildIndexThreshold_", "compressionLevel_", "allowCircularSchemaDefinitions_", "preMappingFbv_", "usePersistentHashMap_", "integerIndexBucketSplitThreshold_", "liteIndexSortAtIndexing_", "liteIndexSortSize_", "useNewQualifiedIdJoinIndex_", "buildPropertyExistenceMetadataHits_", "enableBlobStore_", "orphanBlobTimeToLiveMs_", "enableSchemaDatabase_", "enableEmbeddingIndex_", "enableScorableProperties_", "enableEmbeddingQuantization_", "blobStoreCompressionLevel_", "enableRepeatedFieldJoins_", "enableQualifiedIdJoinIndexV3AndDeletePropagateFrom_", "icuDataFileAbsolutePath_", "enableEmbeddingBackupGeneration_", "calculateTimeSinceLastAttemptedOptimize_", "enableQualifiedIdJoinIndexV3_", "enableDeletePropagationFrom_", "enableSoftIndexRestoration_", "enableMarkerFileForOptimize_", "manageBlobFiles_", "releaseBackupSchemaFileIfOverlayPresent_"};
                // Builds the message info against DEFAULT_INSTANCE from the name array above.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                // Returns the single shared default, which every builder and parse starts from, so
                // it must never be mutated.
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: PARSER is read once, and only when it is null does the
                // code lock on the class and check again, so concurrent first calls still end up
                // with one parser.
                Parser<IndexOptions> parser = PARSER;
                if (parser == null)
                    synchronized (IndexOptions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // The parser builds each message from DEFAULT_INSTANCE, so parsed
                            // messages start with the same defaults as new ones.
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Answers 1 without checking any field, so every instance counts as initialized.
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing is memoized, so the request to store the result is ignored.
                return null;
            default:
                // Any MethodToInvoke value not listed above ends here.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns the same object as defaultInstance(); clearBaseDir and clearIcuDataFileAbsolutePath
     * read their string defaults from it.
     */
    public static IndexOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<IndexOptions> parser() {
        // getParserForType goes through the GET_PARSER branch of dynamicMethod, which creates the
        // parser on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Created during class initialization with every initializer default and no presence bits; it
     * is declared before the static block, so registration sees a non-null instance.
     */
    private static final IndexOptions DEFAULT_INSTANCE = new IndexOptions();

    /**
     * Declared volatile so that a parser published under the lock in dynamicMethod is fully
     * visible to threads that read it without the lock.
     */
    private static volatile Parser<IndexOptions> PARSER;

    static {
        // Registers the default instance with GeneratedMessageLite so the runtime can look it up
        // from the IndexOptions class.
        GeneratedMessageLite.registerDefaultInstance(IndexOptions.class, DEFAULT_INSTANCE);
    }

    /**
     * Alias of getDefaultInstance, used by the Builder constructor.
     */
    public static IndexOptions defaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
