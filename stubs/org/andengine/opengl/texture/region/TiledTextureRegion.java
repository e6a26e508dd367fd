// Stand-in for AndEngine (renderer-less, for the JVM host): tiled region.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion implements ITiledTextureRegion{
	private ITextureRegion[] tiles;

	public TiledTextureRegion(ITextureRegion... tiles){this.tiles=tiles;}
	public int getTileCount(){return tiles.length;}
	public ITextureRegion getTextureRegion(int i){return tiles[i];}
	public float getWidth(){return tiles[0].getWidth();}
	public float getHeight(){return tiles[0].getHeight();}
}
