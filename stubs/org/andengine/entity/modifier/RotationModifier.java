// Stand-in for AndEngine (renderer-less, for the JVM host): rotation.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class RotationModifier extends TimedModifier{
	public RotationModifier(float d,float f,float t,IEaseFunction e){super(d,f,t,0,0,null,e);}
	protected void set(IEntity e,float a,float b){e.setRotation(a);}
}
