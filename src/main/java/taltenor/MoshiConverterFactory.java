package taltenor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@linkplain Converter.Factory converter} which uses Moshi to read and write JSON.
 */
public final class MoshiConverterFactory extends Converter.Factory {

    /**
     * Create an instance using a default {@link Moshi} instance for conversion.
     */
    public static MoshiConverterFactory createDefault() {
        return create(new Moshi.Builder().i());
    }

    /**
     * Create an instance using {@code moshi} for conversion.
     */
    public static MoshiConverterFactory create(Moshi moshi) {
        if (moshi == null) {
            throw new NullPointerException("moshi == null");
        }
        // All three adapter options start off. The with* methods return copies with one option
        // turned on.
        return new MoshiConverterFactory(moshi, false, false, false);
    }

    /**
     * The fields are final, and the with* methods build new factories, so an existing factory's
     * configuration never changes.
     */
    public final Moshi moshi;
    public final boolean nullSafe;
    public final boolean failOnUnknown;
    public final boolean lenient;

    public MoshiConverterFactory(Moshi    moshi,
                                  boolean nullSafe,
                                  boolean failOnUnknown,
                                  boolean lenient) {
        this.moshi = moshi;
        this.nullSafe = nullSafe;
        this.failOnUnknown = failOnUnknown;
        this.lenient = lenient;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                             Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Only JsonQualifier annotations are passed, so other parameter annotations do not
        // influence which adapter is chosen.
        JsonAdapter<Object> adapter =
                moshi.adapter(type, qualifierAnnotations(parameterAnnotations));
        // The wrappers are applied in a fixed order, h then a then k, each wrapping the previous
        // adapter, regardless of which with* calls were made first.
        if (nullSafe) {
            adapter = adapter.h();
        }
        if (failOnUnknown) {
            adapter = adapter.a();
        }
        if (lenient) {
            adapter = adapter.k();
        }
        return new MoshiRequestBodyConverter<>(adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                              Annotation[] annotations, Retrofit retrofit) {
        // This must stay in step with the request-side wrapping so both directions apply the same
        // options.
        JsonAdapter<Object> adapter =
                moshi.adapter(type, qualifierAnnotations(annotations));
        if (nullSafe) {
            adapter = adapter.h();
        }
        if (failOnUnknown) {
            adapter = adapter.a();
        }
        if (lenient) {
            adapter = adapter.k();
        }
        return new MoshiResponseBodyConverter<>(adapter);
    }

    /**
     * Return a new factory which invokes {@link JsonAdapter#h()}
     * on conversion.
     */
    public MoshiConverterFactory withNullSafe() {
        // Returns a copy; this factory keeps its current flags.
        return new MoshiConverterFactory(moshi, true, failOnUnknown, lenient);
    }

    /**
     * Return a new factory which invokes {@link JsonAdapter#a()} on
     * conversion.
     */
    public MoshiConverterFactory withFailOnUnknown() {
        return new MoshiConverterFactory(moshi, nullSafe, true, lenient);
    }

    /**
     * Return a new factory which invokes {@link JsonAdapter#k()} on conversion.
     */
    public MoshiConverterFactory withLenient() {
        return new MoshiConverterFactory(moshi, nullSafe, failOnUnknown, true);
    }

    /**
     * Returns a modified set of annotations that contains only the qualifier annotations (ones that
     * are themselves annotated with {@link JsonQualifier}).
     */
    public static Set<? extends Annotation> qualifierAnnotations(Annotation[] annotations) {
        // The set is created lazily, so the common case with no qualifiers allocates nothing and
        // returns the shared empty set.
        Set<Annotation> result = null;
        for (Annotation a : annotations) {
            if (a.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (result == null) {
                    // Insertion order follows the declaration order of the annotations, and equal
                    // annotations are kept once.
                    result = new LinkedHashSet<>();
                }
                result.add(a);
            }
        }
        // The returned set is unmodifiable in both branches.
        return result != null ? Collections.unmodifiableSet(result) : Collections.emptySet();
    }
}
