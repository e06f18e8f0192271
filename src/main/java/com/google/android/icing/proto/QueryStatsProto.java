/*
 * Defines a protobuf-lite message of statistics for one search query, plus a nested SearchStats
 * message, each with a Builder. Every field has its own bit in an int bitField0_: setters OR the
 * bit in and store the value, clearers AND it out and reset the value to zero, false or null, and
 * has-methods test the bit. Each builder mutator calls lk() and then a static accessor that
 * forwards to the message's own mutator, while reads forward directly. A registered default
 * instance seeds builders and parsers, and dynamicMethod supplies new instances, builders, field
 * metadata and a lazily created parser.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Top-level query statistics message. It holds 26 optional fields: int counters and latencies,
 * three long values, two booleans, a ranking-strategy enum stored as its number, and two embedded
 * SearchStats messages named parent and child.
 */
public final class QueryStatsProto extends GeneratedMessageLite<QueryStatsProto, QueryStatsProto.Builder>
        implements QueryStatsProtoOrBuilder {
  /**
   * Wire field numbers used in the encoded form. Changing one makes previously written data decode
   * into a different field. They are unrelated to the presence-bit values in bitField0_: for
   * example, LATENCY_MS is field 10 but its presence bit is 1024.
   */
  public static final int CHILD_SEARCH_STATS_FIELD_NUMBER = 25;
  /**
   * Shared empty message, assigned once in the static block near the end of the class. Its getters
   * return 0, false, NONE or the SearchStats default instance. newBuilder, parseFrom and the
   * Builder constructor all start from it.
   */
  private static final QueryStatsProto DEFAULT_INSTANCE;
  public static final int DOCUMENT_RETRIEVAL_LATENCY_MS_FIELD_NUMBER = 14;
  public static final int IS_FIRST_PAGE_FIELD_NUMBER = 5;
  public static final int IS_JOIN_QUERY_FIELD_NUMBER = 23;
  public static final int JAVA_TO_NATIVE_JNI_LATENCY_MS_FIELD_NUMBER = 19;
  public static final int JOIN_LATENCY_MS_FIELD_NUMBER = 21;
  public static final int LATENCY_MS_FIELD_NUMBER = 10;
  public static final int LITE_INDEX_HIT_BUFFER_BYTE_SIZE_FIELD_NUMBER = 26;
  public static final int LITE_INDEX_HIT_BUFFER_UNSORTED_BYTE_SIZE_FIELD_NUMBER = 27;
  public static final int LOCK_ACQUISITION_LATENCY_MS_FIELD_NUMBER = 17;
  public static final int NATIVE_TO_JAVA_JNI_LATENCY_MS_FIELD_NUMBER = 20;
  public static final int NATIVE_TO_JAVA_START_TIMESTAMP_MS_FIELD_NUMBER = 18;
  public static final int NUM_DOCUMENTS_SCORED_FIELD_NUMBER = 8;
  public static final int NUM_JOINED_RESULTS_RETURNED_CURRENT_PAGE_FIELD_NUMBER = 22;
  public static final int NUM_NAMESPACES_FILTERED_FIELD_NUMBER = 2;
  public static final int NUM_RESULTS_RETURNED_CURRENT_PAGE_FIELD_NUMBER = 7;
  public static final int NUM_RESULTS_WITH_SNIPPETS_FIELD_NUMBER = 15;
  public static final int NUM_SCHEMA_TYPES_FILTERED_FIELD_NUMBER = 3;
  public static final int NUM_TERMS_FIELD_NUMBER = 1;
  public static final int PARENT_SEARCH_STATS_FIELD_NUMBER = 24;
  /**
   * Created lazily by the GET_PARSER case of dynamicMethod. The volatile modifier lets the
   * unlocked first read in that double-checked lock see a fully constructed parser.
   */
  private static volatile Parser<QueryStatsProto> PARSER = null;
  public static final int PARSE_QUERY_LATENCY_MS_FIELD_NUMBER = 11;
  public static final int QUERY_LENGTH_FIELD_NUMBER = 16;
  public static final int RANKING_LATENCY_MS_FIELD_NUMBER = 13;
  public static final int RANKING_STRATEGY_FIELD_NUMBER = 4;
  public static final int REQUESTED_PAGE_SIZE_FIELD_NUMBER = 6;
  public static final int SCORING_LATENCY_MS_FIELD_NUMBER = 12;
  /**
   * One presence bit per field, 26 in use from 1 up to 33554432. A set bit means the field was
   * explicitly assigned, even to its zero value: setLatencyMs(0) sets bit 1024, so hasLatencyMs()
   * is true while getLatencyMs() still returns 0. Bits do not follow field numbers: queryLength
   * (field 16) owns bit 1 and numTerms (field 1) owns bit 2.
   */
  private int bitField0_;
  /**
   * Null until set or merged. Set and merge store a non-null reference together with bit 8388608,
   * and clear removes both, so the reference and the bit move in step. getChildSearchStats returns
   * the SearchStats default instance instead of null.
   */
  private SearchStats childSearchStats_;
  private int documentRetrievalLatencyMs_;
  private boolean isFirstPage_;
  private boolean isJoinQuery_;
  private int javaToNativeJniLatencyMs_;
  private int joinLatencyMs_;
  private int latencyMs_;
  /**
   * The two hit-buffer sizes and the native-to-Java start timestamp are the only 64-bit fields.
   * Their setters take long and their clearers reset them to 0L.
   */
  private long liteIndexHitBufferByteSize_;
  private long liteIndexHitBufferUnsortedByteSize_;
  private int lockAcquisitionLatencyMs_;
  private int nativeToJavaJniLatencyMs_;
  private long nativeToJavaStartTimestampMs_;
  private int numDocumentsScored_;
  private int numJoinedResultsReturnedCurrentPage_;
  private int numNamespacesFiltered_;
  private int numResultsReturnedCurrentPage_;
  private int numResultsWithSnippets_;
  private int numSchemaTypesFiltered_;
  private int numTerms_;
  /**
   * Handled the same way as childSearchStats_, but with presence bit 4194304.
   */
  private SearchStats parentSearchStats_;
  private int parseQueryLatencyMs_;
  private int queryLength_;
  private int rankingLatencyMs_;
  /**
   * Stores the enum's numeric value rather than the enum constant. getRankingStrategy converts it
   * back through Code.forNumber and returns NONE when that yields null.
   */
  private int rankingStrategy_;
  private int requestedPageSize_;
  private int scoringLatencyMs_;

  /**
   * Mutable builder for QueryStatsProto around the inherited instance field, which starts from the
   * default instance. Every mutator calls lk() first, then a static accessor of the outer class on
   * instance, and returns this for chaining. Every read forwards to instance.
   */
  public static final class Builder extends GeneratedMessageLite.Builder<QueryStatsProto, Builder>
          implements QueryStatsProtoOrBuilder {
    /**
     * Passes the shared default instance to the superclass, which makes it the starting state of
     * instance.
     */
    public Builder() {
      super(QueryStatsProto.getDefaultInstanceRef());
    }

    /**
     * Afterwards hasJoinLatencyMs() is false, because bit 524288 is cleared, and
     * getJoinLatencyMs() returns 0.
     */
    public Builder clearJoinLatencyMs() {
      lk();
      QueryStatsProto.clearJoinLatencyMs(instance);
      return this;
    }

    /**
     * Reads forward straight to instance and, unlike the mutators, do not call lk().
     */
    @Override
    public int getNumTerms() {
      return instance.getNumTerms();
    }

    /**
     * Clears presence bit 1024 and resets the latency to 0 through the outer class's private
     * clearLatencyMs.
     */
    public Builder clearLatencyMs() {
      lk();
      QueryStatsProto.clearLatencyMs(instance);
      return this;
    }

    /**
     * Resets the 64-bit size to 0L and removes presence bit 16777216.
     */
    public Builder clearLiteIndexHitBufferByteSize() {
      lk();
      QueryStatsProto.clearLiteIndexHitBufferByteSize(instance);
      return this;
    }

    /**
     * Removes presence bit 33554432 and resets the unsorted size to 0L.
     */
    public Builder clearLiteIndexHitBufferUnsortedByteSize() {
      lk();
      QueryStatsProto.clearLiteIndexHitBufferUnsortedByteSize(instance);
      return this;
    }

    /**
     * Removes presence bit 32768 and zeroes the lock-acquisition latency.
     */
    public Builder clearLockAcquisitionLatencyMs() {
      lk();
      QueryStatsProto.clearLockAcquisitionLatencyMs(instance);
      return this;
    }

    public Builder clearNativeToJavaJniLatencyMs() {
      lk();
      QueryStatsProto.clearNativeToJavaJniLatencyMs(instance);
      return this;
    }

    /**
     * Resets the long timestamp to 0L and clears bit 65536.
     */
    public Builder clearNativeToJavaStartTimestampMs() {
      lk();
      QueryStatsProto.clearNativeToJavaStartTimestampMs(instance);
      return this;
    }

    /**
     * Clears bit 256 of this message only. The numDocumentsScored fields inside the parent and
     * child SearchStats have their own bits and are not touched.
     */
    public Builder clearNumDocumentsScored() {
      lk();
      QueryStatsProto.clearNumDocumentsScored(instance);
      return this;
    }

    /**
     * Clears bit 1048576 and zeroes the joined-result count.
     */
    public Builder clearNumJoinedResultsReturnedCurrentPage() {
      lk();
      QueryStatsProto.clearNumJoinedResultsReturnedCurrentPage(instance);
      return this;
    }

    public Builder clearNumNamespacesFiltered() {
      lk();
      QueryStatsProto.clearNumNamespacesFiltered(instance);
      return this;
    }

    public Builder clearNumResultsReturnedCurrentPage() {
      lk();
      QueryStatsProto.clearNumResultsReturnedCurrentPage(instance);
      return this;
    }

    public Builder clearNumResultsWithSnippets() {
      lk();
      QueryStatsProto.clearNumResultsWithSnippets(instance);
      return this;
    }

    public Builder clearNumSchemaTypesFiltered() {
      lk();
      QueryStatsProto.clearNumSchemaTypesFiltered(instance);
      return this;
    }

    /**
     * Afterwards hasNumTerms() is false, because bit 2 is cleared, and getNumTerms() returns 0.
     */
    public Builder clearNumTerms() {
      lk();
      QueryStatsProto.clearNumTerms(instance);
      return this;
    }

    /**
     * Drops the parent reference and bit 4194304. getParentSearchStats then returns the
     * SearchStats default instance rather than null.
     */
    public Builder clearParentSearchStats() {
      lk();
      QueryStatsProto.clearParentSearchStats(instance);
      return this;
    }

    public Builder clearParseQueryLatencyMs() {
      lk();
      QueryStatsProto.clearParseQueryLatencyMs(instance);
      return this;
    }

    public Builder clearQueryLength() {
      lk();
      QueryStatsProto.clearQueryLength(instance);
      return this;
    }

    public Builder clearRankingLatencyMs() {
      lk();
      QueryStatsProto.clearRankingLatencyMs(instance);
      return this;
    }

    /**
     * Zeroes the stored enum number and clears bit 16. getRankingStrategy then reports whatever
     * Code.forNumber(0) maps to, or NONE if it maps to nothing.
     */
    public Builder clearRankingStrategy() {
      lk();
      QueryStatsProto.clearRankingStrategy(instance);
      return this;
    }

    public Builder clearRequestedPageSize() {
      lk();
      QueryStatsProto.clearRequestedPageSize(instance);
      return this;
    }

    public Builder clearScoringLatencyMs() {
      lk();
      QueryStatsProto.clearScoringLatencyMs(instance);
      return this;
    }

    /**
     * Combines searchStats into the stored child stats. When none is stored, or the stored value
     * is the default instance, the argument itself becomes the value. A null argument throws
     * NullPointerException after lk() has already run.
     */
    public Builder mergeChildSearchStats(SearchStats searchStats) {
      lk();
      QueryStatsProto.mergeChildSearchStats(instance, searchStats);
      return this;
    }

    /**
     * Same rule as mergeChildSearchStats, applied to the parent field and presence bit 4194304.
     */
    public Builder mergeParentSearchStats(SearchStats searchStats) {
      lk();
      QueryStatsProto.mergeParentSearchStats(instance, searchStats);
      return this;
    }

    /**
     * Calls build() on the supplied builder right away and stores the resulting message. A null
     * builder throws NullPointerException before the outer accessor runs.
     */
    public Builder setChildSearchStats(SearchStats.Builder builder) {
      lk();
      QueryStatsProto.setChildSearchStats(instance, builder.build());
      return this;
    }

    /**
     * Replaces any stored child stats outright, with no combining; mergeChildSearchStats is the
     * path that combines with the existing value.
     */
    public Builder setChildSearchStats(SearchStats searchStats) {
      lk();
      QueryStatsProto.setChildSearchStats(instance, searchStats);
      return this;
    }

    public Builder setDocumentRetrievalLatencyMs(int value) {
      lk();
      QueryStatsProto.setDocumentRetrievalLatencyMs(instance, value);
      return this;
    }

    /**
     * Passing false still sets presence bit 32, so hasIsFirstPage() becomes true. Only
     * clearIsFirstPage removes presence.
     */
    public Builder setIsFirstPage(boolean value) {
      lk();
      QueryStatsProto.setIsFirstPage(instance, value);
      return this;
    }

    /**
     * As with setIsFirstPage, false still marks the field present, here with bit 2097152.
     */
    public Builder setIsJoinQuery(boolean value) {
      lk();
      QueryStatsProto.setIsJoinQuery(instance, value);
      return this;
    }

    public Builder setJavaToNativeJniLatencyMs(int value) {
      lk();
      QueryStatsProto.setJavaToNativeJniLatencyMs(instance, value);
      return this;
    }

    public Builder setJoinLatencyMs(int value) {
      lk();
      QueryStatsProto.setJoinLatencyMs(instance, value);
      return this;
    }

    public Builder setLatencyMs(int value) {
      lk();
      QueryStatsProto.setLatencyMs(instance, value);
      return this;
    }

    /**
     * Takes a long to match the 64-bit field and sets presence bit 16777216.
     */
    public Builder setLiteIndexHitBufferByteSize(long value) {
      lk();
      QueryStatsProto.setLiteIndexHitBufferByteSize(instance, value);
      return this;
    }

    public Builder setLiteIndexHitBufferUnsortedByteSize(long value) {
      lk();
      QueryStatsProto.setLiteIndexHitBufferUnsortedByteSize(instance, value);
      return this;
    }

    public Builder setLockAcquisitionLatencyMs(int value) {
      lk();
      QueryStatsProto.setLockAcquisitionLatencyMs(instance, value);
      return this;
    }

    public Builder setNativeToJavaJniLatencyMs(int value) {
      lk();
      QueryStatsProto.setNativeToJavaJniLatencyMs(instance, value);
      return this;
    }

    /**
     * Stores a 64-bit timestamp and sets bit 65536. The neighbouring timing fields are int
     * latencies, not timestamps.
     */
    public Builder setNativeToJavaStartTimestampMs(long value) {
      lk();
      QueryStatsProto.setNativeToJavaStartTimestampMs(instance, value);
      return this;
    }

    public Builder setNumDocumentsScored(int value) {
      lk();
      QueryStatsProto.setNumDocumentsScored(instance, value);
      return this;
    }

    public Builder setNumJoinedResultsReturnedCurrentPage(int value) {
      lk();
      QueryStatsProto.setNumJoinedResultsReturnedCurrentPage(instance, value);
      return this;
    }

    public Builder setNumNamespacesFiltered(int value) {
      lk();
      QueryStatsProto.setNumNamespacesFiltered(instance, value);
      return this;
    }

    public Builder setNumResultsReturnedCurrentPage(int value) {
      lk();
      QueryStatsProto.setNumResultsReturnedCurrentPage(instance, value);
      return this;
    }

    public Builder setNumResultsWithSnippets(int value) {
      lk();
      QueryStatsProto.setNumResultsWithSnippets(instance, value);
      return this;
    }

    public Builder setNumSchemaTypesFiltered(int value) {
      lk();
      QueryStatsProto.setNumSchemaTypesFiltered(instance, value);
      return this;
    }

    public Builder setNumTerms(int value) {
      lk();
      QueryStatsProto.setNumTerms(instance, value);
      return this;
    }

    /**
     * Builds the supplied builder immediately and stores the result as the parent stats, replacing
     * any earlier value.
     */
    public Builder setParentSearchStats(SearchStats.Builder builder) {
      lk();
      QueryStatsProto.setParentSearchStats(instance, builder.build());
      return this;
    }

    public Builder setParentSearchStats(SearchStats searchStats) {
      lk();
      QueryStatsProto.setParentSearchStats(instance, searchStats);
      return this;
    }

    public Builder setParseQueryLatencyMs(int value) {
      lk();
      QueryStatsProto.setParseQueryLatencyMs(instance, value);
      return this;
    }

    public Builder setQueryLength(int value) {
      lk();
      QueryStatsProto.setQueryLength(instance, value);
      return this;
    }

    /**
     * Sets the child reference to null and clears bit 8388608, so hasChildSearchStats() turns
     * false.
     */
    public Builder clearChildSearchStats() {
      lk();
      QueryStatsProto.clearChildSearchStats(instance);
      return this;
    }

    public Builder setRankingLatencyMs(int value) {
      lk();
      QueryStatsProto.setRankingLatencyMs(instance, value);
      return this;
    }

    public Builder clearDocumentRetrievalLatencyMs() {
      lk();
      QueryStatsProto.clearDocumentRetrievalLatencyMs(instance);
      return this;
    }

    /**
     * The outer setter reads code.getNumber() before touching bitField0_, so a null code throws
     * NullPointerException and leaves presence unchanged.
     */
    public Builder setRankingStrategy(ScoringSpecProto.RankingStrategy.Code code) {
      lk();
      QueryStatsProto.setRankingStrategy(instance, code);
      return this;
    }

    /**
     * Resets the flag to false and clears bit 32.
     */
    public Builder clearIsFirstPage() {
      lk();
      QueryStatsProto.clearIsFirstPage(instance);
      return this;
    }

    public Builder setRequestedPageSize(int value) {
      lk();
      QueryStatsProto.setRequestedPageSize(instance, value);
      return this;
    }

    public Builder clearIsJoinQuery() {
      lk();
      QueryStatsProto.clearIsJoinQuery(instance);
      return this;
    }

    public Builder setScoringLatencyMs(int value) {
      lk();
      QueryStatsProto.setScoringLatencyMs(instance, value);
      return this;
    }

    public Builder clearJavaToNativeJniLatencyMs() {
      lk();
      QueryStatsProto.clearJavaToNativeJniLatencyMs(instance);
      return this;
    }

    @Override
    public int getNumSchemaTypesFiltered() {
      return instance.getNumSchemaTypesFiltered();
    }

    /**
     * Tests bit 8192 of instance's bitField0_. This is true even when the stored latency is 0, as
     * long as it was set explicitly.
     */
    @Override
    public boolean hasRankingLatencyMs() {
      return instance.hasRankingLatencyMs();
    }

    @Override
    public boolean hasLockAcquisitionLatencyMs() {
      return instance.hasLockAcquisitionLatencyMs();
    }

    @Override
    public boolean hasNumResultsWithSnippets() {
      return instance.hasNumResultsWithSnippets();
    }

    /**
     * Returns the long size from instance, or 0L when it is unset.
     */
    @Override
    public long getLiteIndexHitBufferUnsortedByteSize() {
      return instance.getLiteIndexHitBufferUnsortedByteSize();
    }

    @Override
    public int getNumNamespacesFiltered() {
      return instance.getNumNamespacesFiltered();
    }

    @Override
    public boolean hasNumSchemaTypesFiltered() {
      return instance.hasNumSchemaTypesFiltered();
    }

    /**
     * Returns false both when the field is unset and when it was explicitly set to false;
     * hasIsJoinQuery tells the two apart.
     */
    @Override
    public boolean getIsJoinQuery() {
      return instance.getIsJoinQuery();
    }

    @Override
    public boolean hasParseQueryLatencyMs() {
      return instance.hasParseQueryLatencyMs();
    }

    @Override
    public boolean hasScoringLatencyMs() {
      return instance.hasScoringLatencyMs();
    }

    @Override
    public boolean hasQueryLength() {
      return instance.hasQueryLength();
    }

    @Override
    public boolean hasLiteIndexHitBufferUnsortedByteSize() {
      return instance.hasLiteIndexHitBufferUnsortedByteSize();
    }

    @Override
    public int getDocumentRetrievalLatencyMs() {
      return instance.getDocumentRetrievalLatencyMs();
    }

    @Override
    public int getJoinLatencyMs() {
      return instance.getJoinLatencyMs();
    }

    @Override
    public int getRankingLatencyMs() {
      return instance.getRankingLatencyMs();
    }

    @Override
    public long getLiteIndexHitBufferByteSize() {
      return instance.getLiteIndexHitBufferByteSize();
    }

    @Override
    public int getNumResultsReturnedCurrentPage() {
      return instance.getNumResultsReturnedCurrentPage();
    }

    @Override
    public boolean hasRankingStrategy() {
      return instance.hasRankingStrategy();
    }

    /**
     * Never returns null, because instance substitutes the SearchStats default instance. Call
     * hasChildSearchStats to tell an unset field from a set one.
     */
    @Override
    public SearchStats getChildSearchStats() {
      return instance.getChildSearchStats();
    }

    @Override
    public SearchStats getParentSearchStats() {
      return instance.getParentSearchStats();
    }

    @Override
    public int getRequestedPageSize() {
      return instance.getRequestedPageSize();
    }

    @Override
    public int getLockAcquisitionLatencyMs() {
      return instance.getLockAcquisitionLatencyMs();
    }

    @Override
    public boolean hasNumJoinedResultsReturnedCurrentPage() {
      return instance.hasNumJoinedResultsReturnedCurrentPage();
    }

    @Override
    public boolean hasNumDocumentsScored() {
      return instance.hasNumDocumentsScored();
    }

    @Override
    public int getNumDocumentsScored() {
      return instance.getNumDocumentsScored();
    }

    @Override
    public boolean hasRequestedPageSize() {
      return instance.hasRequestedPageSize();
    }

    @Override
    public int getNativeToJavaJniLatencyMs() {
      return instance.getNativeToJavaJniLatencyMs();
    }

    @Override
    public int getScoringLatencyMs() {
      return instance.getScoringLatencyMs();
    }

    @Override
    public int getNumJoinedResultsReturnedCurrentPage() {
      return instance.getNumJoinedResultsReturnedCurrentPage();
    }

    @Override
    public boolean hasNumNamespacesFiltered() {
      return instance.hasNumNamespacesFiltered();
    }

    @Override
    public int getJavaToNativeJniLatencyMs() {
      return instance.getJavaToNativeJniLatencyMs();
    }

    @Override
    public boolean hasIsFirstPage() {
      return instance.hasIsFirstPage();
    }

    @Override
    public boolean hasJoinLatencyMs() {
      return instance.hasJoinLatencyMs();
    }

    @Override
    public boolean hasNativeToJavaStartTimestampMs() {
      return instance.hasNativeToJavaStartTimestampMs();
    }

    @Override
    public boolean hasNativeToJavaJniLatencyMs() {
      return instance.hasNativeToJavaJniLatencyMs();
    }

    @Override
    public boolean hasDocumentRetrievalLatencyMs() {
      return instance.hasDocumentRetrievalLatencyMs();
    }

    @Override
    public int getParseQueryLatencyMs() {
      return instance.getParseQueryLatencyMs();
    }

    @Override
    public boolean hasLiteIndexHitBufferByteSize() {
      return instance.hasLiteIndexHitBufferByteSize();
    }

    /**
     * Returns NONE when the stored number maps to no Code constant.
     */
    @Override
    public ScoringSpecProto.RankingStrategy.Code getRankingStrategy() {
      return instance.getRankingStrategy();
    }

    @Override
    public int getQueryLength() {
      return instance.getQueryLength();
    }

    @Override
    public boolean hasJavaToNativeJniLatencyMs() {
      return instance.hasJavaToNativeJniLatencyMs();
    }

    @Override
    public boolean hasIsJoinQuery() {
      return instance.hasIsJoinQuery();
    }

    @Override
    public boolean getIsFirstPage() {
      return instance.getIsFirstPage();
    }

    @Override
    public boolean hasNumResultsReturnedCurrentPage() {
      return instance.hasNumResultsReturnedCurrentPage();
    }

    @Override
    public int getNumResultsWithSnippets() {
      return instance.getNumResultsWithSnippets();
    }

    @Override
    public int getLatencyMs() {
      return instance.getLatencyMs();
    }

    @Override
    public boolean hasNumTerms() {
      return instance.hasNumTerms();
    }

    @Override
    public long getNativeToJavaStartTimestampMs() {
      return instance.getNativeToJavaStartTimestampMs();
    }

    @Override
    public boolean hasParentSearchStats() {
      return instance.hasParentSearchStats();
    }

    @Override
    public boolean hasChildSearchStats() {
      return instance.hasChildSearchStats();
    }

    @Override
    public boolean hasLatencyMs() {
      return instance.hasLatencyMs();
    }
  }

  /**
   * Nested message with 15 optional fields describing one search: counts, latencies, a
   * numeric-query flag and a ranking strategy. It follows the outer message's pattern, with its
   * own bitField0_, registered default instance, static accessors, Builder and lazily built
   * parser. Its presence bits are independent of the outer ones, so the same-named
   * numDocumentsScored field uses bit 32 here but bit 256 in QueryStatsProto.
   */
  public static final class SearchStats extends GeneratedMessageLite<SearchStats, SearchStats.Builder>
          implements SearchStatsOrBuilder {
    /**
     * Built during class initialization and registered in the static block below. The outer
     * getters return this object when parent or child stats are unset. The outer merge methods
     * compare against it by identity.
     */
    private static final SearchStats DEFAULT_INSTANCE = new SearchStats();
    /**
     * Wire field numbers of SearchStats. They are scoped to this message, so number 6 here is
     * unrelated to field 6 of QueryStatsProto.
     */
    public static final int IS_NUMERIC_QUERY_FIELD_NUMBER = 9;
    public static final int NUM_DOCUMENTS_SCORED_FIELD_NUMBER = 6;
    public static final int NUM_FETCHED_HITS_INTEGER_INDEX_FIELD_NUMBER = 12;
    public static final int NUM_FETCHED_HITS_LITE_INDEX_FIELD_NUMBER = 10;
    public static final int NUM_FETCHED_HITS_MAIN_INDEX_FIELD_NUMBER = 11;
    public static final int NUM_NAMESPACES_FILTERED_FIELD_NUMBER = 3;
    public static final int NUM_SCHEMA_TYPES_FILTERED_FIELD_NUMBER = 4;
    public static final int NUM_TERMS_FIELD_NUMBER = 2;
    /**
     * Lazily created parser, using the same double-checked scheme as the outer PARSER but locked
     * on SearchStats.class.
     */
    private static volatile Parser<SearchStats> PARSER = null;
    public static final int PARSE_QUERY_LATENCY_MS_FIELD_NUMBER = 7;
    public static final int QUERY_LENGTH_FIELD_NUMBER = 1;
    public static final int QUERY_PROCESSOR_LEXER_EXTRACT_TOKEN_LATENCY_MS_FIELD_NUMBER = 13;
    public static final int QUERY_PROCESSOR_PARSER_CONSUME_QUERY_LATENCY_MS_FIELD_NUMBER = 14;
    public static final int QUERY_PROCESSOR_QUERY_VISITOR_LATENCY_MS_FIELD_NUMBER = 15;
    public static final int RANKING_STRATEGY_FIELD_NUMBER = 5;
    public static final int SCORING_LATENCY_MS_FIELD_NUMBER = 8;
    /**
     * Presence bits here follow field numbers: field n owns bit 2^(n-1). So queryLength (field 1)
     * is bit 1, isNumericQuery (field 9) is bit 256, and queryProcessorQueryVisitorLatencyMs
     * (field 15) is bit 16384.
     */
    private int bitField0_;
    private boolean isNumericQuery_;
    private int numDocumentsScored_;
    private int numFetchedHitsIntegerIndex_;
    private int numFetchedHitsLiteIndex_;
    private int numFetchedHitsMainIndex_;
    private int numNamespacesFiltered_;
    private int numSchemaTypesFiltered_;
    private int numTerms_;
    private int parseQueryLatencyMs_;
    private int queryLength_;
    private int queryProcessorLexerExtractTokenLatencyMs_;
    private int queryProcessorParserConsumeQueryLatencyMs_;
    private int queryProcessorQueryVisitorLatencyMs_;
    /**
     * Enum number; see getRankingStrategy for the fallback to NONE.
     */
    private int rankingStrategy_;
    private int scoringLatencyMs_;

    /**
     * Builder for SearchStats, used by the outer builder's setParentSearchStats and
     * setChildSearchStats overloads that take a builder. Every mutator calls lk() and then the
     * static accessor on SearchStats, returning this. Reads forward to instance.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<SearchStats, Builder>
            implements SearchStatsOrBuilder {
      /**
       * Starts from SearchStats' default instance, obtained via getDefaultInstanceRef.
       */
      public Builder() {
        super(SearchStats.getDefaultInstanceRef());
      }

      /**
       * Clears bit 4 and zeroes the namespace count in instance.
       */
      public Builder clearNumNamespacesFiltered() {
        lk();
        SearchStats.clearNumNamespacesFiltered(instance);
        return this;
      }

      /**
       * Read-only forwarding to instance, with no lk() call.
       */
      @Override
      public int getNumTerms() {
        return instance.getNumTerms();
      }

      @Override
      public int getQueryProcessorParserConsumeQueryLatencyMs() {
        return instance.getQueryProcessorParserConsumeQueryLatencyMs();
      }

      @Override
      public boolean hasQueryProcessorParserConsumeQueryLatencyMs() {
        return instance.hasQueryProcessorParserConsumeQueryLatencyMs();
      }

      /**
       * Clears bit 8 and zeroes the schema-type count.
       */
      public Builder clearNumSchemaTypesFiltered() {
        lk();
        SearchStats.clearNumSchemaTypesFiltered(instance);
        return this;
      }

      @Override
      public boolean hasParseQueryLatencyMs() {
        return instance.hasParseQueryLatencyMs();
      }

      /**
       * Clears bit 2 and zeroes the term count.
       */
      public Builder clearNumTerms() {
        lk();
        SearchStats.clearNumTerms(instance);
        return this;
      }

      @Override
      public boolean hasNumFetchedHitsLiteIndex() {
        return instance.hasNumFetchedHitsLiteIndex();
      }

      /**
       * Clears bit 64; the outer message's parse-latency field uses bit 2048 instead.
       */
      public Builder clearParseQueryLatencyMs() {
        lk();
        SearchStats.clearParseQueryLatencyMs(instance);
        return this;
      }

      @Override
      public boolean hasQueryLength() {
        return instance.hasQueryLength();
      }

      /**
       * Clears bit 1 and zeroes the query length.
       */
      public Builder clearQueryLength() {
        lk();
        SearchStats.clearQueryLength(instance);
        return this;
      }

      /**
       * Clears bit 4096 and zeroes the lexer latency.
       */
      public Builder clearQueryProcessorLexerExtractTokenLatencyMs() {
        lk();
        SearchStats.clearQueryProcessorLexerExtractTokenLatencyMs(instance);
        return this;
      }

      public Builder clearQueryProcessorParserConsumeQueryLatencyMs() {
        lk();
        SearchStats.clearQueryProcessorParserConsumeQueryLatencyMs(instance);
        return this;
      }

      public Builder clearQueryProcessorQueryVisitorLatencyMs() {
        lk();
        SearchStats.clearQueryProcessorQueryVisitorLatencyMs(instance);
        return this;
      }

      /**
       * Zeroes the stored enum number and clears bit 16.
       */
      public Builder clearRankingStrategy() {
        lk();
        SearchStats.clearRankingStrategy(instance);
        return this;
      }

      public Builder clearScoringLatencyMs() {
        lk();
        SearchStats.clearScoringLatencyMs(instance);
        return this;
      }

      @Override
      public boolean hasNumDocumentsScored() {
        return instance.hasNumDocumentsScored();
      }

      @Override
      public int getNumNamespacesFiltered() {
        return instance.getNumNamespacesFiltered();
      }

      @Override
      public boolean hasNumSchemaTypesFiltered() {
        return instance.hasNumSchemaTypesFiltered();
      }

      /**
       * Passing false still sets presence bit 256; only clearIsNumericQuery removes it.
       */
      public Builder setIsNumericQuery(boolean value) {
        lk();
        SearchStats.setIsNumericQuery(instance, value);
        return this;
      }

      public Builder setNumDocumentsScored(int value) {
        lk();
        SearchStats.setNumDocumentsScored(instance, value);
        return this;
      }

      /**
       * Sets bit 2048 together with the integer-index hit count.
       */
      public Builder setNumFetchedHitsIntegerIndex(int value) {
        lk();
        SearchStats.setNumFetchedHitsIntegerIndex(instance, value);
        return this;
      }

      public Builder setNumFetchedHitsLiteIndex(int value) {
        lk();
        SearchStats.setNumFetchedHitsLiteIndex(instance, value);
        return this;
      }

      public Builder setNumFetchedHitsMainIndex(int value) {
        lk();
        SearchStats.setNumFetchedHitsMainIndex(instance, value);
        return this;
      }

      public Builder setNumNamespacesFiltered(int value) {
        lk();
        SearchStats.setNumNamespacesFiltered(instance, value);
        return this;
      }

      public Builder setNumSchemaTypesFiltered(int value) {
        lk();
        SearchStats.setNumSchemaTypesFiltered(instance, value);
        return this;
      }

      public Builder setNumTerms(int value) {
        lk();
        SearchStats.setNumTerms(instance, value);
        return this;
      }

      public Builder setParseQueryLatencyMs(int value) {
        lk();
        SearchStats.setParseQueryLatencyMs(instance, value);
        return this;
      }

      public Builder setQueryLength(int value) {
        lk();
        SearchStats.setQueryLength(instance, value);
        return this;
      }

      public Builder setQueryProcessorLexerExtractTokenLatencyMs(int value) {
        lk();
        SearchStats.setQueryProcessorLexerExtractTokenLatencyMs(instance, value);
        return this;
      }

      public Builder setQueryProcessorParserConsumeQueryLatencyMs(int value) {
        lk();
        SearchStats.setQueryProcessorParserConsumeQueryLatencyMs(instance, value);
        return this;
      }

      public Builder setQueryProcessorQueryVisitorLatencyMs(int value) {
        lk();
        SearchStats.setQueryProcessorQueryVisitorLatencyMs(instance, value);
        return this;
      }

      /**
       * A null code throws NullPointerException inside SearchStats.setRankingStrategy before bit
       * 16 is set.
       */
      public Builder setRankingStrategy(ScoringSpecProto.RankingStrategy.Code code) {
        lk();
        SearchStats.setRankingStrategy(instance, code);
        return this;
      }

      public Builder setScoringLatencyMs(int value) {
        lk();
        SearchStats.setScoringLatencyMs(instance, value);
        return this;
      }

      @Override
      public int getNumFetchedHitsMainIndex() {
        return instance.getNumFetchedHitsMainIndex();
      }

      @Override
      public boolean hasQueryProcessorLexerExtractTokenLatencyMs() {
        return instance.hasQueryProcessorLexerExtractTokenLatencyMs();
      }

      @Override
      public boolean hasNumFetchedHitsMainIndex() {
        return instance.hasNumFetchedHitsMainIndex();
      }

      @Override
      public boolean hasScoringLatencyMs() {
        return instance.hasScoringLatencyMs();
      }

      @Override
      public boolean hasNumFetchedHitsIntegerIndex() {
        return instance.hasNumFetchedHitsIntegerIndex();
      }

      @Override
      public boolean hasQueryProcessorQueryVisitorLatencyMs() {
        return instance.hasQueryProcessorQueryVisitorLatencyMs();
      }

      @Override
      public boolean hasRankingStrategy() {
        return instance.hasRankingStrategy();
      }

      @Override
      public boolean hasIsNumericQuery() {
        return instance.hasIsNumericQuery();
      }

      /**
       * Resets the flag to false and clears bit 256.
       */
      public Builder clearIsNumericQuery() {
        lk();
        SearchStats.clearIsNumericQuery(instance);
        return this;
      }

      public Builder clearNumDocumentsScored() {
        lk();
        SearchStats.clearNumDocumentsScored(instance);
        return this;
      }

      public Builder clearNumFetchedHitsIntegerIndex() {
        lk();
        SearchStats.clearNumFetchedHitsIntegerIndex(instance);
        return this;
      }

      public Builder clearNumFetchedHitsLiteIndex() {
        lk();
        SearchStats.clearNumFetchedHitsLiteIndex(instance);
        return this;
      }

      public Builder clearNumFetchedHitsMainIndex() {
        lk();
        SearchStats.clearNumFetchedHitsMainIndex(instance);
        return this;
      }

      @Override
      public int getNumDocumentsScored() {
        return instance.getNumDocumentsScored();
      }

      @Override
      public int getScoringLatencyMs() {
        return instance.getScoringLatencyMs();
      }

      @Override
      public boolean hasNumNamespacesFiltered() {
        return instance.hasNumNamespacesFiltered();
      }

      @Override
      public int getParseQueryLatencyMs() {
        return instance.getParseQueryLatencyMs();
      }

      /**
       * Returns NONE when the stored number is unknown to Code.forNumber.
       */
      @Override
      public ScoringSpecProto.RankingStrategy.Code getRankingStrategy() {
        return instance.getRankingStrategy();
      }

      @Override
      public int getQueryLength() {
        return instance.getQueryLength();
      }

      @Override
      public int getQueryProcessorQueryVisitorLatencyMs() {
        return instance.getQueryProcessorQueryVisitorLatencyMs();
      }

      /**
       * Returns false both when unset and when explicitly false; hasIsNumericQuery separates the
       * two cases.
       */
      @Override
      public boolean getIsNumericQuery() {
        return instance.getIsNumericQuery();
      }

      @Override
      public boolean hasNumTerms() {
        return instance.hasNumTerms();
      }

      @Override
      public int getNumFetchedHitsLiteIndex() {
        return instance.getNumFetchedHitsLiteIndex();
      }

      @Override
      public int getQueryProcessorLexerExtractTokenLatencyMs() {
        return instance.getQueryProcessorLexerExtractTokenLatencyMs();
      }

      @Override
      public int getNumSchemaTypesFiltered() {
        return instance.getNumSchemaTypesFiltered();
      }

      @Override
      public int getNumFetchedHitsIntegerIndex() {
        return instance.getNumFetchedHitsIntegerIndex();
      }
    }

    static {
      // Registers DEFAULT_INSTANCE with GeneratedMessageLite under SearchStats.class. Static
      // initializers run in textual order, so this happens after the field initializer has created
      // the instance.
      GeneratedMessageLite.registerDefaultInstance(SearchStats.class, DEFAULT_INSTANCE);
    }

    /**
     * Returns the shared empty instance that the outer message hands out in place of a null
     * sub-message.
     */
    public static SearchStats getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.Hd();
    }

    /**
     * Uses createBuilder on the default instance to start a builder holding the given message's
     * contents. The outer merge methods use this overload to start from the stored stats.
     */
    public static Builder newBuilder(SearchStats searchStats) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(searchStats);
    }

    public static SearchStats parseFrom(InputStream inputStream) throws IOException {
      return GeneratedMessageLite.lk(DEFAULT_INSTANCE, inputStream);
    }

    public static SearchStats parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.mk(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    // Static accessors through which the builder modifies the message.
    public static void setQueryLength(SearchStats searchStats, int value) {
      // Builder calls this accessor and the ones below, passing its instance. Each forwards a
      // single call, in several cases to a private mutator such as setQueryLength.
      searchStats.setQueryLength(value);
    }

    public static void clearRankingStrategy(SearchStats searchStats) {
      searchStats.clearRankingStrategy();
    }

    public static void setNumDocumentsScored(SearchStats searchStats, int value) {
      searchStats.setNumDocumentsScored(value);
    }

    public static void clearNumDocumentsScored(SearchStats searchStats) {
      searchStats.clearNumDocumentsScored();
    }

    public static void setParseQueryLatencyMs(SearchStats searchStats, int value) {
      searchStats.setParseQueryLatencyMs(value);
    }

    public static void clearParseQueryLatencyMs(SearchStats searchStats) {
      searchStats.clearParseQueryLatencyMs();
    }

    public static void setScoringLatencyMs(SearchStats searchStats, int value) {
      searchStats.setScoringLatencyMs(value);
    }

    public static void clearScoringLatencyMs(SearchStats searchStats) {
      searchStats.clearScoringLatencyMs();
    }

    public static void setIsNumericQuery(SearchStats searchStats, boolean value) {
      searchStats.setIsNumericQuery(value);
    }

    public static void clearIsNumericQuery(SearchStats searchStats) {
      searchStats.clearIsNumericQuery();
    }

    public static void setNumFetchedHitsLiteIndex(SearchStats searchStats, int value) {
      searchStats.setNumFetchedHitsLiteIndex(value);
    }

    public static void clearQueryLength(SearchStats searchStats) {
      searchStats.clearQueryLength();
    }

    public static void clearNumFetchedHitsLiteIndex(SearchStats searchStats) {
      searchStats.clearNumFetchedHitsLiteIndex();
    }

    public static void setNumFetchedHitsMainIndex(SearchStats searchStats, int value) {
      searchStats.setNumFetchedHitsMainIndex(value);
    }

    public static void clearNumFetchedHitsMainIndex(SearchStats searchStats) {
      searchStats.clearNumFetchedHitsMainIndex();
    }

    public static void setNumFetchedHitsIntegerIndex(SearchStats searchStats, int value) {
      searchStats.setNumFetchedHitsIntegerIndex(value);
    }

    public static void clearNumFetchedHitsIntegerIndex(SearchStats searchStats) {
      searchStats.clearNumFetchedHitsIntegerIndex();
    }

    public static void setQueryProcessorLexerExtractTokenLatencyMs(SearchStats searchStats, int value) {
      searchStats.setQueryProcessorLexerExtractTokenLatencyMs(value);
    }

    public static void clearQueryProcessorLexerExtractTokenLatencyMs(SearchStats searchStats) {
      searchStats.clearQueryProcessorLexerExtractTokenLatencyMs();
    }

    public static void setQueryProcessorParserConsumeQueryLatencyMs(SearchStats searchStats, int value) {
      searchStats.setQueryProcessorParserConsumeQueryLatencyMs(value);
    }

    public static void clearQueryProcessorParserConsumeQueryLatencyMs(SearchStats searchStats) {
      searchStats.clearQueryProcessorParserConsumeQueryLatencyMs();
    }

    public static void setQueryProcessorQueryVisitorLatencyMs(SearchStats searchStats, int value) {
      searchStats.setQueryProcessorQueryVisitorLatencyMs(value);
    }

    public static void setNumTerms(SearchStats searchStats, int value) {
      searchStats.setNumTerms(value);
    }

    public static void clearQueryProcessorQueryVisitorLatencyMs(SearchStats searchStats) {
      searchStats.clearQueryProcessorQueryVisitorLatencyMs();
    }

    public static void clearNumTerms(SearchStats searchStats) {
      searchStats.clearNumTerms();
    }

    public static void setNumNamespacesFiltered(SearchStats searchStats, int value) {
      searchStats.setNumNamespacesFiltered(value);
    }

    public static void clearNumNamespacesFiltered(SearchStats searchStats) {
      searchStats.clearNumNamespacesFiltered();
    }

    public static void setNumSchemaTypesFiltered(SearchStats searchStats, int value) {
      searchStats.setNumSchemaTypesFiltered(value);
    }

    public static void clearNumSchemaTypesFiltered(SearchStats searchStats) {
      searchStats.clearNumSchemaTypesFiltered();
    }

    public static void setRankingStrategy(SearchStats searchStats, ScoringSpecProto.RankingStrategy.Code code) {
      searchStats.setRankingStrategy(code);
    }

    /**
     * Mask -129 is the complement of 128, so only the scoring-latency bit is cleared and the other
     * presence bits are kept. The value is reset to 0 so the getter reports the default.
     */
    public final void clearScoringLatencyMs() {
      this.bitField0_ &= -129;
      this.scoringLatencyMs_ = 0;
    }

    public final void clearIsNumericQuery() {
      // -257 is ~256, the isNumericQuery bit.
      this.bitField0_ &= -257;
      this.isNumericQuery_ = false;
    }

    public final void clearNumDocumentsScored() {
      this.bitField0_ &= -33;
      this.numDocumentsScored_ = 0;
    }

    public final void clearNumFetchedHitsIntegerIndex() {
      // -2049 is ~2048, the integer-index hit-count bit.
      this.bitField0_ &= -2049;
      this.numFetchedHitsIntegerIndex_ = 0;
    }

    private void clearNumNamespacesFiltered() {
      this.bitField0_ &= -5;
      this.numNamespacesFiltered_ = 0;
    }

    private void clearNumSchemaTypesFiltered() {
      this.bitField0_ &= -9;
      this.numSchemaTypesFiltered_ = 0;
    }

    private void clearNumTerms() {
      this.bitField0_ &= -3;
      this.numTerms_ = 0;
    }

    private void clearParseQueryLatencyMs() {
      this.bitField0_ &= -65;
      this.parseQueryLatencyMs_ = 0;
    }

    private void clearQueryLength() {
      // -2 is ~1, clearing only the queryLength bit.
      this.bitField0_ &= -2;
      this.queryLength_ = 0;
    }

    public final void clearNumFetchedHitsLiteIndex() {
      this.bitField0_ &= -513;
      this.numFetchedHitsLiteIndex_ = 0;
    }

    public final void clearRankingStrategy() {
      // Clears bit 16 (mask -17) and stores 0 as the enum number.
      this.bitField0_ &= -17;
      this.rankingStrategy_ = 0;
    }

    public final void clearNumFetchedHitsMainIndex() {
      this.bitField0_ &= -1025;
      this.numFetchedHitsMainIndex_ = 0;
    }

    public final void clearQueryProcessorLexerExtractTokenLatencyMs() {
      // -4097 is ~4096, the lexer-latency bit.
      this.bitField0_ &= -4097;
      this.queryProcessorLexerExtractTokenLatencyMs_ = 0;
    }

    public final void clearQueryProcessorParserConsumeQueryLatencyMs() {
      this.bitField0_ &= -8193;
      this.queryProcessorParserConsumeQueryLatencyMs_ = 0;
    }

    public final void clearQueryProcessorQueryVisitorLatencyMs() {
      // -16385 is ~16384, the highest bit this message uses.
      this.bitField0_ &= -16385;
      this.queryProcessorQueryVisitorLatencyMs_ = 0;
    }

    /**
     * Dispatch point that GeneratedMessageLite calls for type-specific work. No case here reads
     * arg0 or arg1. Any MethodToInvoke value not listed throws UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
      switch (methodToInvoke) {
        case NEW_MUTABLE_INSTANCE:
          // A fresh mutable message with every field at zero and no presence bits set.
          return new SearchStats();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO:
          // Lists bitField0_ first, then each field's Java name in field-number order, with the
          // RankingStrategy verifier right after rankingStrategy_. The lite runtime finds fields
          // by these names, so a renamed Java field must be renamed here too.
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "queryLength_", "numTerms_", "numNamespacesFiltered_", "numSchemaTypesFiltered_", "rankingStrategy_", ScoringSpecProto.RankingStrategy.Code.internalGetVerifier(), "numDocumentsScored_", "parseQueryLatencyMs_", "scoringLatencyMs_", "isNumericQuery_", "numFetchedHitsLiteIndex_", "numFetchedHitsMainIndex_", "numFetchedHitsIntegerIndex_", "queryProcessorLexerExtractTokenLatencyMs_", "queryProcessorParserConsumeQueryLatencyMs_", "queryProcessorQueryVisitorLatencyMs_"});
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER:
          // Double-checked locking: the unlocked read skips synchronization once the parser
          // exists, and the second read inside the lock stops a second thread from replacing a
          // parser that another thread has already published.
          Parser<SearchStats> parser = PARSER;
          if (parser == null) {
            synchronized (SearchStats.class) {
              parser = PARSER;
              if (parser == null) {
                // The parser takes DEFAULT_INSTANCE as the prototype for the messages it creates.
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        case GET_MEMOIZED_IS_INITIALIZED:
          // Reports initialization as the constant 1 and ignores SET requests, so no result is
          // stored and every instance counts as initialized.
          return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED:
          return null;
        default:
          throw new UnsupportedOperationException();
      }
    }

    @Override
    public int getNumTerms() {
      return this.numTerms_;
    }

    @Override
    public int getQueryProcessorParserConsumeQueryLatencyMs() {
      return this.queryProcessorParserConsumeQueryLatencyMs_;
    }

    @Override
    public boolean hasQueryProcessorParserConsumeQueryLatencyMs() {
      // Presence bit of field 14, 8192 = 2^13.
      return (this.bitField0_ & 8192) != 0;
    }

    @Override
    public boolean hasParseQueryLatencyMs() {
      return (this.bitField0_ & 64) != 0;
    }

    @Override
    public boolean hasNumFetchedHitsLiteIndex() {
      return (this.bitField0_ & 512) != 0;
    }

    @Override
    public boolean hasQueryLength() {
      // Bit 1 belongs to queryLength, which is field 1 in this message.
      return (this.bitField0_ & 1) != 0;
    }

    @Override
    public boolean hasNumDocumentsScored() {
      return (this.bitField0_ & 32) != 0;
    }

    @Override
    public int getNumNamespacesFiltered() {
      return this.numNamespacesFiltered_;
    }

    @Override
    public boolean hasNumSchemaTypesFiltered() {
      return (this.bitField0_ & 8) != 0;
    }

    @Override
    public boolean hasQueryProcessorLexerExtractTokenLatencyMs() {
      return (this.bitField0_ & 4096) != 0;
    }

    @Override
    public boolean hasNumFetchedHitsIntegerIndex() {
      return (this.bitField0_ & 2048) != 0;
    }

    @Override
    public int getNumSchemaTypesFiltered() {
      return this.numSchemaTypesFiltered_;
    }

    @Override
    public int getQueryProcessorLexerExtractTokenLatencyMs() {
      return this.queryProcessorLexerExtractTokenLatencyMs_;
    }

    @Override
    public boolean hasScoringLatencyMs() {
      return (this.bitField0_ & 128) != 0;
    }

    @Override
    public boolean hasNumFetchedHitsMainIndex() {
      return (this.bitField0_ & 1024) != 0;
    }

    public final void setIsNumericQuery(boolean value) {
      this.bitField0_ |= 256;
      this.isNumericQuery_ = value;
    }

    public final void setNumDocumentsScored(int value) {
      this.bitField0_ |= 32;
      this.numDocumentsScored_ = value;
    }

    @Override
    public int getNumFetchedHitsMainIndex() {
      return this.numFetchedHitsMainIndex_;
    }

    public final void setNumFetchedHitsIntegerIndex(int value) {
      this.bitField0_ |= 2048;
      this.numFetchedHitsIntegerIndex_ = value;
    }

    @Override
    public boolean hasQueryProcessorQueryVisitorLatencyMs() {
      return (this.bitField0_ & 16384) != 0;
    }

    public final void setNumFetchedHitsLiteIndex(int value) {
      this.bitField0_ |= 512;
      this.numFetchedHitsLiteIndex_ = value;
    }

    public final void setNumFetchedHitsMainIndex(int value) {
      this.bitField0_ |= 1024;
      this.numFetchedHitsMainIndex_ = value;
    }

    @Override
    public boolean hasRankingStrategy() {
      return (this.bitField0_ & 16) != 0;
    }

    @Override
    public boolean hasIsNumericQuery() {
      return (this.bitField0_ & 256) != 0;
    }

    /**
     * Throws InvalidProtocolBufferException when the bytes are not a valid encoding of this
     * message.
     */
    public static SearchStats parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    /**
     * Returns the same object as getDefaultInstance; the Builder constructor calls this one.
     */
    public static SearchStats getDefaultInstanceRef() {
      return DEFAULT_INSTANCE;
    }

    public static SearchStats parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static SearchStats parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
    }

    public static SearchStats parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.qk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SearchStats parseDelimitedFrom(InputStream inputStream) throws IOException {
      return GeneratedMessageLite.rk(DEFAULT_INSTANCE, inputStream);
    }

    public static SearchStats parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.sk(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static SearchStats parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static SearchStats parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static SearchStats parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static SearchStats parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    /**
     * Returns the parser from dynamicMethod's GET_PARSER case, creating it on first use.
     */
    public static Parser<SearchStats> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Private, yet reachable from Builder through the static setNumNamespacesFiltered accessor
     * above.
     */
    private void setNumNamespacesFiltered(int value) {
      this.bitField0_ |= 4;
      this.numNamespacesFiltered_ = value;
    }

    private void setNumSchemaTypesFiltered(int value) {
      this.bitField0_ |= 8;
      this.numSchemaTypesFiltered_ = value;
    }

    private void setNumTerms(int value) {
      this.bitField0_ |= 2;
      this.numTerms_ = value;
    }

    private void setParseQueryLatencyMs(int value) {
      this.bitField0_ |= 64;
      this.parseQueryLatencyMs_ = value;
    }

    private void setQueryLength(int value) {
      this.bitField0_ |= 1;
      this.queryLength_ = value;
    }

    public final void setQueryProcessorLexerExtractTokenLatencyMs(int value) {
      this.bitField0_ |= 4096;
      this.queryProcessorLexerExtractTokenLatencyMs_ = value;
    }

    public final void setQueryProcessorParserConsumeQueryLatencyMs(int value) {
      this.bitField0_ |= 8192;
      this.queryProcessorParserConsumeQueryLatencyMs_ = value;
    }

    public final void setQueryProcessorQueryVisitorLatencyMs(int value) {
      this.bitField0_ |= 16384;
      this.queryProcessorQueryVisitorLatencyMs_ = value;
    }

    public final void setRankingStrategy(ScoringSpecProto.RankingStrategy.Code code) {
      // getNumber() runs before the bit is set, so a null code throws NullPointerException with
      // the bit unchanged. The stored number is the enum's protobuf number.
      this.rankingStrategy_ = code.getNumber();
      this.bitField0_ |= 16;
    }

    public final void setScoringLatencyMs(int value) {
      this.bitField0_ |= 128;
      this.scoringLatencyMs_ = value;
    }

    @Override
    public int getNumDocumentsScored() {
      return this.numDocumentsScored_;
    }

    @Override
    public int getScoringLatencyMs() {
      return this.scoringLatencyMs_;
    }

    @Override
    public boolean hasNumNamespacesFiltered() {
      return (this.bitField0_ & 4) != 0;
    }

    @Override
    public int getParseQueryLatencyMs() {
      return this.parseQueryLatencyMs_;
    }

    @Override
    public ScoringSpecProto.RankingStrategy.Code getRankingStrategy() {
      // Code.forNumber returns null for numbers that have no constant, and this getter turns that
      // into NONE, so callers never receive null.
      ScoringSpecProto.RankingStrategy.Code code = ScoringSpecProto.RankingStrategy.Code.forNumber(this.rankingStrategy_);
      return code == null ? ScoringSpecProto.RankingStrategy.Code.NONE : code;
    }

    @Override
    public int getQueryLength() {
      return this.queryLength_;
    }

    @Override
    public int getQueryProcessorQueryVisitorLatencyMs() {
      return this.queryProcessorQueryVisitorLatencyMs_;
    }

    @Override
    public boolean getIsNumericQuery() {
      return this.isNumericQuery_;
    }

    @Override
    public boolean hasNumTerms() {
      return (this.bitField0_ & 2) != 0;
    }

    @Override
    public int getNumFetchedHitsLiteIndex() {
      return this.numFetchedHitsLiteIndex_;
    }

    @Override
    public int getNumFetchedHitsIntegerIndex() {
      return this.numFetchedHitsIntegerIndex_;
    }
  }

  static {
    // Runs when QueryStatsProto is initialized. It creates the empty message, stores it in the
    // final DEFAULT_INSTANCE, and registers it with GeneratedMessageLite under
    // QueryStatsProto.class.
    QueryStatsProto queryStatsProto = new QueryStatsProto();
    DEFAULT_INSTANCE = queryStatsProto;
    GeneratedMessageLite.registerDefaultInstance(QueryStatsProto.class, queryStatsProto);
  }

  // Static accessors through which the builder modifies the message.
  public static void clearChildSearchStats(QueryStatsProto queryStatsProto) {
    // Each accessor takes the target message and forwards exactly one call. Several of the
    // targets, such as setLatencyMs and clearQueryLength, are private.
    queryStatsProto.clearChildSearchStats();
  }

  public static void clearDocumentRetrievalLatencyMs(QueryStatsProto queryStatsProto) {
    queryStatsProto.clearDocumentRetrievalLatencyMs();
  }

  public static void clearIsFirstPage(QueryStatsProto queryStatsProto) {
    queryStatsProto.clearIsFirstPage();
  }

  public static void clearIsJoinQuery(QueryStatsProto queryStatsProto) {
    queryStatsProto.clearIsJoinQuery();
  }

  public static void clearJavaToNativeJniLatencyMs(QueryStatsProto queryStatsProto) {
    queryStatsProto.clearJavaToNativeJniLatencyMs();
  }

  public static void clearJoinLatencyMs(QueryStatsProto queryStatsProto) {
    queryStatsProto.clearJoinLatencyMs();
  }

  private void clearLatencyMs() {
    // -1025 is ~1024, clearing only latencyMs's bit.
    this.bitField0_ &= -1025;
    this.latencyMs_ = 0;
  }

  public static void clearLatencyMs(QueryStatsProto queryStatsProto) {
    queryStatsProto.clearLatencyMs();
  }

  public static void clearLiteIndexHitBufferByteSize(QueryStatsProto queryStatsProto) {
    queryStatsProto.clearLiteIndexHitBufferByteSize();
  }

  public static void clearLiteIndexHitBufferUnsortedByteSize(QueryStatsProto queryStatsProto) {
    queryStatsProto.clearLiteIndexHitBufferUnsortedByteSize();
  }

  public static void clearLockAcquisitionLatencyMs(QueryStatsProto queryStatsProto) {
    queryStatsProto.clearLockAcquisitionLatencyMs();
  }

  public static void clearNativeToJavaJniLatencyMs(QueryStatsProto queryStatsProto) {
    queryStatsProto.clearNativeToJavaJniLatencyMs();
  }

  public static void clearNativeToJavaStartTimestampMs(QueryStatsProto queryStatsProto) {
    queryStatsProto.clearNativeToJavaStartTimestampMs();
  }

  private void clearNumDocumentsScored() {
    // -257 is ~256. In SearchStats the same-named field uses bit 32 instead, so bit values cannot
    // be copied between the two classes.
    this.bitField0_ &= -257;
    this.numDocumentsScored_ = 0;
  }

  public static void clearNumDocumentsScored(QueryStatsProto queryStatsProto) {
    queryStatsProto.clearNumDocumentsScored();
  }

  public static void clearNumJoinedResultsReturnedCurrentPage(QueryStatsProto queryStatsProto) {
    queryStatsProto.clearNumJoinedResultsReturnedCurrentPage();
  }

  private void clearNumNamespacesFiltered() {
    // Bits 1, 2, 4, 8 and 16 (queryLength, numTerms, numNamespacesFiltered,
    // numSchemaTypesFiltered, rankingStrategy) match SearchStats. The other shared names differ,
    // for example numDocumentsScored, parseQueryLatencyMs and scoringLatencyMs.
    this.bitField0_ &= -5;
    this.numNamespacesFiltered_ = 0;
  }

  public static void clearNumNamespacesFiltered(QueryStatsProto queryStatsProto) {
    queryStatsProto.clearNumNamespacesFiltered();
  }

  public static void clearNumResultsReturnedCurrentPage(QueryStatsProto queryStatsProto) {
    queryStatsProto.clearNumResultsReturnedCurrentPage();
  }

  public static void clearNumResultsWithSnippets(QueryStatsProto queryStatsProto) {
    queryStatsProto.clearNumResultsWithSnippets();
  }

  private void clearNumSchemaTypesFiltered() {
    this.bitField0_ &= -9;
    this.numSchemaTypesFiltered_ = 0;
  }

  public static void clearNumSchemaTypesFiltered(QueryStatsProto queryStatsProto) {
    queryStatsProto.clearNumSchemaTypesFiltered();
  }

  private void clearNumTerms() {
    this.bitField0_ &= -3;
    this.numTerms_ = 0;
  }

  public static void clearNumTerms(QueryStatsProto queryStatsProto) {
    queryStatsProto.clearNumTerms();
  }

  public static void clearParentSearchStats(QueryStatsProto queryStatsProto) {
    queryStatsProto.clearParentSearchStats();
  }

  private void clearParseQueryLatencyMs() {
    // -2049 is ~2048; SearchStats keeps its parse latency at bit 64.
    this.bitField0_ &= -2049;
    this.parseQueryLatencyMs_ = 0;
  }

  public static void clearParseQueryLatencyMs(QueryStatsProto queryStatsProto) {
    queryStatsProto.clearParseQueryLatencyMs();
  }

  private void clearQueryLength() {
    this.bitField0_ &= -2;
    this.queryLength_ = 0;
  }

  public static void clearQueryLength(QueryStatsProto queryStatsProto) {
    queryStatsProto.clearQueryLength();
  }

  public static void clearRankingLatencyMs(QueryStatsProto queryStatsProto) {
    queryStatsProto.clearRankingLatencyMs();
  }

  private void clearRankingStrategy() {
    this.bitField0_ &= -17;
    this.rankingStrategy_ = 0;
  }

  public static void clearRankingStrategy(QueryStatsProto queryStatsProto) {
    queryStatsProto.clearRankingStrategy();
  }

  public static void clearRequestedPageSize(QueryStatsProto queryStatsProto) {
    queryStatsProto.clearRequestedPageSize();
  }

  private void clearScoringLatencyMs() {
    // -4097 is ~4096; SearchStats uses bit 128 for its scoring latency.
    this.bitField0_ &= -4097;
    this.scoringLatencyMs_ = 0;
  }

  public static void clearScoringLatencyMs(QueryStatsProto queryStatsProto) {
    queryStatsProto.clearScoringLatencyMs();
  }

  public static void mergeParentSearchStats(QueryStatsProto queryStatsProto, SearchStats searchStats) {
    // Forwards to the instance merge, which checks for null and may store searchStats itself as
    // the parent value.
    queryStatsProto.mergeParentSearchStats(searchStats);
  }

  public static void setChildSearchStats(QueryStatsProto queryStatsProto, SearchStats searchStats) {
    queryStatsProto.setChildSearchStats(searchStats);
  }

  public static void mergeChildSearchStats(QueryStatsProto queryStatsProto, SearchStats searchStats) {
    queryStatsProto.mergeChildSearchStats(searchStats);
  }

  public static void setLiteIndexHitBufferByteSize(QueryStatsProto queryStatsProto, long value) {
    queryStatsProto.setLiteIndexHitBufferByteSize(value);
  }

  public static void setQueryLength(QueryStatsProto queryStatsProto, int value) {
    queryStatsProto.setQueryLength(value);
  }

  public static void setLiteIndexHitBufferUnsortedByteSize(QueryStatsProto queryStatsProto, long value) {
    queryStatsProto.setLiteIndexHitBufferUnsortedByteSize(value);
  }

  public static void setNumTerms(QueryStatsProto queryStatsProto, int value) {
    queryStatsProto.setNumTerms(value);
  }

  public static void setNumNamespacesFiltered(QueryStatsProto queryStatsProto, int value) {
    queryStatsProto.setNumNamespacesFiltered(value);
  }

  public static void setNumSchemaTypesFiltered(QueryStatsProto queryStatsProto, int value) {
    queryStatsProto.setNumSchemaTypesFiltered(value);
  }

  public static void setRankingStrategy(QueryStatsProto queryStatsProto, ScoringSpecProto.RankingStrategy.Code code) {
    queryStatsProto.setRankingStrategy(code);
  }

  public static void setIsFirstPage(QueryStatsProto queryStatsProto, boolean value) {
    queryStatsProto.setIsFirstPage(value);
  }

  public static void setRequestedPageSize(QueryStatsProto queryStatsProto, int value) {
    queryStatsProto.setRequestedPageSize(value);
  }

  public static void setNumResultsReturnedCurrentPage(QueryStatsProto queryStatsProto, int value) {
    queryStatsProto.setNumResultsReturnedCurrentPage(value);
  }

  public static void setNumDocumentsScored(QueryStatsProto queryStatsProto, int value) {
    queryStatsProto.setNumDocumentsScored(value);
  }

  public static void setNumResultsWithSnippets(QueryStatsProto queryStatsProto, int value) {
    queryStatsProto.setNumResultsWithSnippets(value);
  }

  public static void setLatencyMs(QueryStatsProto queryStatsProto, int value) {
    queryStatsProto.setLatencyMs(value);
  }

  public static void setParseQueryLatencyMs(QueryStatsProto queryStatsProto, int value) {
    queryStatsProto.setParseQueryLatencyMs(value);
  }

  public static void setScoringLatencyMs(QueryStatsProto queryStatsProto, int value) {
    queryStatsProto.setScoringLatencyMs(value);
  }

  public static void setRankingLatencyMs(QueryStatsProto queryStatsProto, int value) {
    queryStatsProto.setRankingLatencyMs(value);
  }

  public static void setDocumentRetrievalLatencyMs(QueryStatsProto queryStatsProto, int value) {
    queryStatsProto.setDocumentRetrievalLatencyMs(value);
  }

  public static void setLockAcquisitionLatencyMs(QueryStatsProto queryStatsProto, int value) {
    queryStatsProto.setLockAcquisitionLatencyMs(value);
  }

  public static void setNativeToJavaStartTimestampMs(QueryStatsProto queryStatsProto, long value) {
    queryStatsProto.setNativeToJavaStartTimestampMs(value);
  }

  public static void setJavaToNativeJniLatencyMs(QueryStatsProto queryStatsProto, int value) {
    queryStatsProto.setJavaToNativeJniLatencyMs(value);
  }

  public static void setNativeToJavaJniLatencyMs(QueryStatsProto queryStatsProto, int value) {
    queryStatsProto.setNativeToJavaJniLatencyMs(value);
  }

  public static void setJoinLatencyMs(QueryStatsProto queryStatsProto, int value) {
    queryStatsProto.setJoinLatencyMs(value);
  }

  public static void setNumJoinedResultsReturnedCurrentPage(QueryStatsProto queryStatsProto, int value) {
    queryStatsProto.setNumJoinedResultsReturnedCurrentPage(value);
  }

  public static void setIsJoinQuery(QueryStatsProto queryStatsProto, boolean value) {
    queryStatsProto.setIsJoinQuery(value);
  }

  public static void setParentSearchStats(QueryStatsProto queryStatsProto, SearchStats searchStats) {
    queryStatsProto.setParentSearchStats(searchStats);
  }

  private void setLatencyMs(int value) {
    // Sets bit 1024 and stores the total latency, which is field number 10.
    this.bitField0_ |= 1024;
    this.latencyMs_ = value;
  }

  private void setNumDocumentsScored(int value) {
    this.bitField0_ |= 256;
    this.numDocumentsScored_ = value;
  }

  private void setNumNamespacesFiltered(int value) {
    this.bitField0_ |= 4;
    this.numNamespacesFiltered_ = value;
  }

  private void setNumSchemaTypesFiltered(int value) {
    this.bitField0_ |= 8;
    this.numSchemaTypesFiltered_ = value;
  }

  private void setNumTerms(int value) {
    this.bitField0_ |= 2;
    this.numTerms_ = value;
  }

  private void setParseQueryLatencyMs(int value) {
    this.bitField0_ |= 2048;
    this.parseQueryLatencyMs_ = value;
  }

  private void setQueryLength(int value) {
    this.bitField0_ |= 1;
    this.queryLength_ = value;
  }

  private void setRankingStrategy(ScoringSpecProto.RankingStrategy.Code code) {
    // The enum number is read before the bit is set, so a null code leaves the presence bits as
    // they were.
    this.rankingStrategy_ = code.getNumber();
    this.bitField0_ |= 16;
  }

  private void setScoringLatencyMs(int value) {
    this.bitField0_ |= 4096;
    this.scoringLatencyMs_ = value;
  }

  /**
   * Same dispatch scheme as SearchStats.dynamicMethod, returning this class's instances, builder,
   * field metadata and parser.
   */
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE:
        return new QueryStatsProto();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        // Names every field in ascending field-number order, with the verifier after
        // rankingStrategy_ and the two SearchStats fields at numbers 24 and 25. The lite runtime
        // locates fields by these names, so a renamed Java field must be renamed here too.
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "numTerms_", "numNamespacesFiltered_", "numSchemaTypesFiltered_", "rankingStrategy_", ScoringSpecProto.RankingStrategy.Code.internalGetVerifier(), "isFirstPage_", "requestedPageSize_", "numResultsReturnedCurrentPage_", "numDocumentsScored_", "latencyMs_", "parseQueryLatencyMs_", "scoringLatencyMs_", "rankingLatencyMs_", "documentRetrievalLatencyMs_", "numResultsWithSnippets_", "queryLength_", "lockAcquisitionLatencyMs_", "nativeToJavaStartTimestampMs_", "javaToNativeJniLatencyMs_", "nativeToJavaJniLatencyMs_", "joinLatencyMs_", "numJoinedResultsReturnedCurrentPage_", "isJoinQuery_", "parentSearchStats_", "childSearchStats_", "liteIndexHitBufferByteSize_", "liteIndexHitBufferUnsortedByteSize_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        // Same double-checked creation as in SearchStats, locked on QueryStatsProto.class.
        Parser<QueryStatsProto> parser = PARSER;
        if (parser == null) {
          synchronized (QueryStatsProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        // Constant 1 with SET ignored, exactly as in SearchStats.
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  @Override
  public int getNumTerms() {
    return this.numTerms_;
  }

  public final void setChildSearchStats(SearchStats searchStats) {
    // getClass() serves only as a null check: a null argument throws NullPointerException before
    // any field or bit changes.
    searchStats.getClass();
    this.childSearchStats_ = searchStats;
    // Bit 8388608 = 2^23 marks the child stats present.
    this.bitField0_ |= 8388608;
  }

  @Override
  public boolean hasRankingLatencyMs() {
    // Bit 8192 is rankingLatencyMs here; the same value stands for a different field in
    // SearchStats.
    return (this.bitField0_ & 8192) != 0;
  }

  public final void setDocumentRetrievalLatencyMs(int value) {
    this.bitField0_ |= 16384;
    this.documentRetrievalLatencyMs_ = value;
  }

  @Override
  public boolean hasLockAcquisitionLatencyMs() {
    return (this.bitField0_ & 32768) != 0;
  }

  public final void setIsFirstPage(boolean value) {
    // Bit 32 marks isFirstPage present, whichever boolean is stored.
    this.bitField0_ |= 32;
    this.isFirstPage_ = value;
  }

  @Override
  public boolean hasNumResultsWithSnippets() {
    return (this.bitField0_ & 512) != 0;
  }

  public final void setIsJoinQuery(boolean value) {
    this.bitField0_ |= 2097152;
    this.isJoinQuery_ = value;
  }

  public final void setJavaToNativeJniLatencyMs(int value) {
    this.bitField0_ |= 131072;
    this.javaToNativeJniLatencyMs_ = value;
  }

  @Override
  public long getLiteIndexHitBufferUnsortedByteSize() {
    return this.liteIndexHitBufferUnsortedByteSize_;
  }

  public final void setJoinLatencyMs(int value) {
    this.bitField0_ |= 524288;
    this.joinLatencyMs_ = value;
  }

  @Override
  public int getNumNamespacesFiltered() {
    return this.numNamespacesFiltered_;
  }

  @Override
  public boolean hasNumSchemaTypesFiltered() {
    return (this.bitField0_ & 8) != 0;
  }

  public final void setLiteIndexHitBufferByteSize(long value) {
    // Bit 16777216 = 2^24.
    this.bitField0_ |= 16777216;
    this.liteIndexHitBufferByteSize_ = value;
  }

  public final void clearChildSearchStats() {
    // The reference is set to null, not to the default instance, so getChildSearchStats and
    // mergeChildSearchStats take their null paths afterwards.
    this.childSearchStats_ = null;
    this.bitField0_ &= -8388609;
  }

  public final void setLiteIndexHitBufferUnsortedByteSize(long value) {
    // Bit 33554432 = 2^25 is the highest bit in use, so all 26 flags still fit in the int
    // bitField0_.
    this.bitField0_ |= 33554432;
    this.liteIndexHitBufferUnsortedByteSize_ = value;
  }

  @Override
  public boolean getIsJoinQuery() {
    return this.isJoinQuery_;
  }

  public final void clearDocumentRetrievalLatencyMs() {
    this.bitField0_ &= -16385;
    this.documentRetrievalLatencyMs_ = 0;
  }

  public final void setLockAcquisitionLatencyMs(int value) {
    this.bitField0_ |= 32768;
    this.lockAcquisitionLatencyMs_ = value;
  }

  @Override
  public boolean hasParseQueryLatencyMs() {
    return (this.bitField0_ & 2048) != 0;
  }

  public final void clearIsFirstPage() {
    // -33 is ~32, the isFirstPage bit.
    this.bitField0_ &= -33;
    this.isFirstPage_ = false;
  }

  public final void setNativeToJavaJniLatencyMs(int value) {
    this.bitField0_ |= 262144;
    this.nativeToJavaJniLatencyMs_ = value;
  }

  @Override
  public int getNumSchemaTypesFiltered() {
    return this.numSchemaTypesFiltered_;
  }

  public final void clearIsJoinQuery() {
    // -2097153 is ~2097152, the isJoinQuery bit.
    this.bitField0_ &= -2097153;
    this.isJoinQuery_ = false;
  }

  public final void setNativeToJavaStartTimestampMs(long value) {
    this.bitField0_ |= 65536;
    this.nativeToJavaStartTimestampMs_ = value;
  }

  public final void clearJavaToNativeJniLatencyMs() {
    this.bitField0_ &= -131073;
    this.javaToNativeJniLatencyMs_ = 0;
  }

  public final void clearJoinLatencyMs() {
    this.bitField0_ &= -524289;
    this.joinLatencyMs_ = 0;
  }

  public final void setNumJoinedResultsReturnedCurrentPage(int value) {
    this.bitField0_ |= 1048576;
    this.numJoinedResultsReturnedCurrentPage_ = value;
  }

  @Override
  public boolean hasScoringLatencyMs() {
    return (this.bitField0_ & 4096) != 0;
  }

  @Override
  public boolean hasQueryLength() {
    return (this.bitField0_ & 1) != 0;
  }

  @Override
  public boolean hasLiteIndexHitBufferUnsortedByteSize() {
    return (this.bitField0_ & 33554432) != 0;
  }

  public final void clearLiteIndexHitBufferByteSize() {
    this.bitField0_ &= -16777217;
    // Resets to 0L, the long field's default.
    this.liteIndexHitBufferByteSize_ = 0L;
  }

  public final void setNumResultsReturnedCurrentPage(int value) {
    this.bitField0_ |= 128;
    this.numResultsReturnedCurrentPage_ = value;
  }

  @Override
  public int getDocumentRetrievalLatencyMs() {
    return this.documentRetrievalLatencyMs_;
  }

  public final void clearLiteIndexHitBufferUnsortedByteSize() {
    this.bitField0_ &= -33554433;
    this.liteIndexHitBufferUnsortedByteSize_ = 0L;
  }

  public final void setNumResultsWithSnippets(int value) {
    this.bitField0_ |= 512;
    this.numResultsWithSnippets_ = value;
  }

  @Override
  public int getJoinLatencyMs() {
    return this.joinLatencyMs_;
  }

  public final void clearLockAcquisitionLatencyMs() {
    this.bitField0_ &= -32769;
    this.lockAcquisitionLatencyMs_ = 0;
  }

  public final void clearNativeToJavaJniLatencyMs() {
    this.bitField0_ &= -262145;
    this.nativeToJavaJniLatencyMs_ = 0;
  }

  public final void clearNativeToJavaStartTimestampMs() {
    this.bitField0_ &= -65537;
    this.nativeToJavaStartTimestampMs_ = 0L;
  }

  public final void setParentSearchStats(SearchStats searchStats) {
    // Null check through getClass(), before the reference or bit 4194304 changes.
    searchStats.getClass();
    this.parentSearchStats_ = searchStats;
    this.bitField0_ |= 4194304;
  }

  @Override
  public int getRankingLatencyMs() {
    return this.rankingLatencyMs_;
  }

  @Override
  public long getLiteIndexHitBufferByteSize() {
    return this.liteIndexHitBufferByteSize_;
  }

  @Override
  public int getNumResultsReturnedCurrentPage() {
    return this.numResultsReturnedCurrentPage_;
  }

  public final void clearNumJoinedResultsReturnedCurrentPage() {
    this.bitField0_ &= -1048577;
    this.numJoinedResultsReturnedCurrentPage_ = 0;
  }

  @Override
  public boolean hasRankingStrategy() {
    return (this.bitField0_ & 16) != 0;
  }

  @Override
  public SearchStats getChildSearchStats() {
    SearchStats searchStats = this.childSearchStats_;
    // Substitutes the shared default instance for null, so a chained read like
    // getChildSearchStats().getNumTerms() returns 0 instead of throwing when there are no child
    // stats.
    return searchStats == null ? SearchStats.getDefaultInstance() : searchStats;
  }

  public final void setRankingLatencyMs(int value) {
    this.bitField0_ |= 8192;
    this.rankingLatencyMs_ = value;
  }

  @Override
  public SearchStats getParentSearchStats() {
    SearchStats searchStats = this.parentSearchStats_;
    // Same null-to-default substitution, for the parent stats.
    return searchStats == null ? SearchStats.getDefaultInstance() : searchStats;
  }

  public final void clearNumResultsReturnedCurrentPage() {
    this.bitField0_ &= -129;
    this.numResultsReturnedCurrentPage_ = 0;
  }

  public final void clearNumResultsWithSnippets() {
    this.bitField0_ &= -513;
    this.numResultsWithSnippets_ = 0;
  }

  public final void setRequestedPageSize(int value) {
    this.bitField0_ |= 64;
    this.requestedPageSize_ = value;
  }

  @Override
  public int getRequestedPageSize() {
    return this.requestedPageSize_;
  }

  @Override
  public int getLockAcquisitionLatencyMs() {
    return this.lockAcquisitionLatencyMs_;
  }

  @Override
  public boolean hasNumJoinedResultsReturnedCurrentPage() {
    return (this.bitField0_ & 1048576) != 0;
  }

  public final void clearParentSearchStats() {
    this.parentSearchStats_ = null;
    this.bitField0_ &= -4194305;
  }

  @Override
  public boolean hasNumDocumentsScored() {
    return (this.bitField0_ & 256) != 0;
  }

  @Override
  public int getNumDocumentsScored() {
    return this.numDocumentsScored_;
  }

  public final void clearRankingLatencyMs() {
    this.bitField0_ &= -8193;
    this.rankingLatencyMs_ = 0;
  }

  public final void clearRequestedPageSize() {
    this.bitField0_ &= -65;
    this.requestedPageSize_ = 0;
  }

  @Override
  public boolean hasRequestedPageSize() {
    return (this.bitField0_ & 64) != 0;
  }

  @Override
  public int getNativeToJavaJniLatencyMs() {
    return this.nativeToJavaJniLatencyMs_;
  }

  @Override
  public int getScoringLatencyMs() {
    return this.scoringLatencyMs_;
  }

  @Override
  public int getNumJoinedResultsReturnedCurrentPage() {
    return this.numJoinedResultsReturnedCurrentPage_;
  }

  public final void mergeChildSearchStats(SearchStats searchStats) {
    // Null check up front, so a null argument leaves the field and its bit unchanged.
    searchStats.getClass();
    SearchStats current = this.childSearchStats_;
    // Nothing to combine with: an unset field, or one holding the default instance, takes the
    // argument itself as its new value.
    if (current == null || current == SearchStats.getDefaultInstance()) {
      this.childSearchStats_ = searchStats;
    } else {
      // Otherwise starts a SearchStats builder from the stored stats, passes searchStats to qk,
      // and stores the result of buildPartial() in place of the previous message object.
      this.childSearchStats_ = SearchStats.newBuilder(this.childSearchStats_).qk(searchStats).buildPartial();
    }
    // The bit is set in both branches, so the field always reads as present afterwards.
    this.bitField0_ |= 8388608;
  }

  @Override
  public boolean hasNumNamespacesFiltered() {
    return (this.bitField0_ & 4) != 0;
  }

  @Override
  public int getJavaToNativeJniLatencyMs() {
    return this.javaToNativeJniLatencyMs_;
  }

  @Override
  public boolean hasIsFirstPage() {
    return (this.bitField0_ & 32) != 0;
  }

  public static Builder newBuilder() {
    // The result is cast to this class's Builder, the type that dynamicMethod's NEW_BUILDER case
    // constructs.
    return (Builder) DEFAULT_INSTANCE.Hd();
  }

  public static Builder newBuilder(QueryStatsProto queryStatsProto) {
    // Builder starting from the given message's contents, via createBuilder on the default
    // instance.
    return (Builder) DEFAULT_INSTANCE.createBuilder(queryStatsProto);
  }

  public static QueryStatsProto parseFrom(InputStream inputStream) throws IOException {
    return GeneratedMessageLite.lk(DEFAULT_INSTANCE, inputStream);
  }

  public static QueryStatsProto parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageLite.mk(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public final void mergeParentSearchStats(SearchStats searchStats) {
    // Null check before the stored parent is read or replaced.
    searchStats.getClass();
    SearchStats current = this.parentSearchStats_;
    // Same adopt-or-combine rule as mergeChildSearchStats, applied to the parent field.
    if (current == null || current == SearchStats.getDefaultInstance()) {
      this.parentSearchStats_ = searchStats;
    } else {
      this.parentSearchStats_ = SearchStats.newBuilder(this.parentSearchStats_).qk(searchStats).buildPartial();
    }
    // Bit 4194304 = 2^22 is set in both branches.
    this.bitField0_ |= 4194304;
  }

  @Override
  public boolean hasJoinLatencyMs() {
    return (this.bitField0_ & 524288) != 0;
  }

  @Override
  public boolean hasNativeToJavaStartTimestampMs() {
    return (this.bitField0_ & 65536) != 0;
  }

  @Override
  public boolean hasNativeToJavaJniLatencyMs() {
    return (this.bitField0_ & 262144) != 0;
  }

  @Override
  public boolean hasDocumentRetrievalLatencyMs() {
    return (this.bitField0_ & 16384) != 0;
  }

  @Override
  public int getParseQueryLatencyMs() {
    return this.parseQueryLatencyMs_;
  }

  @Override
  public boolean hasLiteIndexHitBufferByteSize() {
    return (this.bitField0_ & 16777216) != 0;
  }

  @Override
  public ScoringSpecProto.RankingStrategy.Code getRankingStrategy() {
    // Falls back to NONE when Code.forNumber finds no constant for the stored number.
    ScoringSpecProto.RankingStrategy.Code code = ScoringSpecProto.RankingStrategy.Code.forNumber(this.rankingStrategy_);
    return code == null ? ScoringSpecProto.RankingStrategy.Code.NONE : code;
  }

  @Override
  public int getQueryLength() {
    return this.queryLength_;
  }

  @Override
  public boolean hasJavaToNativeJniLatencyMs() {
    return (this.bitField0_ & 131072) != 0;
  }

  @Override
  public boolean hasIsJoinQuery() {
    return (this.bitField0_ & 2097152) != 0;
  }

  @Override
  public boolean getIsFirstPage() {
    return this.isFirstPage_;
  }

  @Override
  public boolean hasNumResultsReturnedCurrentPage() {
    return (this.bitField0_ & 128) != 0;
  }

  @Override
  public int getNumResultsWithSnippets() {
    return this.numResultsWithSnippets_;
  }

  @Override
  public int getLatencyMs() {
    return this.latencyMs_;
  }

  @Override
  public boolean hasNumTerms() {
    return (this.bitField0_ & 2) != 0;
  }

  @Override
  public long getNativeToJavaStartTimestampMs() {
    return this.nativeToJavaStartTimestampMs_;
  }

  @Override
  public boolean hasParentSearchStats() {
    // Tracks bit 4194304: true after a set or merge, false after clearParentSearchStats.
    return (this.bitField0_ & 4194304) != 0;
  }

  @Override
  public boolean hasChildSearchStats() {
    return (this.bitField0_ & 8388608) != 0;
  }

  @Override
  public boolean hasLatencyMs() {
    return (this.bitField0_ & 1024) != 0;
  }

  public static QueryStatsProto parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
    // Throws InvalidProtocolBufferException when the bytes are not a valid encoding of this
    // message.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static QueryStatsProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Identical to getDefaultInstance; Builder's constructor uses this name.
   */
  public static QueryStatsProto getDefaultInstanceRef() {
    return DEFAULT_INSTANCE;
  }

  public static QueryStatsProto parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
  }

  public static QueryStatsProto parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
  }

  public static QueryStatsProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageLite.qk(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static QueryStatsProto parseDelimitedFrom(InputStream inputStream) throws IOException {
    return GeneratedMessageLite.rk(DEFAULT_INSTANCE, inputStream);
  }

  public static QueryStatsProto parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageLite.sk(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static QueryStatsProto parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static QueryStatsProto parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
  }

  public static QueryStatsProto parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
    // Throws InvalidProtocolBufferException when the array is not a valid encoding.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  public static QueryStatsProto parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
  }

  public static Parser<QueryStatsProto> parser() {
    // Returns the parser created lazily by the GET_PARSER case of dynamicMethod.
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Read-only view of SearchStats, implemented by both the message and its Builder, so code can
   * read either one. Each get returns the stored value, which is 0, false or NONE when unset, and
   * each has reports the field's presence bit.
   */
  public interface SearchStatsOrBuilder extends MessageLiteOrBuilder {
    int getNumTerms();

    int getQueryProcessorParserConsumeQueryLatencyMs();

    boolean hasQueryProcessorParserConsumeQueryLatencyMs();

    boolean hasParseQueryLatencyMs();

    boolean hasNumFetchedHitsLiteIndex();

    boolean hasQueryLength();

    boolean hasNumDocumentsScored();

    int getNumNamespacesFiltered();

    boolean hasNumSchemaTypesFiltered();

    boolean hasQueryProcessorLexerExtractTokenLatencyMs();

    boolean hasNumFetchedHitsIntegerIndex();

    int getNumSchemaTypesFiltered();

    int getQueryProcessorLexerExtractTokenLatencyMs();

    boolean hasScoringLatencyMs();

    boolean hasNumFetchedHitsMainIndex();

    int getNumFetchedHitsMainIndex();

    boolean hasQueryProcessorQueryVisitorLatencyMs();

    boolean hasRankingStrategy();

    boolean hasIsNumericQuery();

    int getNumFetchedHitsIntegerIndex();

    int getNumDocumentsScored();

    int getScoringLatencyMs();

    boolean hasNumNamespacesFiltered();

    int getParseQueryLatencyMs();

    /**
     * The implementations here never return null; they fall back to NONE.
     */
    ScoringSpecProto.RankingStrategy.Code getRankingStrategy();

    int getQueryLength();

    int getQueryProcessorQueryVisitorLatencyMs();

    /**
     * False both when unset and when set to false; pair it with hasIsNumericQuery.
     */
    boolean getIsNumericQuery();

    boolean hasNumTerms();

    /**
     * Returns 0 when unset; hasNumFetchedHitsLiteIndex reports presence.
     */
    int getNumFetchedHitsLiteIndex();
  }
}
