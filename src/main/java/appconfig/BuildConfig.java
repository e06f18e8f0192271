package appconfig;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.example.welritec.payments.mpm";
    public static final String BUILD_TYPE = "release";
    public static final String CLIENT_ID = "CLIENT_ID_PLACEHOLDER";
    public static final boolean DEBUG = false;
    public static final String ENVIRONMENT = "PROD";
    public static final String FLAVOR = "local";
    public static final String SANDBOX_CLIENT_ID = "SANDBOX_CLIENT_ID_PLACEHOLDER";
    public static final String VERSION_NAME = "1.23.1";
}
