// Stand-in for AndEngine's ScaleModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends SingleValueSpanEntityModifier {
	public ScaleModifier(float duration, float fromScale, float toScale) {
		super(duration, fromScale, toScale);
	}

	@Override
	protected void onSetValue(IEntity entity, float value) { entity.setScale(value); }
}
