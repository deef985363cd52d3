/*
 * One falling, spinning sprite. The constructor scales the shared bitmap by a random factor and
 * places it above a random column. update moves it down and sideways and returns it to its start
 * once past the bottom. draw renders it rotated with a cycling alpha.
 */
package com.sytetro.xmastree.christmas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

public class Petal {
	
	private Bitmap bitmap;
	private float x;
	private float y;
	private float drift;
	private float startX;
	private int width;
	private int height;
	private boolean selected;
	private int bottomLimit;
	private float sway;
	private int frameCount = 0;
	private Random random = new Random();
	private float fallSpeed = random.nextFloat() * 3.0F + 1.0F;
	float rotation = 0.0f; 
	Paint paint = new Paint();
	
	public Petal(Bitmap bitmap, int screenHeight, int screenWidth) {
		// The scale lies in [0, 0.5), and values at or below 0.01 become 0.1; e.g. s = 0.3 turns a
		// 64 px bitmap into 19 px.
		float s = random.nextFloat() * 0.5f;
		if (s <= 0.01) {
			s =0.1f;
		}
		this.width = (int) (bitmap.getWidth() * s);
		this.height = (int) (s * bitmap.getHeight());
		// A size that truncates to 0 keeps the unscaled source bitmap instead.
		if (this.width != 0 && this.height != 0) {
			this.bitmap = Bitmap.createScaledBitmap(bitmap, this.width,
					this.height, true);
		} else {
			this.bitmap = bitmap;
		}
		this.startX = this.random.nextFloat() * screenWidth;
		this.x = this.startX;
		this.y = (-this.bitmap.getHeight());
		this.bottomLimit = (this.bitmap.getHeight() + screenHeight);
		this.drift = 8.0F;
		this.selected = false;
		this.sway = (this.random.nextFloat() * 2.0F);
		// Sway starts in [0, 2) and values from 1.5 up are lowered by 1, leaving [0, 1.5) px per
		// update.
		if (this.sway >= 1.5D) {
			this.sway -= 1.0F;
		}
	}

	public float getX() {
		return x;
	}

	/**
	 * With fallSpeed 2 and speed 4, y grows 8 px per call. Past bottomLimit the petal goes back to
	 * its starting column above the screen.
	 */
	public void update(int speed) {
		this.y += fallSpeed * speed;
		this.x += sway;
		if (this.y >= this.bottomLimit) {
			this.y = (-this.bitmap.getHeight());
			this.x = this.startX;
		}
	}
	
	/**
	 * Draws with its own paint field, not the argument. Alpha falls as frameCount rises, and it is
	 * zero within 200 px of bottomLimit.
	 */
	public void draw(Canvas canvas, Paint paint, int num) {
		this.frameCount += 1;
		Matrix matrix = new Matrix();
		matrix.postRotate((this.rotation += 3.0F) % 360.0F, this.bitmap.getWidth() / 2, this.bitmap.getHeight() / 2);
		matrix.postTranslate(this.x, this.y);
		this.paint.setAlpha(255 - this.frameCount);
		if (this.y > this.bottomLimit - 200) {
			this.paint.setAlpha(0);
		}
		canvas.drawBitmap(this.bitmap, matrix, this.paint);
		if (this.frameCount > 255) {
			this.frameCount = 0;
		}
	}
	
	public void setSelected(boolean selection) {
		this.selected = selection;
	}
	
	public float getY() {
		return y;
	}
	
	public boolean isSelected() {
		return selected;
	}
	public Bitmap getBitmap() {
		return this.bitmap;
	}

}
