// Stand-in for AndEngine (renderer-less, for the JVM host): scale.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends TimedModifier{
	public ScaleModifier(float d,float fx,float tx,float fy,float ty){super(d,fx,tx,fy,ty,null,null);}
	public ScaleModifier(float d,float fx,float tx,float fy,float ty,IEntityModifierListener l){super(d,fx,tx,fy,ty,l,null);}
	protected void set(IEntity e,float a,float b){e.setScale(a,b);}
}
