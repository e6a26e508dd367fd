// Stand-in for AndEngine (renderer-less, for the JVM host): texture atlas.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;

public class BitmapTextureAtlas{
	private boolean loaded;

	public BitmapTextureAtlas(TextureManager tm,int w,int h){}
	public void load(){loaded=true;}
	public void unload(){loaded=false;}
	public boolean isLoaded(){return loaded;}
}
