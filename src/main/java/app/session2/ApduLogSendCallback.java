package app.session2;

import android.content.Intent;

import com.mideren.zalbenix.cardservice.hce.db.SQLiteHandler;

import java.util.List;

import org.json.JSONObject;

import app.config4.ResultCallback;
import app.util5.Logger2;

/**
 * APDU 로그 전송 결과를 처리하는 콜백 클래스
 */
public class ApduLogSendCallback implements ResultCallback {
    
    /** APDU 로그 전송 태스크 */
    public final ApduLogSendTask sendTask;
    
    /**
     * 생성자
     * 
     * @param sendTask APDU 로그 전송 태스크
     */
    public ApduLogSendCallback(ApduLogSendTask sendTask) {
        this.sendTask = sendTask;
    }

    /**
     * APDU 로그 전송 결과 처리
     * 
     * @param requestCode 요청 코드
     * @param responseCode 응답 코드
     * @param responseMessage 응답 메시지
     */
    @Override
    public void onResult(int requestCode, int responseCode, String responseMessage) {
        // Locking the shared logList serializes callbacks from different executor threads, so the
        // remove, the error add and the empty check act as one step.
        synchronized (sendTask.logList) {
            // 전송 처리된 로그를 리스트에서 제거
            sendTask.logList.remove(sendTask.logObject);

            // remove matches by JSONObject.equals, which is identity, so logObject must be an
            // element of logList itself.
            Logger2.logError("logList.remove(jsonObject) \n" + sendTask.logObject);

            // 전송 실패한 로그를 에러 리스트에 추가
            if (responseCode != 0) {
                Logger2.logError("errorLogList.add(jsonObject) \n" + sendTask.logObject);
                sendTask.errorLogList.add(sendTask.logObject);
            }

            // Only the callback that empties the list rewrites the DB. If any callback in the
            // batch never fires, the rewrite never happens.
            Logger2.logError("전송후 남은 갯수 : " + sendTask.logList.size());
            
            // 모든 로그 전송이 완료되었을 경우
            if (sendTask.logList.size() == 0) {
                Logger2.logError("전송완료 : " + sendTask.logList.size());

                // DB에서 기존 APDU 로그 삭제
                SQLiteHandler.INSTANCE.deleteApduLog(sendTask.context);

                // 에러가 발생한 로그들을 다시 DB에 저장
                for (JSONObject jsonObject : (List<JSONObject>) sendTask.errorLogList) {
                    // The delete runs first, so the failed logs written back here are not removed
                    // by it.
                    SQLiteHandler.INSTANCE.insertLogUpdate(sendTask.context, jsonObject);
                }

                Logger2.logError("위젯알림");

                // 홈 화면 위젯 새로고침
                Intent intent = new Intent("android.appwidget.action.APPWIDGET_REFRESH");
                // Sent to the custom APPWIDGET_REFRESH action once per finished batch.
                sendTask.context.sendBroadcast(intent);
            }
        }
    }
}
