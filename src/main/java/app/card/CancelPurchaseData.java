/*
 * Holds the string values of a cancel-purchase exchange with the card as plain mutable fields.
 * Card-side values such as the purse and center identifiers, counters, old values and the first
 * and third signatures come in through setters. The amount, second signature, SAM identifiers and
 * extended data go out through getters. Every field starts as an empty string, so a getter returns
 * "" rather than null for a value never set.
 */
package app.card;

/** The card's answer to a cancel-purchase step, and the values the next step sends it. */
public class CancelPurchaseData {
    /**
     * Each field starts empty so reads of unset values never give null; a setter given null still
     * stores null, since it assigns directly.
     */
    private String algEp = "";
    private String amount = "";
    private String balEp = "";
    private String idCenter = "";
    private String idEp = "";
    private String ntEp = "";
    private String vkEp = "";
    private String oldIdSam = "";
    private String oldM = "";
    private String oldNtEp = "";
    private String sign1 = "";
    private String sign3 = "";
    private String sign2 = "";
    private String idSam = "";
    private String ntSam = "";
    private String extData = "";
    private String extSign = "";
    private String statusWord = "";

    public void setAlgEp(String algEp) {
        this.algEp = algEp;
    }

    public String getAmount() {
        return amount;
    }

    public void setBalEp(String balEp) {
        this.balEp = balEp;
    }

    public void setIdCenter(String idCenter) {
        this.idCenter = idCenter;
    }

    public void setIdEp(String idEp) {
        this.idEp = idEp;
    }

    public void setNtEp(String ntEp) {
        this.ntEp = ntEp;
    }

    public void setVkEp(String vkEp) {
        this.vkEp = vkEp;
    }

    public void setOldIdSam(String oldIdSam) {
        this.oldIdSam = oldIdSam;
    }

    public void setOldM(String oldM) {
        this.oldM = oldM;
    }

    public void setOldNtEp(String oldNtEp) {
        this.oldNtEp = oldNtEp;
    }

    public void setSign1(String sign1) {
        this.sign1 = sign1;
    }

    public void setSign3(String sign3) {
        this.sign3 = sign3;
    }

    public String getSign2() {
        return sign2;
    }

    public String getIdSam() {
        return idSam;
    }

    public String getNtSam() {
        return ntSam;
    }

    public String getExtData() {
        return extData;
    }

    public String getExtSign() {
        return extSign;
    }

    public void setStatusWord(String statusWord) {
        this.statusWord = statusWord;
    }
}
