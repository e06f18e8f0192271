/*
 * Collects string meta parameters through a Builder and exposes them as a map or as a JSON object
 * string. `build` wraps the builder's own Param rather than a copy, so pairs added to the builder
 * afterwards also show up in the built HostParam.
 */
package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import app.device.CollectionUtils;
import app.device.StringUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HostParam implements Serializable {

    Param param;

    public HostParam(Param param) {
        this.param = param;
    }

    public static final class Param implements Serializable {
        private Param() {
        }

        private Map<String, String> metaParam;
    }

    public static final class Builder {
        public Builder() {
            this.param = new Param();
            this.param.metaParam = new HashMap<>();
        }

        public Param param;

        public HostParam build() {
            return new HostParam(param);
        }

        public Builder addMetaParams(@NonNull Map<String, String> metaParam) {
            // A null or empty map becomes an empty one, so the loop just runs zero times.
            metaParam = CollectionUtils.isNullOrEmpty(metaParam) ? new HashMap<>() : metaParam;

            for (Map.Entry<String, String> entity : metaParam.entrySet()) {
                addMetaParam(entity.getKey(), entity.getValue());
            }

            return this;
        }

        public Builder addMetaParam(@NonNull String key, @NonNull String value) {
            // Pairs with a null or blank key or value are dropped. A repeated key overwrites the
            // earlier value.
            if (StringUtils.isNotNullOrBlank(key) && StringUtils.isNotNullOrBlank(value)) {
                param.metaParam.put(key, value);
            }

            return this;
        }
    }

    /**
     * Returns the live internal map, so changes to it alter what `getMetaParameter` produces.
     */
    public Map<String, String> getMetaParam() {
        return param.metaParam;
    }

    /**
     * An empty map gives "{}". If building the JSON throws, the exception is swallowed and "" is
     * returned.
     */
    public String getMetaParameter() {
        String parameter = "";

        try {
            parameter = new JSONObject(param.metaParam).toString();
        } catch (Exception ignored) {
        }

        return parameter;
    }
}
