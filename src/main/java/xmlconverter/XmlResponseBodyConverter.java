/*
 * Deserializes a response body into an instance of the fixed class, using the shared Serializer
 * and the strict flag chosen by the factory.
 */
package xmlconverter;

import java.io.IOException;

import org.simpleframework.xml.Serializer;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class XmlResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public final Class<T> cls;
    public final Serializer serializer;
    public final boolean strict;

    public XmlResponseBodyConverter(Class<T> cls, Serializer serializer, boolean strict) {
        this.cls = cls;
        this.serializer = serializer;
        this.strict = strict;
    }

        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                T returnValue = serializer.read(cls, value.o(), strict);
                // A null result becomes an IllegalStateException naming the class, so callers
                // never receive null.
                if (returnValue == null) {
                    throw new IllegalStateException("Could not deserialize body as " + cls);
                }

                return returnValue;
            } catch (RuntimeException | IOException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            } finally {
                // The body is closed in every case, on success or failure, which releases the
                // underlying connection.
                value.close();
            }
        }
}
