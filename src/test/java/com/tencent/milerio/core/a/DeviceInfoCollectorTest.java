/*
 * Builds UserInfo, UserLocation and AppInfo under Robolectric, using an app that holds phone-state
 * and fine-location permission, a fixed IMEI and a GPS fix. It then raises the security level in
 * the package's metadata one step at a time and checks which fields each level blanks. The second
 * test toggles test mode in the same metadata. One collector serves every call, so it must read
 * the metadata afresh on each build, because the bundle is changed in place between calls.
 */
package com.tencent.milerio.core.a;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import MileRio.UserInfo;
import MileRio.UserLocation;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.tencent.milerio.core.BannerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoCollectorTest {

	@Test
	public void securityLevelDecidesWhatIsFilled() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setImei("356938035643809");
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(39.9);
		location.setLongitude(116.4);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
		DeviceUtils.init(app);
		// This is the installed package's live metadata bundle, so the keys put in later are seen
		// by the next build call.
		Bundle meta = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData;
		DeviceInfoCollector collector = new DeviceInfoCollector(app);

		UserInfo all = collector.buildUserInfo(app);
		// At the default level every field is filled. IMSI reads "-" and the phone number -1 here,
		// while level 1 below gives "" and 0.
		assertEquals("356938035643809", all.imei);
		assertEquals("-", all.imsi);
		assertEquals(-1L, all.phone_number);
		assertNotEquals("", all.mac);
		assertNotEquals("-", all.ip);
		UserLocation where = collector.buildUserLocation(app);
		// 39.9 degrees times 1,000,000 gives 39900000. With no cell set up, iCellId comes back -1.
		assertEquals(39900000, where.gps.iLat);
		assertEquals(-1, where.cell.iCellId);

		// Level 1 clears IMSI and the phone number and drops the location altogether, but keeps
		// network data such as ip.
		meta.putInt(SecurityLevel.KEY_SECURITY_LEVEL, 1);
		UserInfo noPhone = collector.buildUserInfo(app);
		assertEquals("", noPhone.imsi);
		assertEquals(0L, noPhone.phone_number);
		assertEquals(all.ip, noPhone.ip);
		assertNull(collector.buildUserLocation(app));

		// Level 2 also clears mac and ip, while identity fields such as imei and model remain.
		meta.putInt(SecurityLevel.KEY_SECURITY_LEVEL, 2);
		UserInfo noNetwork = collector.buildUserInfo(app);
		assertEquals("", noNetwork.mac);
		assertEquals("", noNetwork.ip);
		assertEquals(all.imei, noNetwork.imei);
		assertEquals(all.model, noNetwork.model);

		// Level 3 clears even the device model.
		meta.putInt(SecurityLevel.KEY_SECURITY_LEVEL, 3);
		assertEquals("", collector.buildUserInfo(app).model);
	}

	@Test
	public void appModeFollowsTestMode() {
		Application app = RuntimeEnvironment.getApplication();
		DeviceUtils.init(app);
		DeviceInfoCollector collector = new DeviceInfoCollector(app);
		// Without the test-mode key, app_mode is 1. The string "true" under KEY_TEST_MODE makes it
		// 0, and app_name stays the package name.
		assertEquals(1, collector.buildAppInfo(app).app_mode);
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putString(BannerAdView.KEY_TEST_MODE, "true");
		assertEquals(0, collector.buildAppInfo(app).app_mode);
		assertEquals(app.getPackageName(), collector.buildAppInfo(app).app_name);
	}
}
