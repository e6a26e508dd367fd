// Stand-in for AndEngine (renderer-less, for the JVM host): engine options.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions{
	private Camera cam;

	public EngineOptions(boolean fullscreen,ScreenOrientation o,RatioResolutionPolicy p,Camera c){cam=c;}
	public Camera getCamera(){return cam;}
}
