/*
 * Holds a suggestion reply made of an optional status message and an ordered, repeated list of
 * nested Suggestion messages, each carrying a single query string. Each message records field
 * presence in a private bit mask: bit 1 marks status on the outer message and query on the nested
 * one. Builders never touch fields directly; each mutator calls copyOnWrite and then a static
 * ...On helper, which calls a private or final setter on the builder's instance. The suggestion
 * list starts as a shared immutable empty list and is swapped for a mutable copy just before its
 * first change. Parsing, builder creation and parser lookup all start from the per-class
 * DEFAULT_INSTANCE registered in each static block.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class SuggestionResponse extends GeneratedMessageLite<SuggestionResponse, SuggestionResponse.SuggestionResponseBuilder> implements ResultListOrBuilder {
  /**
   * Presence mask for this message; only bit 1 is used, set by setStatus and mergeStatus and
   * cleared by clearStatus.
   */
  private int bitField0_;
  public static final int STATUS_FIELD_NUMBER = 1;
  private StatusProto status_;
  public static final int SUGGESTIONS_FIELD_NUMBER = 2;
  /**
   * Starts as the shared empty list, so a new message holds no list of its own until something is
   * added.
   */
  private Internal.ProtobufList<Suggestion> suggestions_ = GeneratedMessageLite.emptyProtobufList();
  private static final SuggestionResponse DEFAULT_INSTANCE;
  /**
   * Volatile so that a parser published inside the synchronized block in dynamicMethod is seen
   * whole by threads that read it without the lock.
   */
  private static volatile Parser<SuggestionResponse> PARSER = null;

  /**
   * Mutable front end for SuggestionResponse; reads go straight to the wrapped instance, and every
   * write first calls copyOnWrite.
   */
  public static final class SuggestionResponseBuilder extends GeneratedMessageLite.Builder<SuggestionResponse, SuggestionResponse.SuggestionResponseBuilder> implements ResultListOrBuilder {
    public SuggestionResponseBuilder() {
      super(SuggestionResponse.getDefaultInstance());
    }

    @Override
    public boolean hasStatus() {
      return instance.hasStatus();
    }

    @Override
    public StatusProto getStatus() {
      return instance.getStatus();
    }

    public SuggestionResponse.SuggestionResponseBuilder setStatus(StatusProto status) {
      // copyOnWrite comes before the change, so a message already returned from build() keeps its
      // old status.
      copyOnWrite();
      SuggestionResponse.setStatusOn(instance, status);
      return this;
    }

    public SuggestionResponse.SuggestionResponseBuilder setStatus(StatusProto.Builder builderForValue) {
      copyOnWrite();
      // The nested builder is built at call time; later edits to builderForValue do not reach this
      // message.
      SuggestionResponse.setStatusOn(instance, builderForValue.build());
      return this;
    }

    public SuggestionResponse.SuggestionResponseBuilder mergeStatus(StatusProto value) {
      copyOnWrite();
      SuggestionResponse.mergeStatusOn(instance, value);
      return this;
    }

    public SuggestionResponse.SuggestionResponseBuilder clearStatus() {
      copyOnWrite();
      SuggestionResponse.clearStatusOn(instance);
      return this;
    }

    @Override
    public List<Suggestion> getResultsList() {
      // Wrapped read-only so callers cannot edit the instance's list directly and skip the
      // copyOnWrite step that every mutator here takes.
      return Collections.unmodifiableList(instance.getResultsList());
    }

    @Override
    public int getResultsCount() {
      return instance.getResultsCount();
    }

    @Override
    public SuggestionResponse.Suggestion getResults(int index) {
      return instance.getResults(index);
    }

    public SuggestionResponse.SuggestionResponseBuilder setSuggestion(int index, SuggestionResponse.Suggestion value) {
      copyOnWrite();
      SuggestionResponse.setSuggestionOn(instance, index, value);
      return this;
    }

    public SuggestionResponse.SuggestionResponseBuilder setSuggestion(int index, SuggestionResponse.Suggestion.SuggestionBuilder builderForValue) {
      copyOnWrite();
      SuggestionResponse.setSuggestionOn(instance, index, builderForValue.build());
      return this;
    }

    public SuggestionResponse.SuggestionResponseBuilder addSuggestion(SuggestionResponse.Suggestion value) {
      copyOnWrite();
      SuggestionResponse.addSuggestionOn(instance, value);
      return this;
    }

    /**
     * Inserts at index and shifts later entries right; with [a, b], addSuggestion(1, c) gives [a,
     * c, b].
     */
    public SuggestionResponse.SuggestionResponseBuilder addSuggestion(int index, SuggestionResponse.Suggestion value) {
      copyOnWrite();
      SuggestionResponse.addSuggestionAtOn(instance, index, value);
      return this;
    }

    public SuggestionResponse.SuggestionResponseBuilder addSuggestion(SuggestionResponse.Suggestion.SuggestionBuilder builderForValue) {
      copyOnWrite();
      SuggestionResponse.addSuggestionOn(instance, builderForValue.build());
      return this;
    }

    public SuggestionResponse.SuggestionResponseBuilder addSuggestion(int index, SuggestionResponse.Suggestion.SuggestionBuilder builderForValue) {
      copyOnWrite();
      SuggestionResponse.addSuggestionAtOn(instance, index, builderForValue.build());
      return this;
    }

    public SuggestionResponse.SuggestionResponseBuilder addAllSuggestions(Iterable<? extends SuggestionResponse.Suggestion> values) {
      copyOnWrite();
      SuggestionResponse.addAllSuggestionsOn(instance, values);
      return this;
    }

    public SuggestionResponse.SuggestionResponseBuilder clearSuggestions() {
      copyOnWrite();
      SuggestionResponse.clearSuggestionsOn(instance);
      return this;
    }

    public SuggestionResponse.SuggestionResponseBuilder removeSuggestion(int index) {
      copyOnWrite();
      SuggestionResponse.removeSuggestionOn(instance, index);
      return this;
    }
  }

  /**
   * Nested message with one optional string field, query, whose presence is tracked in its own bit
   * mask and not in the outer message's.
   */
  public static final class Suggestion extends GeneratedMessageLite<SuggestionResponse.Suggestion, SuggestionResponse.Suggestion.SuggestionBuilder> implements SuggestionResponse.SuggestionOrBuilder {
    private int bitField0_;
    public static final int QUERY_FIELD_NUMBER = 1;
    private String query_ = "";
    private static final SuggestionResponse.Suggestion DEFAULT_INSTANCE;
    private static volatile Parser<SuggestionResponse.Suggestion> PARSER = null;

    /**
     * Builder for Suggestion; it follows the same copyOnWrite-then-helper pattern as the outer
     * builder.
     */
    public static final class SuggestionBuilder extends GeneratedMessageLite.Builder<SuggestionResponse.Suggestion, SuggestionResponse.Suggestion.SuggestionBuilder> implements SuggestionResponse.SuggestionOrBuilder {
      public SuggestionBuilder() {
        super(SuggestionResponse.Suggestion.getDefaultInstance());
      }

      @Override
      public boolean hasQuery() {
        return instance.hasQuery();
      }

      @Override
      public String getQuery() {
        return instance.getQuery();
      }

      @Override
      public ByteString getQueryBytes() {
        return instance.getQueryBytes();
      }

      public SuggestionResponse.Suggestion.SuggestionBuilder setQuery(String value) {
        copyOnWrite();
        SuggestionResponse.Suggestion.setQueryOn(instance, value);
        return this;
      }

      public SuggestionResponse.Suggestion.SuggestionBuilder clearQuery() {
        copyOnWrite();
        SuggestionResponse.Suggestion.clearQueryOn(instance);
        return this;
      }

      public SuggestionResponse.Suggestion.SuggestionBuilder setQueryBytes(ByteString value) {
        copyOnWrite();
        SuggestionResponse.Suggestion.setQueryBytesOn(instance, value);
        return this;
      }
    }

    @Override
    public boolean hasQuery() {
      // Presence comes only from bit 1, not from the text, so a query set explicitly to the
      // default value still reports true.
      return ((bitField0_ & 1) != 0);
    }

    @Override
    public String getQuery() {
      return query_;
    }

    @Override
    public ByteString getQueryBytes() {
      // Encodes the current string as UTF-8 each time it is called, so every call returns a new
      // ByteString.
      return ByteString.copyFromUtf8(query_);
    }

    private void setQuery(String value) {
      // Fails on null before the bit is set, so a rejected call leaves both presence and value as
      // they were.
      value.getClass();
      bitField0_ |= 1;
      query_ = value;
    }

    public static void setQueryOn(SuggestionResponse.Suggestion prototype, String value) {
      prototype.setQuery(value);
    }

    private void clearQuery() {
      bitField0_ &= ~1;
      // Resets the text to the default instance's value along with clearing the bit, so getQuery
      // afterwards matches a message that never had a query.
      query_ = getDefaultInstanceShared().getQuery();
    }

    public static void clearQueryOn(SuggestionResponse.Suggestion prototype) {
      prototype.clearQuery();
    }

    private void setQueryBytes(ByteString value) {
      // Decodes the bytes as UTF-8 and stores the text, so getQuery and getQueryBytes both read
      // the same single field.
      query_ = value.toStringUtf8();
      bitField0_ |= 1;
    }

    public static void setQueryBytesOn(SuggestionResponse.Suggestion prototype, ByteString value) {
      prototype.setQueryBytes(value);
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE to the runtime as the template for the new
     * message; bytes that do not form a valid message cause InvalidProtocolBufferException.
     */
    public static SuggestionResponse.Suggestion parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SuggestionResponse.Suggestion parseFrom(ByteBuffer data, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SuggestionResponse.Suggestion parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SuggestionResponse.Suggestion parseFrom(ByteString data, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SuggestionResponse.Suggestion parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SuggestionResponse.Suggestion parseFrom(byte[] data, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * The InputStream and CodedInputStream forms declare IOException, so read failures from the
     * stream reach the caller as well as format errors.
     */
    public static SuggestionResponse.Suggestion parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public static SuggestionResponse.Suggestion parseFrom(InputStream input, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SuggestionResponse.Suggestion parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static SuggestionResponse.Suggestion parseDelimitedFrom(InputStream input, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SuggestionResponse.Suggestion parseFrom(com.google.android.icing.protobuf.CodedInputStream input) throws IOException {
      return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
    }

    public static SuggestionResponse.Suggestion parseFrom(com.google.android.icing.protobuf.CodedInputStream input, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.qk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SuggestionResponse.Suggestion.SuggestionBuilder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static SuggestionResponse.Suggestion.SuggestionBuilder newBuilder(SuggestionResponse.Suggestion prototype) {
      // The builder starts from the contents of prototype, not from an empty message.
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SuggestionResponse.Suggestion();
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case BUILD_MESSAGE_INFO: {
          // Names the private fields the runtime reads and writes by reflection; renaming
          // bitField0_ or query_ without changing this array breaks parsing and serialization.
          Object[] objects = new Object[]{
            "bitField0_",
            "query_",
          };
          String info =
            "";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case NEW_BUILDER: {
          return new SuggestionResponse.Suggestion.SuggestionBuilder();
        }
        case GET_PARSER: {
          // Lazily create the shared parser (double-checked locking).
          Parser<SuggestionResponse.Suggestion> parser = PARSER;
          if (parser == null) {
            synchronized (SuggestionResponse.Suggestion.class) {
              // Read again under the lock because another thread may have created the parser while
              // this one was waiting.
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          // Returns a constant 1, and the matching set request below stores nothing, so no
          // initialization state is kept per instance.
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }

      throw new UnsupportedOperationException();
    }

    static {
      // The instance must exist before it is registered, and the parse methods, newBuilder and
      // clearQuery all read DEFAULT_INSTANCE.
      DEFAULT_INSTANCE = new SuggestionResponse.Suggestion();
      GeneratedMessageLite.registerDefaultInstance(SuggestionResponse.Suggestion.class, DEFAULT_INSTANCE);
    }

    public static SuggestionResponse.Suggestion getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<SuggestionResponse.Suggestion> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Gives clearQuery the default value without going through the public accessor.
     */
    public static SuggestionResponse.Suggestion getDefaultInstanceShared() {
      return DEFAULT_INSTANCE;
    }
  }

  /**
   * Read-only view shared by Suggestion and its builder, so code can read query from either one.
   */
  public interface SuggestionOrBuilder extends com.google.android.icing.protobuf.MessageLiteOrBuilder {
    public boolean hasQuery();
    public String getQuery();
    public ByteString getQueryBytes();
  }

  @Override
  public boolean hasStatus() {
    return ((bitField0_ & 1) != 0);
  }

  @Override
  public StatusProto getStatus() {
    StatusProto result = status_;
    // Never returns null; when no status has been set or after clearStatus, callers get
    // StatusProto's default instance.
    return result == null ? StatusProto.getDefaultInstance() : result;
  }

  private void setStatus(StatusProto value) {
    // The null check runs before any assignment, so a null argument leaves status_ and the
    // presence bit unchanged.
    value.getClass();
    status_ = value;
    bitField0_ |= 1;
  }

  public static void setStatusOn(SuggestionResponse prototype, StatusProto value) {
    prototype.setStatus(value);
  }

  private void clearStatus() {
    // Drops the reference instead of storing the default instance; getStatus puts the default back
    // on read.
    status_ = null;
    bitField0_ &= ~1;
  }

  public static void clearStatusOn(SuggestionResponse prototype) {
    prototype.clearStatus();
  }

  private void mergeStatus(StatusProto value) {
    value.getClass();
    StatusProto currentValue = this.status_;
    // With no status, or one that is the default instance, there is nothing to merge, so value is
    // adopted as is.
    if (currentValue == null || currentValue == StatusProto.getDefaultInstance()) {
      status_ = value;
    } else {
      // Otherwise a new StatusProto is built from the current one with value's fields merged over
      // it; the old object is replaced, not changed.
      status_ = StatusProto.newBuilder(status_).mergeFrom(value).buildPartial();
    }
    // Set on both paths, so merging even a default status marks status as present.
    bitField0_ |= 1;
  }

  public static void mergeStatusOn(SuggestionResponse prototype, StatusProto value) {
    prototype.mergeStatus(value);
  }

  @Override
  public List<Suggestion> getResultsList() {
    // Returns the live internal list, with no copy and no read-only wrapper; only the builder's
    // getResultsList wraps it.
    return suggestions_;
  }

  /**
   * Same list object as getResultsList, typed for callers that accept either a message or a
   * builder.
   */
  public List<? extends SuggestionOrBuilder> getSuggestionsOrBuilderList() {
    return suggestions_;
  }

  @Override
  public int getResultsCount() {
    return suggestions_.size();
  }

  @Override
  public Suggestion getResults(int index) {
    // Valid indexes run from 0 to getResultsCount() - 1, and the list rejects anything outside
    // that range.
    return suggestions_.get(index);
  }

  public SuggestionOrBuilder getSuggestionsOrBuilder(int index) {
    return suggestions_.get(index);
  }

  // Replaces the shared immutable list with a mutable copy before any change.
  public final void ensureSuggestionsMutable() {
    Internal.ProtobufList<Suggestion> tmp = suggestions_;
    // Copies only while the list is still unmodifiable, so a run of adds pays for one copy; with
    // the list at [a], the first add copies to a mutable [a] and later adds reuse that copy.
    if (!tmp.isModifiable()) {
      suggestions_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  public final void setSuggestion(int index, Suggestion value) {
    // Null is rejected before the list is copied or changed.
    value.getClass();
    ensureSuggestionsMutable();
    // Replaces in place; the index must already exist, because unlike add this never grows the
    // list.
    suggestions_.set(index, value);
  }

  public static void setSuggestionOn(SuggestionResponse prototype, int index, Suggestion value) {
    prototype.setSuggestion(index, value);
  }

  public final void addSuggestion(Suggestion value) {
    value.getClass();
    ensureSuggestionsMutable();
    suggestions_.add(value);
  }

  public static void addSuggestionOn(SuggestionResponse prototype, Suggestion value) {
    prototype.addSuggestion(value);
  }

  public final void addSuggestionAt(int index, Suggestion value) {
    value.getClass();
    ensureSuggestionsMutable();
    suggestions_.add(index, value);
  }

  public static void addSuggestionAtOn(SuggestionResponse prototype, int index, Suggestion value) {
    prototype.addSuggestionAt(index, value);
  }

  public final void addAllSuggestions(Iterable<? extends Suggestion> values) {
    ensureSuggestionsMutable();
    // The list is made mutable first, and then the elements are appended in the iteration order of
    // values.
    com.google.android.icing.protobuf.AbstractMessageLite.addAll(values, suggestions_);
  }

  public static void addAllSuggestionsOn(SuggestionResponse prototype, Iterable<? extends Suggestion> value) {
    prototype.addAllSuggestions(value);
  }

  public final void clearSuggestions() {
    // Goes back to the shared empty list instead of clearing the current one, so the next add has
    // to copy again through ensureSuggestionsMutable.
    suggestions_ = GeneratedMessageLite.emptyProtobufList();
  }

  public static void clearSuggestionsOn(SuggestionResponse prototype) {
    prototype.clearSuggestions();
  }

  public final void removeSuggestion(int index) {
    ensureSuggestionsMutable();
    // Later entries shift left; removing index 0 from [a, b, c] leaves [b, c].
    suggestions_.remove(index);
  }

  public static void removeSuggestionOn(SuggestionResponse prototype, int index) {
    prototype.removeSuggestion(index);
  }

  public static SuggestionResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SuggestionResponse parseFrom(ByteBuffer data, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SuggestionResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SuggestionResponse parseFrom(ByteString data, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SuggestionResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SuggestionResponse parseFrom(byte[] data, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SuggestionResponse parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
  }

  public static SuggestionResponse parseFrom(InputStream input, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SuggestionResponse parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
  }

  public static SuggestionResponse parseDelimitedFrom(InputStream input, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SuggestionResponse parseFrom(com.google.android.icing.protobuf.CodedInputStream input) throws IOException {
    return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
  }

  public static SuggestionResponse parseFrom(com.google.android.icing.protobuf.CodedInputStream input, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.qk(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * A builder with no status and no suggestions, based on the shared default instance.
   */
  public static SuggestionResponse.SuggestionResponseBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static SuggestionResponse.SuggestionResponseBuilder newBuilder(SuggestionResponse prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SuggestionResponse();
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case BUILD_MESSAGE_INFO: {
        // Field names in the order the runtime expects; Suggestion.class follows suggestions_ to
        // give the element type of the repeated field.
        Object[] objects = new Object[]{
          "bitField0_",
          "status_",
          "suggestions_",
          Suggestion.class,
        };
        String info =
          "";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case NEW_BUILDER: {
        return new SuggestionResponse.SuggestionResponseBuilder();
      }
      case GET_PARSER: {
        // Lazily create the shared parser (double-checked locking).
        Parser<SuggestionResponse> parser = PARSER;
        if (parser == null) {
          synchronized (SuggestionResponse.class) {
            // Checked again inside the lock so that two threads racing here create and publish
            // only one parser.
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Constant answer, as in Suggestion; the set request below is ignored.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }

    throw new UnsupportedOperationException();
  }

  static {
    // Built and registered when the class loads, before any parse or newBuilder call can use
    // DEFAULT_INSTANCE.
    DEFAULT_INSTANCE = new SuggestionResponse();
    GeneratedMessageLite.registerDefaultInstance(SuggestionResponse.class, DEFAULT_INSTANCE);
  }

  public static SuggestionResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<SuggestionResponse> parser() {
    // Resolves through dynamicMethod's GET_PARSER case, so every caller gets the same lazily
    // created parser.
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static SuggestionResponse getDefaultInstanceShared() {
    return DEFAULT_INSTANCE;
  }
}
