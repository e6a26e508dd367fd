// Stand-in for AndEngine (renderer-less, for the JVM host): frame loop on the main Looper, touch mapping.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine{
	private Camera cam;
	private TextureManager tm=new TextureManager();
	private FontManager fm=new FontManager();
	private VertexBufferObjectManager vm=new VertexBufferObjectManager();
	private Handler h=new Handler(Looper.getMainLooper());
	private Scene scene;
	private boolean run;
	private long last;
	/**
	 * Frames are posted on the main Looper every 16 ms, unlike AndEngine, which drives updates
	 * from its own update thread.
	 */
	private Runnable frame=new Runnable(){
		public void run(){
			long t=SystemClock.uptimeMillis();
			float s=(t-last)/1000f;
			last=t;
			onUpdate(s);
			if(run)h.postDelayed(this,16);
		}
	};

	public Engine(EngineOptions o){cam=o.getCamera();}
	public void setScene(Scene s){scene=s;}
	public Scene getScene(){return scene;}
	public TextureManager getTextureManager(){return tm;}
	public FontManager getFontManager(){return fm;}
	public VertexBufferObjectManager getVertexBufferObjectManager(){return vm;}
	public void start(){
		if(run)return;
		run=true;
		last=SystemClock.uptimeMillis();
		h.postDelayed(frame,16);
	}
	public void stop(){
		run=false;
		h.removeCallbacks(frame);
	}
	public void onUpdate(float sec){
		if(scene!=null)scene.onUpdate(sec);
		cam.onUpdate(sec);
	}
	public boolean onTouchEvent(MotionEvent ev){
		if(scene!=null)scene.onSceneTouchEvent(TouchEvent.obtain(cam.getXMin()+ev.getX(),cam.getYMin()+ev.getY(),ev.getActionMasked()));
		return true;
	}
}
