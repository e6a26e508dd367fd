// Stand-in for AndEngine (renderer-less, for the JVM host): scene over the camera.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene{
}
