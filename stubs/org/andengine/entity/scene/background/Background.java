// Stand-in for AndEngine (renderer-less, for the JVM host): colour background.
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background implements IBackground{
	private Color color;

	public Background(float r,float g,float b){this(new Color(r,g,b));}
	public Background(Color c){color=c;}
	public Color getColor(){return color;}
}
