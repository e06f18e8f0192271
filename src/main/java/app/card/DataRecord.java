package app.card;

import app.smartcard.HexUtil;

/**
 * 구현 클래스 [ Data — 데이터 모델 클래스]
 */
public class DataRecord {

    public String cardType;

    public String record;

    public String extra;

    /**
     * Constructor
     * @param cardType
     * @param record
     * @param extra
     */
    public DataRecord(String cardType, String record, String extra) {

        load(cardType, record, extra);
    }

    public void load(String cardType, String record, String extra) {

        this.cardType = cardType;
        // A null record leaves the previous value in place. On first construction it stays null,
        // and every getter then returns "".
        if (record != null) {
            // 공백 제거(빼기)
            record = record.replaceAll(" ", "");
            this.record = record;
        }
        this.extra = extra;
    }

    /** param in index = 11, length = 1. 1 byte */
    public byte[] getRecordFlagBytes() {
        return HexUtil.hexToBytes(getRecordFlag());
    }

    public String getRecordFlag() {
        // Char offset is twice the byte index: byte 11 is chars 22-24.
        if (record != null && !record.equals(""))
            return record.substring(22, 24);
        return "";
    }

    public String getRecord() {
        if (record != null && !record.equals(""))
            return record;
        return "";
    }

    /** 레코드 바이트 */
    public byte[] getRecordBytes() {
        return HexUtil.hexToBytes(getRecord());
    }

    /** param index = 0, length = 4. 4 byte */
    public byte[] getDateBytes() {
        return HexUtil.hexToBytes(getDate());
    }

    /** param index = 0, length = 4 (16진 문자열) */
    public String getDate() {
        // Date is bytes 0-3 and time is bytes 4-6, returned as raw hex without conversion.
        if (record != null && !record.equals(""))
            return record.substring(0, 8);
        return "";
    }

    /** param index = 12, length = 2, 카운터. 2 byte */
    public byte[] getCounterBytes() {
        return HexUtil.hexToBytes(getCounter());
    }

    /**
     * 카운터 (스트링)
     * @return
     */
    public String getCounter() {
        if (record != null && !record.equals(""))
            return record.substring(24, 28);
        return "";
    }

    /** 문자 위치 21, 1자리 */
    public byte[] getSubtypeBytes() {
        return HexUtil.hexToBytes(getSubtype());
    }

    /**
     * subtype
     * @return
     */
    public String getSubtype() {
        if (record != null && !record.equals(""))
            return record.substring(21, 22);
        return "";
    }

    /** 카드 타입 */
    public String getCardType() {
        return cardType;
    }

    /** param index = 8, length = 2. 2 byte */
    public byte[] getCodeBytes() {
        return HexUtil.hexToBytes(getCode());
    }

    public String getCode() {
        if (record != null && !record.equals(""))
            return record.substring(16, 20);
        return "";
    }

    /** param index = 7, length = 1, 채널. 1 byte */
    public byte[] getChannelBytes() {
        return HexUtil.hexToBytes(getChannel());
    }

    public String getChannel() {
        if (record != null && !record.equals(""))
            return record.substring(14, 16);
        return "";
    }

    /** 문자 위치 20, 1자리 */
    public byte[] getModeBytes() {
        return HexUtil.hexToBytes(getMode());
    }

    /** 문자 위치 20, 1자리 */
    public String getMode() {
        // Upper hex digit of byte 10. getSubtype takes the lower digit at char 21.
        if (record != null && !record.equals(""))
            return record.substring(20, 21);
        return "";
    }

    /** param index = 14, length = 6, 일련번호. 6 byte */
    public byte[] getSerialBytes() {
        return HexUtil.hexToBytes(getSerial());
    }

    public String getSerial() {
        // Serial ends at char 40, the full LENGTH. A shorter record throws
        // StringIndexOutOfBoundsException here.
        if (record != null && !record.equals(""))
            return record.substring(28, 40);
        return "";
    }

    /** param index = 4, length = 3. 3 byte */
    public byte[] getTimeBytes() {
        return HexUtil.hexToBytes(getTime());
    }

    public String getTime() {
        if (record != null && !record.equals(""))
            return record.substring(8, 14);
        return "";
    }

    /**
     * 레코드 길이 (16진 문자 40자 = 20 byte)
     */
    public static final int LENGTH = 40;
}
