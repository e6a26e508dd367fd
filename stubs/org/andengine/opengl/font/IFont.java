// Stand-in for AndEngine (renderer-less, for the JVM host): font.
package org.andengine.opengl.font;

public interface IFont{
	float getLineHeight();
}
