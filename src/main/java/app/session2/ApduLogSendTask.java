package app.session2;

import android.content.Context;

import app.purse.TrafficEventHandler;

import java.util.List;

import org.json.JSONObject;

/**
 * APDU 로그 전송을 처리하는 백그라운드 태스크 클래스
 */
public class ApduLogSendTask implements Runnable {
    
    /** 교통 이벤트 핸들러 */
    public final TrafficEventHandler trafficHandler;
    
    /** 모바일 거래 번호 */
    public final String mobTrNo;
    
    /** 모바일 거래 구분 코드 */
    public final String mobTrDvCd;
    
    /** APDU 로그 에러 정보 */
    public final String mobLogApduErr;
    
    /** 전체 로그 목록 */
    public final List logList;
    
    /** 현재 처리 중인 로그 객체 */
    public final JSONObject logObject;
    
    /** 에러 발생한 로그 목록 */
    public final List errorLogList;
    
    /** 어플리케이션 컨텍스트 */
    public final Context context;
    
    /**
     * 생성자
     * 
     * @param trafficHandler 교통 이벤트 핸들러
     * @param mobTrNo 모바일 거래 번호
     * @param mobTrDvCd 모바일 거래 구분 코드
     * @param mobLogApduErr APDU 로그 에러 정보
     * @param logList 전체 로그 목록
     * @param logObject 현재 처리 중인 로그 객체
     * @param errorLogList 에러 발생한 로그 목록
     * @param context 어플리케이션 컨텍스트
     */
    public ApduLogSendTask(TrafficEventHandler trafficHandler, String mobTrNo, String mobTrDvCd, 
                          String mobLogApduErr, List logList, JSONObject logObject, List errorLogList, Context context) {
        // logList and errorLogList are shared by every task of one sendPendingApduLogs batch. Only
        // the references are kept here.
        this.trafficHandler = trafficHandler;
        this.mobTrNo = mobTrNo;
        this.mobTrDvCd = mobTrDvCd;
        this.mobLogApduErr = mobLogApduErr;
        // Must be the very list that ApduLogSendCallback locks and removes from. Another list
        // would never empty, and the batch would never finish.
        this.logList = logList;
        this.logObject = logObject;
        this.errorLogList = errorLogList;
        this.context = context;
    }

    /**
     * 백그라운드에서 APDU 로그 전송을 실행
     * TrafficEventHandler.requestPurchaseWith를 호출하여 서버에 로그 전송
     */
    @Override
    public void run() {
        // The callback is given this task so it can reach the shared lists, the log object and the
        // context.
        trafficHandler.requestPurchaseWith(mobTrNo, mobTrDvCd, mobLogApduErr, new ApduLogSendCallback(this));
    }
}
