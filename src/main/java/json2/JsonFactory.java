/*
 * Creates a JSON writer over a Writer and a JSON reader over a Reader.
 */
package json2;

import java.io.Reader;
import java.io.Writer;

public interface JsonFactory {
  public JsonWriter createWriter(Writer writer);
  public JsonReader2 createReader(Reader reader);
}
