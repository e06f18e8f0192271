/*
 * Builds the timing and error summary of one ad request from the ad events passed to handleEvent.
 * Each event is routed by name to a record method, which ignores it unless it is the expected
 * event type. Each REQUESTED event adds an adapter entry in arrival order. LOADED and load-error
 * events update only the most recent entry, so they count only after a REQUESTED. Timestamps are
 * nullable Longs, and each latency getter returns 0 until both of its ends are recorded. toJson
 * and toString serialize the result.
 */
package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import androidx.annotation.VisibleForTesting;

import app.device.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import shadow.AdEvents;

/**
 * 광고 요청/응답 정보를 포함하고 있는 모델 클래스로 광고가 로드 된후 {@link GfpAd#getResponseInfo()} 를 통해 응답 정보를 얻을 수 있다
 */
public final class ResponseInfo {

  /**
   * Returned by both toString methods when building the JSON fails.
   */
  public static final String TO_STRING_ERROR = "Error forming toString output.";

  /**
   * These fields are boxed, so null means the event was never seen and makes the matching latency
   * 0.
   */
  public @VisibleForTesting String requestId;
  public @VisibleForTesting Long adCallResponseTime;
  public @VisibleForTesting Long adCallRequestTime;
  public @VisibleForTesting Long adapterRequestTime;
  public @VisibleForTesting Long adapterLoadedTime;
  public @VisibleForTesting String loadedAdapterName;

  /**
   * One entry per REQUESTED event, in arrival order; later adapter events apply to the last entry.
   */
  public @VisibleForTesting final List<AdapterResponse> adapterResponses = new ArrayList<>();
  /**
   * Load errors and mediation errors are added in the order they arrive.
   */
  public @VisibleForTesting final List<GfpError> errors = new ArrayList<>();

  public long getAdCallLatency() {
    if (adCallRequestTime == null || adCallResponseTime == null) {
      return 0L;
    }
    // For example, an ad call requested at 1000 with its response at 1250 gives 250, in the unit
    // of the event times.
    return adCallResponseTime - adCallRequestTime;
  }

  public long getAdapterLoadLatency() {
    if (adapterRequestTime == null || adapterLoadedTime == null) {
      return 0L;
    }
    return adapterLoadedTime - adapterRequestTime;
  }

  public List<AdapterResponse> getAdapterResponses() {
    // Callers get a read-only view of the live list, so entries added later show through it.
    return Collections.unmodifiableList(adapterResponses);
  }

  public List<GfpError> getErrors() {
    return Collections.unmodifiableList(errors);
  }

  public String getLoadedAdapterName() {
    return loadedAdapterName;
  }

  public String getRequestId() {
    return requestId;
  }

  public long getTotalLoadLatency() {
    if (adCallRequestTime == null || adapterLoadedTime == null) {
      return 0L;
    }
    // Spans the ad call request to the last adapter load. For example, a request at 1000 and a
    // load at 1900 give 900.
    return adapterLoadedTime - adCallRequestTime;
  }

  public void handleEvent(@NonNull AdEvents.AdEvent2 event) {

    // Names not listed below are ignored.
    switch (event.getName()) {
      case "LOADED":
        recordLoaded(event);
        break;
      case "REQUESTED":
        recordRequested(event);
        break;
      case "OCCURRED_LOAD_ERROR":
        recordLoadError(event);
        break;
      // Both names share one path; recordMediationError still keeps only MediationErrorEvent
      // instances.
      case "REACHED_TO_EMPTY_RENDER_TYPE":
      case "OCCURRED_MEDIATION_ERROR":
        recordMediationError(event);
        break;
      case "RECEIVED_AD_CALL_RESPONSE":
        recordAdCallResponse(event);
        break;
      case "REQUESTED_AD_CALL":
        recordAdCallRequested(event);
        break;
      default:
        break;
    }
  }

  @VisibleForTesting
  public void recordLoadError(@NonNull AdEvents.AdEvent2 event) {
    // An event with a matching name but another type is ignored.
    if (!(event instanceof AdEvents.AdapterLoadErrorEvent)) return;

    AdEvents.AdapterLoadErrorEvent loadErrorEvent = (AdEvents.AdapterLoadErrorEvent) event;
    // A load error that comes before any REQUESTED is dropped and is not added to errors either.
    if (adapterResponses.isEmpty()) return;

    AdapterResponse adapterResponse = adapterResponses.get(adapterResponses.size() - 1);
    if (adapterResponse != null) {
      // The error goes both into the overall list and onto the latest adapter entry.
      errors.add(loadErrorEvent.getError());
      AdapterResponse.applyLoadError(adapterResponse, loadErrorEvent);
    }
  }

  @VisibleForTesting
  public void recordRequested(@NonNull AdEvents.AdEvent2 event) {
    if (!(event instanceof AdEvents.AdapterEvent)) return;

    AdEvents.AdapterEvent adapterRequestEvent = (AdEvents.AdapterEvent) event;
    // Each REQUESTED overwrites this time, so adapter load latency runs from the latest request.
    // For example, requests at 100 and 300 followed by a load at 450 give 150.
    adapterRequestTime = adapterRequestEvent.getTime();

    AdapterResponse adapterResponse = new AdapterResponse(adapterRequestEvent.getAdapterName());
    AdapterResponse.applyRequestTime(adapterResponse, event.getTime());
    adapterResponses.add(adapterResponse);
  }

  @VisibleForTesting
  public void recordLoaded(@NonNull AdEvents.AdEvent2 event) {
    if (!(event instanceof AdEvents.AdapterEvent)) return;

    AdEvents.AdapterEvent adapterLoadedEvent = (AdEvents.AdapterEvent) event;
    if (adapterResponses.isEmpty()) return;

    AdapterResponse adapterResponse = adapterResponses.get(adapterResponses.size() - 1);
    if (adapterResponse != null) {
      // The name and time come from the event, so a later LOADED replaces the values recorded for
      // earlier ones.
      loadedAdapterName = adapterLoadedEvent.getAdapterName();
      adapterLoadedTime = adapterLoadedEvent.getTime();
      AdapterResponse.applyLoadedTime(adapterResponse, event.getTime());
    }
  }

  @VisibleForTesting
  public void recordMediationError(@NonNull AdEvents.AdEvent2 event) {
    if (!(event instanceof AdEvents.MediationErrorEvent)) return;

    AdEvents.MediationErrorEvent mediationErrorEvent = (AdEvents.MediationErrorEvent) event;
    errors.add(mediationErrorEvent.getError());
  }

  @VisibleForTesting
  public void recordAdCallResponse(@NonNull AdEvents.AdEvent2 event) {
    if (!(event instanceof AdEvents.AdCallResponseEvent)) return;

    AdEvents.AdCallResponseEvent adCallEvent = (AdEvents.AdCallResponseEvent) event;
    // The response time is set even when the response is null; in that case the earlier requestId
    // stays.
    adCallResponseTime = event.getTime();
    if (adCallEvent.getResponse() != null) {
      requestId = adCallEvent.getResponse().getRequestId();
    }
  }

  @VisibleForTesting
  public void recordAdCallRequested(@NonNull AdEvents.AdEvent2 event) {
    if (!(event instanceof AdEvents.AdCallRequestEvent)) return;

    adCallRequestTime = event.getTime();
  }

  public JSONObject toJson() throws JSONException {
    JSONObject json = new JSONObject();
    json.put("requestId", StringUtils.nullToDefault(requestId, "null"));
    json.put("adCallLatency", getAdCallLatency());
    json.put("totalLoadLatency", getTotalLoadLatency());
    json.put("adapterLoadLatency", getAdapterLoadLatency());
    json.put("loadedAdapterName", StringUtils.nullToDefault(loadedAdapterName, "null"));
    JSONArray adapterResponseJsonArr = new JSONArray();
    for (AdapterResponse adapterResponse : adapterResponses) {
      adapterResponseJsonArr.put(adapterResponse.toJson());
    }
    json.put("adapterResponses", adapterResponseJsonArr);
    JSONArray errorJsonArr = new JSONArray();
    for (GfpError error : errors) {
      errorJsonArr.put(error.toJson());
    }
    json.put("errors", errorJsonArr);
    return json;
  }

  @NonNull
  @Override
  public String toString() {
    try {
      // Formats the JSON with an indent of two spaces.
      return toJson().toString(2);
    } catch (JSONException e) {
      // A JSONException from toJson becomes this fixed message and is not thrown to the caller.
      return TO_STRING_ERROR;
    }
  }

  /**
   * 어댑터 요청/응답 모델 클래스이며 해당 응답 정보는 {@link ResponseInfo#getAdapterResponses()} 를 통해 반환 받을 수 있다.
   */
  public static final class AdapterResponse {

    public final String adapterName;
    /**
     * null means the stage never happened for this adapter, which makes the matching latency 0.
     */
    public Long requestTime;
    public Long loadedTime;
    public Long errorTime;
    public GfpError error;

    public AdapterResponse(String adapterName) {
      this.adapterName = adapterName;
    }

    public static void applyRequestTime(AdapterResponse adapterResponse, long time) {
      adapterResponse.setRequestTime(time);
    }

    public static void applyLoadedTime(AdapterResponse adapterResponse, long time) {
      adapterResponse.setLoadedTime(time);
    }

    public static void applyLoadError(AdapterResponse adapterResponse, AdEvents.AdapterLoadErrorEvent event) {
      adapterResponse.setLoadError(event);
    }

    /**
     * 어댑터 이름을 반환한다.
     */
    public String getAdapterName() {
      return adapterName;
    }

    public GfpError getError() {
      return error;
    }

    public long getLoadErrorLatency() {
      if (requestTime == null || errorTime == null) {
        return 0L;
      }
      // For example, a request at 100 and an error at 400 give 300.
      return errorTime - requestTime;
    }

    public long getLoadLatency() {
      if (requestTime == null || loadedTime == null) {
        return 0L;
      }
      return loadedTime - requestTime;
    }

    public final void setLoadedTime(long time) {
      loadedTime = time;
    }

    public final void setLoadError(@NonNull AdEvents.AdapterLoadErrorEvent event) {
      // A later error on the same entry overwrites both the time and the error.
      errorTime = event.getTime();
      error = event.getError();
    }

    public final void setRequestTime(long time) {
      requestTime = time;
    }

    public JSONObject toJson() throws JSONException {
      JSONObject json = new JSONObject();
      json.put("adapterName", StringUtils.nullToDefault(adapterName, "null"));
      json.put("loadLatency", getLoadLatency());
      json.put("loadErrorLatency", getLoadErrorLatency());
      GfpError error = this.error;
      // A present error is nested as a JSON object; otherwise the text "null" is written.
      json.put("error", error != null ? (Object) error.toJson() : "null");
      return json;
    }

    @NonNull
    @Override
    public String toString() {
      try {
        return toJson().toString(2);
      } catch (JSONException e) {
        return TO_STRING_ERROR;
      }
    }

  }

}
