/*
 * Reads the level on every call from the manifest through DeviceUtils.getMetaData, which needs
 * DeviceUtils.init to have run; without it, the level reads as 0.
 */
package com.tencent.milerio.core.a;

import com.tencent.milerio.utils.ConvertUtils;

/**
 * How much the SDK may tell the server about the device, 0 (all) to 3 (nothing); see
 * DeviceInfoCollector. Set by the host app's meta-data.
 */
public class SecurityLevel {

	public static final String KEY_SECURITY_LEVEL = "MILERIO_SECURITY_LEVEL";

	/**
	 * 0 when the meta-data is unset or not a number.
	 */
	public static int getLevel() {
		return ConvertUtils.parseInt(DeviceUtils.getMetaData(KEY_SECURITY_LEVEL), 0);
	}
}
