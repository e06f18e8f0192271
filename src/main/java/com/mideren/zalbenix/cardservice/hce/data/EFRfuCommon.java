package com.mideren.zalbenix.cardservice.hce.data;

import java.util.HashMap;
import java.util.Map;

import app.util5.StringUtils;

/**
 * <PRE>
 * 1. 설  명: 구분코드별 데이터를 보관하는 카드 파일
 * 2. 구  성: - Map (구분코드, 데이터)
 * </PRE>
 */
public enum EFRfuCommon {

    INSTANCE;

    /**
     * Keyed by category code. A second append with the same code replaces the earlier value.
     */
    private Map entries = new HashMap();

    /**
     * <PRE>
     * 1. 설 명	: 인스턴스를 전부 얻어오는 메소드
     * 2. 특 이 점	: null
     * </PRE>
     *
     * @return - EFRfuCommon[]
     */
    public static EFRfuCommon[] allInstances() {
        return new EFRfuCommon[]{INSTANCE};
    }

    /**
     * <PRE>
     * 1. 설 명	: 인스턴스 삭제 메소드
     * 2. 특 이 점	: null
     * </PRE>
     */
    public void deleteAll() {
        if (entries != null) entries.clear();
    }

    /**
     * <PRE>
     * 1. 설 명	: 데이터를 추가하는 메소드
     * 2. 특 이 점	: null
     * </PRE>
     *
     * @param categoryCode - String : 구분코드
     * @param data         - String : 저장할 데이터
     */
    public void append(String categoryCode, String data) {
        if (entries == null) return;
        entries.put(categoryCode, data);
    }

    /**
     * <PRE>
     * 1. 설 명	: 구분코드를 통해 저장된 데이터를 추출하는 메소드
     * 2. 특 이 점	: 없으면 빈 문자열
     * </PRE>
     *
     * @param categoryCode - String : 구분코드
     * @return - String
     */
    public String read(String categoryCode) {
        if (entries == null) return "";

        String data = (String) entries.get(categoryCode);
        // Values StringUtils.isEmpty flags come back as "" rather than as stored, so this never
        // returns them as they are.
        if (StringUtils.isEmpty(data)) return "";

        return data;
    }

}
