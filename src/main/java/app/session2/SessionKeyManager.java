/*
 * Fetches session keys and server status by running a request on a new thread and blocking the
 * caller until that thread ends. getSessionKey works out how many keys to request from the
 * transaction code, then returns EBSessionKey.readForTag for that code. The charge and purchase
 * wrappers just pass "02" or "01". checkSession asks for server status only after purse info
 * reports an FCI. Both methods open the shared SQLite handler on the calling thread first.
 */
package app.session2;

import android.content.Context;

import com.mideren.zalbenix.cardservice.hce.CardService;
import com.mideren.zalbenix.cardservice.hce.data.EBSessionKey;
import com.mideren.zalbenix.cardservice.hce.data.EFPurseInfo;
import com.mideren.zalbenix.cardservice.hce.db.SQLiteHandler;

import app.card.DataSessionKey;
import app.config4.ResultCallback;
import app.purse.PurseService;
import app.purse.TrafficContext;
import app.purse.TrafficEventHandler;
import app.util5.Logger2;

/**
 * 세션 키 관리 기능을 담당하는 관리자 클래스
 */
public class SessionKeyManager {
    
    /**
     * 세션 키 요청 처리
     * 
     * @param context 어플리케이션 컨텍스트
     * @param mobTrDvCd 모바일 거래 구분 코드
     * @return 세션 키 정보 (실패 시 null)
     */
    public static DataSessionKey getSessionKey(final Context context, final String mobTrDvCd) {
        // Returns null without any request when the application context is not a TrafficContext,
        // because the worker below casts it to one.
        if (!(context.getApplicationContext() instanceof TrafficContext)) return null;

        long start = System.currentTimeMillis();
        SQLiteHandler handler = SQLiteHandler.INSTANCE;
        handler.openSQLite(context);
        handler.getSession();

        try {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    int sesKeyCnt = 0;
                    PurseService purseService = ((TrafficContext) context.getApplicationContext()).getTrafficHandler();

                    // "02" always asks for one key. For "01" with a maximum of 5 and 3 ready keys,
                    // 5 − 3 = 2. Any other code leaves 0.
                    if ("02".equals(mobTrDvCd)) {
                        sesKeyCnt = 1;
                    } else if ("01".equals(mobTrDvCd)) {
                        int usePosCount = purseService.getCardApi().getMaxSessionKeyCount();
                        int count = EBSessionKey.INSTANCE.checkReadySessionCount();
                        sesKeyCnt = usePosCount - count;
                    }

                    // A zero or negative count, for example when the ready keys already reach the
                    // maximum, skips the request.
                    if (sesKeyCnt > 0) {
                        // The callback only appends debug text, and its response code does not
                        // change what getSessionKey returns.
                        purseService.syncSession(mobTrDvCd, String.valueOf(sesKeyCnt), new ResultCallback() {
                            @Override
                            public void onResult(int requestCode, int responseCode, String responseMessage) {
                                CardService.appendDebug(" \n [세션요청 데이터] responseCode(" + responseCode + ") data : " + responseMessage);
                            }
                        });
                    }
                }
            });
            thread.start();
            // join blocks the caller until the worker's run returns, so the timing below covers
            // the whole worker.
            thread.join();
            
            long end = System.currentTimeMillis();
            // For example, start 1000 and end 1250 log 250.
            CardService.appendDebug(" \n [세션키 요청] 완료시간 : " + (end - start) + "msc");

            return EBSessionKey.INSTANCE.readForTag(context, mobTrDvCd);
        } catch (Exception e) {
            Logger2.logException(e);
        }
        // Null is also returned after any exception, including an interrupted join, once it has
        // been logged.
        return null;
    }

    /**
     * 서버 상태 동기화 처리
     * 
     * @param trafficContext 교통 컨텍스트
     */
    public static void checkSession(TrafficContext trafficContext) {
        try {
            SQLiteHandler handler = SQLiteHandler.INSTANCE;
            handler.openSQLite(trafficContext.getApplicationContext());
            handler.getPurseInfo();
            handler.getSession();

            // Without an FCI no thread is started and no status request is made.
            if (!EFPurseInfo.INSTANCE.hasFCI()) return;

            final TrafficEventHandler trafficHandler = trafficContext.getTrafficHandler();
            final Context context = trafficContext.getApplicationContext();
            
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // start is captured inside the worker and read by the callback, so the logged
                    // time runs from this line until the callback fires.
                    long start = System.currentTimeMillis();
                    trafficHandler.requestServerStatus(new ResultCallback() {
                        @Override
                        public void onResult(int requestCode, int responseCode, String responseMessage) {
                            Logger2.logError(String.format("CardService::onResult(requestCode : %d, responseCode : %d, responseMessage : %s)", requestCode, responseCode, responseMessage));
                            Logger2.logError("SessionController.checkSession :: requestServerStatus " + (System.currentTimeMillis() - start) + " msc");
                        }
                    });
                }
            });
            thread.start();
            thread.join();

        } catch (Exception e) { 
            // Exceptions, including an interrupted join, are only logged, and the caller gets no
            // signal.
            Logger2.logException(e);
        }
    }

    /**
     * 충전 세션 키 요청
     * 
     * @param context 어플리케이션 컨텍스트
     * @return DataSessionKey
     */
    public static DataSessionKey getLoadUnloadSessionKey(Context context) {
        CardService.appendDebug(" \n [충전 세션키 요청] SessionController.getLoadUnloadSessionKey(context, \"02\") ");
        return getSessionKey(context, "02");
    }

    /**
     * 구매세션키 요청
     * 
     * @param context 어플리케이션 컨텍스트
     * @return DataSessionKey
     */
    public static DataSessionKey getPurseSessionKey(Context context) {
        // "01" tops up to the card API's maximum key count, as traced in getSessionKey.
        return getSessionKey(context, "01");
    }
}
