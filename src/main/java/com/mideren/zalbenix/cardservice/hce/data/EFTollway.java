package com.mideren.zalbenix.cardservice.hce.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import app.card.DataRecord;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util5.Logger2;
import app.util5.ByteUtil2;

/**
 * <PRE>
 * 1. 설  명: 교통카드 사용 이력
 * 2. 구  성: - list
 *             - 최대 20개
 * </PRE>
 */
public enum EFTollway {

    INSTANCE;

    public static final String N = EFTollway.class.getSimpleName() + "(HCE)";

    /**
     * Newest first. append inserts at the front and trims past maxRecord, so the oldest record is
     * the one dropped.
     */
    private List records = new LinkedList();

    public final static int maxRecord = 20;


    /**
     * <PRE>
     * 1. 설 명	: 인스턴스를 전부 얻어오는 메소드
     * 2. 특 이 점	: null
     * </PRE>
     *
     * @return - EFTollway[]
     */
    public static EFTollway[] allInstances() {
        return new EFTollway[]{INSTANCE};
    }

    /**
     * <PRE>
     * 1. 설 명	: 생성자입니다.
     * 2. 특 이 점	: null
     * </PRE>
     */
    EFTollway() {
    }

    /**
     * Spaces are stripped, then the data must be 40 hex characters (20 bytes). Any other length
     * stores an empty DataRecord in its place without raising an error, so the count still grows.
     */
    public void append(String params, String data, String me) {
        String oriData = data.replaceAll(" ", "");
        if (oriData.length() != 40) {
            append(new DataRecord("", "", ""));
            return;
        }
        append(new DataRecord(params, oriData, me));
    }

    /**
     * <PRE>
     * 1. 설 명	: 인스턴스 삭제 메소드
     * 2. 특 이 점	: null
     * </PRE>
     */
    public void deleteAll() {
        if (records != null) records.clear();
    }

    /**
     * <PRE>
     * 1. 설 명	: 리스트의 개수를 얻어오는 메소드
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
     * @param data - DataRecord
     */
    public void append(DataRecord data) {
        synchronized (records) {
            if (records != null) {
                records.add(0, data);
                if (records.size() > maxRecord) {
                    // After inserting at index 0, index maxRecord holds the oldest entry.
                    records.remove(maxRecord);
                }
            }
        }
    }

    /**
     * <PRE>
     * 1. 설 명	: 인덱스를 통해 데이터를 추출하는 메소드
     * 2. 특 이 점	: null
     * </PRE>
     *
     * @param index - int
     * @return - DataRecord : 저장된 데이터
     */
    public DataRecord read(int index) {
        // No range check here. The index must be below getCount().
        return (DataRecord) records.get(index);
    }

    /**
     * <PRE>
     * 1. 설 명	: 교통카드사용이력 전체를 이어붙인 문자열
     * 2. 특 이 점	: null
     * </PRE>
     *
     * @return - String
     */
    public String readAllString() {
        String joined = "";
        for (int i = 0; i < records.size(); i++) {
            // Uses each record's string form, with the newest record first.
            joined += records.get(i);
        }
        return joined;
    }

    /**
     * <PRE>
     * 1. 설 명	: 현재저장 된 모든 데이터를 추출하는 메소드
     * 2. 특 이 점	: null
     * </PRE>
     *
     * @return - List : 데이터 List
     */
    public List<DataRecord> readAll() {
        return new ArrayList<DataRecord>(records);
    }

    /**
     * <PRE>
     * 1. 설 명	: 현재저장 된 특정 index 데이터를 추출해주는 메소드
     * 2. 특 이 점	: null
     * </PRE>
     *
     * @param index - int
     * @return - String
     */
    public String readString(int index) {
        if (index >= records.size()) return "6A83";
        DataRecord dtTemp = (DataRecord) records.get(index);
        return dtTemp.getRecord();
    }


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
    public List<DataRecord> readAll(int index) {
        int found = index;
        // A zero, negative or too-large count returns everything. For example, with 8 records, 3
        // gives the three newest and 0 gives all eight.
        if (found >= records.size() || found <= 0) found = records.size();
        return new ArrayList<DataRecord>(records.subList(0, found));
    }

    /**
     * <PRE>
     * 1. 설 명	: 동기화용 JSON 배열 생성
     * 2. 특 이 점	: null
     * </PRE>
     *
     * @return - JSONArray
     */
    public JSONArray getAllForSync() {
        JSONArray jArray = new JSONArray();
        // Iterates a copy, so the stored list itself is not walked while the array is built.
        List listTemp = new LinkedList(records);
        for (Iterator iter = listTemp.iterator(); iter.hasNext(); ) {
            DataRecord dataTalogNo = (DataRecord) iter.next();
            JSONObject job = new JSONObject();
            try {
                // The card-type hex is parsed in base 16 and padded to 8 decimal digits: "1A"
                // becomes "00000026".
                String number = String.format(Locale.KOREAN, "%08d", ByteUtil2.parseNumber(dataTalogNo.getCardType(), 16));
                job.put("mobTrNo", number);
                job.put("mobLogTollway", dataTalogNo.getRecord());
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
