/*
 * Keeps a one-time activation flag and per-day, per-ad view and click counters in three private
 * SharedPreferences files. recordView and recordClick add one to a count keyed by the ad ID string
 * and stamp the file with today's date. If the stored date is not today, the whole file is wiped
 * first, so counts cover only the current local day. getViewRecords and getClickRecords apply the
 * same reset before turning each entry into an ADViewAccInfo or ADClickAccInfo. getViewCount and
 * getClickCount do no date check, so they can return an earlier day's count until a record or
 * get*Records call clears it.
 */
package com.tencent.milerio.core.a;

import MileRio.ADClickAccInfo;
import MileRio.ADViewAccInfo;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * 广告次数统计
 */
public class AdCounter {

	private final static String LOG_TAG = "AdCount:";
	/**
	 * Activation, views and clicks each have their own file, so clearing the view or click file on
	 * a new day leaves the other counts and the activation flag alone.
	 */
	private final static String ACTIVATION_PREFS = "tencent.ad.activation";
	private final static String VIEW_PREFS = "tencent.ad.view";
	private final static String CLICK_PREFS = "tencent.ad.click";
	private final static String KEY_ACTIVATED = "activation";
	/**
	 * This date entry shares its file with the ad-ID count keys, so the record readers must skip
	 * it.
	 */
	private final static String KEY_SAVE_DATE = "save_date";
	
	/**
	 * 程序激活统计
	 * 标记软件激活
	 */
	public static void markActivated(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(ACTIVATION_PREFS,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(KEY_ACTIVATED, true);
		editor.commit();
	}

	/**
	 * 程序激活统计
	 * 检验软件激活
	 */
	public static boolean isActivated(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(ACTIVATION_PREFS,
				Context.MODE_PRIVATE);
		// Defaults to false, so a file that was never written reads as not activated.
		return prefs.getBoolean(KEY_ACTIVATED, false);
	}
	
	/**
	 * 广告次数统计
	 * 记录广告展现
	 */
	public static void recordView(Context context, String adId) {
		// The date is formatted in the device's default time zone, so a "day" ends at local
		// midnight.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
	    String date = format.format(new Date());
		SharedPreferences prefs = context.getSharedPreferences(VIEW_PREFS,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// When no date is stored yet, the comparison below fails and the still-empty file is
		// cleared, which is harmless.
		String saveDate = prefs.getString(KEY_SAVE_DATE, "");
		/* 两次展现记录不在同一天 */
		if (!saveDate.equals(date)) {
			// The clear is committed at once so that the getInt below reads 0 for every ad; the
			// same editor then takes the new date and count in a second commit.
			editor.clear().commit();
		}
		// Example: a stored count of 4 from today becomes 5, while the first view after the day
		// changes gives 1.
		int count = prefs.getInt(adId, 0);
		editor.putString(KEY_SAVE_DATE, date);
		editor.putInt(adId, ++count);
		editor.commit();
	}
	
	/**
	 * 广告次数统计
	 * 获取广告展现
	 */
	public static int getViewCount(Context context, String adId) {
		SharedPreferences prefs = context.getSharedPreferences(VIEW_PREFS,
				Context.MODE_PRIVATE);
		// Reads without the day check, unlike getViewRecords.
		return prefs.getInt(adId, 0);
	}
	
	/**
	 * 广告次数统计
	 * 获取所有广告展现
	 */
	public static ArrayList getViewRecords(Context context) {
		ArrayList records = new ArrayList();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
	    String date = format.format(new Date());
		SharedPreferences prefs = context.getSharedPreferences(VIEW_PREFS,
				Context.MODE_PRIVATE);
		String saveDate = prefs.getString(KEY_SAVE_DATE, "");
		/* 两次展现记录不在同一天 */
		if (!saveDate.equals(date)) {
			// Resetting here keeps a previous day's counts out of the returned list.
			prefs.edit().clear().commit();
		}
		Map<String, ?> data = prefs.getAll();
		for (String key : data.keySet()) {
			// Every key other than the date must be a numeric ad ID, or Integer.parseInt throws
			// NumberFormatException and the whole call fails.
			if(key.equals(KEY_SAVE_DATE)) continue;
			ADViewAccInfo info = new ADViewAccInfo();
			info.ad_id = Integer.parseInt(key);
			// The value is the Integer written by putInt and is turned back into an int through
			// its string form.
			info.view_count = Integer.parseInt(String.valueOf(data.get(key)));
			records.add(info);
		}
		return records;
	}
	
	/**
	 * 广告次数统计
	 * 记录广告点击
	 */
	public static void recordClick(Context context, String adId) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
	    String date = format.format(new Date());
		SharedPreferences prefs = context.getSharedPreferences(CLICK_PREFS,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		String saveDate = prefs.getString(KEY_SAVE_DATE, "");
		/* 两次点击记录不在同一天 */
		if (!saveDate.equals(date)) {
			// The daily reset and count increment work as in recordView, but on the click file.
			editor.clear().commit();
		}
		int count = prefs.getInt(adId, 0);
		editor.putString(KEY_SAVE_DATE, date);
		editor.putInt(adId, ++count);
		editor.commit();
	}
	
	/**
	 * 广告次数统计
	 * 获取广告点击
	 */
	public static int getClickCount(Context context, String adId) {
		SharedPreferences prefs = context.getSharedPreferences(CLICK_PREFS,
				Context.MODE_PRIVATE);
		// Like getViewCount, this can still return an earlier day's click count until a reset
		// runs.
		return prefs.getInt(adId, 0);
	}
	
	/**
	 * 广告次数统计
	 * 获取所有广告点击
	 */
	public static ArrayList getClickRecords(Context context) {
		ArrayList records = new ArrayList();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
	    String date = format.format(new Date());
		SharedPreferences prefs = context.getSharedPreferences(CLICK_PREFS,
				Context.MODE_PRIVATE);
		String saveDate = prefs.getString(KEY_SAVE_DATE, "");
		/* 两次点击记录不在同一天 */
		if (!saveDate.equals(date)) {
			prefs.edit().clear().commit();
		}
		Map<String, ?> data = prefs.getAll();
		for (String key : data.keySet()) {
			// As in getViewRecords, this skips the date entry, and each remaining key must parse
			// as an int.
			if(key.equals(KEY_SAVE_DATE)) continue;
			ADClickAccInfo info = new ADClickAccInfo();
			info.ad_id = Integer.parseInt(key);
			info.click_count = Integer.parseInt(String.valueOf(data.get(key)));
			records.add(info);
		}
		return records;
	}
}
