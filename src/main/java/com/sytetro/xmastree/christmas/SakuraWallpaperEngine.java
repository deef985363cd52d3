/*
 * Live wallpaper engine that draws a screen-sized background with falling petal sprites over it,
 * about every 10 ms while visible. onCreate loads the bitmaps and paint, reads the speed and
 * amount preferences and registers for changes. onSurfaceChanged records the size and scales the
 * chosen background. onVisibilityChanged starts or stops the frame loop. onSurfaceDestroyed stops
 * the loop and recycles the bitmaps. Touches go through a GestureDetector whose onDown marks
 * petals near the finger as selected.
 */
package com.sytetro.xmastree.christmas;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Random;

class SakuraWallpaperEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener,
GestureDetector.OnGestureListener {
	final LiveWallpaperService service;
    private Paint paint;
    /**
     * Cap on how many petals the list holds. visibleCount chooses how many of them are updated and
     * drawn.
     */
    private int maxPetals = 200;
    private ArrayList<Petal> petals;
	private int visibleCount;
    /**
     * Multiplier passed to Petal.update; 50 holds only until onCreate applies the speed
     * preference.
     */
    private int petalSpeed = 50;
    private SharedPreferences preferences;
    private int frameCounter;
    private Bitmap petalBitmap;
    private String backgroundKey;
    private Bitmap backgroundBitmap;
    private int screenWidth;
    private int screenHeight;
    private GestureDetector gestureDetector;
	private float touchX;
	private float touchY;
	private Random random;
	public boolean running;
	/**
	 * A single shared instance, so removeCallbacks can drop the pending frame before a new one is
	 * posted.
	 */
	private final Runnable frameRunnable = new EngineFrameRunnable(this);
	int counter = 0;
	
	SakuraWallpaperEngine(LiveWallpaperService service) {
		// Engine is an inner class of WallpaperService, so its superclass constructor needs the
		// enclosing service as qualifier.
		service.super();
		this.service = service;
	}
	
	private void drawBackground(Canvas canvas) {
		canvas.drawBitmap(this.backgroundBitmap, 0, 0, paint);
	}
	
	private void setSpeed(String value) {
		// Maps "0", "1" and "2" to 1, 4 and 8; any other value leaves the speed unchanged.
		if (value.equals("0")) {
			petalSpeed = 1;	
		} else if (value.equals("1")) {
			petalSpeed = 4;
		} else if (value.equals("2")) {
			petalSpeed = 8;
		}
	}
	
	private void setAmount(String value){
		// Maps "0", "1" and "2" to 10, 100 and 200 visible petals; other values keep the current
		// count.
		if (value.equals("0")) {
			visibleCount = 10;
		}
		else if (value.equals("1")) {
			visibleCount = 100;	
		} else if (value.equals("2")) {
			visibleCount = 200;
		}
	}
	
	private void loadBackground(String key) {
		Bitmap temp = null;
		// The old background is recycled before the next is decoded, so the two are not held at
		// once.
		if (backgroundBitmap != null && !backgroundBitmap.isRecycled()){
			System.out.println("Bitmap will be recycled!");
			backgroundBitmap.recycle();
			backgroundBitmap = null;
		}
		// Only keys "0" to "4" choose a drawable. scaleBitmap needs a non-null bitmap, so no other
		// key may reach here.
		if (key.equals("0")) {
			temp = BitmapFactory.decodeResource(service.getResources(), R.drawable.background1);
		} else if (key.equals("1")) {
			temp = BitmapFactory.decodeResource(service.getResources(), R.drawable.background2);
		} else if (key.equals("2")) {
			temp = BitmapFactory.decodeResource(service.getResources(), R.drawable.background3);
		} else if (key.equals("3")) {
			temp = BitmapFactory.decodeResource(service.getResources(), R.drawable.background4);
		} else if (key.equals("4")) {
			temp = BitmapFactory.decodeResource(service.getResources(), R.drawable.background5);
		}
		backgroundBitmap = scaleBitmap(temp, screenWidth, screenHeight);
	}
 
	public Bitmap scaleBitmap(Bitmap bitmapToScale, int newWidth, int newHeight) {

	    //get the original width and height
	    int width = bitmapToScale.getWidth();
	    int height = bitmapToScale.getHeight();
	    // create a matrix for the manipulation
	    Matrix matrix = new Matrix();
	    // resize the bit map
	    matrix.postScale(((float)newWidth / width), ((float)newHeight / height));

	    // recreate the new Bitmap and set it back
	    return Bitmap.createBitmap(bitmapToScale, 0, 0, width, height, matrix, true);
	 }

	void drawFrame() {
		final SurfaceHolder holder = getSurfaceHolder();
		Canvas canvas = null;
		try {
			canvas = holder.lockCanvas();
			if (canvas != null) {
			drawBackground(canvas);
			// The pending frame is removed first, so at most one callback stays queued.
			service.handler.removeCallbacks(frameRunnable);
			Petal petal;
			if (running) {
			// frameCounter cycles 0 to 49; it starts at -1, so the first frame sees 0. A petal is
			// added on even values, one every two frames, until 200 exist after about 400 frames.
			frameCounter++;
            if (frameCounter >= 50 ) { 
            	frameCounter = 0; 
            	}
            
            if ((frameCounter % 2 == 0) && (petals.size() < maxPetals)) {
            	petals.add(new Petal(petalBitmap, screenHeight, this.screenWidth));
            }
            
            // Only the first visibleCount petals move and draw. Lowering the amount leaves the
            // rest in the list, frozen and not drawn.
            int countPetals = Math.min(visibleCount, petals.size()); 	// take the lowest value
            for (int i = 0; i < countPetals; i++) {
            	petal = petals.get(i);
            	petal.update(petalSpeed);
            	petal.draw(canvas, paint, i);
            }
            // The next frame is queued 10 ms later only while running is true, so clearing running
            // ends the loop.
            service.handler.postDelayed(frameRunnable, 10);
       		}
			}
		} catch (Throwable ignored) {
			// drawing errors are dropped; the canvas is still released below
		} finally {
			// The canvas is posted only if it was locked, and this still happens after a caught
			// error.
			if (canvas != null){
				holder.unlockCanvasAndPost(canvas);
			}
		}
	}
	
	@Override
	public void onCreate(SurfaceHolder holder) {
		super.onCreate(holder);
		System.out.println("Engine: onCreate");
		petals = new ArrayList<>();
		// Every new Petal uses this bitmap, scaling it or keeping it as is.
		petalBitmap = BitmapFactory.decodeResource(
				service.getResources(), R.drawable.snow1);
		// This unscaled background serves until onSurfaceChanged loads the chosen one at screen
		// size.
		backgroundBitmap = BitmapFactory.decodeResource(service.getResources(), R.drawable.background1);
		paint = new Paint();
		paint.setAntiAlias(true);
		frameCounter = -1;
		gestureDetector = new GestureDetector(this);
		touchX = -1;
		touchY = -1;
		random = new Random();
		
		preferences = PreferenceManager.getDefaultSharedPreferences(service);
		preferences.registerOnSharedPreferenceChangeListener(this);
		// The defaults of "1" start at speed 4 with 100 visible petals.
		setSpeed(preferences.getString("sakuraspeed", "1"));
		setAmount(preferences.getString("sakuraamount", "1"));
		setTouchEventsEnabled(true);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		System.out.println("Engine: onDestroy");
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(service);
		// Unregistering the listener and dropping the queued frame stop further preference
		// callbacks and handler posts into this engine.
		sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
		service.handler.removeCallbacks(frameRunnable);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Marks each unselected petal whose centre lies within 80 px of the touch on both axes.
		// E.g. a petal at x 100 with width 40 has its centre at 120, so a touch at 190 is 70 away
		// and selects it if y also fits.
		touchX = e.getX();
    	touchY = e.getY();
    	Petal petal; 
    	int countPetals = Math.min(visibleCount, petals.size());
    	for (int i = 0; i < countPetals; i++) {
    		petal = petals.get(i);
    		float x = petal.getX() + (float) petal.getBitmap().getWidth() / 2;
        	float y = petal.getY() + (float) petal.getBitmap().getHeight() / 2;
        	if (!petal.isSelected() && (Math.abs(x - touchX) <= 80) && (Math.abs(y - touchY) <= 80) ) {
        		if (x != touchX) {
        			petal.setSelected(true);
        		}
        	}
    	} 
		return true;
	}

	/**
	 * Fling, scroll, long press, show press and tap up do nothing here.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {	
	}

	@Override
	public void onOffsetsChanged(float xOffset, float yOffset,
			float xOffsetStep, float yOffsetStep, int xPixelOffset,
			int yPixelOffset) {
		// Only delegates; the background is always drawn at 0,0 whatever the page offset.
		super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep,
				xPixelOffset, yPixelOffset);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		
		// Unlike onCreate, a missing speed or amount falls back to "0" here: speed 1 and 10
		// petals.
		if (key.equals("backgroundsakura")){
			backgroundKey = sharedPreferences.getString(key, "0");
			loadBackground(backgroundKey);
		} else if (key.equals("sakuraspeed")) {
			setSpeed(sharedPreferences.getString(key, "0"));
		} else if (key.equals("sakuraamount")) {
			setAmount(sharedPreferences.getString(key, "0"));
		}
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		super.onSurfaceChanged(holder, format, width, height);
		// The new size is stored before loadBackground, which scales to it. preferences was set in
		// onCreate, which runs first.
		this.screenWidth = width;
		this.screenHeight = height;
		backgroundKey = preferences.getString("backgroundsakura", "0");
		loadBackground(backgroundKey);
	}

	@Override
	public void onSurfaceCreated(SurfaceHolder holder) {
		super.onSurfaceCreated(holder);
		// A surface made again after onSurfaceDestroyed needs the petal bitmap back, and the petals
		// that drew the freed one unscaled are cut again from it.
		if (petalBitmap == null) {
			petalBitmap = BitmapFactory.decodeResource(service.getResources(), R.drawable.snow1);
			petals.clear();
		}
	}

	@Override
	public void onSurfaceDestroyed(SurfaceHolder holder) {
		super.onSurfaceDestroyed(holder);
		System.out.println("Engine: onSurfaceDestroyed");
		// The loop is stopped and the queued frame removed before the bitmaps are recycled, so
		// that frame cannot draw them afterwards.
		running = false;
		service.handler.removeCallbacks(frameRunnable);
		if (backgroundBitmap != null){
			backgroundBitmap.recycle();
			backgroundBitmap = null;
			}
		if (petalBitmap != null) {
			petalBitmap.recycle();
			petalBitmap = null;
		}
	}
	
	@Override
	public void onTouchEvent(MotionEvent event){
		super.onTouchEvent(event);
		// Feeds the detector, which calls onDown and the other gesture callbacks.
		gestureDetector.onTouchEvent(event);
		
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		// running is set before drawFrame, because drawFrame only queues the next frame while
		// running is true.
		this.running = visible;
		if (visible) {
			drawFrame();	
		} else {
			service.handler.removeCallbacks(frameRunnable);
		}
	}

	
}
