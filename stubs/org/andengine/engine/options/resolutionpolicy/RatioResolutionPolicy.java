// Stand-in for AndEngine's RatioResolutionPolicy: keeps the ratio it is given.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
	private final float mWidthRatio;
	private final float mHeightRatio;

	public RatioResolutionPolicy(float widthRatio, float heightRatio) {
		mWidthRatio = widthRatio;
		mHeightRatio = heightRatio;
	}
}
