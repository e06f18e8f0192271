/*
 * Supplies Retrofit with converters that write request bodies and read response bodies as XML
 * through a Simple XML Serializer. The static factories choose the serializer, a new Persister by
 * default, and whether reading is strict. Both converters share that one serializer, and only
 * response conversion uses the strict flag. Only a raw Class type gets a converter; any other type
 * returns null, so Retrofit tries the next factory.
 */
package xmlconverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import androidx.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.simpleframework.xml.core.Persister;

import retrofit2.Converter;
import retrofit2.Retrofit;

import org.simpleframework.xml.Serializer;

@SuppressWarnings("ALL")
@Deprecated
public final class XmlConverterFactory extends Converter.Factory {

    public static XmlConverterFactory createDefaultStrict() {
        return createStrict(new Persister());
    }

    public static XmlConverterFactory createStrict(Serializer serializer) {
        return new XmlConverterFactory(serializer, true);
    }

    public static XmlConverterFactory createDefault() {
        return create(new Persister());
    }

    public static XmlConverterFactory create(Serializer serializer) {
        if (serializer == null) throw new NullPointerException("serializer == null");
        return new XmlConverterFactory(serializer, false);
    }

    public final Serializer serializer;
    public final boolean strict;

    public XmlConverterFactory(Serializer serializer, boolean strict) {
        this.serializer = serializer;
        this.strict = strict;
    }

    @Override
    @Nullable
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                             Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit
    ) {
        if (!(type instanceof Class)) {
            return null;
        }

        // The requested type is not passed on; the converter serializes whatever runtime object it
        // receives.
        return new XmlRequestBodyConverter<>(serializer);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                              Annotation[] annotations, Retrofit retrofit
    ) {
        if (!(type instanceof Class)) {
            return null;
        }

        // The unchecked cast holds because the check above admits only Class instances.
        Class<Object> cls = (Class<Object>) type;
        return new XmlResponseBodyConverter<>(cls, serializer, strict);
    }

    public boolean isStrict() {
        return strict;
    }
}
