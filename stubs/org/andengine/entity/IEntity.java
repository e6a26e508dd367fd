// Stand-in for AndEngine (renderer-less, for the JVM host): entity.
package org.andengine.entity;


public interface IEntity{
	float getX();
	float getY();
	void setY(float y);
	void setPosition(float x,float y);
	float getWidth();
	float getHeight();
	boolean isVisible();
	void setVisible(boolean v);
	void setAlpha(float a);
	int getZIndex();
	IEntity getParent();
	boolean hasParent();
	void detachSelf();
	int getChildCount();
	IEntity getChildByIndex(int i);
	void setRotation(float r);
	void setScale(float sx,float sy);
	void onUpdate(float sec);
}
