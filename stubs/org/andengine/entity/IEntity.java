// Stand-in for AndEngine's IEntity: a node of the scene tree (position, scale, rotation,
// children, update handlers and modifiers).
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;

public interface IEntity extends IUpdateHandler {
	float getX();
	float getY();
	void setX(float x);
	void setY(float y);
	boolean isVisible();
	float getScaleX();
	float getScaleY();
	void setScale(float scale);
	void setRotation(float rotation);
	float getScaleCenterX();
	float getScaleCenterY();
	boolean hasParent();
	IEntity getParent();
	void setParent(IEntity parent);
	int getChildCount();
	IEntity getChildByIndex(int index);
	float[] convertLocalToSceneCoordinates(float x, float y);
}
