/*
 * Serves the browser screen's images by file name from a local folder and downloads missing ones
 * from the folder URL kept in shared preferences. When a batch of downloads has ended with at
 * least one file stored, it calls the BrowserCallback once. attach must run before getInstance is
 * used, and it replaces any earlier instance along with its callback. The pending and arrived
 * counters are updated in callbacks posted to the main thread.
 */
package com.tencent.milerio.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mobwin.BrowserCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * The browser screen's art, by file name, from the resource folder that the server's
 * SysSettings.embedBrowserResDirUrl names; each file is kept in the app's storage once fetched.
 */
public class ResourceManager {

	/**
	 * Shared with BannerAdView.applySettings, which writes the folder URL under this key.
	 */
	static final String PREFS = "milerio";
	static final String KEY_RES_DIR = "RESDIRURL";

	private static ResourceManager instance;

	private final Context context;
	private final BrowserCallback callback;
	private final File dir;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Each name is fetched at most once per instance, even after a failure; a failed name is tried
	 * again only after attach creates a new instance.
	 */
	private final Set requested = new HashSet();
	private int pending = 0;
	private boolean arrived = false;

	private ResourceManager(Context context, BrowserCallback callback) {
		this.context = context.getApplicationContext();
		this.callback = callback;
		this.dir = new File(this.context.getFilesDir(), "milerio_res");
	}

	public static void attach(Context context, BrowserCallback callback) {
		instance = new ResourceManager(context, callback);
	}

	public static ResourceManager getInstance() {
		return instance;
	}

	/**
	 * The stored image, at densityDpi unless that is 0. One not stored yet gives null and is
	 * fetched; when the last fetch under way ends and any has arrived, the callback is told.
	 */
	public Bitmap getBitmap(String name, int densityDpi) {
		File file = new File(dir, name);
		if (file.exists()) {
			Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
			if (bitmap != null && densityDpi != 0)
				bitmap.setDensity(densityDpi);
			return bitmap;
		}
		final String folder = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_RES_DIR, "");
		// With no folder known yet, or a download already started, the call returns null without
		// fetching.
		if (folder.length() == 0 || !requested.add(name))
			return null;
		pending++;
		new Thread(() -> {
			boolean stored = false;
			try {
				// The URL is the folder and the name joined as they are, so the folder must end
				// with its separator.
				byte[] data = BannerAdView.fetch(folder + name, null);
				dir.mkdirs();
				// Written to a .part file and renamed, so file.exists never sees a half-written
				// image.
				File part = new File(dir, name + ".part");
				try (FileOutputStream out = new FileOutputStream(part)) {
					out.write(data);
				}
				stored = part.renameTo(file);
			} catch (IOException e) {
				Log.error("ResourceManager", name + ": " + e);
			}
			final boolean got = stored;
			handler.post(() -> {
				arrived |= got;
				// With three fetches of which one succeeds, the callback runs once, after the
				// third ends; resetting arrived starts the next batch fresh.
				if (--pending == 0 && arrived) {
					arrived = false;
					callback.onResourcesArrived();
				}
			});
		}).start();
		return null;
	}
}
