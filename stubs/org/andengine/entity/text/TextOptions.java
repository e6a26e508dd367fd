// Stand-in for AndEngine (renderer-less, for the JVM host): text options.
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions{
	public TextOptions(HorizontalAlign a){}
}
