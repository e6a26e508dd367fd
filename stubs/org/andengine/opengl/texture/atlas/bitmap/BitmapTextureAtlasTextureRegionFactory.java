// Stand-in for AndEngine (renderer-less, for the JVM host): regions from assets.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory{
	/**
	 * The atlas goes unused here; AndEngine adds the source to it at x, y.
	 */
	public static TextureRegion createFromSource(BitmapTextureAtlas a,AssetBitmapTextureAtlasSource s,int x,int y){
		return new TextureRegion(x,y,s.getTextureWidth(),s.getTextureHeight());
	}
	public static TiledTextureRegion createTiledFromSource(BitmapTextureAtlas a,AssetBitmapTextureAtlasSource s,int x,int y,int cols,int rows){
		int w=s.getTextureWidth()/cols,h=s.getTextureHeight()/rows;
		TextureRegion[] t=new TextureRegion[cols*rows];
		for(int i=0;i<t.length;i++)t[i]=new TextureRegion(x+i % cols*w,y+i/cols*h,w,h);
		return new TiledTextureRegion(t);
	}
}
