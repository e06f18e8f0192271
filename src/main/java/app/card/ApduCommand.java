/*
 * Holds a card payment step's values as strings, each starting as "" so a getter read before its
 * setter gives an empty string rather than null; setters store whatever they are given, null
 * included. Several fields are exposed under two getter names that return the same field, so
 * either name may be used.
 */
package app.card;

/** The card's answer to a purchase (payment) step, and the values the next step sends it. */
public class ApduCommand {
    private String algEp = "";
    private String amount = "";
    private String balEp = "";
    private String idCenter = "";
    private String idEp = "";
    private String ntEp = "";
    private String vkEp = "";
    private String sign1 = "";
    private String sign2 = "";
    private String sign3 = "";
    private String statusWord = "";
    private String idSam = "";
    private String ntSam = "";
    private String extData = "";
    private String extSign = "";
    private String providingMethodCode = "";
    private String minTr = "";
    private String payMobTrNo = "";
    private String tacValue = "";

    public void setAlgEp(String algEp) {
        this.algEp = algEp;
    }

    /**
     * getAlgId and getAlgorithmId both return algEp as stored by setAlgEp.
     */
    public String getAlgId() {
        return algEp;
    }

    public String getAlgorithmId() {
        return algEp;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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

    /**
     * getNtep and getTransactionSeq both return ntEp; getNtep is spelled with a lower-case e.
     */
    public String getNtep() {
        return ntEp;
    }

    public String getTransactionSeq() {
        return ntEp;
    }

    public void setVkEp(String vkEp) {
        this.vkEp = vkEp;
    }

    /**
     * getKeyVersion and getCardVersion both return vkEp, so one call to setVkEp changes what both
     * return.
     */
    public String getKeyVersion() {
        return vkEp;
    }

    public String getCardVersion() {
        return vkEp;
    }

    public void setSign1(String sign1) {
        this.sign1 = sign1;
    }

    /**
     * getApprovalStage1 returns sign1 and getApprovalStage3 returns sign3, the values setSign1 and
     * setSign3 store.
     */
    public String getApprovalStage1() {
        return sign1;
    }

    public String getSign2() {
        return sign2;
    }

    /**
     * getSignature is a second name for getSign2 and returns the same sign2 field.
     */
    public String getSignature() {
        return sign2;
    }

    public void setSign3(String sign3) {
        this.sign3 = sign3;
    }

    public String getApprovalStage3() {
        return sign3;
    }

    public void setStatusWord(String statusWord) {
        this.statusWord = statusWord;
    }

    public String getStatusWord() {
        return statusWord;
    }

    /**
     * getStatusCode returns the same statusWord string as getStatusWord.
     */
    public String getStatusCode() {
        return statusWord;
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

    public String getProvidingMethodCode() {
        return providingMethodCode;
    }

    public void setMinTr(String minTr) {
        this.minTr = minTr;
    }

    public void setPayMobTrNo(String payMobTrNo) {
        this.payMobTrNo = payMobTrNo;
    }

    public void setTacValue(String tacValue) {
        this.tacValue = tacValue;
    }
}
