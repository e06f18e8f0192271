package app.zalbenix;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The card server's reply envelope: rspCd and rspMsg, the reply time rspDtti, the optional detail
 * rspDtlMsg and the body under data.
 */
public class ZalbenixResponse {
    private final JSONObject json;

    /** A reply that is not a JSON object (an empty body, say) is refused as an illegal argument. */
    public ZalbenixResponse(String message) {
        try {
            this.json = new JSONObject(message);
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a card server reply: " + message, e);
        }
    }

    public String getResultCode() {
        return json.optString("rspCd");
    }

    public String getResponseCode() {
        return getResultCode();
    }

    public String getCode() {
        return getResultCode();
    }

    public String getResultMessage() {
        return json.optString("rspMsg");
    }

    public String getResponseMessage() {
        return getResultMessage();
    }

    public String getMessage() {
        return getResultMessage();
    }

    public String getErrorMessage() {
        return getResultMessage();
    }

    /** The body as JSON text, or null when the reply has none. */
    public String getData() {
        Object data = json.opt("data");
        return data == null || data == JSONObject.NULL ? null : data.toString();
    }

    public String getBody() {
        return getData();
    }

    public String getResultData() {
        return getData();
    }

    public String getResponseDateTime() {
        return json.optString("rspDtti");
    }

    public String getResponseDate() {
        return getResponseDateTime();
    }

    /** The transaction time the body carries. */
    public String getTrDtti() {
        JSONObject data = json.optJSONObject("data");
        return data == null ? "" : data.optString("trDtti");
    }

    public boolean hasDetailMessage() {
        return json.has("rspDtlMsg");
    }

    public String getDetailMessage() {
        return json.optString("rspDtlMsg");
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
