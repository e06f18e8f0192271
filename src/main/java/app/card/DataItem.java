/*
 * A plain holder for one data item's string fields, with getters and setters that read and write
 * those fields directly. The fields are public, so callers may also bypass the accessors. The
 * short constructor fills six fields, and the long one also sets sessionId, seqNo and stamp. None
 * of the getters substitute a default, so anything never set comes back as null.
 */
package app.card;

/**
 * 데이터 항목 클래스
 */
public class DataItem {

    /**
     * 구현 클래스 식별자
     */
    public static final String LABEL = DataItem.class.getSimpleName()+"(HCE)";

    public String code;

    public String seqNo;

    public String stamp;

    public String tag;

    public String sessionId;

    public String terminalId;

    public String cardNo;

    public String kind;

    public String extra;

    /**
     * Constructor
     * @param code
     * @param tag
     * @param terminalId
     * @param cardNo
     * @param kind
     * @param extra
     */
    public DataItem(String code, String tag, String terminalId, String cardNo, String kind, String extra) {

        // This constructor leaves sessionId, seqNo and stamp null; they can be filled in later
        // through their setters or by direct field access.
        this.code = code;
        this.tag = tag;
        this.terminalId = terminalId;
        this.cardNo = cardNo;
        this.kind = kind;
        this.extra = extra;
    }

    /**
     * Constructor
     * @param code
     * @param tag
     * @param sessionId
     * @param seqNo
     * @param stamp
     * @param terminalId
     * @param cardNo
     * @param kind
     * @param extra
     */
    public DataItem(String code, String tag, String sessionId, String terminalId, String cardNo, String seqNo, String stamp, String kind, String extra) {

        // Arguments bind in declaration order (code, tag, sessionId, terminalId, cardNo, seqNo,
        // stamp, kind, extra), not in the @param list's order. A caller following the javadoc list
        // would put seqNo and stamp into the terminalId and cardNo slots.
        this.code = code;
        this.tag = tag;
        this.sessionId = sessionId;
        this.terminalId = terminalId;
        this.cardNo = cardNo;
        this.seqNo = seqNo;
        this.stamp = stamp;
        this.kind = kind;
        this.extra = extra;
    }

    /**
     * Getters return the stored reference unchanged, including null, unlike the DataPurse getters,
     * which fall back to "" or "0".
     */
    public String getSeqNo() {

        return seqNo;
    }

    public String getStamp() {

        return stamp;
    }

    public String getCode() {

        return code;
    }

    public String getKind() {

        return kind;
    }

    public String getTag() {

        return tag;
    }

    public String getCardNo() {

        return cardNo;
    }

    public String getExtra() {

        return extra;
    }

    public String getTerminalId() {

        return terminalId;
    }

    public String getSessionId() {

        return sessionId;
    }

    //////////////////////////////////////////////////////////////////////////

    public void setSeqNo(String seqNo) {

        this.seqNo = seqNo;
    }

    public void setStamp(String stamp) {

        this.stamp = stamp;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
