// Stand-in for AndEngine (renderer-less, for the JVM host): sine in-out ease.
package org.andengine.util.modifier.ease;

public class EaseSineInOut implements IEaseFunction{
	private static final EaseSineInOut I=new EaseSineInOut();

	private EaseSineInOut(){}
	public static EaseSineInOut getInstance(){return I;}
	public float getPercentage(float e,float d){return(float)(1-Math.cos(Math.PI*e/d))/2;}
}
