package offerwall.points;

import android.content.Context;
import android.text.TextUtils;

import com.eltetec.offerwall.ui.model.AdPointModel;
import com.eltetec.offerwall.util.AppUtils;
import com.eltetec.offerwall.util.point.impl.EltetecAdPointImpl;
import com.eltetec.offerwall.util.point.model.EltetecAdPointInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets point totals for pointKey and hands them to pointListener. It reads them from the string
 * AppUtils saved or, failing that, from a remote request.
 */
public class PointLoader {
    public final Context context;
    public final String pointKey;
    public final EltetecAdPointImpl pointListener;

    public PointLoader(Context context, String pointKey, EltetecAdPointImpl pointListener) {
        this.context = context;
        this.pointKey = pointKey;
        this.pointListener = pointListener;
    }

    /**
     * When the saved points are expired, the local string is skipped and the request goes straight
     * to the network.
     */
    public void load() {
        if (AppUtils.getInstance().isAdPointExpired(context)) {
            requestRemote();
            return;
        }
        parseResponse(AppUtils.getInstance().getSavedAdPoint(context));
    }

    public void requestRemote() {
        new AdPointModel(context, this::deliver).requestPoints(context, pointKey);
    }

    /**
     * Receives remote results only. Null results are dropped, so a failed request ends here
     * instead of looping back to requestRemote. updateAdPointTime runs only on this path, before the
     * listener is told.
     */
    public final void deliver(EltetecAdPointInfo info) {
        if (info == null || pointListener == null) {
            return;
        }
        AppUtils.getInstance().updateAdPointTime(context);
        pointListener.onReceivePoint(info);
    }

    /**
     * Null or empty input, a non-zero status, or malformed JSON all fall back to a remote request.
     * An entry missing "category_main" or "point" fails the whole parse. Unknown categories are
     * skipped, and a repeated category keeps its last value. An empty "adpoint" array still
     * dispatches a fresh info with no setter called.
     */
    public void parseResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            dispatch(null);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            int status = jsonObject.getInt("status");
            switch (status) {
                case 0:
                    JSONArray jsonArray = jsonObject.getJSONArray("adpoint");
                    EltetecAdPointInfo info = new EltetecAdPointInfo();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        int category = object.getInt("category_main");
                        int point = object.getInt("point");
                        switch (category) {
                            case 1: info.setFinancePoint(point); break;
                            case 2: info.setCpaPoint(point); break;
                            case 3: info.setSocialPoint(point); break;
                            case 4: info.setCpsPoint(point); break;
                            case 5: info.setGamePoint(point); break;
                        }
                    }
                    dispatch(info);
                    break;
                default:
                    dispatch(null);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            dispatch(null);
        }
    }

    /**
     * Null means fetch remotely. A non-null info with no listener is discarded.
     */
    public final void dispatch(EltetecAdPointInfo info) {
        if (info == null) {
            requestRemote();
            return;
        }
        if (pointListener != null) {
            pointListener.onReceivePoint(info);
        }
    }
}
