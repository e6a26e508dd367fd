// Stand-in for AndEngine (renderer-less, for the JVM host): tiled region.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion{
	int getTileCount();
	ITextureRegion getTextureRegion(int tile);
}
