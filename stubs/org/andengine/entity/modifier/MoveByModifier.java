// Stand-in for AndEngine (renderer-less, for the JVM host): move by an offset.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveByModifier extends TimedModifier{
	private float x0,y0;

	public MoveByModifier(float d,float dx,float dy){super(d,0,dx,0,dy,null,null);}
	protected void begin(IEntity e){x0=e.getX();y0=e.getY();}
	protected void set(IEntity e,float a,float b){e.setPosition(x0+a,y0+b);}
}
