// Stand-in for AndEngine (renderer-less, for the JVM host): touch in scene coordinates.
package org.andengine.input.touch;

public class TouchEvent{
	public static final int ACTION_DOWN=0,ACTION_UP=1,ACTION_MOVE=2,ACTION_CANCEL=3;
	private float x,y;
	private int action;

	private TouchEvent(float x,float y,int a){this.x=x;this.y=y;action=a;}
	public static TouchEvent obtain(float x,float y,int action){return new TouchEvent(x,y,action);}
	public float getX(){return x;}
	public float getY(){return y;}
	public int getAction(){return action;}
}
