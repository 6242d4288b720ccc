// Stand-in for AndEngine's MoveYModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveYModifier extends SingleValueSpanEntityModifier {
	public MoveYModifier(float duration, float fromY, float toY) { super(duration, fromY, toY); }

	@Override
	protected void onSetValue(IEntity entity, float value) { entity.setY(value); }
}
