// Stand-in for AndEngine (renderer-less, for the JVM host): texture region.
package org.andengine.opengl.texture.region;

public interface ITextureRegion{
	float getWidth();
	float getHeight();
}
