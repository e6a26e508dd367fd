// Stand-in for AndEngine (renderer-less, for the JVM host): texture atlas.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;

public class BitmapTextureAtlas{
	public BitmapTextureAtlas(TextureManager tm,int w,int h){}
	public void load(){}
	public void unload(){}
}
