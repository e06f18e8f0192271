/*
 * Maps each AppSearch schema type name to the document classes stored under it, here one class per
 * name for the watchlist and FX rate entries. Keys must equal each class's schema name, and getMap
 * builds a new map on every call.
 */
package com.pririnor.payapp.thirdparty.nowbrief;

import androidx.appsearch.app.AppSearchDocumentClassMap;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class $$__AppSearch__DocumentClassMap_ee8ad524c3b62c043dabef3df91ad3de1e1df7e2605e95146f1d422664a75992_0 extends AppSearchDocumentClassMap {

    @Override
    public Map<String, List<String>> getMap() {
        Map<String, List<String>> map = new HashMap<>();
        map.put("NowBriefWatchlistItemEntry", Arrays.asList("com.pririnor.payapp.thirdparty.nowbrief.NowBriefWatchlistItemEntry"));
        map.put("NowBriefFxRateEntry", Arrays.asList("com.pririnor.payapp.thirdparty.nowbrief.NowBriefFxRateEntry"));
        return map;
    }
}
