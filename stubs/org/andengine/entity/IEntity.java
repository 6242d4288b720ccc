// Stand-in for AndEngine's IEntity: a node of the scene tree (position, scale, rotation,
// children, update handlers and modifiers).
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity extends IUpdateHandler {
	float getX();
	float getY();
	void setX(float x);
	void setY(float y);
	void setPosition(float x, float y);
	boolean isVisible();
	void setVisible(boolean visible);
	float getScaleX();
	float getScaleY();
	void setScale(float scale);
	void setScale(float scaleX, float scaleY);
	void setScaleX(float scaleX);
	void setScaleY(float scaleY);
	float getRotation();
	void setRotation(float rotation);
	float getScaleCenterX();
	float getScaleCenterY();
	float getRotationCenterX();
	float getRotationCenterY();
	void setCullingEnabled(boolean cullingEnabled);
	boolean isCullingEnabled();
	boolean hasParent();
	IEntity getParent();
	void setParent(IEntity parent);
	int getChildCount();
	IEntity getChildByIndex(int index);
	void attachChild(IEntity entity);
	boolean detachChild(IEntity entity);
	void detachChildren();
	boolean detachSelf();
	void registerEntityModifier(IEntityModifier entityModifier);
	boolean unregisterEntityModifier(IEntityModifier entityModifier);
	void clearEntityModifiers();
	void registerUpdateHandler(IUpdateHandler updateHandler);
	boolean unregisterUpdateHandler(IUpdateHandler updateHandler);
	void clearUpdateHandlers();
	float[] convertLocalToSceneCoordinates(float x, float y);
	float[] convertSceneToLocalCoordinates(float x, float y);
}
