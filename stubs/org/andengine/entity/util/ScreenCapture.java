// Stand-in for AndEngine's ScreenCapture: with no renderer, it writes a PNG filled with the
// background colour of the scene it is attached under.
package org.andengine.entity.util;

import android.graphics.Bitmap;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.util.color.Color;

import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenCapture extends Entity {
	public interface IScreenCaptureCallback {
		void onScreenCaptured(String filePath);

		void onScreenCaptureFailed(String filePath, Exception exception);
	}

	/**
	 * Unlike AndEngine, which captures on a later draw, the callback runs before this returns, and
	 * captureX and captureY are ignored.
	 */
	public void capture(int captureX, int captureY, int captureWidth, int captureHeight, String filePath,
			IScreenCaptureCallback callback) {
		Exception failure = null;
		Bitmap bitmap = null;
		FileOutputStream out = null;
		try {
			bitmap = Bitmap.createBitmap(captureWidth, captureHeight, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(backgroundColor().getARGBPackedInt());
			out = new FileOutputStream(filePath);
			if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
				throw new IOException("Could not write PNG: " + filePath);
			}
		} catch (Exception e) {
			failure = e;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					if (failure == null) {
						failure = e;
					}
				}
			}
			if (bitmap != null) {
				bitmap.recycle();
			}
		}
		if (failure == null) {
			callback.onScreenCaptured(filePath);
		} else {
			callback.onScreenCaptureFailed(filePath, failure);
		}
	}

	private Color backgroundColor() {
		IEntity entity = getParent();
		while (entity != null && !(entity instanceof Scene)) {
			entity = entity.getParent();
		}
		if (entity != null && ((Scene) entity).getBackground() != null) {
			return ((Scene) entity).getBackground().getColor();
		}
		return Color.BLACK;
	}
}
