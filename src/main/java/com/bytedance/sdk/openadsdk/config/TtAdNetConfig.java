/*
 * Supplies the network component with fixed identity values (platform, app name, SDK version
 * code), a device id from DeviceIdProvider, and an array of custom headers chosen by the
 * configured country code or, failing that, by region type. Config values are written to and read
 * from multi-process preferences under one shared file name. The Context parameters of
 * getStringConfig and putConfigs are unused.
 */
package com.bytedance.sdk.openadsdk.config;

import android.content.Context;
import android.location.Address;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.DeviceIdProvider;
import com.bytedance.sdk.openadsdk.core.AppContextProvider;
import com.bytedance.sdk.openadsdk.utils.DeviceUtils;

import java.util.Map;

public class TtAdNetConfig implements com.bytedance.sdk.component.net.config.NetConfig {
	private final Context context;
	/**
	 * getStringConfig and putConfigs both use this file name, so values written by one are read
	 * back by the other.
	 */
	public static String CONFIG_SP_NAME = "sp_multi_ttadnet_config";
	
	public TtAdNetConfig(Context context) {
		this.context = context;
	}

	@Override
	public String getPlatform() {
		return "android";
	}

	@Override
	public String getAppName() {
		return "pangle_sdk";
	}

	@Override
	public String getDeviceId() {
		return DeviceIdProvider.getDeviceId(context);
	}

	@Override
	public int getSdkVersionCode() {
		return 5509;
	}

	@Override
	public String[] getCustomHeaders() {
		// The default array of four entries is returned when no branch below replaces it.
		String[] arr = new String[] { "", "", "", "" };
		String countryCode = AppContextProvider.getSettings().getCountryCode();
		// a configured country code takes precedence over the device region
		if (!TextUtils.isEmpty(countryCode)) {
			if ("".equals(countryCode) || "".equals(countryCode)) {
				return new String[] { "", "", "", "" };
			}
			return arr;
		}
		// Reached only when no country code is configured. Region types 1 and 2 get a freshly
		// built four-entry array, and any other region keeps the default.
		int region = DeviceUtils.getRegionType();
		if (region == 2 || region == 1) {
			arr = new String[] { "", "", "", "" };
		}
		return arr;
	}

	@Override
	public Address getAddress(Context context) {
		return null;
	}
	
	@Override
	public int getPluginVersion() {
		String versionCode = "";
		return Integer.parseInt(versionCode);
	}

	@Override
	public String getStringConfig(Context context, String key, String defaultValue) {
		// defaultValue is passed straight through to the preference lookup.
		return com.bytedance.sdk.openadsdk.multipro.prefs.MultiProcessPrefs.getString(CONFIG_SP_NAME, key, defaultValue);
	}

	@Override
	public void putConfigs(Context context, Map<String, ?> maps) {
		// A null map is ignored. Only Integer, Long, Float, Boolean and String values are stored;
		// any other type, such as Double, is skipped silently. A Throwable partway through stops
		// the loop but keeps the entries already written.
		if (maps != null) {
			try {
				for (Map.Entry<String, ?> entry : maps.entrySet()) {
					Object obj = entry.getValue();
					if (obj instanceof Integer) {
						com.bytedance.sdk.openadsdk.multipro.prefs.MultiProcessPrefs.put(CONFIG_SP_NAME, entry.getKey(), (Integer) obj);
					} else if (obj instanceof Long) {
						com.bytedance.sdk.openadsdk.multipro.prefs.MultiProcessPrefs.put(CONFIG_SP_NAME, entry.getKey(), (Long) obj);
					} else if (obj instanceof Float) {
						com.bytedance.sdk.openadsdk.multipro.prefs.MultiProcessPrefs.put(CONFIG_SP_NAME, entry.getKey(), (Float) obj);
					} else if (obj instanceof Boolean) {
						com.bytedance.sdk.openadsdk.multipro.prefs.MultiProcessPrefs.put(CONFIG_SP_NAME, entry.getKey(), (Boolean) obj);
					} else if (obj instanceof String) {
						com.bytedance.sdk.openadsdk.multipro.prefs.MultiProcessPrefs.put(CONFIG_SP_NAME, entry.getKey(), (String) obj);
					}
				}
			} catch (Throwable th) {
			}
		}
	}
}
