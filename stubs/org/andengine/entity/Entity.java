// Stand-in for AndEngine (renderer-less, for the JVM host): entity tree node with modifiers.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

public class Entity implements IEntity{
	private float x,y,r=1,a=1,rot;
	protected float w,h;
	private boolean vis=true;
	private int z;
	private Entity parent;
	private List<IEntity> kids=new ArrayList<>();
	private List<IEntityModifier> mods=new ArrayList<>();

	public Entity(){}
	public Entity(float x,float y){this.x=x;this.y=y;}
	public float getX(){return x;}
	public float getY(){return y;}
	public void setX(float x){this.x=x;}
	public void setY(float y){this.y=y;}
	public void setPosition(float x,float y){this.x=x;this.y=y;}
	public float getWidth(){return w;}
	public float getHeight(){return h;}
	public boolean isVisible(){return vis;}
	public void setVisible(boolean v){vis=v;}
	public float getAlpha(){return a;}
	public void setAlpha(float a){this.a=a;}
	/**
	 * Only red is kept in this stub; AndEngine's Entity stores all three channels.
	 */
	public void setColor(float r,float g,float b){this.r=r;}
	public void setColor(Color c){setColor(c.getRed(),c.getGreen(),c.getBlue());a=c.getAlpha();}
	public float getRed(){return r;}
	public int getZIndex(){return z;}
	public void setZIndex(int z){this.z=z;}
	public void sortChildren(){kids.sort(Comparator.comparingInt(IEntity::getZIndex));}
	public IEntity getParent(){return parent;}
	public boolean hasParent(){return parent!=null;}
	public void attachChild(IEntity c){
		if(c.hasParent())throw new IllegalStateException("has a parent");
		kids.add(c);
		((Entity)c).parent=this;
	}
	public boolean detachChild(IEntity c){
		if(!kids.remove(c))return false;
		((Entity)c).parent=null;
		return true;
	}
	public void detachSelf(){if(parent!=null)parent.detachChild(this);}
	public void detachChildren(){
		for(IEntity c:kids)((Entity)c).parent=null;
		kids.clear();
	}
	public int getChildCount(){return kids.size();}
	public IEntity getChildByIndex(int i){return kids.get(i);}
	public float getRotation(){return rot;}
	public void setRotation(float r){rot=r;}
	/**
	 * This stub ignores rotation centre and scale, while AndEngine's Entity stores them for
	 * drawing.
	 */
	public void setRotationCenter(float x,float y){}
	public void setScale(float s){}
	public void setScale(float sx,float sy){}
	public void registerEntityModifier(IEntityModifier m){mods.add(m);}
	public void clearEntityModifiers(){mods.clear();}
	public void onUpdate(float sec){onManagedUpdate(sec);}
	protected void onManagedUpdate(float sec){
		for(IEntityModifier m:new ArrayList<>(mods)){
			if(!mods.contains(m))continue;
			m.onUpdate(sec,this);
			if(m.isFinished())mods.remove(m);
		}
		for(IEntity c:new ArrayList<>(kids))c.onUpdate(sec);
	}
}
