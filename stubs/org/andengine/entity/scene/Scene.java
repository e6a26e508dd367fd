// Stand-in for AndEngine (renderer-less, for the JVM host): scene with background and touch listener.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity{
	private IOnSceneTouchListener tl;

	public void setBackground(IBackground b){}
	public void setOnSceneTouchListener(IOnSceneTouchListener l){tl=l;}
	public boolean onSceneTouchEvent(TouchEvent e){return tl!=null&&tl.onSceneTouchEvent(this,e);}
}
