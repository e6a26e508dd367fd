// Stand-in for AndEngine (renderer-less, for the JVM host): activity owning the engine.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class SimpleBaseGameActivity extends Activity{
	private Engine engine;

	protected abstract EngineOptions onCreateEngineOptions();
	protected abstract void onCreateResources();
	protected abstract Scene onCreateScene();

	/**
	 * Resources and scene are made at once in onCreate here; AndEngine does this later, once its
	 * render surface is created.
	 */
	protected void onCreate(Bundle b){
		super.onCreate(b);
		engine=new Engine(onCreateEngineOptions());
		View v=new View(this);
		v.setOnTouchListener((view,ev)->engine.onTouchEvent(ev));
		setContentView(v);
		onCreateResources();
		engine.setScene(onCreateScene());
	}
	protected void onResume(){super.onResume();engine.start();}
	protected void onPause(){super.onPause();engine.stop();}
	public Engine getEngine(){return engine;}
	public VertexBufferObjectManager getVertexBufferObjectManager(){return engine.getVertexBufferObjectManager();}
	public TextureManager getTextureManager(){return engine.getTextureManager();}
	public FontManager getFontManager(){return engine.getFontManager();}
}
