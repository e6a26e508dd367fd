// Stand-in for AndEngine (renderer-less, for the JVM host): colour.
package org.andengine.util.color;

public class Color{
	public static final Color BLACK=new Color(0,0,0);
	private float r,g,b,a;

	public Color(float r,float g,float b){this(r,g,b,1);}
	public Color(float r,float g,float b,float a){this.r=r;this.g=g;this.b=b;this.a=a;}
	public float getRed(){return r;}
	public float getGreen(){return g;}
	public float getBlue(){return b;}
	public float getAlpha(){return a;}
}
