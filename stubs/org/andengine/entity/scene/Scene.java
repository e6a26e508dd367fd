// Stand-in for AndEngine (renderer-less, for the JVM host): scene with background and touch listener.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity{
	private IBackground bg;
	private IOnSceneTouchListener tl;

	public Scene(){}
	public void setBackground(IBackground b){bg=b;}
	public IBackground getBackground(){return bg;}
	public void setOnSceneTouchListener(IOnSceneTouchListener l){tl=l;}
	public IOnSceneTouchListener getOnSceneTouchListener(){return tl;}
	public boolean onSceneTouchEvent(TouchEvent e){return tl!=null&&tl.onSceneTouchEvent(this,e);}
}
