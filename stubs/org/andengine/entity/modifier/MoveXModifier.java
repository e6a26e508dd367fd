// Stand-in for AndEngine (renderer-less, for the JVM host): move x.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveXModifier extends TimedModifier{
	public MoveXModifier(float d,float f,float t){super(d,f,t,0,0,null,null);}
	protected void set(IEntity e,float a,float b){e.setX(a);}
}
