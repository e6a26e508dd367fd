// Stand-in for AndEngine (renderer-less, for the JVM host): font factory.
package org.andengine.opengl.font;

import android.graphics.Typeface;
import org.andengine.opengl.texture.TextureManager;

public class FontFactory{
	public static Font create(FontManager fm,TextureManager tm,int texW,int texH,Typeface tf,float size){return new Font(size);}
}
