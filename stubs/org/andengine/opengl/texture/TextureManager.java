// Stand-in for AndEngine (renderer-less, for the JVM host): texture manager.
package org.andengine.opengl.texture;

public class TextureManager{}
