// Stand-in for AndEngine (renderer-less, for the JVM host): view with chase entity and HUD.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

public class Camera{
	private float x,y,w,h;
	private IEntity chase;
	private HUD hud;

	public Camera(float x,float y,float w,float h){
		this.x=x;this.y=y;this.w=w;this.h=h;
	}
	public float getCenterX(){return x+w/2;}
	public float getCenterY(){return y+h/2;}
	public void setCenter(float cx,float cy){x=cx-w/2;y=cy-h/2;}
	public float getXMin(){return x;}
	public float getYMin(){return y;}
	public float getWidth(){return w;}
	public float getHeight(){return h;}
	public void setChaseEntity(IEntity e){chase=e;}
	public void updateChaseEntity(){
		if(chase==null)return;
		float sx=0,sy=0;
		// Centres on summed positions of the entity and parents, not its scene centre as AndEngine
		// does.
		for(IEntity e=chase;e!=null;e=e.getParent()){sx+=e.getX();sy+=e.getY();}
		setCenter(sx,sy);
	}
	public void setHUD(HUD h){hud=h;}
	public HUD getHUD(){return hud;}
	public void onUpdate(float sec){
		updateChaseEntity();
		if(hud!=null)hud.onUpdate(sec);
	}
}
