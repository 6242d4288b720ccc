// Stand-in for AndEngine's RenderOptions: keeps the dithering flag.
package org.andengine.engine.options;

public class RenderOptions {
	private boolean mDithering;

	RenderOptions() {
	}

	public RenderOptions setDithering(boolean dithering) {
		mDithering = dithering;
		return this;
	}
}
