// Stand-in for AndEngine (renderer-less, for the JVM host): back-out ease.
package org.andengine.util.modifier.ease;

public class EaseBackOut implements IEaseFunction{
	private static final EaseBackOut I=new EaseBackOut();

	private EaseBackOut(){}
	public static EaseBackOut getInstance(){return I;}
	public float getPercentage(float e,float d){
		float p=e/d-1;
		return p*p*(2.70158f*p+1.70158f)+1;
	}
}
