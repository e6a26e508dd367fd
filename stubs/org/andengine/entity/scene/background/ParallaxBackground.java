// Stand-in for AndEngine (renderer-less, for the JVM host): parallax background.
package org.andengine.entity.scene.background;

import org.andengine.entity.IEntity;

public class ParallaxBackground extends Background{
	public ParallaxBackground(float r,float g,float b){super(r,g,b);}
	public void attachParallaxEntity(ParallaxEntity e){}
	public void setParallaxValue(float v){}

	public static class ParallaxEntity{
		public ParallaxEntity(float factor,IEntity e){}
	}
}
