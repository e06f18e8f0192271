/*
 * Captures the android.os.Build fields and the SDK level when an instance is created, and exposes
 * them as strings that are never null, returning "" for an empty or null value. toMap copies all
 * nine values into a new map under fixed snake_case keys, and UserInfo.buildParams uses that map
 * as the base of its parameters.
 */
package userdata;

import android.os.Build;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;

public class BuildInfo implements Serializable {

    private final String buildId = Build.ID; //구분자;
    private final String buildBrand = Build.BRAND;
    private final String buildModel = Build.MODEL;
    private final String buildHost = Build.HOST;
    private final String buildUser = Build.USER;
    private final String buildDisplay = Build.DISPLAY;
    private final String buildTags = Build.TAGS;
    private final String buildType = Build.TYPE;
    /**
     * Stored as text, e.g. SDK_INT 30 becomes "30", so it fits the same string getters and map as
     * the other fields.
     */
    private final String osVersion = String.valueOf(Build.VERSION.SDK_INT);

    public BuildInfo() {

    }

    public final String getBrand() {
        return TextUtils.isEmpty(buildBrand) ? "" : buildBrand;
    }

    public final String getDisplay() {
        return TextUtils.isEmpty(buildDisplay) ? "" : buildDisplay;
    }

    public final String getHost() {
        return TextUtils.isEmpty(buildHost) ? "" : buildHost;
    }

    public final String getId() {
        return TextUtils.isEmpty(buildId) ? "" : buildId;
    }

    public final String getModel() {
        return TextUtils.isEmpty(buildModel) ? "" : buildModel;
    }

    public final String getTags() {
        return TextUtils.isEmpty(buildTags) ? "" : buildTags;
    }

    public final String getType() {
        return TextUtils.isEmpty(buildType) ? "" : buildType;
    }

    public final String getUser() {
        return TextUtils.isEmpty(buildUser) ? "" : buildUser;
    }

    public final String getOsVersion() {
        return TextUtils.isEmpty(osVersion) ? "" : osVersion;
    }

    public HashMap<String, String> toMap() {
        // A fresh map is built on each call, so callers may add keys without changing this object;
        // UserInfo.buildParams later overwrites os_version with the same SDK value.
        HashMap<String, String> map = new HashMap<>();
        map.put("build_id", getId());
        map.put("build_brand", getBrand());
        map.put("build_model", getModel());
        map.put("build_host", getHost());
        map.put("build_user", getUser());
        map.put("build_display", getDisplay());
        map.put("build_tags", getTags());
        map.put("build_type", getType());
        map.put("os_version", getOsVersion());
        return map;
    }

}
