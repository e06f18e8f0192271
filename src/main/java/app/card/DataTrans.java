package app.card;

import app.smartcard.HexUtil;
import java.util.Locale;

/**
 * 구현 클래스 [ Data — 데이터 모델 클래스(비즈니스)]
 */
public class DataTrans {

	/**
	 * 구현 클래스 식별자
	 */
	public static final String LABEL = DataTrans.class.getSimpleName()+"(HCE)";

    public String cardType;

    public String record;

    public String extra;

    /**
     * Constructor
     * @param record
     */
    public DataTrans(String record) {
        // cardType and extra start as "".
        this("", record, "");
    }

    /**
     * Constructor
     * @param cardType
     * @param record
     * @param extra
     */
    public DataTrans(String cardType, String record, String extra) {
        load(cardType, record, extra);
    }

    public void load(String cardType, String record, String extra) {

        this.cardType = cardType;

        // 공백 제거(빼기)
        record = record.replaceAll(" ", "");
        // Spaces are removed first, and a null record throws NullPointerException before this
        // line. So record is never null after load, and offsets count hex digits only.
        this.record = record;

        this.extra = extra;
    }

    /**
     * 응답이 "6A83"이 아니면 거래 이력 레코드로 본다.
     * @return
     */
    public final boolean isRecord() {

        // Compared after spaces are removed, so "6A 83" also counts as no record. A 4-char status
        // leaves every field past char 4 out of range.
        return !record.equals("6A83");
    }

    public String getCardType() {
        return cardType;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** param index = 36, length = 4. 4 byte */
    public byte[] getAccFareBytes() {
        return HexUtil.hexToBytes(getAccFare());
    }

    public String getAccFare() {
        // Char offsets are twice the byte index: byte 36 for 4 bytes is chars 72-80.
        if (record != null && !record.equals(""))
            return record.substring(72, 80);
        return "";
    }

    /** param index = 34, length = 2. 2 byte */
    public byte[] getAccInOutBytes() {
        return HexUtil.hexToBytes(getAccInOut());
    }

    public String getAccInOut() {
        if (record != null && !record.equals(""))
            return record.substring(68, 72);
        return "";
    }

    /** param index = 21, length = 3, 거래금액. 3 byte */
    public byte[] getAmountBytes() {
        return HexUtil.hexToBytes(getAmount());
    }

    public String getAmount() {
        // Three bytes here, unlike the 4-byte amount in DataPurse.
        if (record != null && !record.equals(""))
            return record.substring(42, 48);
        return "";
    }

    /**
     * 거래 이력(레코드). [거래 이력 스트링]
     * @return
     */
    public String getRecord() {
        if (record != null && !record.equals(""))
            return record;
        return "";
    }

    /**
     * 거래 이력(레코드). [거래 이력 바이트]
     * @return
     */
    public byte[] getRecordBytes() {
        return HexUtil.hexToBytes(getRecord());
    }

    /**
     * getFormattedDateTime
     * @return
     */
    public String getFormattedDateTime() {

        String p = getDateTime(); // param
        // A null or blank datetime gives "".
        if (p == null || p.trim().length() == 0) return "";
        p = HexUtil.toBitString(HexUtil.decodeHex(p)); // 비트 문자열로 변환
        // 14 hex chars give 56 bits. Any other length returns "" instead of reading shifted
        // fields.
        if (p.length()/2 != 28) return ""; // 56 비트 (7 바이트)

        // MSB(Most Significant digits) --> LSB(Least Significant digits)
        final int yyyy  = HexUtil.parseBits(p, 0,  7);
        // Bit ranges as passed: year 0-7, month 7-11, day 11-16, hour 16-21, minute 21-27, second
        // 27-33. Bits from 33 on are never read. Widths of 7/4/5/5/6/6 bits cap the values at
        // 127/15/31/31/63/63.
        final int MM    = HexUtil.parseBits(p, 7,  11);
        final int dd    = HexUtil.parseBits(p, 11, 16);
        final int hh    = HexUtil.parseBits(p, 16, 21);
        final int mm    = HexUtil.parseBits(p, 21, 27);
        final int ss    = HexUtil.parseBits(p, 27, 33);

        // "20" is a literal prefix and %02d pads 5 to "05". A year value of 100 or more prints
        // three digits after the prefix.
        return String.format(Locale.KOREAN, "20%02d-%02d-%02d %02d:%02d:%02d", yyyy, MM, dd, hh, mm, ss);
    }

    /**
     * DateTimeToNumber()
     * @return
     */
    public String getCompactDateTime() {

        String p = getDateTime(); // param
        if (p == null || p.trim().length() == 0) return "";
        p = HexUtil.toBitString(HexUtil.decodeHex(p)); // 비트 문자열로 변환
        if (p.length()/2 != 28) return ""; // 56 비트 (7 바이트)

        // MSB(Most Significant digits) --> LSB(Least Significant digits)
        final int yyyy  = HexUtil.parseBits(p, 0,  7);
        final int MM    = HexUtil.parseBits(p, 7,  11);
        final int dd    = HexUtil.parseBits(p, 11, 16);
        final int hh    = HexUtil.parseBits(p, 16, 21);
        final int mm    = HexUtil.parseBits(p, 21, 27);
        final int ss    = HexUtil.parseBits(p, 27, 33);

        // Same fields as getFormattedDateTime, as 14 digits without separators.
        return String.format(Locale.KOREAN, "20%02d%02d%02d%02d%02d%02d", yyyy, MM, dd, hh, mm, ss);
    }

    /**
     * getCompactDateMinutes()
     * @return
     */
    public String getCompactDateMinutes() {

        String p = getDateTime(); // param
        if (p == null || p.trim().length() == 0) return "";
        p = HexUtil.toBitString(HexUtil.decodeHex(p)); // 비트 문자열로 변환
        if (p.length()/2 != 28) return ""; // 56 비트 (7 바이트)

        // MSB(Most Significant digits) --> LSB(Least Significant digits)
        final int yyyy  = HexUtil.parseBits(p, 0,  7);
        final int MM    = HexUtil.parseBits(p, 7,  11);
        final int dd    = HexUtil.parseBits(p, 11, 16);
        final int hh    = HexUtil.parseBits(p, 16, 21);
        final int mm    = HexUtil.parseBits(p, 21, 27);

        // 12 digits. Seconds are not read.
        return String.format(Locale.KOREAN, "20%02d%02d%02d%02d%02d", yyyy, MM, dd, hh, mm);
    }

    /**
     * 날짜 계산
     */
    public String parseDateAt(final int targetStart, final int targetEnd) {
        // substringRaw has no empty guard. A null record throws, and a range past the end throws
        // StringIndexOutOfBoundsException.
        String p = substringRaw(targetStart, targetEnd); // param
        if (p == null || p.trim().length() == 0) return "";
        p = HexUtil.toBitString(HexUtil.decodeHex(p)); // 비트 문자열로 변환
        // Expects exactly 3 bytes, i.e. 6 hex chars.
        if (p.length()/2 != 12) return ""; // 24 비트 (3 바이트)

        String yyyy = ""; int YY; int MM; int dd; int hh; int mm;

        // MSB(Most Significant digits) --> LSB(Least Significant digits)
        YY    = 16    + Integer.parseInt(p, 0, +4, 2);
        // Year uses only bits 0-4 plus 16, so it spans 16..31 and the text runs from 2016 through
        // 2031. Month takes 4 bits, day 5, hour 5 and minute 6, with end indexes exclusive and
        // radix 2.
        MM    = Integer.parseInt(p, 4, +8, 2);
        dd    = Integer.parseInt(p, 8, +13, 2);
        hh    = Integer.parseInt(p, 13, +18, 2);
        mm    = Integer.parseInt(p, 18, +24, 2);

        yyyy  = "20"+ Integer.toString(YY);
        // Manual zero padding. The result is yyyyMMddHHmm, 12 digits with no seconds.
        String MMs = Integer.toString(MM); if (MMs.length() < 2) { MMs = "0"+ MMs;}
        String dds = Integer.toString(dd); if (dds.length() < 2) { dds = "0"+ dds;}
        String hhs = Integer.toString(hh); if (hhs.length() < 2) { hhs = "0"+ hhs;}
        String mms = Integer.toString(mm); if (mms.length() < 2) { mms = "0"+ mms;}

        return yyyy + MMs + dds + hhs + mms;
    }

    /**
     * 거래일시 바이트
     * @return
     */
    public byte[] getDateTimeBytes() {
        return HexUtil.hexToBytes(getDateTime());
    }

    /**
     * 거래일시 (param index = 11, length = 7). 7 byte
     */
    public String getDateTime() {
        // Bytes 11-17 are chars 22-36.
        if (record != null && !record.equals(""))
            return record.substring(22, 36);
        return "";
    }

    /**
     * param index = 18, length = 3. 3 byte
     * @return
     */
    public byte[] getCardSerialBytes() {
        return HexUtil.hexToBytes(getCardSerial());
    }

    /**
     * param index = 18, length = 3. 3 byte
     * @return
     */
    public String getCardSerial() {
        if (record != null && !record.equals(""))
            return record.substring(36, 42);
        return "";
    }

    /**
     * getInOut()
     * @return
     */
    public byte[] getInOutBytes() {
        return HexUtil.hexToBytes(getInOut());
    }

    /** param in index = 2, length = 1. 레코드가 아니면 "6A83". 1 byte */
    public String getInOut() {
        if (record != null && !record.equals("")) {
            // For a status response InOut reports "6A83" instead of slicing. Tag and Length still
            // slice it, giving "6A" and "83".
            return (isRecord() ? record.substring(4, 6) : "6A83");
        }
        return "";
    }

    /**
     * param index = 1, length = 1, 상세이력 LOG 길이. 1 byte
     * @return
     */
    public byte[] getLengthBytes() {
        return HexUtil.hexToBytes(getLength());
    }

    /**
     * param index = 1, length = 1, 상세이력 LOG 길이. 1 byte
     * @return
     */
    public String getLength() {
        if (record != null && !record.equals("")) {
            return record.substring(2, 4);
        }
        return "";
    }

    /** param index = 40, length = 2. 2 byte */
    public byte[] getMaxBaseFare1Bytes() {
        return HexUtil.hexToBytes(getMaxBaseFare1());
    }

    public String getMaxBaseFare1() {
        if (record != null && !record.equals(""))
            return record.substring(80, 84);
        return "";
    }

    /** param index = 42, length = 2. 2 byte */
    public byte[] getMaxBaseFare2Bytes() {
        return HexUtil.hexToBytes(getMaxBaseFare2());
    }

    public String getMaxBaseFare2() {
        if (record != null && !record.equals(""))
            return record.substring(84, 88);
        return "";
    }

    /** param index = 44, length = 2. 2 byte */
    public byte[] getMaxBaseFare3Bytes() {
        return HexUtil.hexToBytes(getMaxBaseFare3());
    }

    public String getMaxBaseFare3() {
        if (record != null && !record.equals(""))
            return record.substring(88, 92);
        return "";
    }

    /**
     * substring (레코드가 비어 있으면 "")
     * @param targetStart
     * @param targetEnd
     * @return
     */
    public String getRange(final int targetStart, final int targetEnd) {
        if (record != null && !record.equals(""))
            return record.substring(targetStart, targetEnd);
        return "";
    }

    /**
     * substringRaw()
     * @param targetStart
     * @param targetEnd
     * @return
     */
    public String substringRaw(final int targetStart, final int targetEnd) {
        // Unlike getRange, there is no empty check.
        return record.substring(targetStart, targetEnd);
    }

    /** param index = 3, length = 1, 거래(승차) 건 수. 1 byte */
    public byte[] getTransCountBytes() {
        return HexUtil.hexToBytes(getTransCount());
    }

    /** param index = 3을 read */
    public String getTransCount() {
        // No empty check: an empty record or the 4-char "6A83" throws
        // StringIndexOutOfBoundsException.
        return record.substring(6, 8);
    }

    /** param index = 46, length = 2. 2 byte */
    public byte[] getTransFareBytes() {
        return HexUtil.hexToBytes(getTransFare());
    }

    public String getTransFare() {
        if (record != null && !record.equals(""))
            return record.substring(92, 96);
        return "";
    }

    /** param index = 4, length = 1, 거래 일련번호. 1 byte */
    public byte[] getTransIdBytes() {
        return HexUtil.hexToBytes(getTransId());
    }

    /**
     * 거래 일련번호
     */
    public String getTransId() {
        if (record != null && !record.equals(""))
            return record.substring(8, 10);
        return "";
    }

    /**
     * param index = 0, length = 1, TAG. 1 byte
     */
    public String getTag() {
        if (record != null && !record.equals(""))
            return record.substring(0, 2);
        return "";
    }

    /**
     * param index = 0, length = 1, TAG. 1 byte
     * @return
     */
    public byte[] getTagBytes() {
        return HexUtil.hexToBytes(getTag());
    }

    /**
     * param index = 5, length = 4
     * @return
     */
    public byte[] getStationBytes() {
        return HexUtil.hexToBytes(getStation());
    }

    /**
     * param index = 5, length = 4. 4 byte
     * @return
     */
    public String getStation() {
        if (record != null && !record.equals(""))
            return record.substring(10, 18);
        return "";
    }

    /**
     * param index = 9, length = 2. 2 byte
     * @return
     */
    public String getVehicle() {
        if (record != null && !record.equals(""))
            return record.substring(18, 22);
        return "";
    }

    /**
     * param index = 9, length = 2. 2 byte
     * @return
     */
    public byte[] getVehicleBytes() {
        return HexUtil.hexToBytes(getVehicle());
    }

    /**
     * param index = 24, length = 4, 단말기 ID. 4 byte
     */
    public String getTerminalId() {
        if (record != null && !record.equals(""))
            return record.substring(48, 56);
        return "";
    }

    /**
     * param index = 24, length = 4, 단말기 ID. 4 byte
     * @return
     */
    public byte[] getTerminalIdBytes() {
        return HexUtil.hexToBytes(getTerminalId());
    }

    /**
     * param index = 28, length = 6. 6 byte
     * @return
     */
    public String getMultiPass() {
        if (record != null && !record.equals(""))
            return record.substring(56, 68);
        return "";
    }
    
    /**
     * param index = 28, length = 6. 6 byte
     * @return
     */
    public byte[] getMultiPassBytes() {
        return HexUtil.hexToBytes(getMultiPass());
    }

    /**
     * 패널티요금
     * @return
     */
    public String getPenaltyFare() {
        if (record != null && !record.equals(""))
            return record.substring(96, 100);
        return "";
    }

    /**
     * 패널티요금
     * @return
     */
    public byte[] getPenaltyFareBytes() {
        return HexUtil.hexToBytes(getPenaltyFare());
    }

    /**
     * 후불요금
     * @return
     */
    public String getPostPayFare() {
        // Last field, ending at char 104 = LENGTH. Any shorter record throws here.
        if (record != null && !record.equals(""))
            return record.substring(100, 104);
        return "";
    }

    /**
     * 후불요금
     * @return
     */
    public byte[] getPostPayFareBytes() {
        return HexUtil.hexToBytes(getPostPayFare());
    }

    /**
     * 레코드 길이 (16진 문자 수)
     */
    public static final int LENGTH = 104;

    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer();
        //
        ret.append("DataTrans {");
        //
        ret.append("\n  isRecord     : " + isRecord());
        ret.append("\n  TAG          : " + getTag());
        ret.append("\n  Length       : " + getLength());
        ret.append("\n  InOut        : " + getInOut());
        // Reaches getTransCount and the datetime fields, so this needs a full record. A "6A83"
        // record ends the output here.
        if (!isRecord()) return ret.append("\n}").toString();
        ret.append("\n  TransCount   : " + getTransCount());
        ret.append("\n  TransId      : " + getTransId());
        ret.append("\n  Station      : " + getStation());
        ret.append("\n  Vehicle      : " + getVehicle());
        ret.append("\n  DateTime     : " + getDateTime() +" ["+ getFormattedDateTime() +"]");
        ret.append("\n  Distance     : " + getCardSerial());
        ret.append("\n  Amount       : " + getAmount());
        ret.append("\n  TerminalId   : " + getTerminalId());
        ret.append("\n  MultiPass    : " + getMultiPass());
        ret.append("\n  AccInOut     : " + getAccInOut());
        ret.append("\n  AccFare      : " + getAccFare());
        ret.append("\n  MaxBaseFare1 : " + getMaxBaseFare1());
        ret.append("\n  MaxBaseFare2 : " + getMaxBaseFare2());
        ret.append("\n  MaxBaseFare3 : " + getMaxBaseFare3());
        ret.append("\n  TransFare    : " + getTransFare());
        ret.append("\n  PenaltyFare  : " + getPenaltyFare());
        ret.append("\n  PostPayFare  : " + getPostPayFare());
        //
        ret.append("\n}");
        return ret.toString();
    }
}
