/*
 * Holds one lite protocol-buffer message of int counts, long sizes and a repeated list of q0_2
 * entries, together with the nested Builder that edits it. Each scalar field pairs a value with a
 * presence bit in bitField0_: setters OR the bit in, clearers AND it out and zero the value, and
 * has-methods test it. Builder mutators call lk() and then a static helper that forwards to the
 * matching instance method on this.O, while Builder getters read this.O directly. Parsing, builder
 * creation and the uf dispatch all start from the single DEFAULT_INSTANCE built in the static
 * initializer.
 */
package com.google.android.icing.proto;

import app.index.NamespaceStorageInfoOrBuilder;
import app.index.ScoringSpecOrBuilder;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.a_2;
import com.google.android.icing.protobuf.m1_2.l_2;
import com.google.android.icing.protobuf.s0_2;
import com.google.android.icing.protobuf.Parser;
import com.google.android.icing.protobuf.y_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * The *_FIELD_NUMBER constants number the fields 1 to 15, and the names in uf's BUILD_MESSAGE_INFO
 * array follow that same order. Scalar getters return 0 when a field was never set or was cleared,
 * so callers tell "unset" from "set to 0" only through the matching has-method.
 */
public final class t_2 extends GeneratedMessageLite<t_2, com.google.android.icing.proto.Builder> implements ScoringSpecOrBuilder {
    public static final int CORPUS_MAPPER_SIZE_FIELD_NUMBER = 10;
    public static final int CORPUS_SCORE_CACHE_SIZE_FIELD_NUMBER = 11;
    private static final t_2 DEFAULT_INSTANCE;
    public static final int DOCUMENT_ID_MAPPER_SIZE_FIELD_NUMBER = 7;
    public static final int DOCUMENT_LOG_SIZE_FIELD_NUMBER = 5;
    public static final int DOCUMENT_STORE_SIZE_FIELD_NUMBER = 4;
    public static final int FILTER_CACHE_SIZE_FIELD_NUMBER = 9;
    public static final int KEY_MAPPER_SIZE_FIELD_NUMBER = 6;
    public static final int NAMESPACE_ID_MAPPER_SIZE_FIELD_NUMBER = 12;
    public static final int NAMESPACE_STORAGE_INFO_FIELD_NUMBER = 14;
    public static final int NUM_ALIVE_DOCUMENTS_FIELD_NUMBER = 1;
    public static final int NUM_DELETED_DOCUMENTS_FIELD_NUMBER = 2;
    public static final int NUM_EXPIRED_DOCUMENTS_FIELD_NUMBER = 3;
    public static final int NUM_NAMESPACES_FIELD_NUMBER = 13;
    /**
     * Created lazily by uf's GET_PARSER case using double-checked locking; volatile makes a parser
     * published by one thread visible to the others.
     */
    private static volatile Parser<t_2> PARSER = null;
    public static final int SCORABLE_PROPERTY_CACHE_SIZE_FIELD_NUMBER = 15;
    public static final int SCORE_CACHE_SIZE_FIELD_NUMBER = 8;
    /**
     * Presence bits for the 14 scalar fields: numAliveDocuments 1, numDeletedDocuments 2,
     * numExpiredDocuments 4, documentStoreSize 8, documentLogSize 16, keyMapperSize 32,
     * documentIdMapperSize 64, scoreCacheSize 128, filterCacheSize 256, corpusMapperSize 512,
     * corpusScoreCacheSize 1024, namespaceIdMapperSize 2048, scorablePropertyCacheSize 4096,
     * numNamespaces 8192. From field 13 on, bit order departs from field numbers: field 15 uses
     * 4096 and field 13 uses 8192. The repeated list has no bit.
     */
    private int bitField0_;
    private long corpusMapperSize_;
    private long corpusScoreCacheSize_;
    private long documentIdMapperSize_;
    private long documentLogSize_;
    private long documentStoreSize_;
    private long filterCacheSize_;
    private long keyMapperSize_;
    private long namespaceIdMapperSize_;
    private int numAliveDocuments_;
    private int numDeletedDocuments_;
    private int numExpiredDocuments_;
    private int numNamespaces_;
    /**
     * Starts as the list returned by GeneratedMessageLite.bh(). Every in-place edit first goes
     * through ensureNamespaceStorageInfoIsMutable, and clearNamespaceStorageInfo swaps in a fresh
     * bh() list instead of emptying this one.
     */
    private l_2<q0_2> namespaceStorageInfo_ = GeneratedMessageLite.bh();
    private long scorablePropertyCacheSize_;
    private long scoreCacheSize_;

    /**
     * Thin editing wrapper whose every method delegates to this.O. Mutators return this so calls
     * can be chained.
     */
    public static final class Builder extends GeneratedMessageLite.b_2<t_2, com.google.android.icing.proto.Builder> implements ScoringSpecOrBuilder {
        public Builder() {
            // Hands the shared default message to the superclass constructor, so a new builder
            // starts from all fields unset and an empty list.
            super(t_2.defaultInstance());
        }

        /**
         * Every mutator in this class keeps one order: lk() first, then the static t_2 helper
         * applied to this.O, then return this. Getters and has-methods skip lk() and read this.O
         * as it currently stands.
         */
        public Builder addAllNamespaceStorageInfo(Iterable<? extends q0_2> iterable) {
            lk();
            t_2.addAllNamespaceStorageInfo(this.O, iterable);
            return this;
        }

        /**
         * The index follows the List.add(int, E) contract: with two entries, i = 2 appends, i = 0
         * inserts at the front and shifts the others up, and anything outside 0..2 is out of
         * range.
         */
        public Builder addNamespaceStorageInfo(int i, q0_2 value) {
            lk();
            t_2.addNamespaceStorageInfo(this.O, i, value);
            return this;
        }

        /**
         * Calls build() on the passed q0_2.b_2 at this moment and inserts the result. A null
         * builder throws NullPointerException after lk() has run but before the list is touched.
         */
        public Builder addNamespaceStorageInfo(int i, q0_2.b_2 builder) {
            lk();
            t_2.addNamespaceStorageInfo(this.O, i, builder.build());
            return this;
        }

        public Builder addNamespaceStorageInfo(q0_2 value) {
            lk();
            t_2.addNamespaceStorageInfo(this.O, value);
            return this;
        }

        public Builder addNamespaceStorageInfo(q0_2.b_2 builder) {
            lk();
            t_2.addNamespaceStorageInfo(this.O, builder.build());
            return this;
        }

        @Override
        public q0_2 getNamespaceStorageInfo(int i) {
            return this.O.getNamespaceStorageInfo(i);
        }

        public Builder clearCorpusMapperSize() {
            lk();
            t_2.clearCorpusMapperSize(this.O);
            return this;
        }

        public Builder clearCorpusScoreCacheSize() {
            lk();
            t_2.clearCorpusScoreCacheSize(this.O);
            return this;
        }

        public Builder clearDocumentIdMapperSize() {
            lk();
            t_2.clearDocumentIdMapperSize(this.O);
            return this;
        }

        public Builder clearDocumentLogSize() {
            lk();
            t_2.clearDocumentLogSize(this.O);
            return this;
        }

        public Builder clearDocumentStoreSize() {
            lk();
            t_2.clearDocumentStoreSize(this.O);
            return this;
        }

        public Builder clearFilterCacheSize() {
            lk();
            t_2.clearFilterCacheSize(this.O);
            return this;
        }

        public Builder clearKeyMapperSize() {
            lk();
            t_2.clearKeyMapperSize(this.O);
            return this;
        }

        public Builder clearNamespaceIdMapperSize() {
            lk();
            t_2.clearNamespaceIdMapperSize(this.O);
            return this;
        }

        /**
         * Goes to the message's clear, which replaces the list wholesale instead of removing
         * entries one by one.
         */
        public Builder clearNamespaceStorageInfo() {
            lk();
            t_2.clearNamespaceStorageInfo(this.O);
            return this;
        }

        public Builder clearNumAliveDocuments() {
            lk();
            t_2.clearNumAliveDocuments(this.O);
            return this;
        }

        public Builder clearNumDeletedDocuments() {
            lk();
            t_2.clearNumDeletedDocuments(this.O);
            return this;
        }

        public Builder clearNumExpiredDocuments() {
            lk();
            t_2.clearNumExpiredDocuments(this.O);
            return this;
        }

        public Builder clearNumNamespaces() {
            lk();
            t_2.clearNumNamespaces(this.O);
            return this;
        }

        public Builder clearScorablePropertyCacheSize() {
            lk();
            t_2.clearScorablePropertyCacheSize(this.O);
            return this;
        }

        public Builder clearScoreCacheSize() {
            lk();
            t_2.clearScoreCacheSize(this.O);
            return this;
        }

        @Override
        public boolean hasScoreCacheSize() {
            return this.O.hasScoreCacheSize();
        }

        @Override
        public boolean hasNumNamespaces() {
            return this.O.hasNumNamespaces();
        }

        @Override
        public boolean hasKeyMapperSize() {
            return this.O.hasKeyMapperSize();
        }

        @Override
        public boolean hasNamespaceIdMapperSize() {
            return this.O.hasNamespaceIdMapperSize();
        }

        @Override
        public boolean hasNumDeletedDocuments() {
            return this.O.hasNumDeletedDocuments();
        }

        @Override
        public boolean hasScorablePropertyCacheSize() {
            return this.O.hasScorablePropertyCacheSize();
        }

        @Override
        public long getDocumentLogSize() {
            return this.O.getDocumentLogSize();
        }

        /**
         * Follows List.remove(int): removing index 0 from [a, b, c] leaves [b, c], so indexes held
         * for later entries shift down by one.
         */
        public Builder removeNamespaceStorageInfo(int i) {
            lk();
            t_2.removeNamespaceStorageInfo(this.O, i);
            return this;
        }

        @Override
        public int getNumDeletedDocuments() {
            return this.O.getNumDeletedDocuments();
        }

        @Override
        public boolean hasNumAliveDocuments() {
            return this.O.hasNumAliveDocuments();
        }

        @Override
        public int getNumAliveDocuments() {
            return this.O.getNumAliveDocuments();
        }

        @Override
        public boolean hasDocumentLogSize() {
            return this.O.hasDocumentLogSize();
        }

        @Override
        public long getCorpusMapperSize() {
            return this.O.getCorpusMapperSize();
        }

        @Override
        public boolean hasCorpusMapperSize() {
            return this.O.hasCorpusMapperSize();
        }

        @Override
        public long getCorpusScoreCacheSize() {
            return this.O.getCorpusScoreCacheSize();
        }

        @Override
        public int getNumNamespaces() {
            return this.O.getNumNamespaces();
        }

        @Override
        public int getNumExpiredDocuments() {
            return this.O.getNumExpiredDocuments();
        }

        @Override
        public long getScoreCacheSize() {
            return this.O.getScoreCacheSize();
        }

        @Override
        public long getNamespaceIdMapperSize() {
            return this.O.getNamespaceIdMapperSize();
        }

        @Override
        public boolean hasDocumentIdMapperSize() {
            return this.O.hasDocumentIdMapperSize();
        }

        @Override
        public boolean hasNumExpiredDocuments() {
            return this.O.hasNumExpiredDocuments();
        }

        @Override
        public boolean hasFilterCacheSize() {
            return this.O.hasFilterCacheSize();
        }

        @Override
        public boolean hasDocumentStoreSize() {
            return this.O.hasDocumentStoreSize();
        }

        @Override
        public long getFilterCacheSize() {
            return this.O.getFilterCacheSize();
        }

        @Override
        public List<q0_2> getNamespaceStorageInfoList() {
            // Wraps the message's list in Collections.unmodifiableList, so writes through the
            // returned view throw UnsupportedOperationException and every edit has to go through
            // this Builder's mutators.
            return Collections.unmodifiableList(((t_2) this.O).getNamespaceStorageInfoList());
        }

        @Override
        public long getKeyMapperSize() {
            return this.O.getKeyMapperSize();
        }

        @Override
        public long getDocumentIdMapperSize() {
            return this.O.getDocumentIdMapperSize();
        }

        @Override
        public int getNamespaceStorageInfoCount() {
            return this.O.getNamespaceStorageInfoCount();
        }

        @Override
        public long getScorablePropertyCacheSize() {
            return this.O.getScorablePropertyCacheSize();
        }

        @Override
        public long getDocumentStoreSize() {
            return this.O.getDocumentStoreSize();
        }

        @Override
        public boolean hasCorpusScoreCacheSize() {
            return this.O.hasCorpusScoreCacheSize();
        }

        /**
         * Stores any long, 0 and negatives included, with no range check, and marks the field
         * present.
         */
        public Builder setCorpusMapperSize(long value) {
            lk();
            t_2.setCorpusMapperSize(this.O, value);
            return this;
        }

        public Builder setCorpusScoreCacheSize(long value) {
            lk();
            t_2.setCorpusScoreCacheSize(this.O, value);
            return this;
        }

        public Builder setDocumentIdMapperSize(long value) {
            lk();
            t_2.setDocumentIdMapperSize(this.O, value);
            return this;
        }

        public Builder setDocumentLogSize(long value) {
            lk();
            t_2.setDocumentLogSize(this.O, value);
            return this;
        }

        public Builder setDocumentStoreSize(long value) {
            lk();
            t_2.setDocumentStoreSize(this.O, value);
            return this;
        }

        public Builder setFilterCacheSize(long value) {
            lk();
            t_2.setFilterCacheSize(this.O, value);
            return this;
        }

        public Builder setKeyMapperSize(long value) {
            lk();
            t_2.setKeyMapperSize(this.O, value);
            return this;
        }

        public Builder setNamespaceIdMapperSize(long value) {
            lk();
            t_2.setNamespaceIdMapperSize(this.O, value);
            return this;
        }

        /**
         * Replaces the entry at i, which must be in 0..count-1; the list size does not change.
         */
        public Builder setNamespaceStorageInfo(int i, q0_2 value) {
            lk();
            t_2.setNamespaceStorageInfo(this.O, i, value);
            return this;
        }

        /**
         * Builds the given q0_2.b_2 now and stores the result at index i, with the same index rule
         * as the q0_2 overload.
         */
        public Builder setNamespaceStorageInfo(int i, q0_2.b_2 builder) {
            lk();
            t_2.setNamespaceStorageInfo(this.O, i, builder.build());
            return this;
        }

        /**
         * Any int is accepted, negatives included; the value and its presence bit are set
         * together.
         */
        public Builder setNumAliveDocuments(int value) {
            lk();
            t_2.setNumAliveDocuments(this.O, value);
            return this;
        }

        public Builder setNumDeletedDocuments(int value) {
            lk();
            t_2.setNumDeletedDocuments(this.O, value);
            return this;
        }

        public Builder setNumExpiredDocuments(int value) {
            lk();
            t_2.setNumExpiredDocuments(this.O, value);
            return this;
        }

        public Builder setNumNamespaces(int value) {
            lk();
            t_2.setNumNamespaces(this.O, value);
            return this;
        }

        public Builder setScorablePropertyCacheSize(long value) {
            lk();
            t_2.setScorablePropertyCacheSize(this.O, value);
            return this;
        }

        public Builder setScoreCacheSize(long value) {
            lk();
            t_2.setScoreCacheSize(this.O, value);
            return this;
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned exactly once, when the class loads. Every parse method,
        // both newBuilder overloads, parser() and uf's GET_DEFAULT_INSTANCE case read it, so it
        // has to exist before any of them run.
        t_2 defaultInstance = new t_2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.Dk(t_2.class, defaultInstance);
    }

    /**
     * Returns the same object as getDefaultInstance(); the Builder constructor uses this method.
     */
    public static t_2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Static helpers through which the builder mutates its message.
    public static void setNumAliveDocuments(t_2 message, int value) {
        message.setNumAliveDocuments(value);
    }

    public static void clearDocumentLogSize(t_2 message) {
        message.clearDocumentLogSize();
    }

    public static void setKeyMapperSize(t_2 message, long value) {
        message.setKeyMapperSize(value);
    }

    public static void clearKeyMapperSize(t_2 message) {
        message.clearKeyMapperSize();
    }

    public static void setDocumentIdMapperSize(t_2 message, long value) {
        message.setDocumentIdMapperSize(value);
    }

    public static void clearDocumentIdMapperSize(t_2 message) {
        message.clearDocumentIdMapperSize();
    }

    public static void setScoreCacheSize(t_2 message, long value) {
        message.setScoreCacheSize(value);
    }

    public static void clearScoreCacheSize(t_2 message) {
        message.clearScoreCacheSize();
    }

    public static void setFilterCacheSize(t_2 message, long value) {
        message.setFilterCacheSize(value);
    }

    public static void clearFilterCacheSize(t_2 message) {
        message.clearFilterCacheSize();
    }

    public static void setCorpusMapperSize(t_2 message, long value) {
        message.setCorpusMapperSize(value);
    }

    public static void clearNumAliveDocuments(t_2 message) {
        message.clearNumAliveDocuments();
    }

    public static void clearCorpusMapperSize(t_2 message) {
        message.clearCorpusMapperSize();
    }

    public static void setCorpusScoreCacheSize(t_2 message, long value) {
        message.setCorpusScoreCacheSize(value);
    }

    public static void clearCorpusScoreCacheSize(t_2 message) {
        message.clearCorpusScoreCacheSize();
    }

    public static void setNamespaceIdMapperSize(t_2 message, long value) {
        message.setNamespaceIdMapperSize(value);
    }

    public static void clearNamespaceIdMapperSize(t_2 message) {
        message.clearNamespaceIdMapperSize();
    }

    public static void setScorablePropertyCacheSize(t_2 message, long value) {
        message.setScorablePropertyCacheSize(value);
    }

    public static void clearScorablePropertyCacheSize(t_2 message) {
        message.clearScorablePropertyCacheSize();
    }

    public static void setNumNamespaces(t_2 message, int value) {
        message.setNumNamespaces(value);
    }

    public static void clearNumNamespaces(t_2 message) {
        message.clearNumNamespaces();
    }

    public static void setNamespaceStorageInfo(t_2 message, int i, q0_2 value) {
        message.setNamespaceStorageInfo(i, value);
    }

    public static void setNumDeletedDocuments(t_2 message, int value) {
        message.setNumDeletedDocuments(value);
    }

    public static void addNamespaceStorageInfo(t_2 message, q0_2 value) {
        message.addNamespaceStorageInfo(value);
    }

    public static void addNamespaceStorageInfo(t_2 message, int i, q0_2 value) {
        message.addNamespaceStorageInfo(i, value);
    }

    /**
     * The parameter is a raw Iterable and is passed unchanged to the typed instance method.
     */
    public static void addAllNamespaceStorageInfo(t_2 message, Iterable iterable) {
        message.addAllNamespaceStorageInfo(iterable);
    }

    public static void clearNamespaceStorageInfo(t_2 message) {
        message.clearNamespaceStorageInfo();
    }

    public static void removeNamespaceStorageInfo(t_2 message, int i) {
        message.removeNamespaceStorageInfo(i);
    }

    public static void clearNumDeletedDocuments(t_2 message) {
        message.clearNumDeletedDocuments();
    }

    public static void setNumExpiredDocuments(t_2 message, int value) {
        message.setNumExpiredDocuments(value);
    }

    public static void clearNumExpiredDocuments(t_2 message) {
        message.clearNumExpiredDocuments();
    }

    public static void setDocumentStoreSize(t_2 message, long value) {
        message.setDocumentStoreSize(value);
    }

    public static void clearDocumentStoreSize(t_2 message) {
        message.clearDocumentStoreSize();
    }

    public static void setDocumentLogSize(t_2 message, long value) {
        message.setDocumentLogSize(value);
    }

    /**
     * Makes the list modifiable before handing it, together with the iterable, to a_2.v.
     */
    public final void addAllNamespaceStorageInfo(Iterable<? extends q0_2> iterable) {
        ensureNamespaceStorageInfoIsMutable();
        a_2.v(iterable, this.namespaceStorageInfo_);
    }

    public final void addNamespaceStorageInfo(int i, q0_2 value) {
        // getClass() on a null value throws NullPointerException before
        // ensureNamespaceStorageInfoIsMutable runs, so a null leaves the list object as it was.
        value.getClass();
        ensureNamespaceStorageInfoIsMutable();
        this.namespaceStorageInfo_.add(i, value);
    }

    public final void addNamespaceStorageInfo(q0_2 value) {
        value.getClass();
        ensureNamespaceStorageInfoIsMutable();
        this.namespaceStorageInfo_.add(value);
    }

    public final void clearCorpusMapperSize() {
        // -513 is ~512 in two's complement, so the AND clears only the corpusMapperSize bit and
        // keeps every other bit. Each clear method below pairs its field's bit with the matching
        // negative mask, ~bit.
        this.bitField0_ &= -513;
        this.corpusMapperSize_ = 0;
    }

    public final void clearCorpusScoreCacheSize() {
        this.bitField0_ &= -1025;
        this.corpusScoreCacheSize_ = 0;
    }

    public final void clearDocumentIdMapperSize() {
        this.bitField0_ &= -65;
        this.documentIdMapperSize_ = 0;
    }

    public final void clearDocumentLogSize() {
        this.bitField0_ &= -17;
        this.documentLogSize_ = 0;
    }

    public final void clearDocumentStoreSize() {
        this.bitField0_ &= -9;
        this.documentStoreSize_ = 0;
    }

    public final void clearFilterCacheSize() {
        this.bitField0_ &= -257;
        this.filterCacheSize_ = 0;
    }

    public final void clearKeyMapperSize() {
        this.bitField0_ &= -33;
        this.keyMapperSize_ = 0;
    }

    public final void clearNamespaceIdMapperSize() {
        this.bitField0_ &= -2049;
        this.namespaceIdMapperSize_ = 0;
    }

    public final void clearNamespaceStorageInfo() {
        // ensureNamespaceStorageInfoIsMutable is not needed here because the old list is dropped
        // rather than edited.
        this.namespaceStorageInfo_ = GeneratedMessageLite.bh();
    }

    public final void clearNumAliveDocuments() {
        this.bitField0_ &= -2;
        this.numAliveDocuments_ = 0;
    }

    public final void clearNumDeletedDocuments() {
        this.bitField0_ &= -3;
        this.numDeletedDocuments_ = 0;
    }

    public final void clearNumExpiredDocuments() {
        this.bitField0_ &= -5;
        this.numExpiredDocuments_ = 0;
    }

    public final void clearNumNamespaces() {
        this.bitField0_ &= -8193;
        this.numNamespaces_ = 0;
    }

    public final void clearScorablePropertyCacheSize() {
        this.bitField0_ &= -4097;
        this.scorablePropertyCacheSize_ = 0;
    }

    public final void clearScoreCacheSize() {
        this.bitField0_ &= -129;
        this.scoreCacheSize_ = 0;
    }

    /**
     * Replaces the list with GeneratedMessageLite.fk(list) only when isModifiable() is false. Add,
     * set, remove and addAll call this before writing, so their writes land on a list that reports
     * itself modifiable. Skipping this call before a new write path would send the write to the
     * unmodifiable list.
     */
    public final void ensureNamespaceStorageInfoIsMutable() {
        l_2<q0_2> list = this.namespaceStorageInfo_;
        if (!list.isModifiable()) {
            this.namespaceStorageInfo_ = GeneratedMessageLite.fk(list);
        }
    }

    public static t_2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the stored entry itself, typed as NamespaceStorageInfoOrBuilder, with the same
     * 0..count-1 index rule as getNamespaceStorageInfo.
     */
    public NamespaceStorageInfoOrBuilder getNamespaceStorageInfoOrBuilder(int i) {
        return this.namespaceStorageInfo_.get(i);
    }

    /**
     * Returns the field itself, not a copy or an unmodifiable wrapper.
     */
    public List<? extends NamespaceStorageInfoOrBuilder> getNamespaceStorageInfoOrBuilderList() {
        return this.namespaceStorageInfo_;
    }

    public static Builder newBuilder() {
        // The result of DEFAULT_INSTANCE.Hd() is cast to the nested Builder; uf's NEW_BUILDER case
        // creates that same class.
        return (Builder) DEFAULT_INSTANCE.Hd();
    }

    public static Builder newBuilder(t_2 prototype) {
        // Passes the prototype to DEFAULT_INSTANCE.Rd and casts the result to the nested Builder
        // in the same way as the no-argument overload.
        return (Builder) DEFAULT_INSTANCE.Rd(prototype);
    }

    /**
     * Both delimited overloads read from an InputStream and declare IOException. The second one
     * passes its registry argument through.
     */
    public static t_2 parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, inputStream);
    }

    public static t_2 parseDelimitedFrom(InputStream inputStream, s0_2 registry) throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, inputStream, registry);
    }

    /**
     * Every parseFrom overload passes DEFAULT_INSTANCE as the first argument to a
     * GeneratedMessageLite static method. The in-memory sources, ByteBuffer, ByteString and
     * byte[], declare InvalidProtocolBufferException, while the y_2 and InputStream sources
     * declare IOException. Each source has a second overload that also takes a registry.
     */
    public static t_2 parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.tk(DEFAULT_INSTANCE, byteBuffer);
    }

    public static t_2 parseFrom(ByteBuffer byteBuffer, s0_2 registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.uk(DEFAULT_INSTANCE, byteBuffer, registry);
    }

    public static t_2 parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.nk(DEFAULT_INSTANCE, byteString);
    }

    public static t_2 parseFrom(ByteString byteString, s0_2 registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.ok(DEFAULT_INSTANCE, byteString, registry);
    }

    public static t_2 parseFrom(y_2 input) throws IOException {
        return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
    }

    public static t_2 parseFrom(y_2 input, s0_2 registry) throws IOException {
        return GeneratedMessageLite.qk(DEFAULT_INSTANCE, input, registry);
    }

    public static t_2 parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, inputStream);
    }

    public static t_2 parseFrom(InputStream inputStream, s0_2 registry) throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static t_2 parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.vk(DEFAULT_INSTANCE, bytes);
    }

    public static t_2 parseFrom(byte[] bytes, s0_2 registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.wk(DEFAULT_INSTANCE, bytes, registry);
    }

    /**
     * Goes through getParserForType on the default instance, which ends at the same lazily built
     * PARSER.
     */
    public static Parser<t_2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Makes the list modifiable first; the index must be in 0..count-1.
     */
    public final void removeNamespaceStorageInfo(int i) {
        ensureNamespaceStorageInfoIsMutable();
        this.namespaceStorageInfo_.remove(i);
    }

    public final void setCorpusMapperSize(long value) {
        // Sets bit 512 and leaves all other presence bits untouched, so setting one field never
        // marks another one present.
        this.bitField0_ |= 512;
        this.corpusMapperSize_ = value;
    }

    public final void setCorpusScoreCacheSize(long value) {
        this.bitField0_ |= 1024;
        this.corpusScoreCacheSize_ = value;
    }

    public final void setDocumentIdMapperSize(long value) {
        this.bitField0_ |= 64;
        this.documentIdMapperSize_ = value;
    }

    public final void setDocumentLogSize(long value) {
        this.bitField0_ |= 16;
        this.documentLogSize_ = value;
    }

    public final void setDocumentStoreSize(long value) {
        this.bitField0_ |= 8;
        this.documentStoreSize_ = value;
    }

    public final void setFilterCacheSize(long value) {
        this.bitField0_ |= 256;
        this.filterCacheSize_ = value;
    }

    public final void setKeyMapperSize(long value) {
        this.bitField0_ |= 32;
        this.keyMapperSize_ = value;
    }

    public final void setNamespaceIdMapperSize(long value) {
        this.bitField0_ |= 2048;
        this.namespaceIdMapperSize_ = value;
    }

    /**
     * Checks for null with getClass() first, then makes the list modifiable, then replaces the
     * entry at i.
     */
    public final void setNamespaceStorageInfo(int i, q0_2 value) {
        value.getClass();
        ensureNamespaceStorageInfoIsMutable();
        this.namespaceStorageInfo_.set(i, value);
    }

    public final void setNumAliveDocuments(int value) {
        // numAliveDocuments owns bit 1, the lowest bit, matching field number 1.
        this.bitField0_ |= 1;
        this.numAliveDocuments_ = value;
    }

    public final void setNumDeletedDocuments(int value) {
        this.bitField0_ |= 2;
        this.numDeletedDocuments_ = value;
    }

    public final void setNumExpiredDocuments(int value) {
        this.bitField0_ |= 4;
        this.numExpiredDocuments_ = value;
    }

    public final void setNumNamespaces(int value) {
        // numNamespaces uses 8192, one bit above scorablePropertyCacheSize's 4096, even though its
        // field number, 13, is lower than that field's 15.
        this.bitField0_ |= 8192;
        this.numNamespaces_ = value;
    }

    public final void setScorablePropertyCacheSize(long value) {
        this.bitField0_ |= 4096;
        this.scorablePropertyCacheSize_ = value;
    }

    public final void setScoreCacheSize(long value) {
        this.bitField0_ |= 128;
        this.scoreCacheSize_ = value;
    }

    @Override
    public q0_2 getNamespaceStorageInfo(int i) {
        // Reads the stored entry directly; i outside 0..count-1 goes against the List.get
        // contract.
        return this.namespaceStorageInfo_.get(i);
    }

    @Override
    public boolean hasScoreCacheSize() {
        // Tests the scoreCacheSize bit, 128. The result depends on presence alone, not on the
        // stored value: an explicitly set 0 still gives true.
        return (this.bitField0_ & 128) != 0;
    }

    @Override
    public boolean hasNumNamespaces() {
        return (this.bitField0_ & 8192) != 0;
    }

    @Override
    public boolean hasKeyMapperSize() {
        return (this.bitField0_ & 32) != 0;
    }

    @Override
    public boolean hasNamespaceIdMapperSize() {
        return (this.bitField0_ & 2048) != 0;
    }

    @Override
    public boolean hasNumDeletedDocuments() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public boolean hasScorablePropertyCacheSize() {
        return (this.bitField0_ & 4096) != 0;
    }

    @Override
    public long getDocumentLogSize() {
        return this.documentLogSize_;
    }

    @Override
    public int getNumDeletedDocuments() {
        return this.numDeletedDocuments_;
    }

    @Override
    public boolean hasNumAliveDocuments() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public int getNumAliveDocuments() {
        return this.numAliveDocuments_;
    }

    @Override
    public boolean hasDocumentLogSize() {
        return (this.bitField0_ & 16) != 0;
    }

    @Override
    public long getCorpusMapperSize() {
        return this.corpusMapperSize_;
    }

    @Override
    public boolean hasCorpusMapperSize() {
        return (this.bitField0_ & 512) != 0;
    }

    @Override
    public long getCorpusScoreCacheSize() {
        return this.corpusScoreCacheSize_;
    }

    @Override
    public int getNumNamespaces() {
        return this.numNamespaces_;
    }

    @Override
    public final Object uf(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                // A fresh message with every presence bit clear and namespaceStorageInfo_ at its
                // bh() initial value.
                return new t_2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The object array names bitField0_ first and then every private field in
                // field-number order, from numAliveDocuments_ (1) to scorablePropertyCacheSize_
                // (15), with q0_2.class placed right after the list it types. Renaming or adding a
                // field means updating this array in the same order.
                return GeneratedMessageLite.hk(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "numAliveDocuments_", "numDeletedDocuments_", "numExpiredDocuments_", "documentStoreSize_", "documentLogSize_", "keyMapperSize_", "documentIdMapperSize_", "scoreCacheSize_", "filterCacheSize_", "corpusMapperSize_", "corpusScoreCacheSize_", "namespaceIdMapperSize_", "numNamespaces_", "namespaceStorageInfo_", q0_2.class, "scorablePropertyCacheSize_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Reading the volatile field into a local means the common path, a parser already
                // built, does a single volatile read and takes no lock.
                Parser<t_2> parser = PARSER;
                if (parser == null) {
                    synchronized (t_2.class) {
                        // Re-reads PARSER inside the lock so that two threads racing past the
                        // first null check still create only one parser.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.c_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports 1. No field needs checking before the message is treated as
                // initialized.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing to store, because the GET case above always answers 1.
                return null;
            default:
                // Any operation not handled above fails here rather than returning null.
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public int getNumExpiredDocuments() {
        return this.numExpiredDocuments_;
    }

    @Override
    public long getScoreCacheSize() {
        return this.scoreCacheSize_;
    }

    @Override
    public long getNamespaceIdMapperSize() {
        return this.namespaceIdMapperSize_;
    }

    @Override
    public boolean hasDocumentIdMapperSize() {
        return (this.bitField0_ & 64) != 0;
    }

    @Override
    public boolean hasNumExpiredDocuments() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override
    public boolean hasFilterCacheSize() {
        return (this.bitField0_ & 256) != 0;
    }

    @Override
    public boolean hasDocumentStoreSize() {
        return (this.bitField0_ & 8) != 0;
    }

    @Override
    public long getFilterCacheSize() {
        return this.filterCacheSize_;
    }

    @Override
    public List<q0_2> getNamespaceStorageInfoList() {
        // Returns the field itself; the Builder's version of this method is the one that wraps it
        // as unmodifiable.
        return this.namespaceStorageInfo_;
    }

    @Override
    public long getKeyMapperSize() {
        return this.keyMapperSize_;
    }

    @Override
    public long getDocumentIdMapperSize() {
        return this.documentIdMapperSize_;
    }

    @Override
    public int getNamespaceStorageInfoCount() {
        // 0 for a new or cleared message; this count sets the upper bound, exclusive, for the
        // index-based get, set and remove methods.
        return this.namespaceStorageInfo_.size();
    }

    @Override
    public long getScorablePropertyCacheSize() {
        return this.scorablePropertyCacheSize_;
    }

    @Override
    public long getDocumentStoreSize() {
        return this.documentStoreSize_;
    }

    @Override
    public boolean hasCorpusScoreCacheSize() {
        // Tests bit 1024, the one set by setCorpusScoreCacheSize and cleared by
        // clearCorpusScoreCacheSize's mask of -1025.
        return (this.bitField0_ & 1024) != 0;
    }
}
