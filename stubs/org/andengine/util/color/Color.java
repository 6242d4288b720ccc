// Stand-in for AndEngine's Color: an immutable RGBA colour of 0..1 floats.
package org.andengine.util.color;

public class Color {
	public static final Color RED = new Color(1, 0, 0);
	public static final Color BLACK = new Color(0, 0, 0);

	private final float mRed;
	private final float mGreen;
	private final float mBlue;
	private final float mAlpha;

	public Color(float red, float green, float blue) { this(red, green, blue, 1); }

	public Color(float red, float green, float blue, float alpha) {
		mRed = red;
		mGreen = green;
		mBlue = blue;
		mAlpha = alpha;
	}

	public int getARGBPackedInt() {
		return (toByte(mAlpha) << 24) | (toByte(mRed) << 16) | (toByte(mGreen) << 8) | toByte(mBlue);
	}

	private static int toByte(float value) {
		if (value <= 0) {
			return 0;
		}
		if (value >= 1) {
			return 255;
		}
		return Math.round(value * 255);
	}
}
