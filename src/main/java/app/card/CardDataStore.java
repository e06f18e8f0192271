/*
 * Holds the string values of a card parameter-update exchange as mutable fields that all start as
 * empty strings. Values such as the purse identifiers, counter, balance, random numbers, purse
 * info and signatures are written through setters. Several of them are read back through getters.
 * A field stores exactly what its setter receives and a getter hands it on unchanged, with no
 * validation or formatting.
 */
package app.card;

/** The card's answer to a parameter update (card type change), and the values the next step sends it. */
public class CardDataStore {
    private String algEp = "";
    private String algSam = "";
    private String authData = "";
    private String balEp = "";
    private String cData = "";
    private String crn = "";
    private String extData = "";
    private String extSign = "";
    private String idCenter = "";
    private String idEp = "";
    private String idSam = "";
    private String idSamCenter = "";
    private String ntEp = "";
    private String ntSam = "";
    private String par = "";
    private String parameterType = "";
    private String purseInfo = "";
    private String rEp = "";
    private String rSam = "";
    private String sign1 = "";
    private String sign2 = "";
    private String sign3 = "";
    private String statusWord = "";
    private String userCode = "";
    private String vkEp = "";

    /**
     * algEp has both a setter and a getter, as do balEp, idSam, ntEp, purseInfo, rEp, rSam, sign1,
     * sign2, statusWord, vkEp and par (read as getParameterData); these values can round-trip
     * through this object.
     */
    public void setAlgEp(String algEp) {
        this.algEp = algEp;
    }

    public String getAlgEp() {
        return algEp;
    }

    public String getAlgSam() {
        return algSam;
    }

    public String getAuthData() {
        return authData;
    }

    public void setBalEp(String balEp) {
        this.balEp = balEp;
    }

    public String getBalEp() {
        return balEp;
    }

    public void setCData(String cData) {
        this.cData = cData;
    }

    public void setCrn(String crn) {
        this.crn = crn;
    }

    public String getExtData() {
        return extData;
    }

    public String getExtSign() {
        return extSign;
    }

    public void setIdCenter(String idCenter) {
        this.idCenter = idCenter;
    }

    public void setIdEp(String idEp) {
        this.idEp = idEp;
    }

    public void setIdSam(String idSam) {
        this.idSam = idSam;
    }

    public String getIdSam() {
        return idSam;
    }

    public void setIdSamCenter(String idSamCenter) {
        this.idSamCenter = idSamCenter;
    }

    public void setNtEp(String ntEp) {
        this.ntEp = ntEp;
    }

    public String getNtEp() {
        return ntEp;
    }

    public String getNtSam() {
        return ntSam;
    }

    public void setPar(String par) {
        this.par = par;
    }

    /**
     * Reads the par field written by setPar; the getter name differs from the field name, so
     * search for both.
     */
    public String getParameterData() {
        return par;
    }

    public String getParameterType() {
        return parameterType;
    }

    public void setPurseInfo(String purseInfo) {
        this.purseInfo = purseInfo;
    }

    public String getPurseInfo() {
        return purseInfo;
    }

    /**
     * These accessors keep a capital after the first letter (setREp, getRSam); bean tools that
     * derive property names from accessors may name these differently from the fields rEp and
     * rSam.
     */
    public void setREp(String rEp) {
        this.rEp = rEp;
    }

    public String getREp() {
        return rEp;
    }

    public void setRSam(String rSam) {
        this.rSam = rSam;
    }

    public String getRSam() {
        return rSam;
    }

    public void setSign1(String sign1) {
        this.sign1 = sign1;
    }

    public String getSign1() {
        return sign1;
    }

    public void setSign2(String sign2) {
        this.sign2 = sign2;
    }

    public String getSign2() {
        return sign2;
    }

    public void setSign3(String sign3) {
        this.sign3 = sign3;
    }

    public void setStatusWord(String statusWord) {
        this.statusWord = statusWord;
    }

    public String getStatusWord() {
        return statusWord;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setVkEp(String vkEp) {
        this.vkEp = vkEp;
    }

    public String getVkEp() {
        return vkEp;
    }
}
