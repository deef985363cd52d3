/*
 * Wallpaper service whose onCreateEngine builds a new SakuraWallpaperEngine on each call. Its
 * handler is the one the engines use to schedule frame callbacks.
 */
package com.sytetro.xmastree.christmas;

import android.os.Handler;
import android.service.wallpaper.WallpaperService;

public class LiveWallpaperService extends WallpaperService {
	private SakuraWallpaperEngine engine;
	final Handler handler = new Handler();

	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	@Override
	public Engine onCreateEngine() {
		engine = new SakuraWallpaperEngine(this);
		return engine;
	}
	
	@Override
	public void onDestroy() {
		engine = null;
		super.onDestroy();
	}

}
