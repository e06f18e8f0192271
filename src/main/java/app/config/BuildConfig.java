package app.config;

public final class BuildConfig {

    public static final String buildType = "release";

    public static final boolean debugEnabled = false;

    public static final String messengerPackageName = "com.facebook.messenger";
}
