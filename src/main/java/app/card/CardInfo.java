/*
 * Holds the current charge's card values as mutable strings that start empty. Several fields have
 * more than one setter or getter name. setCardNumber and setCshbCrdno both write cardNumber, and
 * setChargeTransactionNo and setChargMobTrNo both write chargeTransactionNo. getCardNumber and
 * getCardId read the same value. balance has three getters (getBalance, getBalanceBefore,
 * getTrBfBam) that all return the one field.
 */
package app.card;

/** The card of the charge in progress: what the first tag read and what the charge request gave. */
public class CardInfo {
    private String cardNumber = "";
    private String chargeTransactionNo = "";
    private String requestDateTime = "";
    private String balance = "";
    private String etrChnlMchtNo = "";
    private String hsmMobSeq = "";
    private String mac = "";
    private String mchtNo = "";
    private String mobSttMeanCd = "";
    private String serialNumber = "";

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCshbCrdno(String cshbCrdno) {
        this.cardNumber = cshbCrdno;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardId() {
        return cardNumber;
    }

    public void setChargeTransactionNo(String chargeTransactionNo) {
        this.chargeTransactionNo = chargeTransactionNo;
    }

    public void setChargMobTrNo(String chargMobTrNo) {
        this.chargeTransactionNo = chargMobTrNo;
    }

    public String getChargeTransactionNumber() {
        return chargeTransactionNo;
    }

    /**
     * Only setter for requestDateTime; it takes the server field name while the getter uses the
     * long name.
     */
    public void setTrRqstDtti(String requestDateTime) {
        this.requestDateTime = requestDateTime;
    }

    public String getRequestDateTime() {
        return requestDateTime;
    }

    public String getBalance() {
        return balance;
    }

    public String getBalanceBefore() {
        return balance;
    }

    public String getTrBfBam() {
        return balance;
    }

    public void setEtrChnlMchtNo(String etrChnlMchtNo) {
        this.etrChnlMchtNo = etrChnlMchtNo;
    }

    public void setHsmMobSeq(String hsmMobSeq) {
        this.hsmMobSeq = hsmMobSeq;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMchtNo(String mchtNo) {
        this.mchtNo = mchtNo;
    }

    public void setMobSttMeanCd(String mobSttMeanCd) {
        this.mobSttMeanCd = mobSttMeanCd;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
