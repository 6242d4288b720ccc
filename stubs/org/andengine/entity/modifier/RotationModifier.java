// Stand-in for AndEngine's RotationModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends SingleValueSpanEntityModifier {
	public RotationModifier(float duration, float fromRotation, float toRotation) {
		super(duration, fromRotation, toRotation);
	}

	@Override
	protected void onSetValue(IEntity entity, float value) { entity.setRotation(value); }
}
