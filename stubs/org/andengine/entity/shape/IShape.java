// Stand-in for AndEngine's IShape: an entity with a size that can be hit and can collide.
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;

public interface IShape extends IEntity {
	float getWidth();
	float getHeight();
}
