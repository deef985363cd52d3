/*
 * Draws one engine frame each time the service handler runs it.
 */
package com.sytetro.xmastree.christmas;

class EngineFrameRunnable implements Runnable {
	final SakuraWallpaperEngine engine;

	EngineFrameRunnable(SakuraWallpaperEngine engine) {
		this.engine = engine;
	}
	@Override
	public void run() {
		this.engine.drawFrame();
	}
}
