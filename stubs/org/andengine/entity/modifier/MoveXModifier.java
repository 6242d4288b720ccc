// Stand-in for AndEngine's MoveXModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveXModifier extends SingleValueSpanEntityModifier {
	public MoveXModifier(float duration, float fromX, float toX) { super(duration, fromX, toX); }

	@Override
	protected void onSetValue(IEntity entity, float value) { entity.setX(value); }
}
