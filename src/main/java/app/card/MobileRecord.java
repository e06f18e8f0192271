/*
 * Holds one mobile record's fields as mutable strings, filled through setters and turned into a
 * JSON object by toJson. Every field starts as an empty string, so toJson writes all eleven keys,
 * with "" for any value never set. A field set to null is left out, since org.json drops a key put
 * with a null value.
 */
package app.card;

import org.json.JSONException;
import org.json.JSONObject;

/** One mobile (charge) record read from the card. */
public class MobileRecord {
    private String balEp = "";
    private String balEpPost = "";
    private String balEpPre = "";
    private String datetime = "";
    private String length = "";
    private String m = "";
    private String ntEp = "";
    private String status = "";
    private String statusWord = "";
    private String tag = "";
    private String type = "";

    public void setBalEp(String balEp) {
        this.balEp = balEp;
    }

    public void setBalEpPost(String balEpPost) {
        this.balEpPost = balEpPost;
    }

    public void setBalEpPre(String balEpPre) {
        this.balEpPre = balEpPre;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setM(String m) {
        this.m = m;
    }

    public void setNtEp(String ntEp) {
        this.ntEp = ntEp;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusWord(String statusWord) {
        this.statusWord = statusWord;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** The fields under their own names. */
    public JSONObject toJson() {
        // A new object on each call, so later setter calls do not change JSON already returned.
        JSONObject json = new JSONObject();
        try {
            // Keys match the field names exactly, so renaming a key here changes what readers of
            // the JSON must look up.
            json.put("balEp", balEp);
            json.put("balEpPost", balEpPost);
            json.put("balEpPre", balEpPre);
            json.put("datetime", datetime);
            json.put("length", length);
            json.put("m", m);
            json.put("ntEp", ntEp);
            json.put("status", status);
            json.put("statusWord", statusWord);
            json.put("tag", tag);
            json.put("type", type);
        } catch (JSONException e) {
            // put fails only for a null key
        }
        return json;
    }
}
