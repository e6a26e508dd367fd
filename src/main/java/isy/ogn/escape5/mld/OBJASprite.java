/*
 * Sprite and placement for one room object, built from an ObjectData. batchSprite uses the texture
 * named by the image, falling back to the object's name, and must run before setUpdate. setUpdate
 * shows the sprite only in its own room and hides it when the object's HIDE flag is on. For
 * objects listed in TILE1, it shows tile 1 when their flag is on and tile 0 otherwise.
 */
package isy.ogn.escape5.mld;

import aeParts.BaseScene;
import aeParts.Intint;
import aeParts.MultiSceneActivity;

import org.andengine.entity.sprite.AnimatedSprite;

//部屋に置くもののスプライト mypos.yは床からの高さ
public class OBJASprite {
	//フラグで2枚目の絵に変わるもの / フラグで消えるもの
	private static final String[][] TILE1={
		{"stairUp","ワイヤー解除"},{"p2stair","ワイヤー解除"},{"concent","充電器セット"},{"kasituki","加湿待ち"},
		{"window","加湿待ち"},{"nawabox","縄箱開け"},{"sekizo","宝石はめ"}};
	private static final String[][] HIDE={{"balloon","風船割り"}};

	private MultiSceneActivity ma;
	private ObjectData od;
	/**
	 * The room number compared with pd.nowRoom. It is 0 unless set from outside.
	 */
	public int myroom;
	public Intint mypos;
	public AnimatedSprite mysp;

	public OBJASprite(MultiSceneActivity pma,ObjectData pod){
		ma=pma;
		od=pod;
		mypos=new Intint(od.getX(),od.getY());
	}

	public void batchSprite(BaseScene bs){
		mysp=bs.getAnimatedSprite(od.getImage()!=null?od.getImage():od.getName());
	}

	public void setUpdate(){
		boolean v=myroom==ma.pd.nowRoom;
		for(String[] h:HIDE){
			if(h[0].equals(od.getName())&&ma.pd.isFlagOn(h[1]))v=false;
		}
		mysp.setVisible(v);
		for(String[] t:TILE1){
			if(t[0].equals(od.getName()))mysp.setCurrentTileIndex(ma.pd.isFlagOn(t[1])?1:0);
		}
	}

	public EventData getEvent(MultiSceneActivity pma){
		return od.getEvent(pma);
	}
}
