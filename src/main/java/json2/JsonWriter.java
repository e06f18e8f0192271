/*
 * Streaming JSON output contract made of structural calls, names, typed values, flush and close.
 * Every method except flush and close returns the writer, so calls can be chained.
 */
package json2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Date;

public interface JsonWriter {

  JsonWriter beginArray() throws IOException;

  JsonWriter name(String name) throws IOException;

  JsonWriter beginObject() throws IOException;

  void close() throws IOException;

  JsonWriter writeLong(long value) throws IOException;

  JsonWriter writeDouble(double value) throws IOException;

  JsonWriter endArray() throws IOException;

  JsonWriter endObject() throws IOException;

  JsonWriter writeDate(Date date) throws IOException;

  void flush() throws IOException;

  JsonWriter writeByteBuffer(ByteBuffer buffer) throws IOException;

  JsonWriter writeBoolean(boolean value) throws IOException;

  JsonWriter writeString(String value) throws IOException;

  JsonWriter writeNumber(Number value) throws IOException;

  /**
   * Takes no argument because it writes a JSON null; GsonJsonFactory sends it to nullValue.
   */
  JsonWriter value() throws IOException;
}
