/*
 * Reads a Retrofit response body into a value with the given Moshi adapter. It first skips a
 * leading UTF-8 byte order mark, then requires that nothing follows the parsed JSON.
 */
package taltenor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

import util.BufferSource;

import okhttp3.ResponseBody;

import okio.ByteString;

import retrofit2.Converter;

/**
 * 响应结果转换器
 *
 */
public final class MoshiResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public static final ByteString UTF8_BOM = ByteString.decodeHex("EFBBBF");

    public final JsonAdapter<T> adapter;

    public MoshiResponseBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * Reads the response body as JSON, skipping a leading UTF-8 BOM.
     */
    @Override
    public T convert(ResponseBody value) throws IOException {
        BufferSource source = value.source();
        try {
            if (source.rangeEquals(0L, UTF8_BOM)) {
                source.skip(UTF8_BOM.size());
            }
            JsonReader jsonReader = JsonReader.of(source);
            T meta = adapter.fromJson(jsonReader);
            // Any token other than END_DOCUMENT after the first value, as in "{}{}", fails the
            // conversion.
            if (jsonReader.C() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
            return meta;
        } finally {
            // Runs on every path, so the body is released even when parsing throws.
            value.close();
        }
    }
}
