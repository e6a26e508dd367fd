// Stand-in for AndEngine (renderer-less, for the JVM host): repeated modifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends TimedModifier{
	private IEntityModifier m;

	public LoopEntityModifier(IEntityModifier m){
		super(Float.POSITIVE_INFINITY,0,0,0,0,null,null);
		this.m=m;
	}
	protected float step(float sec,IEntity e){
		float u=0;
		while(true){
			float k=m.onUpdate(sec-u,e);
			u+=k;
			if(!m.isFinished())break;
			m.reset();
			if(k==0)break;
		}
		return u;
	}
	public void reset(){
		super.reset();
		m.reset();
	}
}
