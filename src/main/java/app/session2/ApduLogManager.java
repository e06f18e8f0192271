package app.session2;

import android.content.Context;

import com.mideren.zalbenix.cardservice.hce.db.SQLiteHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.card.ApduLogFormatter;
import app.config4.CompletionListener;
import app.config4.ResultCallback;
import app.config4.ResultListener;
import app.purse.TrafficContext;
import app.purse.TrafficEventHandler;
import app.util5.Logger2;
import app.util5.StringUtils;

import org.json.JSONObject;

/**
 * APDU 로그 관리 및 전송 기능을 담당하는 관리자 클래스
 */
public class ApduLogManager {

    /**
     * 세션키 요청에 대한 네트워크 요청
     * 
     * @param context        어플리케이션 컨텍스트
     * @param trafficHandler 교통 이벤트 핸들러
     * @param mobTrDvCd      모바일 거래 구분 코드
     */
    public static void sendSessionRequest(Context context, TrafficEventHandler trafficHandler, String mobTrDvCd) {
        // Adds no checks of its own; everything happens in requestSessionKeyCount.
        requestSessionKeyCount(context, trafficHandler, mobTrDvCd);
    }

    /**
     * 기본 리스너 설정
     * 
     * @param context 어플리케이션 컨텍스트
     */
    public static void attachDefaultListener(Context context) {
        // Does nothing unless the application object is a TrafficContext. The sync result is
        // ignored.
        if (!(context.getApplicationContext() instanceof TrafficContext)) {
            return;
        }
        TrafficContext trafficContext = (TrafficContext) context.getApplicationContext();
        TrafficEventHandler trafficHandler = trafficContext.getTrafficHandler();
        trafficHandler.syncSessionKeys(new ResultCallback() {
            @Override
            public void onResult(int requestCode, int responseCode, String responseMessage) {
            }
        });
    }

    /**
     * 세션키 요청에 대한 계산 및 네트워크 요청
     * 
     * @param context        어플리케이션 컨텍스트
     * @param trafficHandler 교통 이벤트 핸들러
     * @param mobTrDvCd      모바일 거래 구분 코드
     */
    public static void requestSessionKeyCount(Context context, TrafficEventHandler trafficHandler, String mobTrDvCd) {
        // Only "01" reads the DB. Any other code, including "02" and null, keeps the default of 2.
        // Count 0 asks for 2, count 1 asks for 1, and 2 or more asks for none. A negative count
        // gives -1 % 2 = -1, so it asks for 3.
        String sesKeyCnt = "";

        // "01" 이 아닌 경우 기본 2개 요청
        int emptySessionKeyCount = 2;
        // The "02" test adds nothing, since only "01" can pass the second test.
        if (!"02".equals(mobTrDvCd) && "01".equals(mobTrDvCd)) {
            int count, fraction;
            SQLiteHandler handler = SQLiteHandler.INSTANCE;
            handler.openSQLite(context);
            count = handler.getSessionRequestCount();

            // 2개 이상이면 0개 요청
            if (count >= 2) {
                emptySessionKeyCount = 0;
            } else {
                // 요청횟수를 2로 나눈다.
                fraction = count % 2;

                // 요청없는 경우 2개 요청
                // 요청 1회인 경우 1개 요청
                emptySessionKeyCount = fraction != 0 ? 2 - fraction : 2;
            }
        }

        // When the count is 0, both the code and the count are sent as empty strings. Otherwise
        // the code is "01" whatever mobTrDvCd was.
        String trDvCd = emptySessionKeyCount == 0 ? "" : "01"; // 요청없는경우 거래구분코드 전송하지 않음

        if (emptySessionKeyCount != 0) {
            sesKeyCnt = String.valueOf(emptySessionKeyCount); // 요청 세션 키 개수
        }

        Logger2.logError("mobTrDvCd : " + trDvCd + " sesKeyCnt - " + sesKeyCnt);

        // The request is sent on every path, including the zero-count one, and its result is
        // ignored.
        trafficHandler.requestPurchase(trDvCd, sesKeyCnt, new ResultCallback() {
            @Override
            public void onResult(int requestCode, int responseCode, String responseMessage) {
            }
        });
    }

     /**
     * 동기화 대상 데이터가 있으면 별도 쓰레드에서 세션키 요청
     *
     * @param context 어플리케이션 컨텍스트
     * @param mobTrDvCd 모바일 거래 구분 코드
     */
    public static void syncPurseDataAsync(final Context context, final String mobTrDvCd) {
        // Despite the name, the caller still waits, because syncPurseData joins its worker thread.
        syncPurseData(context, mobTrDvCd, true);
    }

    /**
     * 동기화 대상 데이터가 있으면 세션키 요청 후 메모리 갱신
     *
     * @param context 어플리케이션 컨텍스트
     * @param mobTrDvCd 모바일 거래 구분 코드
     * @param run 별도 쓰레드 처리여부(true:쓰레드 실행 후 종료 대기, false:현재 쓰레드에서 처리)
     */
    public static void syncPurseData(final Context context, final String mobTrDvCd, boolean run) {
        if (!(context.getApplicationContext() instanceof TrafficContext)) {
            return;
        }

        TrafficContext trafficContext = (TrafficContext) context.getApplicationContext();
        final TrafficEventHandler trafficHandler = trafficContext.getTrafficHandler();

        // 동기화 내역이 없어 바로 종료하는 경우 메모리갱신 생략
        boolean hasSyncData = true;
        // hasSyncData starts true, so an exception before or during the count query still triggers
        // the memory refresh in finally. Only a zero count skips it.
        try {
            int count = 0;
            SQLiteHandler handler = SQLiteHandler.INSTANCE;
            handler.openSQLite(context);
            count = handler.getPurseDataForSyncCount();
            // The early return still passes through finally, but the refresh is skipped.
            if(count == 0) {
                hasSyncData = false;
                Logger2.logError("동기화처리 내역 없음 : " + mobTrDvCd);
                return;
            }

            if (run) {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        sendSessionRequest(context, trafficHandler, mobTrDvCd);
                    }
                });
                // The join right after start means this method returns only after
                // sendSessionRequest has returned. An InterruptedException from join is caught
                // below.
                thread.start();
                thread.join();
            } else {
                requestSessionKeyCount(context, trafficHandler, mobTrDvCd);
            }
        } catch (Exception e) {
            // Errors are logged, not rethrown, so the refresh still runs.
            Logger2.logException(e);
        } finally {
            if (hasSyncData) {
                // 메모리갱신!!
                Logger2.logError("동기화 처리 후 메모리갱신!");
                // Runs after the request whether it succeeded or not.
                SQLiteHandler.INSTANCE.onUpdate(context);
            }
        }
    }

    /**
     * 미전송 로그 정보 전송
     * @param context 어플리케이션 컨텍스트
     */
    public static void sendPendingApduLogs(final Context context) {
        // Each stored log is sent as its own executor task. All tasks share logList and
        // errorLogList. With no stored logs, no callback ever runs, so the DB is never cleared and
        // the widget is not refreshed.
        if (!(context.getApplicationContext() instanceof TrafficContext)) {
            return;
        }

        final TrafficContext trafficContext = (TrafficContext) context.getApplicationContext();
        final TrafficEventHandler trafficHandler = trafficContext.getTrafficHandler();

        // Touched only inside ApduLogSendCallback while it holds logList's lock.
        List<JSONObject> errorLogList = new ArrayList<>(); // 에러 목록

        // SQLite DB에서 APDU 로그 조회
        List<JSONObject> logList = SQLiteHandler.INSTANCE.getApduLog(context);
        // The loop walks this copy because callbacks on other threads remove entries from logList
        // while the loop may still be running.
        List<JSONObject> sendList = new ArrayList<>(logList); // 로그 전송용 임시 리스트 (원본 보호)

        for (JSONObject jsonObject : sendList) {
            // optString gives "" for a missing key instead of throwing.
            String mobTrNo = jsonObject.optString("mobTrNo");
            String mobTrDvCd = jsonObject.optString("mobTrDvCd");
            String mobLogApduErr = jsonObject.optString("mobLogApduErr");

            trafficContext.getExecutor().execute(new ApduLogSendTask(trafficHandler, mobTrNo, mobTrDvCd, mobLogApduErr,
                    logList, jsonObject, errorLogList, context));
        }
    }

    /**
     * APDU 로그 정보를 서버로 전송하는 메소드
     * @param context 어플리케이션 컨텍스트
     * @param requestNo 요청번호
     * @param mobTrDvCd 모바일 거래 구분 코드
     * @param logs 로그 정보 목록
     */
    public static void sendApduLogToServer(final Context context, int requestNo, final String mobTrDvCd, List<ApduLogFormatter> logs) {
        if (!(context.getApplicationContext() instanceof TrafficContext)) {
            return;
        }

        // Nothing is sent when formatting yields an empty log.
        String apduLog = ApduLogFormatter.formatLogs(logs);
        if (StringUtils.isEmpty(apduLog)) {
            return;
        }

        // The last four characters are taken as the final status word. A log shorter than four
        // characters makes substring throw.
        String statusWord = apduLog.substring(apduLog.length() - 4);

        Logger2.logError("sendToServerLog :: statusWord    > " + statusWord);

        if ("9000".equals(statusWord)) {
            Logger2.logError("마지막 APDU가 9000 (정상) 으로 로그전송 하지 않음.");
            // The caller's list is cleared only on this path. When a log is sent, the list is left
            // as it was.
            logs.clear();

            return;
        }

        // Zero-padded to 10 characters: 42 becomes "0000000042", and -42 becomes "-000000042".
        final String mobTrNo = String.format(Locale.KOREAN, "%010d", requestNo);
        final String mobLogApduErr = apduLog;

        Logger2.logError("sendToServerLog :: mobTrNo       > " + mobTrNo);
        Logger2.logError("sendToServerLog :: mobTrDvCd     > " + mobTrDvCd);
        Logger2.logError("sendToServerLog :: mobLogApduErr > " + mobLogApduErr);

        final TrafficContext trafficContext = (TrafficContext) context.getApplicationContext();
        final TrafficEventHandler trafficHandler = trafficContext.getTrafficHandler();

        // Sent on the executor, so this method returns before the send completes.
        trafficContext.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                trafficHandler.requestPurchaseWith(mobTrNo, mobTrDvCd, mobLogApduErr, new ResultCallback() {
                    @Override
                    public void onResult(int requestCode, int responseCode, String responseMessage) {
                        // Any non-zero code counts as a failure. The entry is stored again for a
                        // later sendPendingApduLogs, while a zero code stores nothing.
                        if (responseCode != 0) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("mobTrNo", mobTrNo);
                                jsonObject.put("mobTrDvCd", mobTrDvCd);
                                jsonObject.put("mobLogApduErr", mobLogApduErr);

                                // 전송 실패한 로그를 DB에 다시 저장
                                SQLiteHandler.INSTANCE.insertLogUpdate(context, jsonObject);
                            } catch (Exception e) {
                                Logger2.logException(e);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 세션 상태를 서버로 요청하는 메소드
     *
     * @param context 어플리케이션 컨텍스트
     * @param async  비동기 처리 여부 (true: 비동기, false: 동기화)
     */
    public static void requestSessionStatus(final Context context, final boolean async) {
        // Sends an empty code and count. With async false, the request is made on the caller's
        // thread.
        if (!(context.getApplicationContext() instanceof TrafficContext)) {
            return;
        }

        TrafficContext trafficContext = (TrafficContext) context.getApplicationContext();
        final TrafficEventHandler trafficHandler = trafficContext.getTrafficHandler();

        if (async) {
            trafficContext.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    trafficHandler.requestPurchase("", "", new ResultCallback() {
                        @Override
                        public void onResult(int requestCode, int responseCode, String responseMessage) {
                        }
                    });
                }
            });
        } else {
            trafficHandler.requestPurchase("", "", new ResultCallback() {
                @Override
                public void onResult(int requestCode, int responseCode, String responseMessage) {
                }
            });
        }
    }

    /**
     * 세션 상태를 서버로 요청하는 메소드 (콜백 처리)
     *
     * @param context 어플리케이션 컨텍스트
     * @param async 비동기 처리 여부 (true: 비동기, false: 동기화)
     * @param listener 완료 리스너 (완료 처리 콜백)
     */
    public static void requestSessionStatusWithCallback(final Context context, final boolean async, final CompletionListener listener) {
        // The listener runs on every result, success or failure. It is never called if the context
        // check fails.
        if (!(context.getApplicationContext() instanceof TrafficContext)) {
            return;
        }

        TrafficContext trafficContext = (TrafficContext) context.getApplicationContext();
        final TrafficEventHandler trafficHandler = trafficContext.getTrafficHandler();

        if (async) {
            trafficContext.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    trafficHandler.requestPurchase("", "", new ResultCallback() {
                        @Override
                        public void onResult(int requestCode, int responseCode, String responseMessage) {
                            if (listener != null) listener.onComplete();
                        }
                    });
                }
            });
        } else {
            trafficHandler.requestPurchase("", "", new ResultCallback() {
                @Override
                public void onResult(int requestCode, int responseCode, String responseMessage) {
                    if (listener != null) listener.onComplete();
                }
            });
        }
    }

    /**
     * 세션 키를 요청하고 결과를 콜백으로 반환하는 메소드
     * 
     * @param context 어플리케이션 컨텍스트
     * @param async mode true: 비동기, false: 동기화
     * @param flag 비동기 요청 시 함께 전달하는 값
     * @param listener 결과 리스너 (결과 반환 콜백)
     */
    public static void requestSessionKeyWithCallback(final Context context, final boolean async, final String flag, final ResultListener listener) {
        // Uses the same count rule as requestSessionKeyCount, but always reads the DB whatever the
        // code. The listener is never called if the context check fails.
        if (!(context.getApplicationContext() instanceof TrafficContext)) {
            return;
        }

        final TrafficContext trafficContext = (TrafficContext) context.getApplicationContext();
        final TrafficEventHandler trafficHandler = trafficContext.getTrafficHandler();

        int emptySessionKeyCount;

        int count, fraction;
        SQLiteHandler handler = SQLiteHandler.INSTANCE;
        handler.openSQLite(context);
        count = handler.getSessionRequestCount();

        if (count >= 2) {
            emptySessionKeyCount = 0;
        } else {
            // 요청횟수를 2로 나눈다.
            fraction = count % 2;

            // 요청없는 경우 2개 요청
            // 요청 1회인 경우 1개 요청
            emptySessionKeyCount = fraction != 0 ? 2 - fraction : 2;
        }

        final String mobTrDvCd = emptySessionKeyCount == 0 ? "" : "01"; // 요청없는경우 거래구분코드 전송하지 않음

        final String sesKeyCnt = emptySessionKeyCount != 0 ? String.valueOf(emptySessionKeyCount) : ""; // 요청 세션 키 개수

        Logger2.logError("mobTrDvCd : " + mobTrDvCd + " sesKeyCnt - " + sesKeyCnt);

        // The two paths call different handler methods. flag is passed only on the async path and
        // is ignored by requestPurchase.
        if (async) {
            trafficContext.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    trafficHandler.syncAllData(mobTrDvCd, sesKeyCnt, flag, new ResultCallback() {
                        @Override
                        public void onResult(int requestCode, int responseCode, String responseMessage) {
                            Logger2.logError("requestCode:" + requestCode + ", responseCode:" + responseCode + ", responseMessage:" + responseMessage);
                            if (listener != null) listener.onResult(requestCode, responseCode, responseMessage);
                        }
                    });
                }
            });
        } else {
            trafficHandler.requestPurchase(mobTrDvCd, sesKeyCnt, new ResultCallback() {
                @Override
                public void onResult(int requestCode, int responseCode, String responseMessage) {
                    Logger2.logError("requestCode:" + requestCode + ", responseCode:" + responseCode + ", responseMessage:" + responseMessage);
                    if (listener != null) listener.onResult(requestCode, responseCode, responseMessage);
                }
            });
        }
    }
}
