/*
 * Holds the schema settings of one property as a protobuf-lite message: a name, a data type, a
 * schema type, a cardinality, a description, a scorable type, and five nested config messages.
 * Each field has its own bit in bitField0_. Setters turn the bit on and clear methods turn it off,
 * so the has methods can tell an explicitly stored default from an unset field. The nested Builder
 * never writes a field itself: each mutator calls lk() and then a static helper that runs the
 * matching public mutator on its instance. Cardinality, DataType and ScorableType are field-less
 * messages that only carry the Code enums used by the three enum fields. dynamicMethod gives the
 * protobuf runtime the default instance, the parser and the field table.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Getters never return null. Unset message fields fall back to their type's default instance, and
 * unknown enum numbers read back as UNKNOWN, so use the has methods to check presence.
 */
public final class PropertyConfigProto extends GeneratedMessageLite<PropertyConfigProto, PropertyConfigProto.Builder> implements PropertyConfigOrBuilder {
	/**
	 * Presence bits, which do not follow field numbers: 1 property name, 2 description, 4 data
	 * type, 8 schema type, 16 cardinality, 32 string indexing, 64 document indexing, 128 integer
	 * indexing, 256 joinable, 512 embedding indexing, 1024 scorable type. For example, a message
	 * with only a name and a cardinality set holds 1 | 16 = 17.
	 */
	private int bitField0_;
	/**
	 * The field number constants run 1 to 11 in declaration order, the same order the fields take
	 * in the BUILD_MESSAGE_INFO table below.
	 */
	public static final int PROPERTY_NAME_FIELD_NUMBER = 1;
	private String propertyName_ = "";
	public static final int DATA_TYPE_FIELD_NUMBER = 2;
	/**
	 * Holds the raw enum number rather than a Code, so a number with no matching constant can be
	 * stored and kept; getDataType does the mapping on read.
	 */
	private int dataType_;
	public static final int SCHEMA_TYPE_FIELD_NUMBER = 3;
	private String schemaType_ = "";
	public static final int CARDINALITY_FIELD_NUMBER = 4;
	private int cardinality_;
	public static final int STRING_INDEXING_CONFIG_FIELD_NUMBER = 5;
	/**
	 * Stays null until a set or merge call stores a config, and goes back to null on clear;
	 * getStringIndexingConfig hides the null from callers.
	 */
	private StringIndexingConfig stringIndexingConfig_;
	public static final int DOCUMENT_INDEXING_CONFIG_FIELD_NUMBER = 6;
	private IndexingConfigProto documentIndexingConfig_;
	public static final int INTEGER_INDEXING_CONFIG_FIELD_NUMBER = 7;
	private IntegerIndexingConfig integerIndexingConfig_;
	public static final int JOINABLE_CONFIG_FIELD_NUMBER = 8;
	private JoinableConfig joinableConfig_;
	public static final int DESCRIPTION_FIELD_NUMBER = 9;
	private String description_ = "";
	public static final int EMBEDDING_INDEXING_CONFIG_FIELD_NUMBER = 10;
	private EmbeddingIndexingConfig embeddingIndexingConfig_;
	public static final int SCORABLE_TYPE_FIELD_NUMBER = 11;
	private int scorableType_;
	/**
	 * Starts out null and is filled in only once, inside the GET_PARSER branch of dynamicMethod;
	 * volatile lets the unlocked first read there see a parser another thread published.
	 */
	private static volatile Parser<PropertyConfigProto> PARSER;
	/**
	 * The shared empty message that parsing, builders and every getDefaultInstance call start
	 * from; the clear methods for string fields read their reset value from it.
	 */
	private static final PropertyConfigProto DEFAULT_INSTANCE = new PropertyConfigProto();

	static {
		// Must run after DEFAULT_INSTANCE is assigned; the field declaration comes first in the
		// source, so the runtime is handed a constructed object rather than null.
		GeneratedMessageLite.registerDefaultInstance(PropertyConfigProto.class, DEFAULT_INSTANCE);
	}

	@Override
	public boolean hasPropertyName() {
		// Tests bit 1 only, so a name explicitly set to the field's initial value still reports
		// true.
		return (this.bitField0_ & 1) != 0;
	}

	@Override
	public String getDefaultValue() {
		// Returns the stored property name whether or not it was ever set; pair it with
		// hasPropertyName to tell the cases apart.
		return this.propertyName_;
	}

	@Override
	public ByteString getDefaultValueBytes() {
		// Encodes the string to a new UTF-8 ByteString on every call, so callers that need bytes
		// repeatedly should keep the result.
		return ByteString.copyFromUtf8(this.propertyName_);
	}

	public final void setPropertyName(String value) {
		// getClass() throws NullPointerException on null before the bit or the field changes, so a
		// rejected call leaves the message as it was.
		value.getClass();
		this.bitField0_ |= 1;
		this.propertyName_ = value;
	}

	public final void clearPropertyName() {
		// -2 is every bit except 1, so only the name's presence drops; for example, a bitField0_
		// of 19 becomes 18.
		this.bitField0_ &= -2;
		// Resets to whatever the default instance holds for this field rather than to a literal,
		// keeping cleared and never-set messages alike.
		this.propertyName_ = getDefaultInstance().getDefaultValue();
	}

	public final void setPropertyNameBytes(ByteString value) {
		// The string is stored before the bit is set; a null ByteString fails inside toStringUtf8,
		// so the bit is never set without a value.
		this.propertyName_ = value.toStringUtf8();
		this.bitField0_ |= 1;
	}

	@Override
	public boolean hasDataType() {
		// Bit 4 belongs to the data type even though the field number is 2.
		return (this.bitField0_ & 4) != 0;
	}

	@Override
	public DataType.Code getDataType() {
		// forNumber returns null for any number outside 0 to 8; for example, a stored 42 reads
		// back as UNKNOWN while hasDataType still returns true.
		DataType.Code result = PropertyConfigProto.DataType.Code.forNumber(this.dataType_);
		return result == null ? PropertyConfigProto.DataType.Code.UNKNOWN : result;
	}

	public final void setDataType(DataType.Code value) {
		// getNumber() on a null Code throws before the bit is touched; storing the number rather
		// than the constant is what keeps the field compact.
		this.dataType_ = value.getNumber();
		this.bitField0_ |= 4;
	}

	public final void clearDataType() {
		// -5 clears only bit 4; the stored 0 maps to UNKNOWN through forNumber, which matches the
		// result for an unset field.
		this.bitField0_ &= -5;
		this.dataType_ = 0;
	}

	@Override
	public boolean hasSchemaType() {
		// Bit 8 marks the schema type; getName and getNameBytes below read the same schemaType_
		// field.
		return (this.bitField0_ & 8) != 0;
	}

	@Override
	public String getName() {
		// Returns schemaType_ even when bit 8 is off; the method name comes from the implemented
		// interface.
		return this.schemaType_;
	}

	@Override
	public ByteString getNameBytes() {
		return ByteString.copyFromUtf8(this.schemaType_);
	}

	public final void setSchemaType(String value) {
		// Same null rule as setPropertyName: the exception comes before bit 8 is set.
		value.getClass();
		this.bitField0_ |= 8;
		this.schemaType_ = value;
	}

	public final void clearSchemaType() {
		// -9 is every bit except 8; for example, 12 becomes 4 and leaves the data type marked
		// present.
		this.bitField0_ &= -9;
		this.schemaType_ = getDefaultInstance().getName();
	}

	public final void setSchemaTypeBytes(ByteString value) {
		// Converts with toStringUtf8 and stores the result, then sets bit 8; nothing here checks
		// what the bytes contain.
		this.schemaType_ = value.toStringUtf8();
		this.bitField0_ |= 8;
	}

	@Override
	public boolean hasCardinality() {
		// Bit 16 tracks cardinality presence separately from its value, so an explicit UNKNOWN (0)
		// still counts as present.
		return (this.bitField0_ & 16) != 0;
	}

	@Override
	public Cardinality.Code getCardinality() {
		// Numbers 0 to 3 map to Codes; anything else, for example 9, reads as UNKNOWN while the
		// raw 9 stays in cardinality_.
		Cardinality.Code result = PropertyConfigProto.Cardinality.Code.forNumber(this.cardinality_);
		return result == null ? PropertyConfigProto.Cardinality.Code.UNKNOWN : result;
	}

	public final void setCardinality(Cardinality.Code value) {
		// The Code is reduced to its number here, so getCardinality must map it back on every
		// read.
		this.cardinality_ = value.getNumber();
		this.bitField0_ |= 16;
	}

	public final void clearCardinality() {
		// -17 drops only bit 16, and 0 is written back so a later getCardinality returns UNKNOWN.
		this.bitField0_ &= -17;
		this.cardinality_ = 0;
	}

	@Override
	public boolean hasStringIndexingConfig() {
		// Bit 32 is set only by setStringIndexingConfig and mergeStringIndexingConfig, so the
		// getter's default fallback is never reported as present.
		return (this.bitField0_ & 32) != 0;
	}

	@Override
	public StringIndexingConfig getStringIndexingConfig() {
		StringIndexingConfig result = this.stringIndexingConfig_;
		// A null field yields StringIndexingConfig.defaultInstance(); callers can chain getters on
		// the result without a null check.
		return result == null ? StringIndexingConfig.defaultInstance() : result;
	}

	public final void setStringIndexingConfig(StringIndexingConfig value) {
		// Rejects null before assignment; the given object is stored by reference.
		value.getClass();
		this.stringIndexingConfig_ = value;
		this.bitField0_ |= 32;
	}

	// Merges into the current config unless it is unset or the default instance.
	public final void mergeStringIndexingConfig(StringIndexingConfig value) {
		value.getClass();
		// Reads the current value into a local so the null and default tests and the merge branch
		// all see the same object.
		StringIndexingConfig stringIndexingConfig_2 = this.stringIndexingConfig_;
		// The default test uses ==, so only the shared default instance takes the shortcut; a
		// separate empty config goes through the merge branch.
		if (stringIndexingConfig_2 == null || stringIndexingConfig_2 == StringIndexingConfig.defaultInstance()) {
			// In the shortcut branch the argument itself becomes the field value, with no builder
			// involved.
			this.stringIndexingConfig_ = value;
		} else {
			// Seeds a builder from the current config with newBuilderFrom, passes value to qk on
			// it, and stores the buildPartial result in place of the old config.
			this.stringIndexingConfig_ = StringIndexingConfig.newBuilderFrom(this.stringIndexingConfig_).qk(value).buildPartial();
		}
		// The bit is set on both branches, so after any successful merge hasStringIndexingConfig
		// returns true.
		this.bitField0_ |= 32;
	}

	public final void clearStringIndexingConfig() {
		// Nulling the field is what makes the getter fall back to the default instance again; -33
		// then clears only bit 32.
		this.stringIndexingConfig_ = null;
		this.bitField0_ &= -33;
	}

	@Override
	public boolean hasDocumentIndexing() {
		// Bit 64 marks the document indexing config held in documentIndexingConfig_.
		return (this.bitField0_ & 64) != 0;
	}

	@Override
	public IndexingConfigProto getNumericConfig() {
		// getNumericConfig reads documentIndexingConfig_ and returns
		// IndexingConfigProto.defaultInstance() when it is null.
		IndexingConfigProto result = this.documentIndexingConfig_;
		return result == null ? IndexingConfigProto.defaultInstance() : result;
	}

	public final void setDocumentIndexingConfig(IndexingConfigProto value) {
		value.getClass();
		this.documentIndexingConfig_ = value;
		this.bitField0_ |= 64;
	}

	public final void mergeDocumentIndexingConfig(IndexingConfigProto value) {
		value.getClass();
		IndexingConfigProto documentIndexingConfig_2 = this.documentIndexingConfig_;
		// Uses the same identity test as the other merge methods: only a null field or the exact
		// shared default instance is replaced outright.
		if (documentIndexingConfig_2 == null || documentIndexingConfig_2 == IndexingConfigProto.defaultInstance()) {
			this.documentIndexingConfig_ = value;
		} else {
			// Unlike the other merge methods, this one seeds its builder with
			// IndexingConfigProto.newBuilder(prototype) instead of a newBuilderFrom method. The qk
			// and buildPartial steps are the same.
			this.documentIndexingConfig_ = IndexingConfigProto.newBuilder(this.documentIndexingConfig_).qk(value).buildPartial();
		}
		this.bitField0_ |= 64;
	}

	public final void clearDocumentIndexingConfig() {
		this.documentIndexingConfig_ = null;
		// -65 is every bit except 64; for example, a bitField0_ of 96 becomes 32, keeping the
		// string config present.
		this.bitField0_ &= -65;
	}

	@Override
	public boolean hasIntegerIndexingConfig() {
		// Bit 128 tracks the integer indexing config; it is independent of the data type field,
		// and nothing here checks that the two agree.
		return (this.bitField0_ & 128) != 0;
	}

	@Override
	public IntegerIndexingConfig getIntegerIndexingConfig() {
		IntegerIndexingConfig result = this.integerIndexingConfig_;
		// The null fallback here is IntegerIndexingConfig.defaultInstance(), matched by the
		// identity test in the merge method below.
		return result == null ? IntegerIndexingConfig.defaultInstance() : result;
	}

	public final void setIntegerIndexingConfig(IntegerIndexingConfig value) {
		value.getClass();
		this.integerIndexingConfig_ = value;
		this.bitField0_ |= 128;
	}

	public final void mergeIntegerIndexingConfig(IntegerIndexingConfig value) {
		value.getClass();
		IntegerIndexingConfig integerIndexingConfig_2 = this.integerIndexingConfig_;
		// A null field or the shared default takes the plain assignment branch; any other stored
		// config goes through newBuilderFrom, qk and buildPartial.
		if (integerIndexingConfig_2 == null || integerIndexingConfig_2 == IntegerIndexingConfig.defaultInstance()) {
			this.integerIndexingConfig_ = value;
		} else {
			this.integerIndexingConfig_ = IntegerIndexingConfig.newBuilderFrom(this.integerIndexingConfig_).qk(value).buildPartial();
		}
		this.bitField0_ |= 128;
	}

	public final void clearIntegerIndexingConfig() {
		this.integerIndexingConfig_ = null;
		// Clearing nulls the reference before dropping bit 128 (-129); both steps are needed for
		// getter and has method to agree.
		this.bitField0_ &= -129;
	}

	@Override
	public boolean hasSJoinableConfig() {
		// Bit 256 marks the joinable config; the method name with its extra S comes from the
		// implemented interface.
		return (this.bitField0_ & 256) != 0;
	}

	@Override
	public JoinableConfig getJoinableConfig() {
		JoinableConfig result = this.joinableConfig_;
		// Returns JoinableConfig.defaultInstance() when nothing is stored, so this method alone
		// cannot distinguish unset from empty.
		return result == null ? JoinableConfig.defaultInstance() : result;
	}

	public final void setJoinableConfig(JoinableConfig value) {
		value.getClass();
		this.joinableConfig_ = value;
		this.bitField0_ |= 256;
	}

	public final void mergeJoinableConfig(JoinableConfig value) {
		value.getClass();
		JoinableConfig joinableConfig_2 = this.joinableConfig_;
		// Same shortcut rule as the other merges: replacement when unset or the shared default,
		// otherwise a merge through a builder seeded from the stored config.
		if (joinableConfig_2 == null || joinableConfig_2 == JoinableConfig.defaultInstance()) {
			this.joinableConfig_ = value;
		} else {
			this.joinableConfig_ = JoinableConfig.newBuilderFrom(this.joinableConfig_).qk(value).buildPartial();
		}
		this.bitField0_ |= 256;
	}

	public final void clearJoinableConfig() {
		this.joinableConfig_ = null;
		// -257 clears only bit 256; for example, 257 becomes 1, leaving the property name present.
		this.bitField0_ &= -257;
	}

	@Override
	public boolean hasDescription() {
		// Description uses bit 2 although its field number is 9; the other masks in this class
		// must never use 2 for another field.
		return (this.bitField0_ & 2) != 0;
	}

	@Override
	public String getDescription() {
		return this.description_;
	}

	@Override
	public ByteString getDescriptionBytes() {
		// Like the other byte getters, this encodes a fresh UTF-8 ByteString from description_ on
		// each call.
		return ByteString.copyFromUtf8(this.description_);
	}

	public final void setDescription(String value) {
		// The null check comes before bit 2 is set, so a failed call leaves hasDescription
		// unchanged.
		value.getClass();
		this.bitField0_ |= 2;
		this.description_ = value;
	}

	public final void clearDescription() {
		// -3 is every bit except 2; the reset value is read from the default instance, as in the
		// other string clears.
		this.bitField0_ &= -3;
		this.description_ = getDefaultInstance().getDescription();
	}

	public final void setDescriptionBytes(ByteString value) {
		// Stores the decoded text first and then sets bit 2, the same order as the other Bytes
		// setters.
		this.description_ = value.toStringUtf8();
		this.bitField0_ |= 2;
	}

	@Override
	public boolean hasEmbeddingIndexingConfig() {
		// Bit 512 marks the embedding indexing config, the highest bit used by a message-typed
		// field.
		return (this.bitField0_ & 512) != 0;
	}

	@Override
	public EmbeddingIndexingConfig getEmbeddingIndexingConfig() {
		EmbeddingIndexingConfig result = this.embeddingIndexingConfig_;
		// The null fallback is EmbeddingIndexingConfig.defaultInstance(), the same object the
		// merge method compares against with ==.
		return result == null ? EmbeddingIndexingConfig.defaultInstance() : result;
	}

	public final void setEmbeddingIndexingConfig(EmbeddingIndexingConfig value) {
		value.getClass();
		this.embeddingIndexingConfig_ = value;
		this.bitField0_ |= 512;
	}

	public final void mergeEmbeddingIndexingConfig(EmbeddingIndexingConfig value) {
		value.getClass();
		EmbeddingIndexingConfig embeddingIndexingConfig_2 = this.embeddingIndexingConfig_;
		// If a config other than the shared default is already stored, the argument is merged into
		// a copy seeded by newBuilderFrom instead of replacing it.
		if (embeddingIndexingConfig_2 == null || embeddingIndexingConfig_2 == EmbeddingIndexingConfig.defaultInstance()) {
			this.embeddingIndexingConfig_ = value;
		} else {
			this.embeddingIndexingConfig_ = EmbeddingIndexingConfig.newBuilderFrom(this.embeddingIndexingConfig_).qk(value).buildPartial();
		}
		this.bitField0_ |= 512;
	}

	public final void clearEmbeddingIndexingConfig() {
		this.embeddingIndexingConfig_ = null;
		// -513 drops only bit 512; the nulled field makes the getter return the default instance
		// again.
		this.bitField0_ &= -513;
	}

	@Override
	public boolean hasScorableType() {
		// Bit 1024 is the highest presence bit in use; all eleven bits fit in the one int.
		return (this.bitField0_ & 1024) != 0;
	}

	@Override
	public ScorableType.Code getScorableType() {
		// Only 0, 1 and 2 are mapped; for example, a stored 5 reads back as UNKNOWN while
		// hasScorableType stays true.
		ScorableType.Code result = PropertyConfigProto.ScorableType.Code.forNumber(this.scorableType_);
		return result == null ? PropertyConfigProto.ScorableType.Code.UNKNOWN : result;
	}

	public final void setScorableType(ScorableType.Code value) {
		// Stores the number of the given Code and marks bit 1024; a null Code throws before the
		// bit changes.
		this.scorableType_ = value.getNumber();
		this.bitField0_ |= 1024;
	}

	public final void clearScorableType() {
		// -1025 clears only bit 1024, and the stored 0 reads back as UNKNOWN.
		this.bitField0_ &= -1025;
		this.scorableType_ = 0;
	}

	/**
	 * getDefaultInstance and defaultInstance return the same DEFAULT_INSTANCE; the clear methods
	 * and the Builder constructor use them interchangeably.
	 */
	public static PropertyConfigProto getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static PropertyConfigProto defaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Builder newBuilder() {
		// Every new Builder comes from DEFAULT_INSTANCE through Hd() and is cast to this class's
		// Builder type.
		return (PropertyConfigProto.Builder) DEFAULT_INSTANCE.Hd();
	}

	public static Builder newBuilder(PropertyConfigProto prototype) {
		// createBuilder starts the builder from the prototype's field values, so the builder
		// begins as a copy of that message's contents.
		return (PropertyConfigProto.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
	}

	public static PropertyConfigProto parseFrom(InputStream input) throws IOException {
		// Every parse overload below passes DEFAULT_INSTANCE as the template for the result type.
		// The overloads differ only in the input source and in whether an ExtensionRegistryLite is
		// forwarded.
		return GeneratedMessageLite.lk(PropertyConfigProto.DEFAULT_INSTANCE, input);
	}

	public static PropertyConfigProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageLite.mk(PropertyConfigProto.DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static PropertyConfigProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
		// In-memory sources (ByteString, ByteBuffer, byte array) declare only
		// InvalidProtocolBufferException, while stream sources declare IOException.
		return GeneratedMessageLite.nk(PropertyConfigProto.DEFAULT_INSTANCE, data);
	}

	public static PropertyConfigProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.ok(PropertyConfigProto.DEFAULT_INSTANCE,
				data,
				extensionRegistry);
	}

	public static PropertyConfigProto parseFrom(CodedInputStream input) throws IOException {
		return GeneratedMessageLite.pk(PropertyConfigProto.DEFAULT_INSTANCE, input);
	}

	public static PropertyConfigProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessageLite.qk(PropertyConfigProto.DEFAULT_INSTANCE,
				input,
				extensionRegistry);
	}

	public static PropertyConfigProto parseDelimitedFrom(InputStream input) throws IOException {
		// The delimited variants take an InputStream like the plain stream overloads but call
		// different GeneratedMessageLite helpers, so the two are not interchangeable for the same
		// bytes.
		return GeneratedMessageLite.rk(PropertyConfigProto.DEFAULT_INSTANCE, input);
	}

	public static PropertyConfigProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessageLite.sk(PropertyConfigProto.DEFAULT_INSTANCE,
				input,
				extensionRegistry);
	}

	public static PropertyConfigProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.tk(PropertyConfigProto.DEFAULT_INSTANCE, data);
	}

	public static PropertyConfigProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.uk(PropertyConfigProto.DEFAULT_INSTANCE,
				data,
				extensionRegistry);
	}

	public static PropertyConfigProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.vk(PropertyConfigProto.DEFAULT_INSTANCE, data);
	}

	public static PropertyConfigProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.wk(PropertyConfigProto.DEFAULT_INSTANCE,
				data,
				extensionRegistry);
	}

	public static Parser<PropertyConfigProto> parser() {
		// getParserForType reaches the GET_PARSER branch of dynamicMethod, so this returns the
		// single lazily created parser.
		return DEFAULT_INSTANCE.getParserForType();
	}

	@Override
	public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
		// The protobuf runtime calls this switch instead of reflection. Each MethodToInvoke case
		// returns one thing, and any case not listed falls through to the
		// UnsupportedOperationException at the end.
		switch (method) {
			case NEW_MUTABLE_INSTANCE:
				// Returns a fresh message with every presence bit off, which the runtime fills
				// during parsing.
				return new PropertyConfigProto();
			case NEW_BUILDER:
				return new PropertyConfigProto.Builder();
			case BUILD_MESSAGE_INFO:
				// Entries follow field-number order after bitField0_, and each enum field is
				// followed by its verifier, for example dataType_ then DataType's verifier. The
				// runtime reads the entries by position, so adding or reordering a field means
				// updating this array to match.
				Object[] objects = new Object[] { "bitField0_", "propertyName_", "dataType_",
						PropertyConfigProto.DataType.Code.internalGetVerifier(), "schemaType_",
						"cardinality_", PropertyConfigProto.Cardinality.Code.internalGetVerifier(),
						"stringIndexingConfig_", "documentIndexingConfig_", "integerIndexingConfig_",
						"joinableConfig_", "description_", "embeddingIndexingConfig_", "scorableType_",
						PropertyConfigProto.ScorableType.Code.internalGetVerifier() };
				// The table is tied to DEFAULT_INSTANCE so the runtime can build field metadata
				// once for the message type.
				return GeneratedMessageLite.newMessageInfo(PropertyConfigProto.DEFAULT_INSTANCE,
						"",
						objects);
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			case GET_PARSER:
				// First read is unlocked for speed; the volatile field makes a published parser
				// visible here.
				Parser<PropertyConfigProto> parser = PropertyConfigProto.PARSER;
				if (parser == null) {
					synchronized (PropertyConfigProto.class) {
						// Re-reading under the class lock stops two threads that both saw null
						// from creating two different parsers.
						parser = PropertyConfigProto.PARSER;
						if (parser == null) {
							// The parser is built around DEFAULT_INSTANCE, the same template the
							// static parseFrom methods pass.
							parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(PropertyConfigProto.DEFAULT_INSTANCE);
							PropertyConfigProto.PARSER = parser;
						}
					}

					return parser;
				} else {
					return parser;
				}
			case GET_MEMOIZED_IS_INITIALIZED:
				// Always reports 1 because no field in this message is required, so initialization
				// never needs computing or caching.
				return Byte.valueOf((byte) 1);
			case SET_MEMOIZED_IS_INITIALIZED:
				// Nothing is cached, so the runtime's request to store the result is ignored.
				return null;
		}

		// Reached for any MethodToInvoke constant without a case above.
		throw new UnsupportedOperationException();
	}

	// Static mutators through which the Builder changes its message.
	public static void setPropertyName(PropertyConfigProto message, String value) {
		message.setPropertyName(value);
	}

	public static void clearPropertyName(PropertyConfigProto message) {
		// The helpers exist so the Builder can reach the instance mutators through one static call
		// each, passing the message it wraps as the first argument.
		message.clearPropertyName();
	}

	public static void setPropertyNameBytes(PropertyConfigProto message, ByteString value) {
		message.setPropertyNameBytes(value);
	}

	public static void setDataType(PropertyConfigProto message, DataType.Code value) {
		message.setDataType(value);
	}

	public static void clearDataType(PropertyConfigProto message) {
		message.clearDataType();
	}

	public static void setSchemaType(PropertyConfigProto message, String value) {
		message.setSchemaType(value);
	}

	public static void clearSchemaType(PropertyConfigProto message) {
		message.clearSchemaType();
	}

	public static void setSchemaTypeBytes(PropertyConfigProto message, ByteString value) {
		message.setSchemaTypeBytes(value);
	}

	public static void setCardinality(PropertyConfigProto message, Cardinality.Code value) {
		message.setCardinality(value);
	}

	public static void clearCardinality(PropertyConfigProto message) {
		message.clearCardinality();
	}

	public static void setStringIndexingConfig(PropertyConfigProto message, StringIndexingConfig value) {
		message.setStringIndexingConfig(value);
	}

	public static void mergeStringIndexingConfig(PropertyConfigProto message, StringIndexingConfig value) {
		// Forwards unchanged; the null rejection and the default-instance shortcut both happen
		// inside the instance method.
		message.mergeStringIndexingConfig(value);
	}

	public static void clearStringIndexingConfig(PropertyConfigProto message) {
		message.clearStringIndexingConfig();
	}

	public static void setDocumentIndexingConfig(PropertyConfigProto message, IndexingConfigProto value) {
		message.setDocumentIndexingConfig(value);
	}

	public static void mergeDocumentIndexingConfig(PropertyConfigProto message, IndexingConfigProto value) {
		message.mergeDocumentIndexingConfig(value);
	}

	public static void clearDocumentIndexingConfig(PropertyConfigProto message) {
		message.clearDocumentIndexingConfig();
	}

	public static void setIntegerIndexingConfig(PropertyConfigProto message, IntegerIndexingConfig value) {
		message.setIntegerIndexingConfig(value);
	}

	public static void mergeIntegerIndexingConfig(PropertyConfigProto message, IntegerIndexingConfig value) {
		message.mergeIntegerIndexingConfig(value);
	}

	public static void clearIntegerIndexingConfig(PropertyConfigProto message) {
		message.clearIntegerIndexingConfig();
	}

	public static void setJoinableConfig(PropertyConfigProto message, JoinableConfig value) {
		message.setJoinableConfig(value);
	}

	public static void mergeJoinableConfig(PropertyConfigProto message, JoinableConfig value) {
		message.mergeJoinableConfig(value);
	}

	public static void clearJoinableConfig(PropertyConfigProto message) {
		message.clearJoinableConfig();
	}

	public static void setDescription(PropertyConfigProto message, String value) {
		message.setDescription(value);
	}

	public static void clearDescription(PropertyConfigProto message) {
		message.clearDescription();
	}

	public static void setDescriptionBytes(PropertyConfigProto message, ByteString value) {
		message.setDescriptionBytes(value);
	}

	public static void setEmbeddingIndexingConfig(PropertyConfigProto message, EmbeddingIndexingConfig value) {
		message.setEmbeddingIndexingConfig(value);
	}

	public static void mergeEmbeddingIndexingConfig(PropertyConfigProto message, EmbeddingIndexingConfig value) {
		message.mergeEmbeddingIndexingConfig(value);
	}

	public static void clearEmbeddingIndexingConfig(PropertyConfigProto message) {
		message.clearEmbeddingIndexingConfig();
	}

	public static void setScorableType(PropertyConfigProto message, ScorableType.Code value) {
		message.setScorableType(value);
	}

	public static void clearScorableType(PropertyConfigProto message) {
		// Last helper in the set; each instance mutator above has exactly one static counterpart
		// here.
		message.clearScorableType();
	}

	/**
	 * Wraps one PropertyConfigProto held in instance. Reads go straight to it, and every write
	 * calls lk() before its static helper and then returns this for chaining.
	 */
	public static final class Builder extends GeneratedMessageLite.Builder<PropertyConfigProto, PropertyConfigProto.Builder> implements PropertyConfigOrBuilder {
		public Builder() {
			// Begins from the shared default instance, so a fresh Builder reports every has method
			// false.
			super(PropertyConfigProto.defaultInstance());
		}

		@Override
		public boolean hasPropertyName() {
			// Reads skip lk() and report the wrapped message's current state, including changes
			// made through this Builder.
			return instance.hasPropertyName();
		}

		@Override
		public String getDefaultValue() {
			return instance.getDefaultValue();
		}

		@Override
		public ByteString getDefaultValueBytes() {
			return instance.getDefaultValueBytes();
		}

		public PropertyConfigProto.Builder setPropertyName(String value) {
			// Every mutator in this Builder calls lk() first and the static helper second; new
			// mutators should keep that order.
			lk();
			PropertyConfigProto.setPropertyName(instance, value);
			return this;
		}

		public PropertyConfigProto.Builder clearPropertyName() {
			lk();
			PropertyConfigProto.clearPropertyName(instance);
			return this;
		}

		public PropertyConfigProto.Builder setPropertyNameBytes(ByteString value) {
			lk();
			// A null ByteString fails inside the message's setter, after lk() has already run.
			PropertyConfigProto.setPropertyNameBytes(instance, value);
			return this;
		}

		@Override
		public boolean hasDataType() {
			return instance.hasDataType();
		}

		@Override
		public DataType.Code getDataType() {
			// Returns the mapped Code, so an unrecognized stored number shows as UNKNOWN here as
			// well.
			return instance.getDataType();
		}

		public PropertyConfigProto.Builder setDataType(DataType.Code value) {
			lk();
			PropertyConfigProto.setDataType(instance, value);
			return this;
		}

		public PropertyConfigProto.Builder clearDataType() {
			lk();
			// Leaves dataType_ at 0 and bit 4 off, so hasDataType on this Builder returns false
			// afterwards.
			PropertyConfigProto.clearDataType(instance);
			return this;
		}

		@Override
		public boolean hasSchemaType() {
			return instance.hasSchemaType();
		}

		@Override
		public String getName() {
			return instance.getName();
		}

		@Override
		public ByteString getNameBytes() {
			return instance.getNameBytes();
		}

		public PropertyConfigProto.Builder setSchemaType(String value) {
			lk();
			// Null is rejected by the message's setter after lk(), with bit 8 left unchanged.
			PropertyConfigProto.setSchemaType(instance, value);
			return this;
		}

		public PropertyConfigProto.Builder clearSchemaType() {
			lk();
			PropertyConfigProto.clearSchemaType(instance);
			return this;
		}

		public PropertyConfigProto.Builder setSchemaTypeBytes(ByteString value) {
			lk();
			PropertyConfigProto.setSchemaTypeBytes(instance, value);
			return this;
		}

		@Override
		public boolean hasCardinality() {
			return instance.hasCardinality();
		}

		@Override
		public Cardinality.Code getCardinality() {
			return instance.getCardinality();
		}

		public PropertyConfigProto.Builder setCardinality(Cardinality.Code value) {
			lk();
			// Stores the Code's number through the static helper; a later getCardinality maps it
			// back.
			PropertyConfigProto.setCardinality(instance, value);
			return this;
		}

		public PropertyConfigProto.Builder clearCardinality() {
			lk();
			PropertyConfigProto.clearCardinality(instance);
			return this;
		}

		@Override
		public boolean hasStringIndexingConfig() {
			return instance.hasStringIndexingConfig();
		}

		@Override
		public StringIndexingConfig getStringIndexingConfig() {
			return instance.getStringIndexingConfig();
		}

		public PropertyConfigProto.Builder setStringIndexingConfig(StringIndexingConfig value) {
			lk();
			PropertyConfigProto.setStringIndexingConfig(instance, value);
			// Stores the given config as is; compare mergeStringIndexingConfig, which can combine
			// it with an existing one.
			return this;
		}

		public PropertyConfigProto.Builder setStringIndexingConfig(StringIndexingConfig.Builder builderForValue) {
			lk();
			// Calls build() on the passed builder at this point and stores the result; a null
			// builder throws NullPointerException after lk().
			PropertyConfigProto.setStringIndexingConfig(instance, builderForValue.build());
			return this;
		}

		public PropertyConfigProto.Builder mergeStringIndexingConfig(StringIndexingConfig value) {
			lk();
			// The choice between replacing and merging is made in the message's merge method,
			// based on what instance currently holds.
			PropertyConfigProto.mergeStringIndexingConfig(instance, value);
			return this;
		}

		public PropertyConfigProto.Builder clearStringIndexingConfig() {
			lk();
			// After this, getStringIndexingConfig on the Builder returns
			// StringIndexingConfig.defaultInstance() and the has method returns false.
			PropertyConfigProto.clearStringIndexingConfig(instance);
			return this;
		}

		@Override
		public boolean hasDocumentIndexing() {
			return instance.hasDocumentIndexing();
		}

		@Override
		public IndexingConfigProto getNumericConfig() {
			// Delegates to the message's getNumericConfig, which reads the document indexing
			// config field.
			return instance.getNumericConfig();
		}

		public PropertyConfigProto.Builder setDocumentIndexingConfig(IndexingConfigProto value) {
			lk();
			PropertyConfigProto.setDocumentIndexingConfig(instance, value);
			return this;
		}

		public PropertyConfigProto.Builder setDocumentIndexingConfig(IndexingConfigProto.Builder builderForValue) {
			lk();
			// The passed IndexingConfigProto.Builder is built once here, and the result goes
			// through the same static setter as the message overload.
			PropertyConfigProto.setDocumentIndexingConfig(instance, builderForValue.build());
			return this;
		}

		public PropertyConfigProto.Builder mergeDocumentIndexingConfig(IndexingConfigProto value) {
			lk();
			// Goes to the message's merge method, which seeds its builder with
			// IndexingConfigProto.newBuilder rather than a newBuilderFrom method.
			PropertyConfigProto.mergeDocumentIndexingConfig(instance, value);
			return this;
		}

		public PropertyConfigProto.Builder clearDocumentIndexingConfig() {
			lk();
			PropertyConfigProto.clearDocumentIndexingConfig(instance);
			return this;
		}

		@Override
		public boolean hasIntegerIndexingConfig() {
			return instance.hasIntegerIndexingConfig();
		}

		@Override
		public IntegerIndexingConfig getIntegerIndexingConfig() {
			return instance.getIntegerIndexingConfig();
		}

		public PropertyConfigProto.Builder setIntegerIndexingConfig(IntegerIndexingConfig value) {
			lk();
			PropertyConfigProto.setIntegerIndexingConfig(instance, value);
			return this;
		}

		public PropertyConfigProto.Builder setIntegerIndexingConfig(IntegerIndexingConfig.Builder builderForValue) {
			lk();
			// Builds the IntegerIndexingConfig now and stores it through the static setter, which
			// sets bit 128.
			PropertyConfigProto.setIntegerIndexingConfig(instance, builderForValue.build());
			return this;
		}

		public PropertyConfigProto.Builder mergeIntegerIndexingConfig(IntegerIndexingConfig value) {
			lk();
			// Merges into any stored integer config other than the shared default, or assigns when
			// none is stored.
			PropertyConfigProto.mergeIntegerIndexingConfig(instance, value);
			return this;
		}

		public PropertyConfigProto.Builder clearIntegerIndexingConfig() {
			lk();
			PropertyConfigProto.clearIntegerIndexingConfig(instance);
			return this;
		}

		@Override
		public boolean hasSJoinableConfig() {
			return instance.hasSJoinableConfig();
		}

		@Override
		public JoinableConfig getJoinableConfig() {
			return instance.getJoinableConfig();
		}

		public PropertyConfigProto.Builder setJoinableConfig(JoinableConfig value) {
			lk();
			PropertyConfigProto.setJoinableConfig(instance, value);
			return this;
		}

		public PropertyConfigProto.Builder setJoinableConfig(JoinableConfig.Builder builderForValue) {
			lk();
			// Builds the JoinableConfig from the given builder before handing it to the static
			// setter.
			PropertyConfigProto.setJoinableConfig(instance, builderForValue.build());
			return this;
		}

		public PropertyConfigProto.Builder mergeJoinableConfig(JoinableConfig value) {
			lk();
			// Merge semantics come from the message's merge method: an unset field or the shared
			// default is replaced outright.
			PropertyConfigProto.mergeJoinableConfig(instance, value);
			return this;
		}

		public PropertyConfigProto.Builder clearJoinableConfig() {
			lk();
			PropertyConfigProto.clearJoinableConfig(instance);
			return this;
		}

		@Override
		public boolean hasDescription() {
			return instance.hasDescription();
		}

		@Override
		public String getDescription() {
			return instance.getDescription();
		}

		@Override
		public ByteString getDescriptionBytes() {
			return instance.getDescriptionBytes();
		}

		public PropertyConfigProto.Builder setDescription(String value) {
			lk();
			// Null is rejected by the message's setter, leaving bit 2 and the stored description
			// unchanged.
			PropertyConfigProto.setDescription(instance, value);
			return this;
		}

		public PropertyConfigProto.Builder clearDescription() {
			lk();
			PropertyConfigProto.clearDescription(instance);
			return this;
		}

		public PropertyConfigProto.Builder setDescriptionBytes(ByteString value) {
			lk();
			// Decodes the bytes as UTF-8 through the message's setter, then marks bit 2.
			PropertyConfigProto.setDescriptionBytes(instance, value);
			return this;
		}

		@Override
		public boolean hasEmbeddingIndexingConfig() {
			return instance.hasEmbeddingIndexingConfig();
		}

		@Override
		public EmbeddingIndexingConfig getEmbeddingIndexingConfig() {
			return instance.getEmbeddingIndexingConfig();
		}

		public PropertyConfigProto.Builder setEmbeddingIndexingConfig(EmbeddingIndexingConfig value) {
			lk();
			PropertyConfigProto.setEmbeddingIndexingConfig(instance, value);
			return this;
		}

		public PropertyConfigProto.Builder setEmbeddingIndexingConfig(EmbeddingIndexingConfig.Builder builderForValue) {
			lk();
			// The built EmbeddingIndexingConfig replaces any stored one; use
			// mergeEmbeddingIndexingConfig to combine with it instead.
			PropertyConfigProto.setEmbeddingIndexingConfig(instance, builderForValue.build());
			return this;
		}

		public PropertyConfigProto.Builder mergeEmbeddingIndexingConfig(EmbeddingIndexingConfig value) {
			lk();
			// Delegates to the message's merge method, which compares the stored config against
			// EmbeddingIndexingConfig.defaultInstance() by identity.
			PropertyConfigProto.mergeEmbeddingIndexingConfig(instance, value);
			return this;
		}

		public PropertyConfigProto.Builder clearEmbeddingIndexingConfig() {
			lk();
			PropertyConfigProto.clearEmbeddingIndexingConfig(instance);
			return this;
		}

		@Override
		public boolean hasScorableType() {
			return instance.hasScorableType();
		}

		@Override
		public ScorableType.Code getScorableType() {
			return instance.getScorableType();
		}

		public PropertyConfigProto.Builder setScorableType(ScorableType.Code value) {
			lk();
			// Stores the Code's number; getScorableType on this Builder maps it back, falling back
			// to UNKNOWN.
			PropertyConfigProto.setScorableType(instance, value);
			return this;
		}

		public PropertyConfigProto.Builder clearScorableType() {
			lk();
			// Last Builder mutator; it resets scorableType_ to 0 and clears bit 1024 on the
			// wrapped message.
			PropertyConfigProto.clearScorableType(instance);
			return this;
		}
	}

	/**
	 * A message with no fields. It is used to scope the Code enum that the cardinality field
	 * stores, and its own parse and builder methods follow the same pattern as the outer class.
	 */
	public static final class Cardinality extends GeneratedMessageLite<PropertyConfigProto.Cardinality, PropertyConfigProto.Cardinality.Builder> implements PropertyConfigProto.CardinalityOrBuilder {
		private static volatile Parser<PropertyConfigProto.Cardinality> PARSER;
		/**
		 * Cardinality, DataType and ScorableType each have their own DEFAULT_INSTANCE and PARSER;
		 * they share nothing with the outer class's statics.
		 */
		private static final PropertyConfigProto.Cardinality DEFAULT_INSTANCE = new PropertyConfigProto.Cardinality();

		static {
			GeneratedMessageLite.registerDefaultInstance(PropertyConfigProto.Cardinality.class, DEFAULT_INSTANCE);
		}

		public static PropertyConfigProto.Cardinality getDefaultInstance() {
			return PropertyConfigProto.Cardinality.DEFAULT_INSTANCE;
		}

		public static PropertyConfigProto.Cardinality defaultInstance() {
			return PropertyConfigProto.Cardinality.DEFAULT_INSTANCE;
		}

		public static PropertyConfigProto.Cardinality.Builder newBuilder() {
			return (PropertyConfigProto.Cardinality.Builder) PropertyConfigProto.Cardinality.DEFAULT_INSTANCE.Hd();
		}

		public static PropertyConfigProto.Cardinality.Builder newBuilderFrom(PropertyConfigProto.Cardinality prototype) {
			// The prototype's contents start the builder, though with no fields there is nothing
			// to copy but unknown data the runtime may keep.
			return (PropertyConfigProto.Cardinality.Builder) PropertyConfigProto.Cardinality.DEFAULT_INSTANCE.createBuilder(prototype);
		}

		public static PropertyConfigProto.Cardinality parseFrom(InputStream input) throws IOException {
			return GeneratedMessageLite.lk(PropertyConfigProto.Cardinality.DEFAULT_INSTANCE, input);
		}

		public static PropertyConfigProto.Cardinality parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageLite.mk(PropertyConfigProto.Cardinality.DEFAULT_INSTANCE,
					input,
					extensionRegistry);
		}

		public static PropertyConfigProto.Cardinality parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.nk(PropertyConfigProto.Cardinality.DEFAULT_INSTANCE, data);
		}

		public static PropertyConfigProto.Cardinality parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.ok(PropertyConfigProto.Cardinality.DEFAULT_INSTANCE,
					data,
					extensionRegistry);
		}

		public static PropertyConfigProto.Cardinality parseFrom(CodedInputStream input) throws IOException {
			return GeneratedMessageLite.pk(PropertyConfigProto.Cardinality.DEFAULT_INSTANCE, input);
		}

		public static PropertyConfigProto.Cardinality parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.qk(PropertyConfigProto.Cardinality.DEFAULT_INSTANCE,
					input,
					extensionRegistry);
		}

		public static PropertyConfigProto.Cardinality parseDelimitedFrom(InputStream input) throws IOException {
			return GeneratedMessageLite.rk(PropertyConfigProto.Cardinality.DEFAULT_INSTANCE, input);
		}

		public static PropertyConfigProto.Cardinality parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.sk(PropertyConfigProto.Cardinality.DEFAULT_INSTANCE,
					input,
					extensionRegistry);
		}

		public static PropertyConfigProto.Cardinality parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.tk(PropertyConfigProto.Cardinality.DEFAULT_INSTANCE, data);
		}

		public static PropertyConfigProto.Cardinality parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.uk(PropertyConfigProto.Cardinality.DEFAULT_INSTANCE,
					data,
					extensionRegistry);
		}

		public static PropertyConfigProto.Cardinality parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.vk(PropertyConfigProto.Cardinality.DEFAULT_INSTANCE, data);
		}

		public static PropertyConfigProto.Cardinality parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.wk(PropertyConfigProto.Cardinality.DEFAULT_INSTANCE,
					data,
					extensionRegistry);
		}

		public static Parser<PropertyConfigProto.Cardinality> parser() {
			return PropertyConfigProto.Cardinality.DEFAULT_INSTANCE.getParserForType();
		}

		@Override
		public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE:
					return new PropertyConfigProto.Cardinality();
				case NEW_BUILDER:
					return new PropertyConfigProto.Cardinality.Builder();
				case BUILD_MESSAGE_INFO:
					// Passing null as the objects array describes a message with no fields.
					return GeneratedMessageLite.newMessageInfo(PropertyConfigProto.Cardinality.DEFAULT_INSTANCE,
							"",
							null);
				case GET_DEFAULT_INSTANCE:
					return PropertyConfigProto.Cardinality.DEFAULT_INSTANCE;
				case GET_PARSER:
					Parser<PropertyConfigProto.Cardinality> parser = PropertyConfigProto.Cardinality.PARSER;
					if (parser == null) {
						// Locks on the Cardinality class, not the outer class, so lazy parser
						// creation for each type is guarded separately.
						synchronized (PropertyConfigProto.Cardinality.class) {
							parser = PropertyConfigProto.Cardinality.PARSER;
							if (parser == null) {
								parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(PropertyConfigProto.Cardinality.DEFAULT_INSTANCE);
								PropertyConfigProto.Cardinality.PARSER = parser;
							}
						}

						return parser;
					} else {
						return parser;
					}
				case GET_MEMOIZED_IS_INITIALIZED:
					// Always 1, because a message with no fields has nothing required.
					return Byte.valueOf((byte) 1);
				case SET_MEMOIZED_IS_INITIALIZED:
					return null;
			}

			throw new UnsupportedOperationException();
		}

		/**
		 * Has no setters because Cardinality declares no fields; it only satisfies the builder
		 * type the runtime expects.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<PropertyConfigProto.Cardinality, PropertyConfigProto.Cardinality.Builder> implements PropertyConfigProto.CardinalityOrBuilder {
			public Builder() {
				super(PropertyConfigProto.Cardinality.getDefaultInstance());
			}
		}

		/**
		 * Numbers 0 to 3 are the only ones forNumber maps; the outer getCardinality turns any
		 * other number into UNKNOWN.
		 */
		public static enum Code implements Internal.EnumLite {
			UNKNOWN(0), REPEATED(1), OPTIONAL(2), REQUIRED(3);

			/**
			 * Lets the runtime look up a Code by number through forNumber, so it gives the same
			 * null result for unmapped numbers.
			 */
			public static final Internal.EnumLiteMap<PropertyConfigProto.Cardinality.Code> VALUE_MAP = new Internal.EnumLiteMap<PropertyConfigProto.Cardinality.Code>() {
				@Override
				public PropertyConfigProto.Cardinality.Code findValueByNumber(int number) {
					return PropertyConfigProto.Cardinality.Code.forNumber(number);
				}

			};
			/**
			 * The number stored on the wire and in the outer cardinality_ field; getNumber returns
			 * it.
			 */
			private final int value;
			public static final int UNKNOWN_VALUE = 0;
			public static final int REPEATED_VALUE = 1;
			public static final int OPTIONAL_VALUE = 2;
			public static final int REQUIRED_VALUE = 3;

			@Override
			public final int getNumber() {
				return this.value;
			}

			/**
			 * Maps by explicit switch rather than by ordinal; for example, 2 gives OPTIONAL and -1
			 * or 4 give null.
			 */
			public static PropertyConfigProto.Cardinality.Code forNumber(int value) {
				switch (value) {
					case 0:
						return PropertyConfigProto.Cardinality.Code.UNKNOWN;
					case 1:
						return PropertyConfigProto.Cardinality.Code.REPEATED;
					case 2:
						return PropertyConfigProto.Cardinality.Code.OPTIONAL;
					case 3:
						return PropertyConfigProto.Cardinality.Code.REQUIRED;
					default:
						return null;
				}
			}

			@Deprecated
			public static PropertyConfigProto.Cardinality.Code valueOf(int value) {
				// Same result as forNumber, including null for unmapped numbers.
				return forNumber(value);
			}

			public static Internal.EnumLiteMap<PropertyConfigProto.Cardinality.Code> internalGetValueMap() {
				return PropertyConfigProto.Cardinality.Code.VALUE_MAP;
			}

			public static Internal.EnumVerifier internalGetVerifier() {
				// Returns the shared Verifier that the outer BUILD_MESSAGE_INFO table places after
				// cardinality_.
				return PropertyConfigProto.Cardinality.Code.Verifier.VERIFIER;
			}

			private Code(int value) {
				this.value = value;
			}

			public static final class Verifier implements Internal.EnumVerifier {
				public static final Internal.EnumVerifier VERIFIER = new PropertyConfigProto.Cardinality.Code.Verifier();

				@Override
				public boolean isInRange(int number) {
					// A number is in range exactly when forNumber maps it, so 0 to 3 pass and
					// everything else fails.
					return PropertyConfigProto.Cardinality.Code.forNumber(number) != null;
				}
			}
		}
	}

	/**
	 * A message with no fields that scopes the DataType Code enum stored in the outer dataType_
	 * field; its factories and dynamicMethod mirror those of Cardinality.
	 */
	public static final class DataType extends GeneratedMessageLite<PropertyConfigProto.DataType, PropertyConfigProto.DataType.Builder> implements PropertyConfigProto.DataTypeOrBuilder {
		private static volatile Parser<PropertyConfigProto.DataType> PARSER;
		private static final PropertyConfigProto.DataType DEFAULT_INSTANCE = new PropertyConfigProto.DataType();

		static {
			GeneratedMessageLite.registerDefaultInstance(PropertyConfigProto.DataType.class, DEFAULT_INSTANCE);
		}

		public static PropertyConfigProto.DataType getDefaultInstance() {
			return PropertyConfigProto.DataType.DEFAULT_INSTANCE;
		}

		public static PropertyConfigProto.DataType defaultInstance() {
			return PropertyConfigProto.DataType.DEFAULT_INSTANCE;
		}

		public static PropertyConfigProto.DataType.Builder newBuilder() {
			return (PropertyConfigProto.DataType.Builder) PropertyConfigProto.DataType.DEFAULT_INSTANCE.Hd();
		}

		public static PropertyConfigProto.DataType.Builder newBuilderFrom(PropertyConfigProto.DataType prototype) {
			return (PropertyConfigProto.DataType.Builder) PropertyConfigProto.DataType.DEFAULT_INSTANCE.createBuilder(prototype);
		}

		public static PropertyConfigProto.DataType parseFrom(InputStream input) throws IOException {
			return GeneratedMessageLite.lk(PropertyConfigProto.DataType.DEFAULT_INSTANCE, input);
		}

		public static PropertyConfigProto.DataType parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageLite.mk(PropertyConfigProto.DataType.DEFAULT_INSTANCE,
					input,
					extensionRegistry);
		}

		public static PropertyConfigProto.DataType parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.nk(PropertyConfigProto.DataType.DEFAULT_INSTANCE, data);
		}

		public static PropertyConfigProto.DataType parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.ok(PropertyConfigProto.DataType.DEFAULT_INSTANCE,
					data,
					extensionRegistry);
		}

		public static PropertyConfigProto.DataType parseFrom(CodedInputStream input) throws IOException {
			return GeneratedMessageLite.pk(PropertyConfigProto.DataType.DEFAULT_INSTANCE, input);
		}

		public static PropertyConfigProto.DataType parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.qk(PropertyConfigProto.DataType.DEFAULT_INSTANCE,
					input,
					extensionRegistry);
		}

		public static PropertyConfigProto.DataType parseDelimitedFrom(InputStream input) throws IOException {
			return GeneratedMessageLite.rk(PropertyConfigProto.DataType.DEFAULT_INSTANCE, input);
		}

		public static PropertyConfigProto.DataType parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.sk(PropertyConfigProto.DataType.DEFAULT_INSTANCE,
					input,
					extensionRegistry);
		}

		public static PropertyConfigProto.DataType parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.tk(PropertyConfigProto.DataType.DEFAULT_INSTANCE, data);
		}

		public static PropertyConfigProto.DataType parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.uk(PropertyConfigProto.DataType.DEFAULT_INSTANCE,
					data,
					extensionRegistry);
		}

		public static PropertyConfigProto.DataType parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.vk(PropertyConfigProto.DataType.DEFAULT_INSTANCE, data);
		}

		public static PropertyConfigProto.DataType parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.wk(PropertyConfigProto.DataType.DEFAULT_INSTANCE,
					data,
					extensionRegistry);
		}

		public static Parser<PropertyConfigProto.DataType> parser() {
			return PropertyConfigProto.DataType.DEFAULT_INSTANCE.getParserForType();
		}

		@Override
		public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE:
					return new PropertyConfigProto.DataType();
				case NEW_BUILDER:
					return new PropertyConfigProto.DataType.Builder();
				case BUILD_MESSAGE_INFO:
					// A null objects array again means the message has no fields to describe.
					return GeneratedMessageLite.newMessageInfo(PropertyConfigProto.DataType.DEFAULT_INSTANCE,
							"",
							null);
				case GET_DEFAULT_INSTANCE:
					return PropertyConfigProto.DataType.DEFAULT_INSTANCE;
				case GET_PARSER:
					Parser<PropertyConfigProto.DataType> parser = PropertyConfigProto.DataType.PARSER;
					if (parser == null) {
						// Guarded by the DataType class lock, independent of the other nested
						// types' parsers.
						synchronized (PropertyConfigProto.DataType.class) {
							parser = PropertyConfigProto.DataType.PARSER;
							if (parser == null) {
								parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(PropertyConfigProto.DataType.DEFAULT_INSTANCE);
								PropertyConfigProto.DataType.PARSER = parser;
							}
						}

						return parser;
					} else {
						return parser;
					}
				case GET_MEMOIZED_IS_INITIALIZED:
					return Byte.valueOf((byte) 1);
				case SET_MEMOIZED_IS_INITIALIZED:
					return null;
			}

			throw new UnsupportedOperationException();
		}

		public static final class Builder extends GeneratedMessageLite.Builder<PropertyConfigProto.DataType, PropertyConfigProto.DataType.Builder> implements PropertyConfigProto.DataTypeOrBuilder {
			public Builder() {
				super(PropertyConfigProto.DataType.getDefaultInstance());
			}
		}

		public static enum Code implements Internal.EnumLite {
			/**
			 * Nine constants numbered 0 to 8; adding one means extending forNumber, because
			 * VALUE_MAP and the Verifier both rely on it.
			 */
			UNKNOWN(0), STRING(1), INT64(2), DOUBLE(3), BOOLEAN(4), BYTES(5), DOCUMENT(6), VECTOR(7), BLOB_HANDLE(8);

			public static final Internal.EnumLiteMap<PropertyConfigProto.DataType.Code> VALUE_MAP = new Internal.EnumLiteMap<PropertyConfigProto.DataType.Code>() {
				@Override
				public PropertyConfigProto.DataType.Code findValueByNumber(int number) {
					return PropertyConfigProto.DataType.Code.forNumber(number);
				}

			};
			private final int value;
			public static final int UNKNOWN_VALUE = 0;
			public static final int STRING_VALUE = 1;
			public static final int INT64_VALUE = 2;
			public static final int DOUBLE_VALUE = 3;
			public static final int BOOLEAN_VALUE = 4;
			public static final int BYTES_VALUE = 5;
			public static final int DOCUMENT_VALUE = 6;
			public static final int VECTOR_VALUE = 7;
			public static final int BLOB_HANDLE_VALUE = 8;

			@Override
			public final int getNumber() {
				return this.value;
			}

			/**
			 * For example, 7 gives VECTOR, 8 gives BLOB_HANDLE, and 9 gives null, which the outer
			 * getDataType shows as UNKNOWN.
			 */
			public static PropertyConfigProto.DataType.Code forNumber(int value) {
				switch (value) {
					case 0:
						return PropertyConfigProto.DataType.Code.UNKNOWN;
					case 1:
						return PropertyConfigProto.DataType.Code.STRING;
					case 2:
						return PropertyConfigProto.DataType.Code.INT64;
					case 3:
						return PropertyConfigProto.DataType.Code.DOUBLE;
					case 4:
						return PropertyConfigProto.DataType.Code.BOOLEAN;
					case 5:
						return PropertyConfigProto.DataType.Code.BYTES;
					case 6:
						return PropertyConfigProto.DataType.Code.DOCUMENT;
					case 7:
						return PropertyConfigProto.DataType.Code.VECTOR;
					case 8:
						return PropertyConfigProto.DataType.Code.BLOB_HANDLE;
					default:
						return null;
				}
			}

			@Deprecated
			public static PropertyConfigProto.DataType.Code valueOf(int value) {
				// Delegates to forNumber, so it can return null.
				return forNumber(value);
			}

			public static Internal.EnumLiteMap<PropertyConfigProto.DataType.Code> internalGetValueMap() {
				return PropertyConfigProto.DataType.Code.VALUE_MAP;
			}

			public static Internal.EnumVerifier internalGetVerifier() {
				return PropertyConfigProto.DataType.Code.Verifier.VERIFIER;
			}

			private Code(int value) {
				this.value = value;
			}

			public static final class Verifier implements Internal.EnumVerifier {
				public static final Internal.EnumVerifier VERIFIER = new PropertyConfigProto.DataType.Code.Verifier();

				@Override
				public boolean isInRange(int number) {
					// Accepts 0 to 8, exactly the numbers forNumber maps.
					return PropertyConfigProto.DataType.Code.forNumber(number) != null;
				}
			}
		}
	}

	/**
	 * A message with no fields that scopes the ScorableType Code enum stored in the outer
	 * scorableType_ field; it follows the same pattern as the other two nested types.
	 */
	public static final class ScorableType extends GeneratedMessageLite<PropertyConfigProto.ScorableType, PropertyConfigProto.ScorableType.Builder> implements PropertyConfigProto.ScorableTypeOrBuilder {
		private static volatile Parser<PropertyConfigProto.ScorableType> PARSER;
		private static final PropertyConfigProto.ScorableType DEFAULT_INSTANCE = new PropertyConfigProto.ScorableType();

		static {
			GeneratedMessageLite.registerDefaultInstance(PropertyConfigProto.ScorableType.class, DEFAULT_INSTANCE);
		}

		public static PropertyConfigProto.ScorableType getDefaultInstance() {
			return PropertyConfigProto.ScorableType.DEFAULT_INSTANCE;
		}

		public static PropertyConfigProto.ScorableType defaultInstance() {
			return PropertyConfigProto.ScorableType.DEFAULT_INSTANCE;
		}

		public static PropertyConfigProto.ScorableType.Builder newBuilder() {
			return (PropertyConfigProto.ScorableType.Builder) PropertyConfigProto.ScorableType.DEFAULT_INSTANCE.Hd();
		}

		public static PropertyConfigProto.ScorableType.Builder newBuilderFrom(PropertyConfigProto.ScorableType prototype) {
			return (PropertyConfigProto.ScorableType.Builder) PropertyConfigProto.ScorableType.DEFAULT_INSTANCE.createBuilder(prototype);
		}

		public static PropertyConfigProto.ScorableType parseFrom(InputStream input) throws IOException {
			return GeneratedMessageLite.lk(PropertyConfigProto.ScorableType.DEFAULT_INSTANCE, input);
		}

		public static PropertyConfigProto.ScorableType parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageLite.mk(PropertyConfigProto.ScorableType.DEFAULT_INSTANCE,
					input,
					extensionRegistry);
		}

		public static PropertyConfigProto.ScorableType parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.nk(PropertyConfigProto.ScorableType.DEFAULT_INSTANCE, data);
		}

		public static PropertyConfigProto.ScorableType parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.ok(PropertyConfigProto.ScorableType.DEFAULT_INSTANCE,
					data,
					extensionRegistry);
		}

		public static PropertyConfigProto.ScorableType parseFrom(CodedInputStream input) throws IOException {
			return GeneratedMessageLite.pk(PropertyConfigProto.ScorableType.DEFAULT_INSTANCE, input);
		}

		public static PropertyConfigProto.ScorableType parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.qk(PropertyConfigProto.ScorableType.DEFAULT_INSTANCE,
					input,
					extensionRegistry);
		}

		public static PropertyConfigProto.ScorableType parseDelimitedFrom(InputStream input) throws IOException {
			return GeneratedMessageLite.rk(PropertyConfigProto.ScorableType.DEFAULT_INSTANCE, input);
		}

		public static PropertyConfigProto.ScorableType parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.sk(PropertyConfigProto.ScorableType.DEFAULT_INSTANCE,
					input,
					extensionRegistry);
		}

		public static PropertyConfigProto.ScorableType parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.tk(PropertyConfigProto.ScorableType.DEFAULT_INSTANCE, data);
		}

		public static PropertyConfigProto.ScorableType parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.uk(PropertyConfigProto.ScorableType.DEFAULT_INSTANCE,
					data,
					extensionRegistry);
		}

		public static PropertyConfigProto.ScorableType parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.vk(PropertyConfigProto.ScorableType.DEFAULT_INSTANCE, data);
		}

		public static PropertyConfigProto.ScorableType parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.wk(PropertyConfigProto.ScorableType.DEFAULT_INSTANCE,
					data,
					extensionRegistry);
		}

		public static Parser<PropertyConfigProto.ScorableType> parser() {
			return PropertyConfigProto.ScorableType.DEFAULT_INSTANCE.getParserForType();
		}

		@Override
		public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE:
					return new PropertyConfigProto.ScorableType();
				case NEW_BUILDER:
					return new PropertyConfigProto.ScorableType.Builder();
				case BUILD_MESSAGE_INFO:
					// No field table is supplied, matching a message with no declared fields.
					return GeneratedMessageLite.newMessageInfo(PropertyConfigProto.ScorableType.DEFAULT_INSTANCE,
							"",
							null);
				case GET_DEFAULT_INSTANCE:
					return PropertyConfigProto.ScorableType.DEFAULT_INSTANCE;
				case GET_PARSER:
					Parser<PropertyConfigProto.ScorableType> parser = PropertyConfigProto.ScorableType.PARSER;
					if (parser == null) {
						// The lazy parser for ScorableType is published under its own class lock.
						synchronized (PropertyConfigProto.ScorableType.class) {
							parser = PropertyConfigProto.ScorableType.PARSER;
							if (parser == null) {
								parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(PropertyConfigProto.ScorableType.DEFAULT_INSTANCE);
								PropertyConfigProto.ScorableType.PARSER = parser;
							}
						}

						return parser;
					} else {
						return parser;
					}
				case GET_MEMOIZED_IS_INITIALIZED:
					return Byte.valueOf((byte) 1);
				case SET_MEMOIZED_IS_INITIALIZED:
					return null;
			}

			throw new UnsupportedOperationException();
		}

		public static final class Builder extends GeneratedMessageLite.Builder<PropertyConfigProto.ScorableType, PropertyConfigProto.ScorableType.Builder> implements PropertyConfigProto.ScorableTypeOrBuilder {
			public Builder() {
				super(PropertyConfigProto.ScorableType.getDefaultInstance());
			}
		}

		public static enum Code implements Internal.EnumLite {
			/**
			 * Only three constants; UNKNOWN (0) is also what the outer getter returns for unset or
			 * unmapped values.
			 */
			UNKNOWN(0), DISABLED(1), ENABLED(2);

			public static final Internal.EnumLiteMap<PropertyConfigProto.ScorableType.Code> VALUE_MAP = new Internal.EnumLiteMap<PropertyConfigProto.ScorableType.Code>() {
				@Override
				public PropertyConfigProto.ScorableType.Code findValueByNumber(int number) {
					return PropertyConfigProto.ScorableType.Code.forNumber(number);
				}

			};
			private final int value;
			public static final int UNKNOWN_VALUE = 0;
			public static final int DISABLED_VALUE = 1;
			public static final int ENABLED_VALUE = 2;

			@Override
			public final int getNumber() {
				return this.value;
			}

			/**
			 * For example, 1 gives DISABLED, 2 gives ENABLED, and 3 gives null.
			 */
			public static PropertyConfigProto.ScorableType.Code forNumber(int value) {
				switch (value) {
					case 0:
						return PropertyConfigProto.ScorableType.Code.UNKNOWN;
					case 1:
						return PropertyConfigProto.ScorableType.Code.DISABLED;
					case 2:
						return PropertyConfigProto.ScorableType.Code.ENABLED;
					default:
						return null;
				}
			}

			@Deprecated
			public static PropertyConfigProto.ScorableType.Code valueOf(int value) {
				return forNumber(value);
			}

			public static Internal.EnumLiteMap<PropertyConfigProto.ScorableType.Code> internalGetValueMap() {
				return PropertyConfigProto.ScorableType.Code.VALUE_MAP;
			}

			public static Internal.EnumVerifier internalGetVerifier() {
				return PropertyConfigProto.ScorableType.Code.Verifier.VERIFIER;
			}

			private Code(int value) {
				this.value = value;
			}

			public static final class Verifier implements Internal.EnumVerifier {
				public static final Internal.EnumVerifier VERIFIER = new PropertyConfigProto.ScorableType.Code.Verifier();

				@Override
				public boolean isInRange(int number) {
					// Accepts 0, 1 and 2 only, by the same forNumber test.
					return PropertyConfigProto.ScorableType.Code.forNumber(number) != null;
				}
			}
		}
	}

	/**
	 * These three interfaces add no methods; each exists only as the OrBuilder type for its
	 * field-less nested message and builder.
	 */
	public static interface DataTypeOrBuilder extends MessageLiteOrBuilder {
	}

	public static interface CardinalityOrBuilder extends MessageLiteOrBuilder {
	}

	public static interface ScorableTypeOrBuilder extends MessageLiteOrBuilder {
	}
}
