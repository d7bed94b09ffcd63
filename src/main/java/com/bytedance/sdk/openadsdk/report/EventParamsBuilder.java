/*
 * Builds the JSON body of a report event. Fluent setters fill optional fields on a self-typed
 * builder. toJson then merges those fields with values gathered at call time: SDK version, system
 * info, network type, app id and a nested device-info object. Optional strings are written only
 * when non-empty and the count only when positive, while status is always written. The payload is
 * parsed as JSON and gets the OS API level added before being stored as a string. Any failure is
 * logged, and the partly filled object is still returned.
 */
package com.bytedance.sdk.openadsdk.report;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.JProtect;
import com.bytedance.sdk.component.net.config.DeviceKeys;
import com.bytedance.sdk.component.net.config.SdkKeys;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.model.JsonKeys;
import com.bytedance.sdk.openadsdk.core.model.ReportKeys;
import com.bytedance.sdk.openadsdk.core.AppContextProvider;
import com.bytedance.sdk.openadsdk.utils.DeviceUtils;
import com.com.bytedance.overseas.sdk.device.DeviceInfoProvider;
import com.iab.omid.library.adcolony.walking.xRET.smWsPWSRwIAML;

import org.json.JSONObject;

/**
 * The type parameter lets subclass setters return the subclass type, so chained calls keep
 * subclass methods; self() does the unchecked cast.
 */
public class EventParamsBuilder<T extends EventParamsBuilder> implements JsonProvider {
  private final String tag = ReportKeys.decode("");
  /**
   * Seconds since the epoch, fixed when the builder is created rather than when toJson runs; for
   * example, 5,999 ms becomes 5.
   */
  private long timestamp = System.currentTimeMillis() / 1000L;
  private String adId;
  private String slotId;
  private String packageName;
  private String url;
  private String extra;
  private String payload;
  private String error;
  private int status = 0;
  private int count = 0;
  private String appName;

  /**
   * Gives callers who do not subclass a ready builder whose setters return EventParamsBuilder.
   */
  public static EventParamsBuilder<EventParamsBuilder> create() {
    return new EventParamsBuilder<>();
  }

  @SuppressWarnings("unchecked")
  private T self() {
    return (T) this;
  }

  public T setAdId(String adId) {
    this.adId = adId;
    return self();
  }

  public long getTimestamp() {
    return timestamp;
  }

  public int getStatus() {
    return status;
  }

  public T setStatus(int status) {
    this.status = status;
    return self();
  }

  public int getCount() {
    return count;
  }

  public T setCount(int count) {
    this.count = count;
    return self();
  }


  public String getSlotId() {
    return slotId;
  }

  public T setSlotId(String slotId) {
    this.slotId = slotId;
    return self();
  }

  public String getAppName() {
    return appName;
  }

  public T setAppName(String appName) {
    this.appName = appName;
    return self();
  }

  public String getPackageName() {
    return packageName;
  }

  public T setPackageName(String packageName) {
    this.packageName = packageName;
    return self();
  }

  public String getExtra() {
    return extra;
  }

  public T setExtra(String extra) {
    this.extra = extra;
    return self();
  }

  public String getPayload() {
    return payload;
  }

  /**
   * Stores into payload, not extra, despite the parameter name.
   */
  public T setPayload(String extra) {
    this.payload = extra;
    return self();
  }

  public String getSdkVersion() {
    // Decodes the key twice and returns an empty string whenever the decoded value is null or
    // empty.
    return TextUtils.isEmpty(SdkKeys.decode("")) ? "" : SdkKeys.decode("");
  }

  public String getError() {
    return error;
  }

  public T setError(String error) {
    this.error = error;
    return self();
  }

  public String getUrl() {
    return url;
  }

  public T setUrl(String url) {
    this.url = url;
    return self();
  }

  public String getAdId() {
    return adId;
  }

  @Override
  @JProtect
  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    try {
      json.put(ReportKeys.decode(""), getSdkVersion());
      json.put(ReportKeys.decode(""), DeviceUtils.getSystemInfo());
      json.put(ReportKeys.decode(""), getTimestamp());
      json.put(ReportKeys.decode(""), com.bytedance.sdk.component.utils.NetworkUtils.getNetworkType(AppContextProvider.getContext()));
      // Writes an empty string when no app id is set, so this key is always present.
      json.put(ReportKeys.decode(""), TextUtils.isEmpty(AdSdkManager.getInstance().getAppId()) ? "" : AdSdkManager.getInstance().getAppId());
      json.put(ReportKeys.decode(""), buildDeviceInfo());
      if (!TextUtils.isEmpty(getAppName())) {
        json.put(JsonKeys.decode(""), getAppName());
      }
      json.put(ReportKeys.decode(""), getStatus());
      if (!TextUtils.isEmpty(getUrl())) {
        json.put(JsonKeys.decode(smWsPWSRwIAML.aVGozO), getUrl());
      }
      if (!TextUtils.isEmpty(getAdId())) {
        json.put(JsonKeys.decode(""), getAdId());
      }
      if (!TextUtils.isEmpty(getSlotId())) {
        json.put(JsonKeys.decode(""), getSlotId());
      }
      if (getCount() > 0) {
        json.put(JsonKeys.decode(""), getCount());
      }
      if (!TextUtils.isEmpty(getPackageName())) {
        json.put(JsonKeys.decode(""), getPackageName());
      }
      if (!TextUtils.isEmpty(getExtra())) {
        json.put(ReportKeys.decode(""), getExtra());
      }
      // With an empty payload, a new object holding only the API level is sent. With a valid JSON
      // payload such as {"a":1}, the result is that object plus the API level, serialized back to
      // a string.
      final String payload = getPayload();
      JSONObject payloadJson = null;
      // a payload that is not valid JSON is sent as the raw string
      if (!TextUtils.isEmpty(payload)) {
        try {
          payloadJson = new JSONObject(payload);
        } catch (Exception ignore) {
        }
      } else {
        payloadJson = new JSONObject();
      }
      if (payloadJson != null) {
        payloadJson.put(ReportKeys.decode(""), Build.VERSION.SDK_INT);
        json.put(ReportKeys.decode(""), payloadJson.toString());
      } else if (!TextUtils.isEmpty(payload)) {
        json.put(ReportKeys.decode(""), payload);
      }
      if (!TextUtils.isEmpty(getError())) {
        json.put(ReportKeys.decode(""), getError());
      }
    } catch (Throwable throwable) {
      Logger.e(JsonKeys.decode(""), throwable.getMessage());
    }

    return json;
  }

  @JProtect
  private JSONObject buildDeviceInfo() {
    // All puts share one try, so a failure on one field drops it and every later field but keeps
    // earlier ones; the first entry is always the constant 1.
    JSONObject payload = new JSONObject();
    try {
      payload.put(DeviceKeys.decode(""), 1);
      payload.put(DeviceKeys.decode(""), Build.MODEL);
      payload.put(DeviceKeys.decode(""), Build.MANUFACTURER);
      payload.put(DeviceKeys.decode(""), DeviceUtils.getOsVersion());
      payload.put(DeviceKeys.decode(""), DeviceUtils.getLanguage());
      payload.put(DeviceKeys.decode(""), DeviceInfoProvider.getInstance().getInfo());
    } catch (Throwable ignore) {
    }
    return payload;
  }
}
