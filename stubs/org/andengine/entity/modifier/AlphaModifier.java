// Stand-in for AndEngine (renderer-less, for the JVM host): alpha.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends TimedModifier{
	public AlphaModifier(float d,float f,float t,IEntityModifierListener l){super(d,f,t,0,0,l,null);}
	protected void set(IEntity e,float a,float b){e.setAlpha(a);}
}
