// Stand-in for AndEngine (renderer-less, for the JVM host): font manager.
package org.andengine.opengl.font;

public class FontManager{}
