// Stand-in for AndEngine (renderer-less, for the JVM host): text options.
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions{
	private HorizontalAlign align;

	public TextOptions(HorizontalAlign a){align=a;}
	public HorizontalAlign getHorizontalAlign(){return align;}
}
