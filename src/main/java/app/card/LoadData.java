/*
 * Holds the string values of one load or unload exchange as mutable fields that start as empty
 * strings. Each card value is written through a set method and read through one or more getters
 * whose names differ from the field. For instance, getAlg, getAlgId and getAlgorithmId all return
 * algEp. The getters hand values back unchanged, with no parsing or validation, so the caller owns
 * their format.
 */
package app.card;

/** The card's answer to a load (charge) or unload step, and the values the next step sends it. */
public class LoadData {
    private String algEp = "";
    private String balEp = "";
    private String idCenter = "";
    private String idEp = "";
    private String ntEp = "";
    private String rEp = "";
    private String sign1 = "";
    private String sign2 = "";
    private String sign3 = "";
    private String statusWord = "";
    private String idSam = "";
    private String ntSam = "";
    private String extData = "";
    private String extSign = "";
    private String amount = "";
    private String chargeAmount = "";
    private String data = "";
    private String mileageData = "";
    private String retrievalTime = "";
    private String step = "";

    public void setAlgEp(String algEp) {
        this.algEp = algEp;
    }

    public String getAlg() {
        return algEp;
    }

    public String getAlgId() {
        return algEp;
    }

    public String getAlgorithmId() {
        return algEp;
    }

    public void setBalEp(String balEp) {
        this.balEp = balEp;
    }

    public String getBalance() {
        return balEp;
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

    public String getNtep() {
        return ntEp;
    }

    /**
     * ntEp, written by setNtEp, is returned under all three names (getNtep, getTrSeq,
     * getTransactionSeq); reading it before the setter runs gives an empty string.
     */
    public String getTrSeq() {
        return ntEp;
    }

    public String getTransactionSeq() {
        return ntEp;
    }

    public void setREp(String rEp) {
        this.rEp = rEp;
    }

    public String getRandomNumber() {
        return rEp;
    }

    public String getCrdnoCrtRnno() {
        return rEp;
    }

    public void setSign1(String sign1) {
        this.sign1 = sign1;
    }

    public String getSign1() {
        return sign1;
    }

    /**
     * sign1 is read by three names (getSign1, getApprovalStage1, getTrApvlStgCd1), sign3 by its
     * two stage-named getters, and sign2 only by getSign2.
     */
    public String getApprovalStage1() {
        return sign1;
    }

    public String getTrApvlStgCd1() {
        return sign1;
    }

    public String getSign2() {
        return sign2;
    }

    public void setSign3(String sign3) {
        this.sign3 = sign3;
    }

    public String getApprovalStage3() {
        return sign3;
    }

    public String getTrApvlStgCd3() {
        return sign3;
    }

    public void setStatusWord(String statusWord) {
        this.statusWord = statusWord;
    }

    public String getStatusWord() {
        return statusWord;
    }

    /**
     * getStatusWord, getStatus and getStateCode all return statusWord, so any of them gives the
     * value last passed to setStatusWord.
     */
    public String getStatus() {
        return statusWord;
    }

    public String getStateCode() {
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

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChargeAmount(String chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMileageData(String mileageData) {
        this.mileageData = mileageData;
    }

    public void setRetrievalTime(String retrievalTime) {
        this.retrievalTime = retrievalTime;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
