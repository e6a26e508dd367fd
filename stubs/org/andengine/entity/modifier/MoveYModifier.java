// Stand-in for AndEngine (renderer-less, for the JVM host): move y.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends TimedModifier{
	public MoveYModifier(float d,float f,float t,IEaseFunction e){super(d,f,t,0,0,null,e);}
	protected void set(IEntity e,float a,float b){e.setY(a);}
}
