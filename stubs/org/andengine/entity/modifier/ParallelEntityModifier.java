// Stand-in for AndEngine (renderer-less, for the JVM host): modifiers together.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends TimedModifier{
	private IEntityModifier[] ms;

	public ParallelEntityModifier(IEntityModifier... m){
		super(0,0,0,0,0,null,null);
		ms=m;
		for(IEntityModifier c:m)dur=Math.max(dur,c.getDuration());
	}
	protected float step(float sec,IEntity e){
		float u=0;
		for(IEntityModifier c:ms)u=Math.max(u,c.onUpdate(sec,e));
		return u;
	}
	protected boolean done(){
		for(IEntityModifier c:ms)if(!c.isFinished())return false;
		return true;
	}
	public void reset(){
		super.reset();
		for(IEntityModifier c:ms)c.reset();
	}
}
