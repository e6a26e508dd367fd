// Stand-in for AndEngine (renderer-less, for the JVM host): ease.
package org.andengine.util.modifier.ease;

public interface IEaseFunction{
	float getPercentage(float elapsed,float duration);
}
