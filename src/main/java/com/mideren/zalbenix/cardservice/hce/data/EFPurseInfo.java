/*
 * Holds one 51-byte purse FCI record as a 102-character hex string in a single shared enum
 * instance and reads its fields at fixed byte offsets. update is the way in: it strips spaces and
 * keeps the value only when exactly 102 characters remain, otherwise it clears the record. Each
 * get...String method takes byte n as characters 2n to 2n+2, and its get...Byte twin passes that
 * slice through HexUtil.hexToBytes. The update... methods splice a new field value into the stored
 * string, but only while hasFCI reports a full-length record. getSTFciInfo and toString build
 * multi-line dumps for logging, and regDate and version are a separate pair that only setValueadd
 * sets.
 */
package com.mideren.zalbenix.cardservice.hce.data;

import app.smartcard.HexUtil;

/**
 * <PRE>
 * 1. 설  명: 전자지갑 FCI 카드 파일
 * 2. 구  성: - 102자 HEX 문자열
 * </PRE>
 */
public enum EFPurseInfo {

    /**
     * INSTANCE is the only constant, so every caller shares the same data, regDate and version.
     */
    INSTANCE;

    public static final String N = EFPurseInfo.class.getSimpleName() + "(HCE)";

    /**
     * The record starts empty, so until a valid update every getter returns an empty string and
     * hasFCI returns false.
     */
    private String data = ""; /* 전자지갑 FCI */
    /**
     * 51 bytes at two hex characters each gives 102 characters.
     */
    public static final int RECORD_SIZE = 51 * 2;

    /**
     * These are kept apart from data: neither update nor the splice methods change them.
     */
    private String regDate = "";
    private String version = "";

    /**
     * <PRE>
     * 1. 설 명	: 인스턴스를 전부 얻어오는 메소드
     * 2. 특 이 점	: null
     * </PRE>
     *
     * @return - EFPurseInfo[]
     */
    public static EFPurseInfo[] allInstances() {
        // Each call returns a new one-element array holding the shared instance.
        return new EFPurseInfo[]{INSTANCE};
    }

    /**
     * <PRE>
     * 1. 설 명	: 생성자입니다.
     * 2. 특 이 점	: null
     * </PRE>
     */
    EFPurseInfo() {
    }

    /**
     * <PRE>
     * 1. 설 명	: 현재 보유한 값을 가져옵니다.
     * </PRE>
     *
     * @return - String
     */
    public String read() {
        return data;
    }

    /**
     * <PRE>
     * 1. 설 명	: 현재 보유한 값을 byte 형태로 가져옵니다.
     * </PRE>
     *
     * @return - byte[]
     */
    public byte[] readByte() {
        // Converts the whole stored string, which is the empty string after a rejected update.
        return HexUtil.hexToBytes(data);
    }

    /**
     * <PRE>
     * 1. 설 명	: 현재 보유한 값을 갱신합니다.
     * 2. 특 이 점	: 공백 제거 후 길이가 102자가 아니면 값을 비웁니다.
     * </PRE>
     *
     * @param data - String, HEX(String)
     */
    public void update(String data) {
        String oriData = data;
        if (oriData != null) {
            // Only plain spaces are removed, so tabs or line breaks stay in the value and make the
            // length check below fail.
            oriData = oriData.replaceAll(" ", "");
        }
        // A null or wrongly sized input clears the stored record instead of keeping the previous
        // one; for example, a 100-character input leaves data as "".
        if (oriData == null || oriData.length() != RECORD_SIZE) {
            this.data = "";
            return;
        }
        this.data = oriData;
    }

    public boolean hasFCI() {
        // Returns true only for exactly 102 characters, so it also rejects a record whose length
        // was changed by a splice with a wrongly sized value.
        if (data == null || data.trim().length() == 0 || (data.length() != RECORD_SIZE))
            return false;
        else
            return true;
    }

    public String getTagString() {
        String TagString;

        // This getter and the field getters after it check only for an empty string, not the full
        // length, so they rely on data being either "" or a whole record.
        if (data == null || data.equals("")) {
            TagString = "";
        } else {
            // Byte 2, characters 4 to 6. It follows the template in byte 0 and the entire length
            // in byte 1.
            TagString = data.substring(2 * 2, 2 * 3);
        }
        return TagString;
    }

    public byte[] getTagByte() {
        return HexUtil.hexToBytes(getTagString());
    }

    public String getTemplateString() {
        String TemplateString;

        if (data == null || data.equals("")) {
            TemplateString = "";
        } else {
            // Byte 0, the first two characters.
            TemplateString = data.substring(0, 2 * 1);

        }
        return TemplateString;
    }


    public byte[] getTemplateByte() {
        return HexUtil.hexToBytes(getTemplateString());
    }

    public String getEntireLengthString() {
        String EntireLength;

        if (data == null || data.equals("")) {
            EntireLength = "";
        } else {
            // Byte 1, characters 2 to 4.
            EntireLength = data.substring(2 * 1, 2 * 2);
        }
        return EntireLength;
    }

    public byte[] getEntireLengthByte() {
        return HexUtil.hexToBytes(getEntireLengthString());
    }

    public String getUnitLengthString() {
        String UnitLength;

        if (data == null || data.equals("")) {
            UnitLength = "";
        } else {
            // Byte 3 alone, characters 6 to 8, as getSTFciInfo and toString show under
            // this label.
            UnitLength = data.substring(2 * 3, 2 * 4);
        }
        return UnitLength;
    }

    public byte[] getUnitLengthByte() {
        return HexUtil.hexToBytes(getUnitLengthString());
    }


    public String getCardTypeString() {
        String CardType;

        if (data == null || data.equals("")) {
            CardType = "";
        } else {
            // Byte 4 alone, characters 8 to 10, as the dump methods show as CardType.
            CardType = data.substring(2 * 4, 2 * 5);

        }
        return CardType;
    }

    public byte[] getCardTypeByte() {
        return HexUtil.hexToBytes(getCardTypeString());
    }

    public String getAlgString() {
        String ALG;

        if (data == null || data.equals("")) {
            ALG = "";
        } else {
            // Byte 5, characters 10 to 12.
            ALG = data.substring(2 * 5, 2 * 6);
        }
        return ALG;
    }

    public byte[] getAlgByte() {
        return HexUtil.hexToBytes(getAlgString());
    }

    public String getVkString() {
        String VK;

        if (data == null || data.equals("")) {
            VK = "";
        } else {
            // Byte 6, characters 12 to 14.
            VK = data.substring(2 * 6, 2 * 7);
        }
        return VK;
    }

    public byte[] getVkByte() {
        return HexUtil.hexToBytes(getVkString());
    }

    public String getIdCenterString() {
        String IDcenter;

        if (data == null || data.equals("")) {
            IDcenter = "";
        } else {
            // Byte 7, characters 14 to 16.
            IDcenter = data.substring(2 * 7, 2 * 8);
        }
        return IDcenter;
    }

    public byte[] getIdCenterByte() {
        return HexUtil.hexToBytes(getIdCenterString());
    }

    public String getIdEpString() {
        String IDep;

        if (data == null || data.equals("")) {
            IDep = "";
        } else {
            // Eight bytes, 8 to 15, which is characters 16 to 32, a 16-character field.
            IDep = data.substring(2 * 8, 2 * 16);
        }
        return IDep;
    }

    public byte[] getIdEpByte() {
        return HexUtil.hexToBytes(getIdEpString());
    }

    public String getIdTrString() {
        String IDtr;

        if (data == null || data.equals("")) {
            IDtr = "";
        } else {
            // Five bytes, 16 to 20, which is characters 32 to 42.
            IDtr = data.substring(2 * 16, 2 * 21);
        }
        return IDtr;
    }

    public byte[] getIdTrByte() {
        return HexUtil.hexToBytes(getIdTrString());
    }

    public String getDissString() {
        String DISS;

        if (data == null || data.equals("")) {
            DISS = "";
        } else {
            // Four bytes, 21 to 24, which is characters 42 to 50; the DEXP field starts right
            // after.
            DISS = data.substring(2 * 21, 2 * 25);
        }
        return DISS;
    }

    public byte[] getDissByte() {
        return HexUtil.hexToBytes(getDissString());
    }

    public String getDexpString() {
        String DEXP;

        if (data == null || data.equals("")) {
            DEXP = "";
        } else {
            DEXP = data.substring(2 * 25, 2 * 29);
        }
        return DEXP;
    }

    /**
     * Reads the same four bytes, 25 to 28, as getDexpString.
     */
    public String getSTDexpString() {
        String DEXP;

        if (data == null || data.equals("")) {
            DEXP = "";
        } else {
            DEXP = data.substring(2 * 25, 2 * 29);
        }
        return DEXP;
    }


    public byte[] getDexpByte() {
        return HexUtil.hexToBytes(getDexpString());
    }

    public String getUserCodeString() {
        String UserCode;

        if (data == null || data.equals("")) {
            UserCode = "";
        } else {
            // Byte 29, characters 58 to 60.
            UserCode = data.substring(2 * 29, 2 * 30);
        }
        return UserCode;
    }

    public byte[] getUserCodeByte() {
        return HexUtil.hexToBytes(getUserCodeString());
    }

    public String getDisRateString() {
        String DisRate;

        if (data == null || data.equals("")) {
            DisRate = "";
        } else {
            // Byte 30, characters 60 to 62.
            DisRate = data.substring(2 * 30, 2 * 31);
        }
        return DisRate;
    }

    public byte[] getDisRateByte() {
        return HexUtil.hexToBytes(getDisRateString());
    }

    public String getBalMaxString() {
        String BalMax;

        if (data == null || data.equals("")) {
            BalMax = "";
        } else {
            // Four bytes, 31 to 34, which is characters 62 to 70.
            BalMax = data.substring(2 * 31, 2 * 35);
        }
        return BalMax;
    }

    public byte[] getBalMaxByte() {
        return HexUtil.hexToBytes(getBalMaxString());
    }

    public String getBraString() {
        String BRA;

        if (data == null || data.equals("")) {
            BRA = "";
        } else {
            // Bytes 35 and 36. getSTFciInfo shows these same characters under the label STAMP,
            // while toString shows them as BRA.
            BRA = data.substring(2 * 35, 2 * 37);
        }
        return BRA;
    }

    public byte[] getBraByte() {
        return HexUtil.hexToBytes(getBraString());
    }

    public String getDepositString() {
        String Deposit;

        if (data == null || data.equals("")) {
            Deposit = "";
        } else {
            Deposit = data.substring(2 * 37, 2 * 41);
        }
        return Deposit;
    }

    public byte[] getDepositByte() {
        return HexUtil.hexToBytes(getDepositString());
    }

    public String getAnniversaryString() {
        String Anniversary;

        if (data == null || data.equals("")) {
            Anniversary = "";
        } else {
            // Bytes 41 and 42, the same bytes that getSTServiceCode and the first half of
            // getSTLocalCode read.
            Anniversary = data.substring(2 * 41, 2 * 43);
        }
        return Anniversary;
    }

    public byte[] getAnniversaryByte() {
        return HexUtil.hexToBytes(getAnniversaryString());
    }

    public String getBirthdayString() {
        String Birthday;

        if (data == null || data.equals("")) {
            Birthday = "";
        } else {
            // Bytes 43 to 46, the same region that getSTServiceInfo splits into the second
            // local-code byte, the card class and two RFU bytes.
            Birthday = data.substring(2 * 43, 2 * 47);
        }
        return Birthday;
    }

    public byte[] getBirthdayByte() {
        return HexUtil.hexToBytes(getBirthdayString());
    }

    public String getRfuString() {
        String RFU;

        if (data == null || data.equals("")) {
            RFU = "";
        } else {
            // Bytes 47 to 50. getSTFciInfo splits these into RFU for bytes 47 to 49 and STATUSSep
            // for byte 50.
            RFU = data.substring(2 * 47, 2 * 51);
        }
        return RFU;
    }

    public byte[] getRfuByte() {
        return HexUtil.hexToBytes(getRfuString());
    }

    public String getSTServiceCode() {
        String EFFGenServiceCode;

        // Unlike the plain field getters, the service-info getters require a full 102-character
        // record through hasFCI.
        if (hasFCI() != true) {
            EFFGenServiceCode = "";
        } else {
            // Byte 41, characters 82 to 84.
            EFFGenServiceCode = data.substring(2 * 41, 2 * 42);
        }
        return EFFGenServiceCode;
    }

    public String getSTLocalCode() {
        String EFFSTLocalCode;

        if (hasFCI() != true) {
            EFFSTLocalCode = "";
        } else {
            // Bytes 42 and 43, characters 84 to 88.
            EFFSTLocalCode = data.substring(2 * 42, 2 * 44);
        }
        return EFFSTLocalCode;
    }

    public String getSTDscType() {
        String DiscType;

        if (hasFCI() != true) {
            DiscType = "";
        } else {
            // Byte 44, characters 88 to 90.
            DiscType = data.substring(2 * 44, 2 * 45);
        }
        return DiscType;
    }

    public String updateSTServiceInfoType(String data) {
        if (hasFCI() != true) {
            return "";
        } else {
            // Replaces byte 44, the byte getSTDscType reads. The argument must be exactly two hex
            // characters, for example "01"; any other length changes the record length, and every
            // later hasFCI-guarded call then returns "".
            this.data = this.data.substring(0, 2 * 44) + data + this.data.substring(2 * 45, this.data.length());
        }
        return this.data;
    }

    public String updateDisRate(String value) {
        if (hasFCI() != true) {
            return "";
        } else {
            // Replaces byte 30, the byte getDisRateString reads. The value must be two characters
            // to keep the record at 102 characters.
            this.data = this.data.substring(0, 2 * 30) + value + this.data.substring(2 * 31, this.data.length());
        }
        return this.data;
    }

    public String updateDexp(String value) {
        if (hasFCI() != true) {
            return "";
        } else {
            // Replaces bytes 25 to 28, which is characters 50 to 58. The value must be eight hex
            // characters to keep the length.
            this.data = this.data.substring(0, 2 * 25) + value + this.data.substring(2 * 29, this.data.length());
        }
        return this.data;
    }

    public String updateSTDexp(String value) {
        if (hasFCI() != true) {
            return "";
        } else {
            // Makes the same splice as updateDexp, so the two methods are interchangeable.
            this.data = this.data.substring(0, 2 * 25) + value + this.data.substring(2 * 29, this.data.length());
        }
        return this.data;
    }

    public String updateUserCode(String value) {
        if (hasFCI() != true) {
            return "";
        } else {
            // Replaces byte 29, the UserCode byte. The value must be two characters.
            this.data = this.data.substring(0, 2 * 29) + value + this.data.substring(2 * 30, this.data.length());
        }
        return this.data;
    }

    public String updateBalMax(String value) {
        if (hasFCI() != true) {
            return "";
        } else {
            // Replaces bytes 31 to 34, the BalMax field. The value must be eight characters.
            this.data = this.data.substring(0, 2 * 31) + value + this.data.substring(2 * 35, this.data.length());
        }
        return this.data;
    }

    public String updateDeposit(String value) {
        if (hasFCI() != true) {
            return "";
        } else {
            // Replaces bytes 37 to 40, the Deposit field. The value must be eight characters.
            this.data = this.data.substring(0, 2 * 37) + value + this.data.substring(2 * 41, this.data.length());
        }
        return this.data;
    }

    public String getSTServiceInfo() {

        // Only an empty record is rejected here; the full-length check is not made.
        if (data == null || data.equals("")) {
            return "";
        } else {
            // Bytes 41 to 46 are split into a service code, a two-byte local code, a card class
            // and two RFU bytes. The byte offsets match getSTServiceCode, getSTLocalCode and
            // getSTDscType.
            String gtServiceCode = "서비스코드          : " + data.substring(2 * 41, 2 * 42);
            String localCode = "지역코드            : " + data.substring(2 * 42, 2 * 44);
            String cardClass = "알뜰교통 카드권종    : " + data.substring(2 * 44, 2 * 45);
            String RFU1 = "RFU               : " + data.substring(2 * 45, 2 * 46);
            String RFU2 = "RFU               : " + data.substring(2 * 46, 2 * 47);

            return "\n  " + gtServiceCode + "\n  " + localCode + "\n  " + cardClass + "\n  " + RFU1 + "\n  " + RFU2;
        }

    }

    public String getSTFciInfo() {

        // The length is checked first so that every substring below stays in range. data is never
        // null here, because update stores "" rather than null.
        if (data.length() != RECORD_SIZE) return "";
        String template = "Template       : " + data.substring(2 * 0, 2 * 1);
        String entireLength = "length         : " + data.substring(2 * 1, 2 * 2);
        String tag = "Tag            : " + data.substring(2 * 2, 2 * 3);
        String unitLength = "length         : " + data.substring(2 * 3, 2 * 4);
        String cardType = "CardType       : " + data.substring(2 * 4, 2 * 5);
        String gtAlg = "ALG            : " + data.substring(2 * 5, 2 * 6);
        String gtVk = "VK             : " + data.substring(2 * 6, 2 * 7);
        String gtIdCenter = "IDcenter       : " + data.substring(2 * 7, 2 * 8);
        String gtIdep = "IDep           : " + data.substring(2 * 8, 2 * 16);
        String gtIdtr = "IDtr           : " + data.substring(2 * 16, 2 * 21);
        String gtDiss = "DISS           : " + data.substring(2 * 21, 2 * 25);
        String gtDexp = "DEXP           : " + data.substring(2 * 25, 2 * 29);
        String gtUserCode = "UserCode       : " + data.substring(2 * 29, 2 * 30);
        String gtDisRate = "DisRate        : " + data.substring(2 * 30, 2 * 31);
        String gtBalMax = "BALmax         : " + data.substring(2 * 31, 2 * 35);
        String gtStamp = "STAMP          : " + data.substring(2 * 35, 2 * 37);
        String gtDeposit = "DEPOSIT(Mmax)  : " + data.substring(2 * 37, 2 * 41);
        // Shows bytes 41 to 46 as one 12-character field, the span that getSTServiceInfo breaks
        // into parts.
        String gtServiceInfo = "SERVICEinfo    : " + data.substring(2 * 41, 2 * 47);
        String gtRfu = "RFU            : " + data.substring(2 * 47, 2 * 50);
        // The last byte of the record, characters 100 to 102.
        String gtsSatusSep = "STATUSSep      : " + data.substring(2 * 50, 2 * 51);

        String stDatanfo = "\n PurseInfoData {\n" + "  " + template + "\n" + "  " + entireLength +
                "\n" + "  " + tag + "\n" + "  " + unitLength + "\n" + "  " + cardType + "\n" + "  " + gtAlg + "\n" + "  " + gtVk +
                "\n" + "  " + gtIdCenter + "\n" + "  " + gtIdep + "\n" + "  " + gtIdtr + "\n" + "  " + gtDiss + "\n" + "  " + gtDexp +
                "\n" + "  " + gtUserCode + "\n" + "  " + gtDisRate + "\n" + "  " + gtBalMax + "\n" + "  " + gtStamp + "\n" + "  " + gtDeposit +
                "\n" + "  " + gtServiceInfo + "\n" + "  " + gtRfu + "\n" + "  " + gtsSatusSep;

        return stDatanfo;
    }

    public boolean isCardTypePrepay()//선불카드 판단
    {
        // With no record held, getCardTypeString returns "", which does not start with "0", so the
        // result is false.
        String result = getCardTypeString();
        // True when the first hex digit of the card-type field is 0. With the byte 4 range,
        // that digit is the high nibble of byte 4.
        if (result.startsWith("0")) return true;
        else return false;
    }

    public void setValueadd(String date, String ver) {
        // Both values are stored as given and are not checked.
        regDate = date;
        version = ver;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getVersion() {
        return version;
    }

    /**
     * <PRE>
     * 1. 설 명	: 문자열로 값 출력(로그용)
     * 2. 특 이 점	: 길이가 102자가 아니면 빈 문자열
     * </PRE>
     *
     * @return
     */
    @Override
    public String toString() {
        String data = this.data;
        String result = "";
        // The dump is empty unless a full record is held, which keeps every substring below in
        // range.
        if (data.length() != RECORD_SIZE) return result;

        result += "\n PurseInfoData {";
        String line = "Template    : " + data.substring(2 * 0, 2 * 1);
        result += "\n  " + line;
        line = "length      : " + data.substring(2 * 1, 2 * 2);
        result += "\n  " + line;
        line = "Tag         : " + data.substring(2 * 2, 2 * 3);
        result += "\n  " + line;
        line = "length      : " + data.substring(2 * 3, 2 * 4);
        result += "\n  " + line;
        line = "CardType    : " + data.substring(2 * 4, 2 * 5);
        result += "\n  " + line;
        line = "ALG         : " + data.substring(2 * 5, 2 * 6);
        result += "\n  " + line;
        line = "VK          : " + data.substring(2 * 6, 2 * 7);
        result += "\n  " + line;

        line = "IDcenter    : " + data.substring(2 * 7, 2 * 8);
        result += "\n  " + line;
        line = "IDep        : " + data.substring(2 * 8, 2 * 16);
        result += "\n  " + line;
        line = "IDtr        : " + data.substring(2 * 16, 2 * 21);
        result += "\n  " + line;
        line = "DISS        : " + data.substring(2 * 21, 2 * 25);
        result += "\n  " + line;
        line = "DEXP        : " + data.substring(2 * 25, 2 * 29);
        result += "\n  " + line;
        line = "UserCode    : " + data.substring(2 * 29, 2 * 30);
        result += "\n  " + line;
        line = "DisRate     : " + data.substring(2 * 30, 2 * 31);
        result += "\n  " + line;
        line = "BALmax      : " + data.substring(2 * 31, 2 * 35);
        result += "\n  " + line;
        line = "BRA         : " + data.substring(2 * 35, 2 * 37);
        result += "\n  " + line;
        line = "Deposit     : " + data.substring(2 * 37, 2 * 41);
        result += "\n  " + line;
        // The Anniversary and Birthday lines cover bytes 41 to 46, the same bytes that
        // getSTServiceInfo reports as service code, local code and card class.
        line = "Anniversary : " + data.substring(2 * 41, 2 * 43);
        result += "\n  " + line;
        line = "Birthday    : " + data.substring(2 * 43, 2 * 47);
        result += "\n  " + line;
        line = "RFU         : " + data.substring(2 * 47, 2 * 51);
        result += "\n  " + line;
        result += "\n }";
        return result;
    }
}
