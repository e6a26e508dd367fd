// Stand-in for AndEngine (renderer-less, for the JVM host): linear ease.
package org.andengine.util.modifier.ease;

public class EaseLinear implements IEaseFunction{
	private static final EaseLinear I=new EaseLinear();

	private EaseLinear(){}
	public static EaseLinear getInstance(){return I;}
	public float getPercentage(float e,float d){return e/d;}
}
