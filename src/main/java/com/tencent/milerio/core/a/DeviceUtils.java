/*
 * Collects device, network, app and location facts as strings, with "-" for anything unavailable.
 * getMetaData needs init to have set the static context; the other readers take a context as an
 * argument. updateNetworkInfo and updateLocation write public static fields that callers read
 * afterwards, so they must run first for fresh values.
 */
package com.tencent.milerio.core.a;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Reads the device. Whatever the device refuses (a missing permission, no such service) reads as
 * "-".
 */
public class DeviceUtils {

	private static Context appContext;

	public static String netType = "-";
	public static String ipAddress = "-";
	/** Last known position in millionths of a degree, altitude in metres; 0 when unknown. */
	public static int latitude = 0;
	public static int longitude = 0;
	public static int altitude = 0;

	public static void init(Context context) {
		appContext = context.getApplicationContext();
	}

	/**
	 * A value of the host app's manifest meta-data as text, or null when unset.
	 */
	public static String getMetaData(String key) {
		try {
			// metaData is null when the manifest has none; any value type becomes text, so a
			// boolean true reads as "true", which isTestMode compares.
			Bundle data = appContext.getPackageManager().getApplicationInfo(
					appContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
			Object value = data == null ? null : data.get(key);
			return value == null ? null : String.valueOf(value);
		} catch (Exception e) {
			return null;
		}
	}

	public static Map<String, String> getTelephonyParams(Context context) {
		// Every key is always present, with "-" until a real value replaces it.
		Map<String, String> params = new HashMap<>();
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		PackageManager pm = context.getPackageManager();
		params.put("tel_support", String.valueOf(pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)));
		params.put("wifi_support", String.valueOf(pm.hasSystemFeature(PackageManager.FEATURE_WIFI)));
		params.put("lwp_support", String.valueOf(pm.hasSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER)));
		params.put("lang", Locale.getDefault().getLanguage());
		params.put("imei", "-");
		params.put("meid", "-");
		params.put("imsi", "-");
		params.put("tel", "-");
		params.put("mac", "-");
		params.put("mcc", "-");
		params.put("mnc", "-");
		params.put("cid", "-");
		params.put("lac", "-");
		// One try covers all of these: if getImei throws, mcc and mnc keep their values but imei,
		// meid, imsi and tel stay "-".
		try {
			String operator = tm.getNetworkOperator();
			if (operator != null && operator.length() > 3) {
				// The first three digits go to mcc and the rest to mnc, so "12345" gives "123" and
				// "45"; a string of three characters or fewer leaves both "-".
				params.put("mcc", operator.substring(0, 3));
				params.put("mnc", operator.substring(3));
			}
			params.put("imei", dash(tm.getImei()));
			params.put("meid", dash(tm.getMeid()));
			params.put("imsi", dash(tm.getSubscriberId()));
			params.put("tel", dash(tm.getLine1Number()));
		} catch (Exception e) {
		}
		try {
			// A location that is not GSM (a failed cast) or a null one throws, and cid and lac
			// stay "-".
			GsmCellLocation cell = (GsmCellLocation) tm.getCellLocation();
			params.put("cid", String.valueOf(cell.getCid()));
			params.put("lac", String.valueOf(cell.getLac()));
		} catch (Exception e) {
		}
		try {
			WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			params.put("mac", dash(wm.getConnectionInfo().getMacAddress()));
		} catch (Exception e) {
		}
		return params;
	}

	private static String dash(String value) {
		return value == null || value.length() == 0 ? "-" : value;
	}

	public static Map<String, String> getBuildProps() {
		Map<String, String> props = new HashMap<>();
		props.put("brand", Build.BRAND);
		props.put("manufacturer", Build.MANUFACTURER);
		props.put("model", Build.MODEL);
		props.put("release", Build.VERSION.RELEASE);
		return props;
	}

	/**
	 * MD5 of the first signing certificate in hex, or "-".
	 */
	public static String getAppSignature(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_SIGNATURES);
			// Hex of the MD5 digest, two digits per byte, so 32 characters.
			byte[] digest = MessageDigest.getInstance("MD5").digest(info.signatures[0].toByteArray());
			StringBuilder hex = new StringBuilder();
			for (byte b : digest)
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (Exception e) {
			return "-";
		}
	}

	public static String getAppVersion(Context context) {
		try {
			return dash(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
		} catch (Exception e) {
			return "-";
		}
	}

	/**
	 * Sets netType ("wifi", "mobile", another type's name, or "-" offline) and ipAddress (the Wi-Fi
	 * address, else "-").
	 */
	public static void updateNetworkInfo(Context context) {
		netType = "-";
		ipAddress = "-";
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info != null && info.isConnected())
				netType = info.getTypeName().toLowerCase(Locale.US);
			WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifi = wm.getConnectionInfo();
			int ip = wifi == null ? 0 : wifi.getIpAddress();
			if (ip != 0)
				ipAddress = (ip & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip >> 16 & 0xFF) + "." + (ip >>> 24);
		} catch (Exception e) {
		}
	}

	/**
	 * The first IPv4 address of an interface other than loopback, or "-".
	 */
	public static String getLocalIpAddress() {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					// Length 4 skips IPv6 addresses.
					if (!address.isLoopbackAddress() && address.getAddress().length == 4)
						return address.getHostAddress();
				}
			}
		} catch (Exception e) {
		}
		return "-";
	}

	/**
	 * From the last known GPS or network position; what is unknown stays as it was.
	 */
	public static void updateLocation(Context context) {
		try {
			LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			// GPS is preferred, with the network position as a fallback.
			Location location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (location == null)
				location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (location != null) {
				// Truncated toward zero: 22.5431 degrees becomes 22543100.
				latitude = (int) (location.getLatitude() * 1000000);
				longitude = (int) (location.getLongitude() * 1000000);
				altitude = (int) location.getAltitude();
			}
		} catch (Exception e) {
		}
	}
}
