/*
 * Holds the state of one ad request and stores it as a single snapshot in the "milerio"
 * preferences file. save writes every field under a fixed key, and load reads them back, using 0
 * or an empty string for anything missing. Each save overwrites the one before. Loading with
 * nothing saved, or with a null context, gives an object whose adId is 0.
 */
package com.tencent.milerio.core.a;

import android.content.Context;
import android.content.SharedPreferences;

public class AdStatus
{
  /**
   * An adId of 0 means no ad, and save skips it entirely.
   */
  public int adId = 0;
  public long startTime = 0L;
  public long endTime = 0L;
  public long lastTime = 0L;
  /**
   * Persisted under the key "ADGETMILLSECONDS", not a key matching its own name.
   */
  public int elapsedMillis = 0;
  public int resultCode = 0;

  public String sdkTimestamp = "";
  public String currentSid = "";
  public String presId = "";
  public static void save(Context context, AdStatus ad) {
    // A null context or a zero adId makes save do nothing; ad itself must not be null.
    if ((context != null) && (ad.adId != 0)) {
      SharedPreferences settings = context.getSharedPreferences("milerio", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = settings.edit();
      editor.putInt("ADID", ad.adId);
      editor.putLong("ADSTART", ad.startTime);
      editor.putLong("ADEND", ad.endTime);
      editor.putLong("ADLAST", ad.lastTime);
      editor.putInt("ADRESULTCODE", ad.resultCode);
      editor.putInt("ADGETMILLSECONDS", ad.elapsedMillis);
      editor.putString("SDKTIMESTAMP", ad.sdkTimestamp);
      editor.putString("CURRENTSID", ad.currentSid);
      editor.putString("PRESID", ad.presId);
      editor.commit();
    }
  }
  public static AdStatus load(Context context) {
    AdStatus ad = new AdStatus();
    // With a null context the fresh object keeps all its defaults.
    if (context != null) {
      SharedPreferences settings = context.getSharedPreferences("milerio", Context.MODE_PRIVATE);
      ad.adId = settings.getInt("ADID", 0);
      ad.startTime = settings.getLong("ADSTART", 0L);
      ad.endTime = settings.getLong("ADEND", 0L);
      ad.lastTime = settings.getLong("ADLAST", 0L);
      ad.resultCode = settings.getInt("ADRESULTCODE", 0);
      ad.elapsedMillis = settings.getInt("ADGETMILLSECONDS", 0);
      ad.sdkTimestamp = settings.getString("SDKTIMESTAMP", "");
      ad.currentSid = settings.getString("CURRENTSID", "");
      ad.presId = settings.getString("PRESID", "");
    }
    return ad;
  }
}
