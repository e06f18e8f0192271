/*
 * Serializes an outgoing object to UTF-8 XML in an in-memory okio Buffer and wraps the bytes as a
 * RequestBody with the XML media type. Runtime and I/O exceptions pass through unchanged, while
 * other checked exceptions from the serializer are wrapped in RuntimeException.
 */
package xmlconverter;

import java.io.IOException;
import java.io.OutputStreamWriter;

import okio.Buffer;

import org.simpleframework.xml.Serializer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public final class XmlRequestBodyConverter<T> implements Converter<T, RequestBody> {

    public static final MediaType
            XML_MEDIA_TYPE = MediaType.h("application/xml; charset=UTF-8");
    public static final String CHARSET_NAME = "UTF-8";

    public final Serializer serializer;

    public XmlRequestBodyConverter(Serializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        try {
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), CHARSET_NAME);
            serializer.write(value, writer);
            // The flush is required because OutputStreamWriter buffers characters; without it, the
            // body could be empty or cut short.
            writer.flush();
        } catch (RuntimeException | IOException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return RequestBody.create(XML_MEDIA_TYPE, buffer.readByteString());
    }
}
