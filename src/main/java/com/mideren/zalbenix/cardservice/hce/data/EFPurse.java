package com.mideren.zalbenix.cardservice.hce.data;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import app.card.DataPurse;

/**
 * <PRE>
 * 1. 설  명: HCE 전자지갑 거래 기록 카드 파일
 * 2. 구  성: - 기록 List (최대 20개)
 * </PRE>
 */
public enum EFPurse {

    INSTANCE;

    public static final String N = EFPurse.class.getSimpleName() + "(HCE)";

    /**
     * Kept in append order, oldest first. Once maxRecord entries are held, each later append is
     * removed again, so the first 20 records stay.
     */
    private List records = new LinkedList();

    public final static int maxRecord = 20;

    public static final String LEN_RECORD = "18";

    public static final String TAG_PURCHASE = "01";

    public static final String TAG_LOAD = "02";

    public static final String TAG_UNLOAD = "03";

    public static final String TAG_CANCELLOAD = "04";

    public static final String TAG_CANCEL = "40";

    /**
     * <PRE>
     * 1. 설 명	: 인스턴스를 전부 얻어오는 메소드
     * 2. 특 이 점	: null
     * </PRE>
     *
     * @return - EFPurse[]
     */
    public static EFPurse[] allInstances() {
        return new EFPurse[]{INSTANCE};
    }

    /**
     * <PRE>
     * 1. 설 명	: 생성자 입니다.
     * 2. 특 이 점	: null
     * </PRE>
     */
    EFPurse() {
    }

    /**
     * Spaces are stripped before the 52-character check. On a wrong length a record with the fixed
     * filler value is stored before the exception is thrown, so the count grows even when the call
     * fails.
     */
    public void append(String ntEp, String idTr, String time, String cardType, String amount, String balance, String record) {
        String oriNtEp = ntEp;
        if (oriNtEp != null) {
            oriNtEp = oriNtEp.replaceAll(" ", "");
        }

        if (oriNtEp.length() != 52) {
            // 길이가 맞지 않으면 기본 레코드를 보관한 뒤 예외
            append(new DataPurse("FF00000000000000000000000000000000000000000000000000", idTr, time, cardType, amount, balance, record));
            throw new IllegalArgumentException("length must be 52");
        }
        append(new DataPurse(oriNtEp, idTr, time, cardType, amount, balance, record));
    }

    /**
     * <PRE>
     * 1. 설 명	: 인스턴스를 삭제하는 메소드
     * 2. 특 이 점	: null
     * </PRE>
     */
    public void deleteAll() {
        if (records != null) records.clear();
    }

    /**
     * <PRE>
     * 1. 설 명	: 변수의 개수를 얻어오는 메소드
     * 2. 특 이 점	: null
     * </PRE>
     *
     * @return - int
     */
    public int getCount() {
        if (records == null || records.equals("")) return 0;
        return records.size();
    }

    /**
     * <PRE>
     * 1. 설 명	: 아직 안만듬
     * 2. 특 이 점	: leaveTheBuilding
     * </PRE>
     */
    public void leaveTheBuilding() {
    }

    /**
     * <PRE>
     * 1. 설 명	: 현재 보관된 변수 읽는 용도 (index 선택)
     * 2. 특 이 점	: 보관된 변수가 없으면 0으로 채운 값
     * </PRE>
     *
     * @param index - int : 보관된 변수 index
     * @return - DataPurse : 변수
     */
    public DataPurse read(int index) {
        // This check runs before the emptiness check. On an empty list, index 0 returns the 104
        // zero digits and any index above 0 returns the "6A83" record.
        if (index >= records.size() && index > 0) return new DataPurse("6A83");
        if (records.size() == 0) {
            // "%0104d" applied to 0 gives a string of 104 '0' characters.
            String data = String.format(Locale.KOREAN, "%0" + 104 + "d", 0);
            return new DataPurse(data);
        }
        return (DataPurse) records.get(index);
    }

    /**
     * <PRE>
     * 1. 설 명	: 보관된 모든 데이터 읽는 용도
     * 2. 특 이 점	: -
     * </PRE>
     *
     * @return - list<DataPurse> : 변수 List(최대 20개)
     */
    public List<DataPurse> readAll() {
        return new ArrayList<DataPurse>(records);
    }

    /**
     * <PRE>
     * 1. 설 명	: 현재 보관된 변수 읽는 용도
     * 2. 특 이 점	: -
     * </PRE>
     *
     * @param index - Integer
     * @return - String : 변수의 String 타입 값
     */
    public String readString(Integer index) {
        if (index >= records.size()) return "6A83";
        DataPurse dtTemp = (DataPurse) records.get(index);
        return dtTemp.getData();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public List<DataPurse> readAll(int max) {
        int found = max;
        // A zero, negative or too-large count returns everything. For example, with 12 records,
        // max 5 gives the first five and max 0 gives all twelve. The copy means callers cannot
        // change the stored list.
        if (found >= records.size() || found <= 0) found = records.size();
        return new ArrayList<DataPurse>(records.subList(0, found));
    }

    /**
     * <PRE>
     * 1. 설 명	: 데이터를 보관하는 메소드
     * 2. 특 이 점	: 최대 20개, 초과시 마지막 항목 삭제
     * </PRE>
     *
     * @param data - DataPurse
     */
    public void append(DataPurse data) {
        synchronized (records) {
            if (records != null) {
                records.add(data);
                // New items go at the end, so index maxRecord is the item just added. When the
                // list is full, the new record is the one dropped.
                if (records.size() > maxRecord) records.remove(maxRecord);
            }
        }
    }

    /**
     * <PRE>
     * 1. 설 명	: ntEp 일치하는 데이터 읽는 용도
     * 2. 특 이 점	: -
     * </PRE>
     *
     * @param ntEp - String
     * @return - DataPurse : 조회된 데이터(일치하는 것 없으면 null)
     */
    public DataPurse read(String ntEp) {
        // The match is case-sensitive. The list runs oldest first, so the earliest record with
        // that value is returned.
        for (int i = 0; i < records.size(); i++) {
            DataPurse dtTemp = (DataPurse) records.get(i);
            if (dtTemp.getNtEpHex().equals(ntEp)) return dtTemp;
        }
        return null;
    }
}
