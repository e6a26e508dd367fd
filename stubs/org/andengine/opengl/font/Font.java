// Stand-in for AndEngine (renderer-less, for the JVM host): font of a size.
package org.andengine.opengl.font;

public class Font implements IFont{
	private float size;

	Font(float size){this.size=size;}
	public float getLineHeight(){return size*1.25f;}
	public void load(){}
}
