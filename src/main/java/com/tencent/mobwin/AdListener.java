/*
 * Callback interface for a received ad, a failure carrying an integer code, and ad clicks;
 * constants name the codes.
 */
package com.tencent.mobwin;

public interface AdListener {
	
	int ERROR_CONNECTION_FAILED = 1;
	int ERROR_NO_AVAILABLE_ADS = 10;
	int ERROR_GIF_DECODE_FAILED = 11;
	int ERROR_GET_IMAGE_FAILED = 12;
	int ERROR_SERVER_DATA_EXCEPTION = 13;
	
	void onReceiveAd();
	
	void onReceiveFailed(int error);
	
	void onAdClick();
}
