// Stand-in for AndEngine (renderer-less, for the JVM host): scene touch listener.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface IOnSceneTouchListener{
	boolean onSceneTouchEvent(Scene s,TouchEvent e);
}
