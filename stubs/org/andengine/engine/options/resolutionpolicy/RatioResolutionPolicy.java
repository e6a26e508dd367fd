// Stand-in for AndEngine (renderer-less, for the JVM host): resolution policy.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy{
	public RatioResolutionPolicy(float w,float h){}
}
