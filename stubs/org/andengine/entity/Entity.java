// Stand-in for AndEngine's Entity: the scene-tree node, with its update step and the
// local/scene coordinate mapping (positions and scales about the centre; rotation ignored).
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

import java.util.ArrayList;
import java.util.List;

public class Entity implements IEntity {
	private float mX;
	private float mY;
	private boolean mVisible = true;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mRotation;
	private boolean mCullingEnabled;
	private IEntity mParent;
	private final List<IEntity> mChildren = new ArrayList<IEntity>();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final List<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() { this(0, 0); }

	public Entity(float x, float y) {
		mX = x;
		mY = y;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setX(float x) { mX = x; }
	public void setY(float y) { mY = y; }

	public void setPosition(float x, float y) {
		mX = x;
		mY = y;
	}

	public boolean isVisible() { return mVisible; }
	public void setVisible(boolean visible) { mVisible = visible; }
	public float getScaleX() { return mScaleX; }
	public float getScaleY() { return mScaleY; }

	public void setScale(float scale) {
		mScaleX = scale;
		mScaleY = scale;
	}

	public float getRotation() { return mRotation; }
	public void setRotation(float rotation) { mRotation = rotation; }
	/**
	 * A fixed 0 in this stub, while AndEngine's Entity lets the scale centre be set.
	 */
	public float getScaleCenterX() { return 0; }
	public float getScaleCenterY() { return 0; }
	public void setCullingEnabled(boolean cullingEnabled) { mCullingEnabled = cullingEnabled; }
	public boolean hasParent() { return mParent != null; }
	public IEntity getParent() { return mParent; }
	public void setParent(IEntity parent) { mParent = parent; }
	public int getChildCount() { return mChildren.size(); }
	public IEntity getChildByIndex(int index) { return mChildren.get(index); }

	public void attachChild(IEntity entity) {
		if (entity.hasParent()) {
			throw new IllegalStateException("entity already has a parent: '" + entity.getParent()
					+ "'. New parent: '" + this + "'!");
		}
		mChildren.add(entity);
		entity.setParent(this);
	}

	public void detachChildren() {
		for (IEntity child : mChildren) {
			child.setParent(null);
		}
		mChildren.clear();
	}

	public void registerEntityModifier(IEntityModifier entityModifier) { mEntityModifiers.add(entityModifier); }
	public void clearEntityModifiers() { mEntityModifiers.clear(); }
	public void registerUpdateHandler(IUpdateHandler updateHandler) { mUpdateHandlers.add(updateHandler); }

	public boolean unregisterUpdateHandler(IUpdateHandler updateHandler) {
		return mUpdateHandlers.remove(updateHandler);
	}

	public void clearUpdateHandlers() { mUpdateHandlers.clear(); }

	// Each list is walked over a copy; an item removed by an earlier callback in the walk is skipped.
	public void onUpdate(float secondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(secondsElapsed);
			}
		}
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			if (mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(secondsElapsed, this);
				if (modifier.isFinished()) {
					mEntityModifiers.remove(modifier);
				}
			}
		}
		for (IEntity child : new ArrayList<IEntity>(mChildren)) {
			if (child.getParent() == this) {
				child.onUpdate(secondsElapsed);
			}
		}
	}

	/**
	 * Only visibility, scale and rotation go back here, while AndEngine's Entity.reset also resets
	 * its modifiers and its children.
	 */
	public void reset() {
		mVisible = true;
		mScaleX = 1;
		mScaleY = 1;
		mRotation = 0;
	}

	public float[] convertLocalToSceneCoordinates(float x, float y) {
		float[] point = {x, y};
		for (IEntity entity = this; entity != null; entity = entity.getParent()) {
			float centerX = entity.getScaleCenterX();
			float centerY = entity.getScaleCenterY();
			point[0] = entity.getX() + centerX + (point[0] - centerX) * entity.getScaleX();
			point[1] = entity.getY() + centerY + (point[1] - centerY) * entity.getScaleY();
		}
		return point;
	}

	public float[] convertSceneToLocalCoordinates(float x, float y) {
		List<IEntity> chain = new ArrayList<IEntity>();
		for (IEntity entity = this; entity != null; entity = entity.getParent()) {
			chain.add(entity);
		}
		float[] point = {x, y};
		for (int i = chain.size() - 1; i >= 0; i--) {
			IEntity entity = chain.get(i);
			float centerX = entity.getScaleCenterX();
			float centerY = entity.getScaleCenterY();
			point[0] = centerX + (point[0] - entity.getX() - centerX) / entity.getScaleX();
			point[1] = centerY + (point[1] - entity.getY() - centerY) / entity.getScaleY();
		}
		return point;
	}
}
