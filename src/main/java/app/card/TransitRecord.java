/*
 * Holds one transit record's fields as mutable strings and converts them to JSON on demand.
 * Setters store each value unchanged, with no parsing of amounts, fares, times or identifiers. The
 * strings therefore keep whatever format the caller passes. toJson copies all twenty-one fields
 * into a new JSONObject under keys equal to the field names.
 */
package app.card;

import org.json.JSONException;
import org.json.JSONObject;

/** One transit record read from the card. */
public class TransitRecord {
    /**
     * Every field starts as an empty string, so a record filled only in part still serializes each
     * unset field as "" instead of leaving the key out.
     */
    private String accFare = "";
    private String accInOut = "";
    private String amount = "";
    private String datetime = "";
    private String distance = "";
    private String inOut = "";
    private String length = "";
    private String maxBaseFare1 = "";
    private String maxBaseFare2 = "";
    private String maxBaseFare3 = "";
    private String multiPass = "";
    private String penalFare = "";
    private String postPayFare = "";
    private String station = "";
    private String statusWord = "";
    private String tag = "";
    private String termId = "";
    private String transCount = "";
    private String transFare = "";
    private String transId = "";
    private String vehicle = "";

    public void setAccFare(String accFare) {
        this.accFare = accFare;
    }

    public void setAccInOut(String accInOut) {
        this.accInOut = accInOut;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setInOut(String inOut) {
        this.inOut = inOut;
    }

    public void setLength(String length) {
        this.length = length;
    }

    /**
     * The three maximum base fares are separate fields and keys numbered 1 to 3, not an array, so
     * a reader fetches each by name.
     */
    public void setMaxBaseFare1(String maxBaseFare1) {
        this.maxBaseFare1 = maxBaseFare1;
    }

    public void setMaxBaseFare2(String maxBaseFare2) {
        this.maxBaseFare2 = maxBaseFare2;
    }

    public void setMaxBaseFare3(String maxBaseFare3) {
        this.maxBaseFare3 = maxBaseFare3;
    }

    public void setMultiPass(String multiPass) {
        this.multiPass = multiPass;
    }

    public void setPenalFare(String penalFare) {
        this.penalFare = penalFare;
    }

    public void setPostPayFare(String postPayFare) {
        this.postPayFare = postPayFare;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public void setStatusWord(String statusWord) {
        this.statusWord = statusWord;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public void setTransCount(String transCount) {
        this.transCount = transCount;
    }

    public void setTransFare(String transFare) {
        this.transFare = transFare;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    /** The fields under their own names. */
    public JSONObject toJson() {
        // toJson can run any number of times; each call builds a new object from the current field
        // values, so JSON taken earlier does not follow later setter calls.
        JSONObject json = new JSONObject();
        try {
            // A field set to null is the one case that drops a key, since org.json removes the
            // mapping when put receives a null value; readers of such keys need optString or has.
            json.put("accFare", accFare);
            json.put("accInOut", accInOut);
            json.put("amount", amount);
            json.put("datetime", datetime);
            json.put("distance", distance);
            json.put("inOut", inOut);
            json.put("length", length);
            json.put("maxBaseFare1", maxBaseFare1);
            json.put("maxBaseFare2", maxBaseFare2);
            json.put("maxBaseFare3", maxBaseFare3);
            json.put("multiPass", multiPass);
            json.put("penalFare", penalFare);
            json.put("postPayFare", postPayFare);
            json.put("station", station);
            json.put("statusWord", statusWord);
            json.put("tag", tag);
            json.put("termId", termId);
            json.put("transCount", transCount);
            json.put("transFare", transFare);
            json.put("transId", transId);
            json.put("vehicle", vehicle);
        } catch (JSONException e) {
            // put fails only for a null key
        }
        return json;
    }
}
