// Stand-in for AndEngine (renderer-less, for the JVM host): sprite background.
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground extends Background{
	public SpriteBackground(Sprite s){super(0,0,0);}
}
