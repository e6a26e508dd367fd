// Stand-in for AndEngine (renderer-less, for the JVM host): entity.
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

public interface IEntity{
	float getX();
	float getY();
	void setX(float x);
	void setY(float y);
	void setPosition(float x,float y);
	float getWidth();
	float getHeight();
	boolean isVisible();
	void setVisible(boolean v);
	float getAlpha();
	void setAlpha(float a);
	void setColor(float r,float g,float b);
	void setColor(Color c);
	float getRed();
	float getGreen();
	float getBlue();
	int getZIndex();
	void setZIndex(int z);
	void sortChildren();
	IEntity getParent();
	boolean hasParent();
	void attachChild(IEntity c);
	boolean detachChild(IEntity c);
	void detachSelf();
	void detachChildren();
	int getChildCount();
	IEntity getChildByIndex(int i);
	float getRotation();
	void setRotation(float r);
	void setRotationCenter(float x,float y);
	float getScaleX();
	float getScaleY();
	void setScale(float s);
	void setScale(float sx,float sy);
	void setScaleCenter(float x,float y);
	void registerEntityModifier(IEntityModifier m);
	void unregisterEntityModifier(IEntityModifier m);
	void clearEntityModifiers();
	void onUpdate(float sec);
}
