// Stand-in for AndEngine (renderer-less, for the JVM host): repeated modifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends TimedModifier{
	private IEntityModifier m;
	private int count;
	private int n;

	public LoopEntityModifier(IEntityModifier m){this(m,-1);}
	public LoopEntityModifier(IEntityModifier m,int count){
		super(count<0?Float.POSITIVE_INFINITY:m.getDuration()*count,0,0,0,0,null,null);
		this.m=m;
		this.count=count;
	}
	protected float step(float sec,IEntity e){
		float u=0;
		while(!done()){
			float k=m.onUpdate(sec-u,e);
			u+=k;
			if(!m.isFinished()||++n==count)break;
			m.reset();
			if(k==0)break;
		}
		return u;
	}
	protected boolean done(){return n==count;}
	public void reset(){
		super.reset();
		n=0;
		m.reset();
	}
}
