/*
 * Serializes a request value to JSON with the given Moshi adapter and sends the bytes as a
 * Retrofit request body of type JSON in UTF-8.
 */
package taltenor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import okio.Buffer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public final class MoshiRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final MediaType MEDIA_TYPE = MediaType.h("application/json; charset=UTF-8");

    public final JsonAdapter<T> adapter;

    public MoshiRequestBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        JsonWriter writer = JsonWriter.of(buffer);
        // The whole value is written to an in-memory buffer first, so the body has a known length.
        adapter.toJson(writer, value);
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
