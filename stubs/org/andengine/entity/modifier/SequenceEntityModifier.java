// Stand-in for AndEngine (renderer-less, for the JVM host): modifiers in turn.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends TimedModifier{
	private IEntityModifier[] ms;
	private int i;

	public SequenceEntityModifier(IEntityModifier... m){
		super(0,0,0,0,0,null,null);
		ms=m;
		for(IEntityModifier c:m)dur+=c.getDuration();
	}
	protected float step(float sec,IEntity e){
		float u=0;
		while(i<ms.length){
			u+=ms[i].onUpdate(sec-u,e);
			if(!ms[i].isFinished())break;
			i++;
		}
		return u;
	}
	protected boolean done(){return i>=ms.length;}
	public void reset(){
		super.reset();
		i=0;
		for(IEntityModifier c:ms)c.reset();
	}
}
