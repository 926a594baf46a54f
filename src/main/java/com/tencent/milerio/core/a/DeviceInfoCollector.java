/*
 * Builds the AppInfo, UserInfo and UserLocation objects from device data. The constructor reads
 * telephony parameters and build properties once, and every later build reuses those maps, while
 * network state and location are refreshed through DeviceUtils on each call. AppInfo is built once
 * and cached, with only its app mode recomputed. How much UserInfo carries depends on
 * SecurityLevel.getLevel(): level 0 adds IMSI, phone number, MAC, network type and IP, level 1
 * drops IMSI and phone number, level 2 also drops MAC, network type and IP, and level 3 gives an
 * empty object. UserLocation is built only at level 0.
 */
package com.tencent.milerio.core.a;

import MileRio.AppInfo;
import MileRio.Cell;
import MileRio.GPS;
import MileRio.UserInfo;
import MileRio.UserLocation;

import android.content.Context;

import com.tencent.milerio.core.BannerAdView;
import com.tencent.milerio.core.Log;
import com.tencent.milerio.utils.ConvertUtils;

import java.util.Map;

public class DeviceInfoCollector {
	private Map<String, String> buildProps;
	/**
	 * Both maps are filled only in the constructor, so later SIM or build changes appear only in a
	 * new collector.
	 */
	private Map<String, String> telephonyParams;
	/**
	 * Cached after the first buildAppInfo call; userInfo is rebuilt by each buildUserInfo call for
	 * levels 0–3.
	 */
	private AppInfo appInfo;
	private UserInfo userInfo;

	public DeviceInfoCollector(Context context) {
		this.telephonyParams = DeviceUtils.getTelephonyParams(context);
		this.buildProps = DeviceUtils.getBuildProps();
	}

	public AppInfo buildAppInfo(Context context) {
		// Identity fields are set only on the first call and stay fixed for the life of this
		// collector.
		if (this.appInfo == null) {
			this.appInfo = new AppInfo();
			this.appInfo.setApp_id("0");
			this.appInfo.setApp_key(BannerAdView.getAppKey());
			this.appInfo.setRelease_channel(BannerAdView.getChannelId());
			this.appInfo.setApp_name(context.getPackageName());
			this.appInfo.setApp_signature(DeviceUtils.getAppSignature(context));
			this.appInfo.setIntegrateId(BannerAdView.getAppId());
			this.appInfo.setApp_version(DeviceUtils.getAppVersion(context));
			this.appInfo.setAux_key("");
			this.appInfo.setSdk_version(BannerAdView.getSdkVersion());
		}
		// Recomputed on every call so a change to test mode takes effect: test mode gives 0,
		// otherwise 1.
		int appMode = 1;
		if (BannerAdView.isTestMode())
			appMode = 0;
		this.appInfo.setApp_mode(appMode);
		return this.appInfo;
	}

	public UserInfo buildUserInfo(Context context) {
		// Keys missing from the map give null, which the branches below replace with "-" or map to
		// 0.
		String imei = this.telephonyParams.get("imei");
		String meid = this.telephonyParams.get("meid");
		String imsi = this.telephonyParams.get("imsi");
		String tel_support = this.telephonyParams.get("tel_support");
		String wifi_support = this.telephonyParams.get("wifi_support");
		String lwp_support = this.telephonyParams.get("lwp_support");
		Log.info("IORY", "安全等级:" + SecurityLevel.getLevel());
		Log.info("IORY", "IMEI:" + imei);
		Log.info("IORY", "meid:" + meid);

		// Any level other than 0–3 matches no case and leaves the previous userInfo in place,
		// which is null before the first build.
		switch (SecurityLevel.getLevel()) {
		case 0:
			this.userInfo = new UserInfo();
			this.userInfo.setBrand(this.buildProps.get("brand"));
			this.userInfo.setManufacturer(this.buildProps
					.get("manufacturer"));
			this.userInfo.setModel(this.buildProps.get("model"));
			this.userInfo.setOs("Android "
					+ this.buildProps.get("release"));
			// A missing IMEI, MEID or IMSI is sent as "-" rather than null.
			if (imei == null) {
				imei = "-";
			}
			this.userInfo.setImei(imei);
			if (meid == null) {
				meid = "-";
			}
			this.userInfo.setMeid(meid);
			if (imsi == null)
				imsi = "-";
			this.userInfo.setImsi(imsi);

			this.userInfo
					.setMac(this.telephonyParams.get("mac"));
			this.userInfo
					.setLanguage(this.telephonyParams.get("lang"));
			// A missing or non-numeric number becomes -1.
			this.userInfo.setPhone_number(ConvertUtils.parseLong(this.telephonyParams.get("tel"), -1L));
			this.userInfo.setScreen_x((short) ConvertUtils.getScreenWidth(context));
			this.userInfo.setScreen_y((short) ConvertUtils.getScreenHeight(context));
			this.userInfo.setDm((short) ConvertUtils.getDensityDpi(context));
			// Each support flag is stored as a tri-state byte: "true" gives 1, "false" gives -1,
			// and null or "-" gives 0. Any other string leaves the field unset.
			if ((tel_support != null) && (!"-".equals(tel_support))) {
				if ("true".equals(tel_support))
					this.userInfo.setTel_support((byte) 1);
				else if ("false".equals(tel_support))
					this.userInfo.setTel_support((byte) -1);
			} else {
				this.userInfo.setTel_support((byte) 0);
			}
			if ((wifi_support != null) && (!"-".equals(wifi_support))) {
				if ("true".equals(wifi_support))
					this.userInfo.setWifi_support((byte) 1);
				else if ("false".equals(wifi_support))
					this.userInfo.setWifi_support((byte) -1);
			} else {
				this.userInfo.setWifi_support((byte) 0);
			}
			if ((lwp_support != null) && (!"-".equals(lwp_support))) {
				if ("true".equals(lwp_support))
					this.userInfo.setLwp_support((byte) 1);
				else if ("false".equals(lwp_support))
					this.userInfo.setLwp_support((byte) -1);
			} else {
				this.userInfo.setLwp_support((byte) 0);
			}
			// Refreshes the static netType and ipAddress fields before they are read.
			DeviceUtils.updateNetworkInfo(context);
			this.userInfo.setNet_type(DeviceUtils.netType);
			String ip = DeviceUtils.ipAddress;
			// "-" marks an unknown IP, so the address is taken from a local network interface
			// instead.
			if (ip.equals("-"))
				ip = DeviceUtils.getLocalIpAddress();
			this.userInfo.setIp(ip);
			break;
		// Same as level 0 except that IMSI and phone number are not set.
		case 1:
			this.userInfo = new UserInfo();
			this.userInfo.setBrand(this.buildProps.get("brand"));
			this.userInfo.setModel(this.buildProps.get("model"));
			this.userInfo.setManufacturer(this.buildProps
					.get("manufacturer"));
			this.userInfo.setOs("Android "
					+ this.buildProps.get("release"));
			if ((tel_support != null) && (!"-".equals(tel_support))) {
				if ("true".equals(tel_support))
					this.userInfo.setTel_support((byte) 1);
				else if ("false".equals(tel_support))
					this.userInfo.setTel_support((byte) -1);
			} else {
				this.userInfo.setTel_support((byte) 0);
			}
			if ((wifi_support != null) && (!"-".equals(wifi_support))) {
				if ("true".equals(wifi_support))
					this.userInfo.setWifi_support((byte) 1);
				else if ("false".equals(wifi_support))
					this.userInfo.setWifi_support((byte) -1);
			} else {
				this.userInfo.setWifi_support((byte) 0);
			}
			if ((lwp_support != null) && (!"-".equals(lwp_support))) {
				if ("true".equals(lwp_support))
					this.userInfo.setLwp_support((byte) 1);
				else if ("false".equals(lwp_support))
					this.userInfo.setLwp_support((byte) -1);
			} else {
				this.userInfo.setLwp_support((byte) 0);
			}
			if (imei == null) {
				imei = "-";
			}

			this.userInfo.setImei(imei);
			if (meid == null) {
				meid = "-";
			}
			this.userInfo.setMeid(meid);
			this.userInfo
					.setMac(this.telephonyParams.get("mac"));
			this.userInfo
					.setLanguage(this.telephonyParams.get("lang"));
			this.userInfo.setScreen_x((short) ConvertUtils.getScreenWidth(context));
			this.userInfo.setScreen_y((short) ConvertUtils.getScreenHeight(context));
			this.userInfo.setDm((short) ConvertUtils.getDensityDpi(context));
			DeviceUtils.updateNetworkInfo(context);
			this.userInfo.setNet_type(DeviceUtils.netType);
			ip = DeviceUtils.ipAddress;
			if (ip.equals("-"))
				ip = DeviceUtils.getLocalIpAddress();
			this.userInfo.setIp(ip);
			break;
		// No MAC, network type or IP here, and no network refresh either.
		case 2:
			this.userInfo = new UserInfo();
			this.userInfo.setBrand(this.buildProps.get("brand"));
			this.userInfo.setManufacturer(this.buildProps
					.get("manufacturer"));
			this.userInfo.setModel(this.buildProps.get("model"));
			if ((tel_support != null) && (!"-".equals(tel_support))) {
				if ("true".equals(tel_support))
					this.userInfo.setTel_support((byte) 1);
				else if ("false".equals(tel_support))
					this.userInfo.setTel_support((byte) -1);
			} else {
				this.userInfo.setTel_support((byte) 0);
			}
			if ((wifi_support != null) && (!"-".equals(wifi_support))) {
				if ("true".equals(wifi_support))
					this.userInfo.setWifi_support((byte) 1);
				else if ("false".equals(wifi_support))
					this.userInfo.setWifi_support((byte) -1);
			} else {
				this.userInfo.setWifi_support((byte) 0);
			}
			if ((lwp_support != null) && (!"-".equals(lwp_support))) {
				if ("true".equals(lwp_support))
					this.userInfo.setLwp_support((byte) 1);
				else if ("false".equals(lwp_support))
					this.userInfo.setLwp_support((byte) -1);
			} else {
				this.userInfo.setLwp_support((byte) 0);
			}
			if (imei == null)
				imei = "-";
			this.userInfo.setImei(imei);
			if (meid == null)
				meid = "-";
			this.userInfo.setMeid(meid);
			this.userInfo.setOs("Android "
					+ this.buildProps.get("release"));
			this.userInfo
					.setLanguage(this.telephonyParams.get("lang"));
			this.userInfo.setScreen_x((short) ConvertUtils.getScreenWidth(context));
			this.userInfo.setScreen_y((short) ConvertUtils.getScreenHeight(context));
			this.userInfo.setDm((short) ConvertUtils.getDensityDpi(context));
			break;
		// Only an empty UserInfo is sent at this level.
		case 3:
			this.userInfo = new UserInfo();
		}
		Log.debug("SDK", this.userInfo + "");
		return this.userInfo;
	}

	public UserLocation buildUserLocation(Context context) {
		// Location is shared only at level 0.
		int level = SecurityLevel.getLevel();
		if (level == 0) {
			UserLocation userLoc = new UserLocation();
			// Refreshes the static altitude, latitude and longitude fields before they are copied
			// into the GPS object.
			DeviceUtils.updateLocation(context);
			GPS gps = new GPS();
			gps.setEType((byte) 0);
			gps.setIAlt(DeviceUtils.altitude);
			gps.setILat(DeviceUtils.latitude);
			gps.setILon(DeviceUtils.longitude);
			gps.setVLBSKeyData(BannerAdView.getDeviceData());
			userLoc.setGps(gps);
			Cell cell = new Cell();
			String cid = this.telephonyParams.get("cid");
			String lac = this.telephonyParams.get("lac");
			String mcc = this.telephonyParams.get("mcc");
			String mnc = this.telephonyParams.get("mnc");
			// A missing or non-numeric cell ID, LAC, MCC or MNC becomes -1.
			cell.setICellId(ConvertUtils.parseInt(cid, -1));
			cell.setILac(ConvertUtils.parseInt(lac, -1));
			cell.setShMcc(ConvertUtils.parseShort(mcc, (short) -1));
			cell.setShMnc(ConvertUtils.parseShort(mnc, (short) -1));
			userLoc.setCell(cell);
			return userLoc;
		}
		// Callers must handle null for every level other than 0.
		return null;
	}
}
