/*
 * Adapts Gson's streaming reader and writer to the JsonWriter and JsonReader2 interfaces, creating
 * one new adapter for each stream. The writer forwards each call to a Gson writer and returns
 * itself so calls chain; dates become epoch seconds, and byte buffers are copied without moving
 * their position. The reader forwards navigation calls to a Gson reader and returns scalar values
 * as text. It converts Gson token types to AwsJsonToken through convertToken and uses null to
 * signal the end of the document.
 */
package json2;

import com.amazonaws.util.g_2;
import com.amazonaws.util.json.AwsJsonToken;
import com.google.gson.stream.JsonToken;

import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.math.BigDecimal;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Date;

import com.google.gson.stream.JsonReader;

public final class GsonJsonFactory implements JsonFactory {

  @Override
  public JsonWriter createWriter(Writer writer) {
    return new JsonWriterImpl(writer);
  }

  @Override
  public JsonReader2 createReader(Reader reader) {
    return new JsonReaderImpl(reader);
  }

  public static final class JsonWriterImpl implements JsonWriter {

    /**
     * Passed to scaleByPowerOfTen, this divides milliseconds by one thousand exactly, so 1500 ms
     * becomes 1.500.
     */
    public static final int MILLIS_TO_SECONDS_SCALE = -3;

    public final com.google.gson.stream.JsonWriter delegate;

    public JsonWriterImpl(Writer writer) {
      this.delegate = new com.google.gson.stream.JsonWriter(writer);
    }

    @Override
    public JsonWriter beginArray() throws IOException {
      delegate.beginArray();
      return this;
    }

    @Override
    public JsonWriter name(String name) throws IOException {
      delegate.name(name);
      return this;
    }

    @Override
    public JsonWriter beginObject() throws IOException {
      delegate.beginObject();
      return this;
    }

    @Override
    public void close() throws IOException {
      delegate.close();
    }

    @Override
    public JsonWriter writeLong(long l) throws IOException {
      delegate.value(l);
      return this;
    }

    @Override
    public JsonWriter writeDouble(double d) throws IOException {
      delegate.value(d);
      return this;
    }

    @Override
    public JsonWriter endArray() throws IOException {
      delegate.endArray();
      return this;
    }

    @Override
    public JsonWriter endObject() throws IOException {
      delegate.endObject();
      return this;
    }

    @Override
    public JsonWriter writeDate(Date date) throws IOException {
      // Dates are written as epoch seconds.
      final BigDecimal epoch = BigDecimal.valueOf(date.getTime());
      // BigDecimal keeps the milliseconds as exact decimal digits instead of rounding through a
      // double; a null date throws NullPointerException at getTime.
      delegate.value(epoch.scaleByPowerOfTen(MILLIS_TO_SECONDS_SCALE));
      return this;
    }

    @Override
    public void flush() throws IOException {
      delegate.flush();
    }

    @Override
    public JsonWriter writeByteBuffer(ByteBuffer buffer) throws IOException {
      ((Buffer) buffer).mark();
      // Only the bytes from position to limit are copied; mark and reset put the position back, so
      // the caller can still read the same bytes after this call.
      byte[] bytes = new byte[buffer.remaining()];
      buffer.get(bytes, 0, bytes.length);
      ((Buffer) buffer).reset();
      delegate.value(g_2.d(bytes));
      return this;
    }

    @Override
    public JsonWriter writeBoolean(boolean value) throws IOException {
      delegate.value(value);
      return this;
    }

    @Override
    public JsonWriter writeString(String value) throws IOException {
      delegate.value(value);
      return this;
    }

    @Override
    public JsonWriter writeNumber(Number value) throws IOException {
      delegate.value(value);
      return this;
    }

    @Override
    public JsonWriter value() throws IOException {
      // Writes a JSON null literal for the current value or pending name.
      delegate.nullValue();
      return this;
    }
  }

  public static final class JsonReaderImpl implements JsonReader2 {

    public final JsonReader delegate;

    public JsonReaderImpl(Reader reader) {
      this.delegate = new JsonReader(reader);
    }

    @Override
    public void beginArray() throws IOException {
      delegate.beginArray();
    }

    @Override
    public void beginObject() throws IOException {
      delegate.beginObject();
    }

    @Override
    public void close() throws IOException {
      delegate.close();
    }

    @Override
    public boolean isNextContainer() throws IOException {
      // Peeking does not consume the token, so the caller can still enter the container or skip
      // it.
      final JsonToken token = delegate.peek();
      return JsonToken.BEGIN_ARRAY.equals(token) || JsonToken.BEGIN_OBJECT.equals(token);
    }

    @Override
    public String nextName() throws IOException {
      return delegate.nextName();
    }

    @Override
    public void skipValue() throws IOException {
      delegate.skipValue();
    }

    @Override
    public void endArray() throws IOException {
      delegate.endArray();
    }

    @Override
    public void endObject() throws IOException {
      delegate.endObject();
    }

    @Override
    public String nextValueAsString() throws IOException {
      final JsonToken token = delegate.peek();
      if (JsonToken.NULL.equals(token)) {
        delegate.nextNull();
        return null;
      } else if (JsonToken.BOOLEAN.equals(token)) {
        // Booleans come back as the text true or false, and a JSON null is consumed and returned
        // as Java null. Every other token goes to nextString, which also returns numbers as their
        // literal text.
        return delegate.nextBoolean() ? "true" : "false";
      } else {
        return delegate.nextString();
      }
    }

    @Override
    public boolean hasNext() throws IOException {
      return delegate.hasNext();
    }

    @Override
    public AwsJsonToken peek() throws IOException {
      // End of input is reported as null in two ways: Gson's END_DOCUMENT token maps to null in
      // convertToken, and an EOFException from peek is caught here. Other IOExceptions still
      // propagate.
      try {
        return toAwsJsonToken(delegate.peek());
      } catch (EOFException eof) {
        // End of the document.
        return null;
      }
    }
  }

  public static AwsJsonToken toAwsJsonToken(JsonToken token) {
    return convertToken(token);
  }

  public static AwsJsonToken convertToken(final JsonToken token) {
    // A null token gives null, the same result as END_DOCUMENT below.
    if (token == null) { return null; }
    switch (token) {
    case BEGIN_ARRAY:   return AwsJsonToken.BEGIN_ARRAY;
    case END_ARRAY:     return AwsJsonToken.END_ARRAY;
    case BEGIN_OBJECT:  return AwsJsonToken.BEGIN_OBJECT;
    case END_OBJECT:    return AwsJsonToken.END_OBJECT;
    case NAME:          return AwsJsonToken.FIELD_NAME;
    case BOOLEAN:       return AwsJsonToken.VALUE_BOOLEAN;
    case NUMBER:        return AwsJsonToken.VALUE_NUMBER;
    case NULL:          return AwsJsonToken.VALUE_NULL;
    case STRING:        return AwsJsonToken.VALUE_STRING;
    case END_DOCUMENT:  return null;
    // Any token type not listed above maps to UNKNOWN rather than throwing.
    default:            return AwsJsonToken.UNKNOWN;
    }
  }
}
