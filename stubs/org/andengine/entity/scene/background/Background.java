// Stand-in for AndEngine (renderer-less, for the JVM host): colour background.
package org.andengine.entity.scene.background;

public class Background implements IBackground{
	public Background(float r,float g,float b){}
}
