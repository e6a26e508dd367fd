// Stand-in for AndEngine (renderer-less, for the JVM host): camera kept inside bounds.
package org.andengine.engine.camera;

public class BoundCamera extends Camera{
	private float x0,y0,x1,y1;
	private boolean on;

	public BoundCamera(float x,float y,float w,float h){super(x,y,w,h);}
	public void setBounds(float xMin,float yMin,float xMax,float yMax){x0=xMin;y0=yMin;x1=xMax;y1=yMax;}
	public void setBoundsEnabled(boolean b){on=b;}
	public void setCenter(float cx,float cy){
		if(on){cx=clamp(cx,x0,x1,getWidth());cy=clamp(cy,y0,y1,getHeight());}
		super.setCenter(cx,cy);
	}
	private static float clamp(float c,float a,float b,float s){
		return b-a<s?(a+b)/2:Math.max(a+s/2,Math.min(b-s/2,c));
	}
}
