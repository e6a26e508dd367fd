/*
 * Tests whether bs.pos lies inside e. It walks e and its parents up to a Scene, summing their
 * positions to get the absolute top-left corner, and fails if any of them is hidden. For HUD
 * entities, pos is first shifted by the camera offset. For example, with the camera centre at
 * (600,240), px drops by 200.
 */
package aeParts;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;

//当たり判定 bs.posがエンティティ上にあるか(HUD上はカメラ座標、子は親の位置を足す)
public class Col {
	public static boolean hitcheck(BaseScene bs,IEntity e){
		float x=0,y=0;
		IEntity t=e;
		while(t!=null&&!(t instanceof Scene)){
			if(!t.isVisible())return false;
			x+=t.getX();
			y+=t.getY();
			t=t.getParent();
		}
		float px=bs.pos.x;
		float py=bs.pos.y;
		if(t instanceof HUD){
			px-=bs.mycam.getCenterX()-400;
			py-=bs.mycam.getCenterY()-240;
		}
		return px>=x&&px<=x+e.getWidth()&&py>=y&&py<=y+e.getHeight();
	}
}
