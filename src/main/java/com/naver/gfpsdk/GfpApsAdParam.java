/*
 * Holds a creative id, an ad width and height, a merged map of key-to-value-list parameters and an
 * opaque bid-info string, and renders the parameters as one encoded string. The constructor merges
 * the plain list map with the single-valued bid map once. `getParameters` then adds the creative
 * id and a size entry, and serializes every usable entry as comma-separated "key:value" pairs.
 */
package com.naver.gfpsdk;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.Nullable;

import android.net.Uri;

import androidx.annotation.NonNull;

import app.device.CollectionUtils;
import app.device.StringUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.common.base.Joiner;

public class GfpApsAdParam implements Serializable {

    @VisibleForTesting
    static final String CRID_KEY = "crid";

    @VisibleForTesting
    static final String SIZE_KEY = "sz";

    @VisibleForTesting
    static final String HOST_KEY = "amzn_h";

    private final int width;

    private final int height;

    @Nullable
    private final String crid;

    private final String bidInfo;

    private final Map<String, List<String>> params;

    public GfpApsAdParam(@Nullable String crid,
                         int width,
                         int height,
                         Map<String, List<String>> param,
                         Map<String, String> bidParam,
                         String bidInfo) {
        this.crid = crid;
        this.width = width;
        this.height = height;
        this.params = mergeParams(param, bidParam);
        this.bidInfo = bidInfo;
    }

    /**
     * Both maps must be non-null, since copying a null base into the HashMap throws. The base map
     * is copied, not changed. Each entry of `second` becomes a one-element list that replaces any
     * same-key list, e.g. base {"a":["1","2"]} plus second {"a":"3"} gives {"a":["3"]}.
     */
    public static Map<String, List<String>> mergeParams(@NonNull Map<String, List<String>> base,
                                                        @NonNull Map<String, String> second) {
        Map<String, List<String>> params = new HashMap<>(base);
        for (Map.Entry<String, String> entry : second.entrySet()) {
            params.put(entry.getKey(), Collections.singletonList(entry.getValue()));
        }

        return params;
    }

    public String getParameters() {
        Map<String, List<String>> parameters = new HashMap<>();
        // A null or blank crid is left out entirely rather than sent empty.
        if (StringUtils.isNotNullOrBlank(crid)) {
            parameters.put(CRID_KEY, Collections.singletonList(crid));
        }

        // size parameters
        parameters.put(SIZE_KEY, Collections.singletonList(String.format(Locale.US, "%dx%d", width, height)));
        // `putAll` runs after the crid and size entries, so a merged key "crid" or "sz" overrides
        // them.
        parameters.putAll(params);

        StringBuilder stringBuilder = new StringBuilder();
        // Commas go only between emitted pairs, so skipped entries leave no stray separator.
        boolean isFirstItem = true;
        // HashMap iteration decides pair order, so the output order is not fixed. For crid "c1" at
        // 320x50 the result is "crid:c1,sz:320x50" in some order. Uri.encode also escapes the "|"
        // joiner, so a value list ["a","b"] is written as "a%7Cb".
        for (Map.Entry<String, List<String>> entry : parameters.entrySet()) {
            // key가 비어있거나 값이 없는 항목은 건너뛴다.
            if (StringUtils.isNotNullOrBlank(entry.getKey())
                && CollectionUtils.isNotNullOrEmpty(entry.getValue())) {
                if (isFirstItem) {
                    isFirstItem = false;
                } else {
                    stringBuilder.append(",");
                }

                // 값 목록은 "|"로 연결한다.
                stringBuilder.append(Uri.encode(entry.getKey()))
                             .append(":")
                             .append(Uri.encode(Joiner.on('|')
                                                          .join(entry.getValue())));
            }
        }

        return stringBuilder.toString();
    }

    public String getBidInfo() {
        return bidInfo;
    }
}
