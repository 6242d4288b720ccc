// Stand-in for AndEngine's RenderSurfaceView: a plain view (no GL) that the engine listens to for touches.
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RenderSurfaceView extends View {
	public RenderSurfaceView(Context context, AttributeSet attrs) { super(context, attrs); }
}
