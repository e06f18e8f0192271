/*
 * Holds one purse record's fields as mutable strings, filled through setters and written out by
 * toJson under keys equal to the field names. Each field starts empty, so an unset value appears
 * as "". A value set to null leaves its key out, because org.json drops null puts.
 */
package app.card;

import org.json.JSONException;
import org.json.JSONObject;

/** One purse record read from the card. */
public class PurseRecord {
    private String balEp = "";
    private String idSam = "";
    private String length = "";
    private String m = "";
    private String ntEp = "";
    private String ntSam = "";
    private String purse0 = "";
    private String statusWord = "";
    private String tag = "";

    public void setBalEp(String balEp) {
        this.balEp = balEp;
    }

    public void setIdSam(String idSam) {
        this.idSam = idSam;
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

    public void setNtSam(String ntSam) {
        this.ntSam = ntSam;
    }

    /**
     * purse0 is stored as given; nothing here parses or checks its content.
     */
    public void setPurse0(String purse0) {
        this.purse0 = purse0;
    }

    public void setStatusWord(String statusWord) {
        this.statusWord = statusWord;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /** The fields under their own names. */
    public JSONObject toJson() {
        // Built fresh on each call; the returned object is a snapshot that later setter calls do
        // not change.
        JSONObject json = new JSONObject();
        try {
            json.put("balEp", balEp);
            json.put("idSam", idSam);
            json.put("length", length);
            json.put("m", m);
            json.put("ntEp", ntEp);
            json.put("ntSam", ntSam);
            json.put("purse0", purse0);
            json.put("statusWord", statusWord);
            json.put("tag", tag);
        } catch (JSONException e) {
            // put fails only for a null key
        }
        return json;
    }
}
