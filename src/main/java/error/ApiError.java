package error;

import android.content.Context;

import com.eltetec.offerwall.R;

import java.util.Arrays;
import java.util.List;

/**
 * Failure of an offerwall request: a code, the message to show and, for errors about one offer, its
 * app key. Codes 1001 (no answer) and 1002 (unreadable answer) are the SDK's own and take their
 * message from the resources; every other code and message comes from the server.
 *
 * Some server codes restrict an offer for this user (its key is saved and it leaves the list) and
 * some lift that restriction (the saved key is dropped). The server's values for these are not in
 * the code, so both lists are empty and such errors are shown like any other.
 */
public class ApiError {

    public static final int NETWORK_ERROR = 1001;
    public static final int JSON_ERROR = 1002;

    private static final List<Integer> RESTRICT_CODES = Arrays.asList();
    private static final List<Integer> RELEASE_CODES = Arrays.asList();

    private final int code;
    private final String message;
    private final String appKey;

    public ApiError(Context context, int code) {
        this.code = code;
        if (code == NETWORK_ERROR) {
            this.message = context.getString(R.string.eltetec_offerwall_network_error);
        } else if (code == JSON_ERROR) {
            this.message = context.getString(R.string.eltetec_offerwall_json_error);
        } else {
            this.message = "";
        }
        this.appKey = "";
    }

    public ApiError(int code, String message) {
        this(code, message, "");
    }

    public ApiError(int code, String message, String appKey) {
        this.code = code;
        this.message = message;
        this.appKey = appKey;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getAppKey() {
        return appKey;
    }

    /** True for the codes that restrict or release an offer, which then leaves the list. */
    public boolean shouldRemoveItem(int code) {
        return shouldSaveAppKey(code) || shouldRemoveAppKey(code);
    }

    public boolean shouldSaveAppKey(int code) {
        return RESTRICT_CODES.contains(code);
    }

    public boolean shouldRemoveAppKey(int code) {
        return RELEASE_CODES.contains(code);
    }
}
