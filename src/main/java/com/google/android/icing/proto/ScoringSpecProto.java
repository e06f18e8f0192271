/*
 * Holds a scoring specification as a lite protocol-buffer message. It carries a ranking strategy
 * code, a sort direction, lists of per-schema-type weights, scoring expression strings, alias maps
 * and enabled scoring-feature numbers. Readers use the getters on ScoringSpecProto, and Builder
 * handles writes: each of its mutators calls copyOnWrite and then forwards to the matching final
 * mutator on the wrapped instance. Presence of the three singular fields is tracked in one bit
 * mask, and the repeated fields start as shared empty lists that are copied into mutable lists on
 * first write. Parsing and serialization are delegated to GeneratedMessageLite, which reads the
 * field layout that dynamicMethod supplies. The nested Order and RankingStrategy messages have no
 * fields and only scope their Code enums.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.AbstractMessageLite;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;
import app.index.DocumentOrBuilder;
import app.index.PropertyValuesOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * The public final mutators below change this object in place. Builder calls them only after
 * copyOnWrite, which keeps a message already returned by build() from changing under its readers.
 */
public final class ScoringSpecProto extends GeneratedMessageLite<ScoringSpecProto, ScoringSpecProto.Builder> implements ScoringSpecProtoOrBuilder2 {
    /**
     * Wire field numbers are rank_by 1, order_by 2, type property weights 3, advanced expression
     * 4, additional expressions 5, alias maps 6 and enabled feature types 7. The object array
     * built for BUILD_MESSAGE_INFO lists the fields in this same numeric order.
     */
    public static final int ADDITIONAL_ADVANCED_SCORING_EXPRESSIONS_FIELD_NUMBER = 5;
    public static final int ADVANCED_SCORING_EXPRESSION_FIELD_NUMBER = 4;
    /**
     * Assigned by the static block at the end of the class. It is what getDefaultInstance and
     * getEmptyInstance return, what every parse call starts from, and what Builder is seeded with.
     */
    private static final ScoringSpecProto DEFAULT_INSTANCE;
    public static final int ORDER_BY_FIELD_NUMBER = 2;
    /**
     * Created lazily in dynamicMethod under GET_PARSER. It is volatile so the double-checked
     * locking there publishes a fully built parser to other threads.
     */
    private static volatile Parser<ScoringSpecProto> PARSER = null;
    public static final int RANK_BY_FIELD_NUMBER = 1;
    public static final int SCHEMA_TYPE_ALIAS_MAP_PROTOS_FIELD_NUMBER = 6;
    public static final int SCORING_FEATURE_TYPES_ENABLED_FIELD_NUMBER = 7;
    public static final int TYPE_PROPERTY_WEIGHTS_FIELD_NUMBER = 3;
    /**
     * Turns the raw ints in scoringFeatureTypesEnabled_ into enum values for the list view
     * returned by getScoringFeatureTypesEnabledList.
     */
    private static final Internal.IntListAdapter.IntConverter<ScoringFeatureType> scoringFeatureTypesEnabled_converter_;
    /**
     * Presence bits for the singular fields: 1 is rankBy, 2 is orderBy and 4 is
     * advancedScoringExpression. For example, setting rankBy and the expression gives 5. Repeated
     * fields have no bit; only their size tells whether they hold anything.
     */
    private int bitField0_;
    private Internal.ProtobufList<String> additionalAdvancedScoringExpressions_;
    private String advancedScoringExpression_;
    /**
     * Raw enum number, kept as an int so getOrderBy can map a number it does not know to DESC
     * instead of failing.
     */
    private int orderBy_;
    /**
     * Raw enum number, read back through RankingStrategy.Code.forNumber. Its initial value 0 reads
     * as NONE.
     */
    private int rankBy_;
    private Internal.ProtobufList<SchemaTypeAliasMap> schemaTypeAliasMapProtos_;
    /**
     * Holds enum numbers rather than enum objects. Conversion happens on read, through the
     * converter or through getScoringFeatureTypesEnabled.
     */
    private Internal.IntList scoringFeatureTypesEnabled_;
    private int scoringFeatureTypesEnabledMemoizedSerializedSize;
    private Internal.ProtobufList<SchemaTypeWeights> typePropertyWeights_;

    /**
     * Read-side interface for Order; it declares nothing because Order has no fields.
     */
    public interface OrderOrBuilder extends MessageLiteOrBuilder {
    }

    public interface RankingStrategyOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Wraps a message held in the inherited field instance. Every getter reads instance directly.
     * Every mutator first calls copyOnWrite, so changes never reach a message that an earlier
     * build() already handed out, and then returns this for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ScoringSpecProto, Builder> implements ScoringSpecProtoOrBuilder2 {
        public Builder() {
            // Seeds the builder from the shared empty message, the same object getDefaultInstance
            // returns.
            super(ScoringSpecProto.getEmptyInstance());
        }

        @Override
        public boolean hasRankBy() {
            return instance.hasRankBy();
        }

        @Override
        public RankingStrategy.Code getRankBy() {
            return instance.getRankBy();
        }

        public Builder clearRankBy() {
            // Clearing resets the presence bit and the stored number together, so hasRankBy turns
            // false and getRankBy reads NONE.
            copyOnWrite();
            instance.clearRankBy();
            return this;
        }

        public Builder setRankBy(RankingStrategy.Code value) {
            // A null value throws NullPointerException inside the instance setter, before any
            // state changes there.
            copyOnWrite();
            instance.setRankBy(value);
            return this;
        }

        @Override
        public boolean hasOrderBy() {
            return instance.hasOrderBy();
        }

        @Override
        public Order.Code getOrderBy() {
            // Reads DESC when order_by is unset, because the unset number 0 is DESC.
            return instance.getOrderBy();
        }

        public Builder setOrderBy(Order.Code value) {
            copyOnWrite();
            instance.setOrderBy(value);
            return this;
        }

        public Builder clearOrderBy() {
            copyOnWrite();
            instance.clearOrderBy();
            return this;
        }

        @Override
        public List<SchemaTypeWeights> getTypePropertyWeightsList() {
            // Wrapped as unmodifiable so callers cannot add elements through this list, which
            // would skip copyOnWrite and could alter an already built message.
            return Collections.unmodifiableList(instance.getTypePropertyWeightsList());
        }

        @Override
        public int getTypePropertyWeightsCount() {
            return instance.getTypePropertyWeightsCount();
        }

        @Override
        public SchemaTypeWeights getTypePropertyWeights(int index) {
            // Throws IndexOutOfBoundsException for an index outside 0 to count minus 1.
            return instance.getTypePropertyWeights(index);
        }

        public Builder setTypePropertyWeights(int index, SchemaTypeWeights value) {
            copyOnWrite();
            instance.setTypePropertyWeights(index, value);
            return this;
        }

        /**
         * The nested builder is built at call time, so later changes to builderForValue are not
         * reflected in this list.
         */
        public Builder setTypePropertyWeights(int index, SchemaTypeWeights.Builder builderForValue) {
            copyOnWrite();
            instance.setTypePropertyWeights(index, builderForValue.build());
            return this;
        }

        public Builder addTypePropertyWeights(SchemaTypeWeights value) {
            copyOnWrite();
            instance.addTypePropertyWeights(value);
            return this;
        }

        /**
         * Inserts at index and shifts later elements right. The index may equal the current count,
         * which appends.
         */
        public Builder addTypePropertyWeights(int index, SchemaTypeWeights value) {
            copyOnWrite();
            instance.addTypePropertyWeights(index, value);
            return this;
        }

        public Builder addTypePropertyWeights(SchemaTypeWeights.Builder builderForValue) {
            copyOnWrite();
            instance.addTypePropertyWeights(builderForValue.build());
            return this;
        }

        public Builder addTypePropertyWeights(int index, SchemaTypeWeights.Builder builderForValue) {
            copyOnWrite();
            instance.addTypePropertyWeights(index, builderForValue.build());
            return this;
        }

        /**
         * Appends in iteration order after the existing elements; it does not replace them.
         */
        public Builder addAllTypePropertyWeights(Iterable<? extends SchemaTypeWeights> values) {
            copyOnWrite();
            instance.addAllTypePropertyWeights(values);
            return this;
        }

        /**
         * Swaps in the shared empty list instead of emptying the current one, so a list held by a
         * built message stays intact.
         */
        public Builder clearTypePropertyWeights() {
            copyOnWrite();
            instance.clearTypePropertyWeights();
            return this;
        }

        /**
         * Removes one element and shifts later ones left. An index at or beyond the count throws.
         */
        public Builder removeTypePropertyWeights(int index) {
            copyOnWrite();
            instance.removeTypePropertyWeights(index);
            return this;
        }

        @Override
        public boolean hasAdvancedScoringExpression() {
            return instance.hasAdvancedScoringExpression();
        }

        @Override
        public String getAdvancedScoringExpression() {
            return instance.getAdvancedScoringExpression();
        }

        @Override
        public ByteString getAdvancedScoringExpressionBytes() {
            // Encodes the stored string as UTF-8 on each call rather than returning cached bytes.
            return instance.getAdvancedScoringExpressionBytes();
        }

        public Builder setAdvancedScoringExpression(String value) {
            copyOnWrite();
            instance.setAdvancedScoringExpression(value);
            return this;
        }

        public Builder clearAdvancedScoringExpression() {
            copyOnWrite();
            instance.clearAdvancedScoringExpression();
            return this;
        }

        /**
         * The bytes are decoded as UTF-8 and stored as a String, and the presence bit is set just
         * as setAdvancedScoringExpression does.
         */
        public Builder setAdvancedScoringExpressionBytes(ByteString value) {
            copyOnWrite();
            instance.setAdvancedScoringExpressionBytes(value);
            return this;
        }

        @Override
        public List<String> getAdditionalAdvancedScoringExpressionsList() {
            // Read-only wrapper for the same reason as the type property weights list.
            return Collections.unmodifiableList(instance.getAdditionalAdvancedScoringExpressionsList());
        }

        @Override
        public int getAdditionalAdvancedScoringExpressionsCount() {
            return instance.getAdditionalAdvancedScoringExpressionsCount();
        }

        @Override
        public String getAdditionalAdvancedScoringExpressions(int index) {
            return instance.getAdditionalAdvancedScoringExpressions(index);
        }

        @Override
        public ByteString getAdditionalAdvancedScoringExpressionsBytes(int index) {
            // UTF-8 encoding of the element at index, produced fresh on each call.
            return instance.getAdditionalAdvancedScoringExpressionsBytes(index);
        }

        /**
         * Replaces the element at an existing index; it cannot grow the list.
         */
        public Builder setAdditionalAdvancedScoringExpressions(int index, String value) {
            copyOnWrite();
            instance.setAdditionalAdvancedScoringExpressions(index, value);
            return this;
        }

        public Builder addAdditionalAdvancedScoringExpressions(String value) {
            copyOnWrite();
            instance.addAdditionalAdvancedScoringExpressions(value);
            return this;
        }

        /**
         * Appends every string from values after the current elements.
         */
        public Builder addAllAdditionalAdvancedScoringExpressions(Iterable<String> values) {
            copyOnWrite();
            instance.addAllAdditionalAdvancedScoringExpressions(values);
            return this;
        }

        public Builder clearAdditionalAdvancedScoringExpressions() {
            copyOnWrite();
            instance.clearAdditionalAdvancedScoringExpressions();
            return this;
        }

        /**
         * Decodes value as UTF-8 and appends the result as a new element.
         */
        public Builder addAdditionalAdvancedScoringExpressionsBytes(ByteString value) {
            copyOnWrite();
            instance.addAdditionalAdvancedScoringExpressionsBytes(value);
            return this;
        }

        @Override
        public List<SchemaTypeAliasMap> getSchemaTypeAliasMapProtosList() {
            // Read-only wrapper so additions cannot bypass copyOnWrite.
            return Collections.unmodifiableList(instance.getSchemaTypeAliasMapProtosList());
        }

        @Override
        public int getSchemaTypeAliasMapProtosCount() {
            return instance.getSchemaTypeAliasMapProtosCount();
        }

        @Override
        public SchemaTypeAliasMap getSchemaTypeAliasMapProtos(int index) {
            return instance.getSchemaTypeAliasMapProtos(index);
        }

        public Builder setSchemaTypeAliasMapProtos(int index, SchemaTypeAliasMap value) {
            copyOnWrite();
            instance.setSchemaTypeAliasMapProtos(index, value);
            return this;
        }

        /**
         * Builds the nested builder now and stores the resulting message.
         */
        public Builder setSchemaTypeAliasMapProtos(int index, SchemaTypeAliasMap.Builder builderForValue) {
            copyOnWrite();
            instance.setSchemaTypeAliasMapProtos(index, builderForValue.build());
            return this;
        }

        public Builder addSchemaTypeAliasMapProtos(SchemaTypeAliasMap value) {
            copyOnWrite();
            instance.addSchemaTypeAliasMapProtos(value);
            return this;
        }

        public Builder addSchemaTypeAliasMapProtos(int index, SchemaTypeAliasMap value) {
            copyOnWrite();
            instance.addSchemaTypeAliasMapProtos(index, value);
            return this;
        }

        public Builder addSchemaTypeAliasMapProtos(SchemaTypeAliasMap.Builder builderForValue) {
            copyOnWrite();
            instance.addSchemaTypeAliasMapProtos(builderForValue.build());
            return this;
        }

        public Builder addSchemaTypeAliasMapProtos(int index, SchemaTypeAliasMap.Builder builderForValue) {
            copyOnWrite();
            instance.addSchemaTypeAliasMapProtos(index, builderForValue.build());
            return this;
        }

        /**
         * Appends all values after the existing alias maps.
         */
        public Builder addAllSchemaTypeAliasMapProtos(Iterable<? extends SchemaTypeAliasMap> values) {
            copyOnWrite();
            instance.addAllSchemaTypeAliasMapProtos(values);
            return this;
        }

        public Builder clearSchemaTypeAliasMapProtos() {
            copyOnWrite();
            instance.clearSchemaTypeAliasMapProtos();
            return this;
        }

        /**
         * Removes the alias map at index; an out-of-range index throws.
         */
        public Builder removeSchemaTypeAliasMapProtos(int index) {
            copyOnWrite();
            instance.removeSchemaTypeAliasMapProtos(index);
            return this;
        }

        @Override
        public List<ScoringFeatureType> getScoringFeatureTypesEnabledList() {
            // Returned without an unmodifiable wrapper. The instance already returns a fresh
            // converting view over its int list, with unknown numbers shown as
            // SCORING_FEATURE_TYPE_UNKNOWN.
            return instance.getScoringFeatureTypesEnabledList();
        }

        @Override
        public int getScoringFeatureTypesEnabledCount() {
            return instance.getScoringFeatureTypesEnabledCount();
        }

        @Override
        public ScoringFeatureType getScoringFeatureTypesEnabled(int index) {
            // Reads one element through the same unknown-to-UNKNOWN mapping as the list view.
            return instance.getScoringFeatureTypesEnabled(index);
        }

        /**
         * Stores only value.getNumber(), so the list keeps numbers and not enum objects.
         */
        public Builder setScoringFeatureTypesEnabled(int index, ScoringFeatureType value) {
            copyOnWrite();
            instance.setScoringFeatureTypesEnabled(index, value);
            return this;
        }

        public Builder addScoringFeatureTypesEnabled(ScoringFeatureType value) {
            copyOnWrite();
            instance.addScoringFeatureTypesEnabled(value);
            return this;
        }

        /**
         * Each element is turned into its number and appended one at a time.
         */
        public Builder addAllScoringFeatureTypesEnabled(Iterable<? extends ScoringFeatureType> values) {
            copyOnWrite();
            instance.addAllScoringFeatureTypesEnabled(values);
            return this;
        }

        public Builder clearScoringFeatureTypesEnabled() {
            copyOnWrite();
            instance.clearScoringFeatureTypesEnabled();
            return this;
        }
    }

    /**
     * A message with no fields. It only scopes the Code enum whose numbers are stored in orderBy_.
     */
    public static final class Order extends GeneratedMessageLite<Order, Order.Builder> implements OrderOrBuilder {
        private static final Order DEFAULT_INSTANCE;
        private static volatile Parser<Order> PARSER;

        public static final class Builder extends GeneratedMessageLite.Builder<Order, Builder> implements OrderOrBuilder {
            public Builder() {
                super(Order.getDefaultInstance());
            }
        }

        /**
         * Sort direction. DESC has number 0, so it is also what an unset order_by reads as.
         */
        public enum Code implements Internal.EnumLite {
            DESC(0),
            ASC(1);
            
            public static final int ASC_VALUE = 1;
            public static final int DESC_VALUE = 0;
            public static final Internal.EnumLiteMap<Code> valueMap;
            private final int value;

            @Override
            public final int getNumber() {
                return this.value;
            }

            /**
             * Returns null for any number other than 0 or 1, for example 2. Getters in this class
             * turn that null into DESC.
             */
            public static Code forNumber(int value) {
                switch (value) {
                    case 0:
                        return DESC;
                    case 1:
                        return ASC;
                    default:
                        return null;
                }
            }

            @Deprecated
            public static Code valueOf(int value) {
                return forNumber(value);
            }

            public static Internal.EnumLiteMap<Code> internalGetValueMap() {
                // Lookup table handed to the protobuf runtime; every lookup delegates to
                // forNumber.
                return valueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                // Verifier that the message layout uses for order_by, so the runtime can tell
                // known enum numbers from unknown ones.
                return CodeVerifier.INSTANCE;
            }

            static {
                valueMap = new Internal.EnumLiteMap<Code>() {
                    @Override
                    public Code findValueByNumber(int number) {
                        return Code.forNumber(number);
                    }
                };
            }

            private Code(int value) {
                this.value = value;
            }

            public static final class CodeVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier INSTANCE = new CodeVerifier();

                @Override
                public boolean isInRange(int number) {
                    // A number counts as in range exactly when forNumber maps it, so 0 and 1 pass
                    // and 2 fails.
                    return Code.forNumber(number) != null;
                }
            }
        }

        static {
            // Registers the single default instance so GeneratedMessageLite can find it by class
            // when it builds parsers and builders.
            Order defaultInstance = new Order();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Order.class, defaultInstance);
        }

        public static Order getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Order getEmptyInstance() {
            // Same object as getDefaultInstance.
            return DEFAULT_INSTANCE;
        }

        public static Order parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            // Each parseFrom overload starts from DEFAULT_INSTANCE and throws
            // InvalidProtocolBufferException when the input is malformed.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Order parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Order parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Order parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Order parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Order parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Order parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Order parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Order parseDelimitedFrom(InputStream input) throws IOException {
            // Reads a varint length prefix and then exactly that many bytes. It returns null when
            // the stream is already at its end.
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Order parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Order parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Order parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Creates a builder whose instance starts empty.
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Order prototype) {
            // Creates a builder already holding prototype's field values; prototype itself is not
            // changed.
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Parser<Order> parser() {
            // Returns the lazily created parser through the GET_PARSER branch of dynamicMethod.
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Order();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    // Describes a layout with no field objects, matching a message without fields.
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", null);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking reads the volatile field once and locks only when it
                    // is null. It re-reads inside the lock so two racing threads still create just
                    // one parser.
                    Parser<Order> parser = PARSER;
                    if (parser == null) {
                        synchronized (Order.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    // Always reports initialized, because the message has nothing that could be
                    // missing.
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    // Nothing is cached, so the store request is ignored.
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * A message with no fields. It only scopes the Code enum whose numbers are stored in rankBy_.
     */
    public static final class RankingStrategy extends GeneratedMessageLite<RankingStrategy, RankingStrategy.Builder> implements RankingStrategyOrBuilder {
        private static final RankingStrategy DEFAULT_INSTANCE;
        private static volatile Parser<RankingStrategy> PARSER;

        public static final class Builder extends GeneratedMessageLite.Builder<RankingStrategy, Builder> implements RankingStrategyOrBuilder {
            public Builder() {
                super(RankingStrategy.getDefaultInstance());
            }
        }

        /**
         * Ranking strategies numbered 0 to 11. NONE is 0, which is what an unset rank_by reads as.
         */
        public enum Code implements Internal.EnumLite {
            NONE(0),
            DOCUMENT_SCORE(1),
            CREATION_TIMESTAMP(2),
            USAGE_TYPE1_COUNT(3),
            USAGE_TYPE2_COUNT(4),
            USAGE_TYPE3_COUNT(5),
            USAGE_TYPE1_LAST_USED_TIMESTAMP(6),
            USAGE_TYPE2_LAST_USED_TIMESTAMP(7),
            USAGE_TYPE3_LAST_USED_TIMESTAMP(8),
            RELEVANCE_SCORE(9),
            JOIN_AGGREGATE_SCORE(10),
            ADVANCED_SCORING_EXPRESSION(11);
            
            public static final int ADVANCED_SCORING_EXPRESSION_VALUE = 11;
            public static final int CREATION_TIMESTAMP_VALUE = 2;
            public static final int DOCUMENT_SCORE_VALUE = 1;
            public static final int JOIN_AGGREGATE_SCORE_VALUE = 10;
            public static final int NONE_VALUE = 0;
            public static final int RELEVANCE_SCORE_VALUE = 9;
            public static final int USAGE_TYPE1_COUNT_VALUE = 3;
            public static final int USAGE_TYPE1_LAST_USED_TIMESTAMP_VALUE = 6;
            public static final int USAGE_TYPE2_COUNT_VALUE = 4;
            public static final int USAGE_TYPE2_LAST_USED_TIMESTAMP_VALUE = 7;
            public static final int USAGE_TYPE3_COUNT_VALUE = 5;
            public static final int USAGE_TYPE3_LAST_USED_TIMESTAMP_VALUE = 8;
            public static final Internal.EnumLiteMap<Code> valueMap;
            private final int value;

            @Override
            public final int getNumber() {
                return this.value;
            }

            /**
             * Maps 0 to 11 to the constants in declaration order, so 11 gives
             * ADVANCED_SCORING_EXPRESSION. Any other number, such as 12 or a negative, gives null.
             */
            public static Code forNumber(int value) {
                switch (value) {
                    case 0:
                        return NONE;
                    case 1:
                        return DOCUMENT_SCORE;
                    case 2:
                        return CREATION_TIMESTAMP;
                    case 3:
                        return USAGE_TYPE1_COUNT;
                    case 4:
                        return USAGE_TYPE2_COUNT;
                    case 5:
                        return USAGE_TYPE3_COUNT;
                    case 6:
                        return USAGE_TYPE1_LAST_USED_TIMESTAMP;
                    case 7:
                        return USAGE_TYPE2_LAST_USED_TIMESTAMP;
                    case 8:
                        return USAGE_TYPE3_LAST_USED_TIMESTAMP;
                    case 9:
                        return RELEVANCE_SCORE;
                    case 10:
                        return JOIN_AGGREGATE_SCORE;
                    case 11:
                        return ADVANCED_SCORING_EXPRESSION;
                    default:
                        return null;
                }
            }

            @Deprecated
            public static Code valueOf(int value) {
                return forNumber(value);
            }

            public static Internal.EnumLiteMap<Code> internalGetValueMap() {
                return valueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                // Verifier used for rank_by in ScoringSpecProto's layout.
                return CodeVerifier.INSTANCE;
            }

            static {
                valueMap = new Internal.EnumLiteMap<Code>() {
                    @Override
                    public Code findValueByNumber(int number) {
                        return Code.forNumber(number);
                    }
                };
            }

            private Code(int value) {
                this.value = value;
            }

            public static final class CodeVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier INSTANCE = new CodeVerifier();

                @Override
                public boolean isInRange(int number) {
                    // In range exactly when forNumber returns a constant, so 0 to 11 pass.
                    return Code.forNumber(number) != null;
                }
            }
        }

        static {
            // Registers the default instance by class for the runtime, as Order does.
            RankingStrategy defaultInstance = new RankingStrategy();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(RankingStrategy.class, defaultInstance);
        }

        public static RankingStrategy getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static RankingStrategy getEmptyInstance() {
            return DEFAULT_INSTANCE;
        }

        public static RankingStrategy parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RankingStrategy parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RankingStrategy parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RankingStrategy parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RankingStrategy parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RankingStrategy parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RankingStrategy parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RankingStrategy parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RankingStrategy parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RankingStrategy parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RankingStrategy parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RankingStrategy parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(RankingStrategy prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Parser<RankingStrategy> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // Same dispatch as Order.dynamicMethod: a layout without fields, a lazily created
            // parser and an initialization answer that is always 1.
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RankingStrategy();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", null);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Same double-checked creation as in Order, locked on RankingStrategy.class.
                    Parser<RankingStrategy> parser = PARSER;
                    if (parser == null) {
                        synchronized (RankingStrategy.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static ScoringSpecProto getDefaultInstance() {
        // Shared empty message that every parse and every new builder starts from.
        return DEFAULT_INSTANCE;
    }

    public static ScoringSpecProto getEmptyInstance() {
        // Same object as getDefaultInstance; Builder's constructor uses this one.
        return DEFAULT_INSTANCE;
    }

    static {
        // Unknown enum numbers are exposed as SCORING_FEATURE_TYPE_UNKNOWN.
        final Internal.IntListAdapter.IntConverter<ScoringFeatureType> converter = new Internal.IntListAdapter.IntConverter<ScoringFeatureType>() {
            @Override
            public ScoringFeatureType convert(int number) {
                // forNumber returns null for a number the enum does not define.
                ScoringFeatureType result = ScoringFeatureType.forNumber(number);
                return result == null ? ScoringFeatureType.SCORING_FEATURE_TYPE_UNKNOWN : result;
            }
        };
        // This static block comes before the one that builds DEFAULT_INSTANCE, so Java's textual
        // initialization order sets the converter first.
        scoringFeatureTypesEnabled_converter_ = converter;
    }

    /**
     * Repeated fields start as shared immutable empty lists, and the ensure methods copy them on
     * first write. The ints and bitField0_ stay 0, which reads as NONE and DESC with nothing
     * marked present.
     */
    public ScoringSpecProto() {
        this.typePropertyWeights_ = GeneratedMessageLite.emptyProtobufList();
        this.advancedScoringExpression_ = "";
        this.additionalAdvancedScoringExpressions_ = GeneratedMessageLite.emptyProtobufList();
        this.schemaTypeAliasMapProtos_ = GeneratedMessageLite.emptyProtobufList();
        this.scoringFeatureTypesEnabled_ = GeneratedMessageLite.emptyIntList();
    }

    @Override
    public boolean hasRankBy() {
        // Tests bit 1 of bitField0_.
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public RankingStrategy.Code getRankBy() {
        // The stored number is mapped through forNumber. If rankBy_ held 42, forNumber returns
        // null and NONE comes back while hasRankBy still reports true.
        RankingStrategy.Code result = RankingStrategy.Code.forNumber(this.rankBy_);
        return result == null ? RankingStrategy.Code.NONE : result;
    }

    public final void setRankBy(RankingStrategy.Code value) {
        // getNumber on a null value throws before the presence bit is set, so a failed call leaves
        // both fields unchanged.
        this.rankBy_ = value.getNumber();
        this.bitField0_ |= 1;
    }

    public final void clearRankBy() {
        // -2 is every bit except 1, so only the rank_by bit drops. For example, 7 becomes 6.
        this.bitField0_ &= -2;
        this.rankBy_ = 0;
    }

    @Override
    public boolean hasOrderBy() {
        // Tests bit 2 of bitField0_.
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public Order.Code getOrderBy() {
        Order.Code result = Order.Code.forNumber(this.orderBy_);
        // A number outside 0 and 1 reads as DESC.
        return result == null ? Order.Code.DESC : result;
    }

    public final void setOrderBy(Order.Code value) {
        this.orderBy_ = value.getNumber();
        this.bitField0_ |= 2;
    }

    public final void clearOrderBy() {
        // -3 clears only bit 2. For example, 7 becomes 5, leaving rank_by and the expression
        // marked present.
        this.bitField0_ &= -3;
        this.orderBy_ = 0;
    }

    @Override
    public List<SchemaTypeWeights> getTypePropertyWeightsList() {
        // Returns the internal list itself; Builder's getter wraps it as unmodifiable.
        return this.typePropertyWeights_;
    }

    public List<? extends DocumentOrBuilder> getTypePropertyWeightsOrBuilderList() {
        // Same list object as getTypePropertyWeightsList, typed through the elements'
        // DocumentOrBuilder interface.
        return this.typePropertyWeights_;
    }

    @Override
    public int getTypePropertyWeightsCount() {
        return this.typePropertyWeights_.size();
    }

    @Override
    public SchemaTypeWeights getTypePropertyWeights(int index) {
        return this.typePropertyWeights_.get(index);
    }

    public DocumentOrBuilder getTypePropertyWeightsOrBuilder(int index) {
        return this.typePropertyWeights_.get(index);
    }

    /**
     * Copies only when the current list cannot be modified, such as the shared empty list from the
     * constructor or from clear. Later writes reuse the copy without copying again.
     */
    public final void ensureTypePropertyWeightsIsMutable() {
        Internal.ProtobufList<SchemaTypeWeights> typePropertyWeights = this.typePropertyWeights_;
        if (!typePropertyWeights.isModifiable()) {
            this.typePropertyWeights_ = GeneratedMessageLite.mutableCopy(typePropertyWeights);
        }
    }

    public final void setTypePropertyWeights(int index, SchemaTypeWeights value) {
        // getClass is a null check. A null value throws NullPointerException before the list is
        // copied or changed.
        value.getClass();
        ensureTypePropertyWeightsIsMutable();
        // set replaces an element and needs an index below the current size.
        this.typePropertyWeights_.set(index, value);
    }

    public final void addTypePropertyWeights(SchemaTypeWeights value) {
        value.getClass();
        ensureTypePropertyWeightsIsMutable();
        this.typePropertyWeights_.add(value);
    }

    public final void addTypePropertyWeights(int index, SchemaTypeWeights value) {
        value.getClass();
        ensureTypePropertyWeightsIsMutable();
        this.typePropertyWeights_.add(index, value);
    }

    public final void addAllTypePropertyWeights(Iterable<? extends SchemaTypeWeights> values) {
        ensureTypePropertyWeightsIsMutable();
        // ensure runs first because the list may still be the shared empty one, which cannot take
        // additions.
        AbstractMessageLite.addAll(values, this.typePropertyWeights_);
    }

    public final void clearTypePropertyWeights() {
        // The next write after this copies the empty list again through
        // ensureTypePropertyWeightsIsMutable.
        this.typePropertyWeights_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final void removeTypePropertyWeights(int index) {
        ensureTypePropertyWeightsIsMutable();
        this.typePropertyWeights_.remove(index);
    }

    @Override
    public boolean hasAdvancedScoringExpression() {
        // Tests bit 4 of bitField0_.
        return (this.bitField0_ & 4) != 0;
    }

    @Override
    public String getAdvancedScoringExpression() {
        return this.advancedScoringExpression_;
    }

    @Override
    public ByteString getAdvancedScoringExpressionBytes() {
        // A new ByteString is built from the string on every call.
        return ByteString.copyFromUtf8(this.advancedScoringExpression_);
    }

    public final void setAdvancedScoringExpression(String value) {
        value.getClass();
        // The bit is set before the value is stored, but the null check above runs first, so a
        // null argument changes neither.
        this.bitField0_ |= 4;
        this.advancedScoringExpression_ = value;
    }

    public final void clearAdvancedScoringExpression() {
        this.bitField0_ &= -5;
        // -5 clears only bit 4. The string falls back to the default instance's value, which is
        // the same one a new message starts with.
        this.advancedScoringExpression_ = getDefaultInstance().getAdvancedScoringExpression();
    }

    public final void setAdvancedScoringExpressionBytes(ByteString value) {
        // Decoding happens before the bit is set, so a null value throws with state unchanged.
        this.advancedScoringExpression_ = value.toStringUtf8();
        this.bitField0_ |= 4;
    }

    @Override
    public List<String> getAdditionalAdvancedScoringExpressionsList() {
        return this.additionalAdvancedScoringExpressions_;
    }

    @Override
    public int getAdditionalAdvancedScoringExpressionsCount() {
        return this.additionalAdvancedScoringExpressions_.size();
    }

    @Override
    public String getAdditionalAdvancedScoringExpressions(int index) {
        return this.additionalAdvancedScoringExpressions_.get(index);
    }

    @Override
    public ByteString getAdditionalAdvancedScoringExpressionsBytes(int index) {
        // Encodes one element as UTF-8 on each call; an out-of-range index throws.
        return ByteString.copyFromUtf8(this.additionalAdvancedScoringExpressions_.get(index));
    }

    /**
     * Same copy-on-first-write rule as the other ensure methods, applied to the expression
     * strings.
     */
    public final void ensureAdditionalAdvancedScoringExpressionsIsMutable() {
        Internal.ProtobufList<String> additionalAdvancedScoringExpressions = this.additionalAdvancedScoringExpressions_;
        if (!additionalAdvancedScoringExpressions.isModifiable()) {
            this.additionalAdvancedScoringExpressions_ = GeneratedMessageLite.mutableCopy(additionalAdvancedScoringExpressions);
        }
    }

    public final void setAdditionalAdvancedScoringExpressions(int index, String value) {
        // A null string is rejected before the list is touched.
        value.getClass();
        ensureAdditionalAdvancedScoringExpressionsIsMutable();
        this.additionalAdvancedScoringExpressions_.set(index, value);
    }

    public final void addAdditionalAdvancedScoringExpressions(String value) {
        value.getClass();
        ensureAdditionalAdvancedScoringExpressionsIsMutable();
        this.additionalAdvancedScoringExpressions_.add(value);
    }

    public final void addAllAdditionalAdvancedScoringExpressions(Iterable<String> values) {
        ensureAdditionalAdvancedScoringExpressionsIsMutable();
        // Copies the list first if needed, then appends every string from values.
        AbstractMessageLite.addAll(values, this.additionalAdvancedScoringExpressions_);
    }

    public final void clearAdditionalAdvancedScoringExpressions() {
        // Swaps in the shared empty list, so any earlier list object is left as it was.
        this.additionalAdvancedScoringExpressions_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final void addAdditionalAdvancedScoringExpressionsBytes(ByteString value) {
        ensureAdditionalAdvancedScoringExpressionsIsMutable();
        // value.toStringUtf8 runs after the list copy, so a null value throws with the list
        // possibly already copied but with no element added.
        this.additionalAdvancedScoringExpressions_.add(value.toStringUtf8());
    }

    @Override
    public List<SchemaTypeAliasMap> getSchemaTypeAliasMapProtosList() {
        return this.schemaTypeAliasMapProtos_;
    }

    public List<? extends PropertyValuesOrBuilder> getSchemaTypeAliasMapProtosOrBuilderList() {
        // Same list as getSchemaTypeAliasMapProtosList, seen through the elements'
        // PropertyValuesOrBuilder interface.
        return this.schemaTypeAliasMapProtos_;
    }

    @Override
    public int getSchemaTypeAliasMapProtosCount() {
        return this.schemaTypeAliasMapProtos_.size();
    }

    @Override
    public SchemaTypeAliasMap getSchemaTypeAliasMapProtos(int index) {
        return this.schemaTypeAliasMapProtos_.get(index);
    }

    public PropertyValuesOrBuilder getSchemaTypeAliasMapProtosOrBuilder(int index) {
        return this.schemaTypeAliasMapProtos_.get(index);
    }

    /**
     * Copies the alias-map list only when it cannot be modified, as for the other repeated fields.
     */
    public final void ensureSchemaTypeAliasMapProtosIsMutable() {
        Internal.ProtobufList<SchemaTypeAliasMap> schemaTypeAliasMapProtos = this.schemaTypeAliasMapProtos_;
        if (!schemaTypeAliasMapProtos.isModifiable()) {
            this.schemaTypeAliasMapProtos_ = GeneratedMessageLite.mutableCopy(schemaTypeAliasMapProtos);
        }
    }

    public final void setSchemaTypeAliasMapProtos(int index, SchemaTypeAliasMap value) {
        // A null alias map throws NullPointerException before anything changes.
        value.getClass();
        ensureSchemaTypeAliasMapProtosIsMutable();
        this.schemaTypeAliasMapProtos_.set(index, value);
    }

    public final void addSchemaTypeAliasMapProtos(SchemaTypeAliasMap value) {
        value.getClass();
        ensureSchemaTypeAliasMapProtosIsMutable();
        this.schemaTypeAliasMapProtos_.add(value);
    }

    public final void addSchemaTypeAliasMapProtos(int index, SchemaTypeAliasMap value) {
        value.getClass();
        ensureSchemaTypeAliasMapProtosIsMutable();
        this.schemaTypeAliasMapProtos_.add(index, value);
    }

    public final void addAllSchemaTypeAliasMapProtos(Iterable<? extends SchemaTypeAliasMap> values) {
        ensureSchemaTypeAliasMapProtosIsMutable();
        AbstractMessageLite.addAll(values, this.schemaTypeAliasMapProtos_);
    }

    public final void clearSchemaTypeAliasMapProtos() {
        // Resets to the shared empty list; the next add copies it again.
        this.schemaTypeAliasMapProtos_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final void removeSchemaTypeAliasMapProtos(int index) {
        ensureSchemaTypeAliasMapProtosIsMutable();
        this.schemaTypeAliasMapProtos_.remove(index);
    }

    @Override
    public List<ScoringFeatureType> getScoringFeatureTypesEnabledList() {
        // Builds a new adapter on each call. It converts each stored int through the converter, so
        // unknown numbers appear as SCORING_FEATURE_TYPE_UNKNOWN.
        return new Internal.IntListAdapter<>(this.scoringFeatureTypesEnabled_, scoringFeatureTypesEnabled_converter_);
    }

    @Override
    public int getScoringFeatureTypesEnabledCount() {
        // Counts stored numbers, including any the enum does not know.
        return this.scoringFeatureTypesEnabled_.size();
    }

    @Override
    public ScoringFeatureType getScoringFeatureTypesEnabled(int index) {
        // A stored number that ScoringFeatureType.forNumber does not recognize comes back as
        // SCORING_FEATURE_TYPE_UNKNOWN, not null.
        ScoringFeatureType result = ScoringFeatureType.forNumber(this.scoringFeatureTypesEnabled_.getInt(index));
        return result == null ? ScoringFeatureType.SCORING_FEATURE_TYPE_UNKNOWN : result;
    }

    /**
     * Copies the int list only when it cannot be modified, for example the shared empty int list.
     */
    public final void ensureScoringFeatureTypesEnabledIsMutable() {
        Internal.IntList scoringFeatureTypesEnabled = this.scoringFeatureTypesEnabled_;
        if (!scoringFeatureTypesEnabled.isModifiable()) {
            this.scoringFeatureTypesEnabled_ = GeneratedMessageLite.mutableCopy(scoringFeatureTypesEnabled);
        }
    }

    public final void setScoringFeatureTypesEnabled(int index, ScoringFeatureType value) {
        value.getClass();
        ensureScoringFeatureTypesEnabledIsMutable();
        this.scoringFeatureTypesEnabled_.setInt(index, value.getNumber());
    }

    public final void addScoringFeatureTypesEnabled(ScoringFeatureType value) {
        value.getClass();
        ensureScoringFeatureTypesEnabledIsMutable();
        // addInt stores the primitive number, so no boxing happens on the write path.
        this.scoringFeatureTypesEnabled_.addInt(value.getNumber());
    }

    public final void addAllScoringFeatureTypesEnabled(Iterable<? extends ScoringFeatureType> values) {
        ensureScoringFeatureTypesEnabledIsMutable();
        // A null element throws NullPointerException from getNumber after the earlier elements
        // have already been appended.
        for (ScoringFeatureType value : values) {
            this.scoringFeatureTypesEnabled_.addInt(value.getNumber());
        }
    }

    public final void clearScoringFeatureTypesEnabled() {
        // Replaces the list with the shared empty int list rather than clearing it in place.
        this.scoringFeatureTypesEnabled_ = GeneratedMessageLite.emptyIntList();
    }

    public static ScoringSpecProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        // Each parseFrom overload starts from DEFAULT_INSTANCE. Bytes that do not form a valid
        // message raise InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ScoringSpecProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ScoringSpecProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ScoringSpecProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ScoringSpecProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ScoringSpecProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ScoringSpecProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ScoringSpecProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ScoringSpecProto parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix and then the message bytes. It returns null when the stream
        // is already at its end.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ScoringSpecProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ScoringSpecProto parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ScoringSpecProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Starts a builder from the empty message; build() then returns a message with only the
        // fields that were set.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ScoringSpecProto prototype) {
        // Starts a builder that already holds prototype's values, leaving prototype unchanged.
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ScoringSpecProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ScoringSpecProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // bitField0_ comes first, then each field in number order. Each enum field is
                // followed by its verifier and each message list by its element class. The runtime
                // matches these to the field descriptions, so reordering entries or renaming a
                // field breaks parsing.
                Object[] objects = {"bitField0_", "rankBy_", RankingStrategy.Code.internalGetVerifier(), "orderBy_", Order.Code.internalGetVerifier(), "typePropertyWeights_", SchemaTypeWeights.class, "advancedScoringExpression_", "additionalAdvancedScoringExpressions_", "schemaTypeAliasMapProtos_", SchemaTypeAliasMap.class, "scoringFeatureTypesEnabled_", ScoringFeatureType.internalGetVerifier()};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Reads the volatile field once, then locks on the class and re-checks, so
                // concurrent callers all receive the same parser.
                Parser<ScoringSpecProto> parser = PARSER;
                if (parser == null) {
                    synchronized (ScoringSpecProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports initialized, so isInitialized never fails for this type.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                // There is no cached answer to store, so the request is ignored.
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs last among the static blocks. It builds the shared empty message and registers it
        // by class for the protobuf runtime.
        ScoringSpecProto defaultInstance = new ScoringSpecProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ScoringSpecProto.class, defaultInstance);
    }
}
