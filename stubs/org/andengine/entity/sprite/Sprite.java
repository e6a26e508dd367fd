// Stand-in for AndEngine (renderer-less, for the JVM host): sprite sized by its region.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity{
	public Sprite(float x,float y,ITextureRegion r,VertexBufferObjectManager v){
		super(x,y);
		w=r.getWidth();
		h=r.getHeight();
	}
	public void setFlippedHorizontal(boolean f){}
}
