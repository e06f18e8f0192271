package com.mideren.zalbenix.cardservice.hce.data;

/**
 * <PRE>
 * 1. 설  명: Ticket 정보를 위한 카드 파일
 * 2. 구  성: - Data
 *           - 길이 64자
 * </PRE>
 */
public enum EFTicketInfo {

    INSTANCE;

    /**
     * After update this is either empty or exactly 64 hex characters, that is 32 bytes.
     */
    private String data = "";
    public static final int RECORD_SIZE = 64;

    /**
     * <PRE>
     * 1. 설 명	: 인스턴스를 전부 얻어오는 메소드
     * 2. 특 이 점	: null
     * </PRE>
     *
     * @return - EFTicketInfo[]
     */
    public static EFTicketInfo[] allInstances() {
        return new EFTicketInfo[]{INSTANCE};
    }

    /**
     * <PRE>
     * 1. 설 명	: 생성자 입니다.
     * 2. 특 이 점	: null
     * </PRE>
     */
    EFTicketInfo() {
    }

    /**
     * <PRE>
     * 1. 설 명	: 현재 보유한 값을 가져옵니다.
     * </PRE>
     *
     * @return - String
     */
    public String getData() {
        return (data == null || data.equals("")) ? "" : data;
    }

    /**
     * <PRE>
     * 1. 설 명	: Date&Time String을 가져옵니다.
     * 2. 특 이 점	: -
     * </PRE>
     *
     * @return - String
     */
    public String getDateTimeString() {
        // Bytes 9 to 31, characters 18 to 64: the 46 hex characters after the first nine bytes.
        return (data == null || data.equals("")) ? "" : this.data.substring(2 * 9, 2 * 32);
    }

    /**
     * <PRE>
     * 1. 설 명	: 현재 보유한 값을 갱신합니다.
     * 2. 특 이 점	: 공백 제거 후 길이가 64자가 아니면 값을 비웁니다.
     * </PRE>
     *
     * @param data - String, HEX(String)
     */
    public void update(String data) {
        String oriData = data;
        if (oriData != null) {
            oriData = oriData.replaceAll(" ", "");
        }
        // A wrong length after removing spaces clears the value instead of keeping the old one.
        if (oriData == null || oriData.length() != RECORD_SIZE) {
            this.data = "";
            return;
        }
        this.data = oriData;
    }

    public boolean hasTicketInfo() {
        if (data == null || data.trim().length() == 0 || (data.length() != RECORD_SIZE))
            return false;
        else
            return true;
    }

    public String updateDateTime(String data) {
        if (hasTicketInfo() != true) {
            return "";
        } else {
            // Replaces bytes 2 to 8, characters 4 to 18, and keeps the first two bytes. The
            // argument must be 14 hex characters to keep the 64-character length. Without ticket
            // info nothing changes and "" is returned.
            this.data = this.data.substring(0, 2 * 2) + data + this.data.substring(2 * 9, this.data.length());
        }
        return this.data;
    }

}
