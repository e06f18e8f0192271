package com.mideren.zalbenix.cardservice.hce.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import app.card.DataTrans;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util5.Logger2;
import app.util5.ByteUtil2;

/**
 * <PRE>
 * 1. 설  명: 거래 기록 카드 파일
 * 2. 구  성: - list (최대 20개)
 * </PRE>
 */
public enum EFTrans {

    INSTANCE;

    public static final String N = EFPurse.class.getSimpleName() + "(HCE)";

    /**
     * Created in the constructor. Kept newest first and capped at maxRecord.
     */
    private List records;

    public static final int maxRecord = 20;

    public static final String TAG_TRANS = "01";
    public static final String LEN_RECORD_TRANS = "32";


    public static final String TAG_PARKING = "01";
    public static final String LEN_RECORD_PARKING = "32";


    /**
     * <PRE>
     * 1. 설 명	: 인스턴스를 전부 얻어오는 메소드
     * 2. 특 이 점	: null
     * </PRE>
     *
     * @return - EFTrans[]
     */
    public static EFTrans[] allInstances() {
        return new EFTrans[]{INSTANCE};
    }

    /**
     * <PRE>
     * 1. 설 명	: 생성자 입니다.
     * 2. 특 이 점	: null
     * </PRE>
     */
    EFTrans() {
        records = new LinkedList();
    }

    /**
     * After spaces are stripped, the record must be 104 hex characters (52 bytes). Otherwise a
     * DataTrans built from "" is stored, so the count grows and no exception is raised.
     */
    public void append(String params, String data, String me) {
        String oriData = data.replaceAll(" ", "");
        if (oriData.length() != 104) {
            append(new DataTrans(""));
            return;
        }
        append(new DataTrans(params, oriData, me));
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
     * 1. 설 명	: 데이터를 추가하는 메소드
     * 2. 특 이 점	: 최대 20개, 초과시 가장 오래된 1개 삭제
     * </PRE>
     *
     * @param data - DataTrans
     */
    public void append(DataTrans data) {
        synchronized (records) {
            if (records != null) {
                records.add(0, data);
                if (records.size() > maxRecord) {
                    // Because new entries go at the front, index maxRecord holds the oldest entry.
                    records.remove(maxRecord);
                }
            }
        }
    }

    /**
     * <PRE>
     * 1. 설 명	: 인덱스를 통해 데이터를 추출하는 메소드
     * 2. 특 이 점	: 비어있거나 범위를 벗어나면 에러 코드 데이터
     * </PRE>
     *
     * @param index - int
     * @return - DataTrans : 저장된 데이터
     */
    public DataTrans read(int index) {
        // On an empty list, any index returns the "6A83" record instead of throwing.
        if (index >= records.size() || records.size() == 0) return new DataTrans("6A83");
        return (DataTrans) records.get(index);
    }

    /**
     * <PRE>
     * 1. 설 명	: cardType을 통해 탐색 후 일치하는 데이터 리턴
     * 2. 특 이 점	: null
     * </PRE>
     *
     * @param cardType - String
     * @return - DataTrans
     */
    public DataTrans read(String cardType) {
        // Searches a copy, case-insensitively, so the case of the hex digits does not matter. The
        // list runs newest first, so the most recent match wins.
        for (DataTrans record : new LinkedList<DataTrans>(records)) {
            if (record.getCardType().equalsIgnoreCase(cardType)) return record;
        }
        return null;
    }

    /**
     * <PRE>
     * 1. 설 명	: 현재저장 된 거래내역 전체를 번호와 함께 출력
     * 2. 특 이 점	: StringBuilder
     * </PRE>
     *
     * @return - String
     */
    public String readAllString() {
        StringBuilder dd = new StringBuilder();
        for (int i = 0; i < records.size(); i++) {
            DataTrans dtTemp = (DataTrans) records.get(i);
            // Numbered from 00 in stored order, newest first, for example "( 00 ) [ ... ]" on its
            // own line.
            dd.append(String.format(Locale.KOREAN, "\n( %02d ) [ %s ]", i, dtTemp.getRecord()));
        }
        return dd.toString();
    }

    /**
     * <PRE>
     * 1. 설 명	: 현재저장 된 거래내역 index별 데이터
     * 2. 특 이 점	: 인덱스 직접 조회
     * </PRE>
     *
     * @param index - int
     * @return - String
     */
    public String readString(int index) {
        // An empty list gives "6A83" for any index, as read(int) does.
        if (index >= records.size() || records.size() == 0) return "6A83";
        DataTrans dtTemp = (DataTrans) records.get(index);
        return dtTemp.getRecord();
    }

    /**
     * <PRE>
     * 1. 설 명	: 객체를 문자열로 컨버팅
     * 2. 특 이 점	: null
     * </PRE>
     *
     * @return - String
     */
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * <PRE>
     * 1. 설 명	: 앞에서부터 지정한 개수만큼 데이터를 가져오는 메소드
     * 2. 특 이 점	: 0 이하이거나 개수 이상이면 전체
     * </PRE>
     *
     * @param index - int
     * @return - List
     */
    public List<DataTrans> readAll(int index) {
        int found = index;
        // A zero, negative or too-large count returns everything. For example, with 8 records, 3
        // gives the three newest and 0 gives all eight. The result is a copy.
        if (found >= records.size() || found <= 0) found = records.size();
        return new ArrayList<DataTrans>(records.subList(0, found));
    }

    /**
     * <PRE>
     * 1. 설 명	: 현재저장 된 Trans내역 list 가져오기
     * 2. 특 이 점	: null
     * </PRE>
     *
     * @return - List
     */
    public List<DataTrans> readAll() {
        return new ArrayList<DataTrans>(records);
    }

    /**
     * <PRE>
     * 1. 설 명	: 동기화용 JSON 배열 생성
     * 2. 특 이 점	: 번호와 금액은 16진수를 10진수 8자리로 변환
     * </PRE>
     *
     * @return - JSONArray
     */
    public JSONArray getAllForSync() {
        JSONArray jArray = new JSONArray();
        // Iterates a copy, so the stored list itself is not walked while the array is built.
        List listTemp = new LinkedList(records);
        for (Iterator iter = listTemp.iterator(); iter.hasNext(); ) {
            DataTrans dataTalogNo = (DataTrans) iter.next();
            JSONObject job = new JSONObject();
            try {
                // The card-type hex is parsed in base 16 and padded to 8 decimal digits: "1A"
                // becomes "00000026".
                String number = String.format(Locale.KOREAN, "%08d", ByteUtil2.parseNumber(dataTalogNo.getCardType(), 16));
                job.put("mobTrNo", number);
                job.put("mobLogTrans", dataTalogNo.getRecord());
                job.put("mobTransInout", dataTalogNo.getInOut());
                // The amount is converted the same way: hex "3E8" becomes "00001000".
                String amount = String.format(Locale.KOREAN, "%08d", ByteUtil2.parseNumber(dataTalogNo.getAmount(), 16));
                job.put("trAmt", amount);
                jArray.put(job);
            } catch (Exception exp) {
                // A failing record is logged and skipped, and the remaining records still go into
                // the array.
                Logger2.logException(exp);
            }
        }
        return jArray;
    }


}
