// Stand-in for AndEngine (renderer-less, for the JVM host): texture region.
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion{
	private float w,h;

	public TextureRegion(float x,float y,float w,float h){this.w=w;this.h=h;}
	public float getWidth(){return w;}
	public float getHeight(){return h;}
}
