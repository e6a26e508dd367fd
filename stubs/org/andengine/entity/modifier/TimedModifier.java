// Stand-in for AndEngine (renderer-less, for the JVM host): timing, ease, listeners.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

abstract class TimedModifier implements IEntityModifier{
	protected float dur,t;
	private float fa,ta,fb,tb;
	private IEaseFunction ease;
	private IEntityModifierListener l;
	private boolean started,fin;

	TimedModifier(float d,float fa,float ta,float fb,float tb,IEntityModifierListener l,IEaseFunction e){
		dur=d;this.fa=fa;this.ta=ta;this.fb=fb;this.tb=tb;
		ease=e==null?EaseLinear.getInstance():e;
		this.l=l;
	}
	public final float onUpdate(float sec,IEntity e){
		if(fin)return 0;
		if(!started){
			started=true;
			begin(e);
			if(l!=null)l.onModifierStarted(this,e);
		}
		float u=step(sec,e);
		if(done()){
			fin=true;
			if(l!=null)l.onModifierFinished(this,e);
		}
		return u;
	}
	protected void begin(IEntity e){}
	protected float step(float sec,IEntity e){
		float u=Math.min(sec,dur-t);
		t=sec>=dur-t?dur:t+sec;
		float p=t>=dur?1:ease.getPercentage(t,dur);
		set(e,fa+(ta-fa)*p,fb+(tb-fb)*p);
		return u;
	}
	protected boolean done(){return t>=dur;}
	protected void set(IEntity e,float a,float b){}
	public boolean isFinished(){return fin;}
	public void reset(){t=0;started=fin=false;}
	public float getDuration(){return dur;}
}
