// Stand-in for AndEngine (renderer-less, for the JVM host): delay.
package org.andengine.entity.modifier;

public class DelayModifier extends TimedModifier{
	public DelayModifier(float d){super(d,0,0,0,0,null,null);}
}
