/*
 * Base class for the Robolectric game tests. It starts MainActivity, drives the paused main Looper
 * in virtual time, and sends screen-coordinate touches to the game surface. The helpers build on
 * each other: touch sends one event, tap is a down and an up with short idles, and tapAndWait adds
 * 2 s for a scene change. newGame and continueAt use these to reach MainScene from the title.
 * field reads private state by reflection, and texts and shows search the visible Text entities.
 */
package isy.ogn.escape5.mld;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import aeParts.SPUtil;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

//MainActivityを起動し、画面(カメラ)座標のタッチと時間で操作する
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected ActivityController<MainActivity> ac;
	protected MainActivity ma;

	protected void start(){
		ac=Robolectric.buildActivity(MainActivity.class).setup();
		ma=ac.get();
		idle(1);
	}

	protected void restart(){
		ac.pause().stop().destroy();
		start();
	}

	protected void idle(double sec){
		// idleFor moves the main Looper clock forward and runs everything posted in that span,
		// including the engine's 16 ms frames, so idle(1) runs about 62 frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long)(sec*1000)));
	}

	protected View surface(){
		// The game surface is expected to be the content view's first child. Views added later
		// with addContentView, such as ad labels, come after it.
		return ((ViewGroup)ma.findViewById(android.R.id.content)).getChildAt(0);
	}

	protected void touch(int action,float x,float y){
		long t=SystemClock.uptimeMillis();
		// Coordinates are surface pixels. The engine adds the camera offset to them.
		MotionEvent ev=MotionEvent.obtain(t,t,action,x,y,0);
		surface().dispatchTouchEvent(ev);
		ev.recycle();
	}

	protected void tap(float x,float y){
		touch(MotionEvent.ACTION_DOWN,x,y);
		idle(0.05);
		touch(MotionEvent.ACTION_UP,x,y);
		idle(0.05);
	}

	//タップしてから画面の切り替えを待つ
	protected void tapAndWait(float x,float y){
		tap(x,y);
		idle(2);
	}

	//はじめから 黒からのフェードが終わるまで
	protected void newGame(){
		start();
		// y=255 falls inside the first title button, "はじめから", which starts at y=220.
		tapAndWait(400,255);
		idle(2);
	}

	//保存データから続ける(エリア、部屋、位置、フラグ)
	protected void continueAt(int area,int room,int px,ENUM_FLAGS... flags){
		// This is written to preferences before start, so the new activity's title shows "つづきから".
		// Area, room and px are then set on the loaded pd before continue is tapped at y=340.
		SPUtil.getInstance(RuntimeEnvironment.getApplication()).save_common(true,"isOpeningEnd");
		start();
		ma.pd.nowArea=area;
		ma.pd.nowRoom=room;
		ma.pd.px=px;
		for(ENUM_FLAGS f:flags)ma.pd.setFlag(f,true);
		tapAndWait(400,340);
	}

	protected void give(String item,boolean hold){
		ma.pd.addItem(ma.gd.getItemId(item));
		// A new item goes to the end of pocket, so pocket.length-1 selects the one just given.
		if(hold)ma.pd.setHand(ma.pd.pocket.length-1);
	}

	//画面の端を押し続けて歩く
	protected void walkTo(int target){
		// Holding a touch near the left edge (50) or the right edge (750) walks that way.
		float x=target>ma.pd.px?750:50;
		touch(MotionEvent.ACTION_DOWN,x,100);
		// The loop stops once px is within 3 of the target, or after 2000 frames of 16 ms (about
		// 32 s) if a wall stops the player first.
		for(int i=0;i<2000&&Math.abs(ma.pd.px-target)>3;i++)idle(0.016);
		touch(MotionEvent.ACTION_UP,x,100);
		idle(0.1);
	}

	protected void tapPlayer(){
		// Converts the player's world x into a screen x by subtracting the camera's left edge.
		tap(ma.pd.px-ma.getCamera().getXMin(),300);
	}

	//会話をn回進める
	protected void advance(int n){
		// Each tap at (400,100) moves the dialog on by one line.
		for(int i=0;i<n;i++)tap(400,100);
		idle(0.1);
	}

	@SuppressWarnings("unchecked")
	protected <T> T field(Object o,String name){
		// getDeclaredField does not see fields declared in superclasses, so each class up the
		// chain is tried. If none has the field, it throws AssertionError with the field name.
		for(Class<?> c=o.getClass();c!=null;c=c.getSuperclass()){
			try {
				Field f=c.getDeclaredField(name);
				f.setAccessible(true);
				return (T)f.get(o);
			} catch (ReflectiveOperationException e) {
			}
		}
		throw new AssertionError(name);
	}

	protected void back(){
		ma.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_BACK));
	}

	protected Scene scene(){
		return ma.getEngine().getScene();
	}

	//今見えている文字(シーンとHUD)
	protected List<String> texts(){
		List<String> r=new ArrayList<String>();
		collect(scene(),r);
		collect(ma.getCamera().getHUD(),r);
		return r;
	}
	private void collect(IEntity e,List<String> r){
		// An invisible entity hides its whole subtree, so its children are skipped too.
		if(e==null||!e.isVisible())return;
		if(e instanceof Text)r.add(((Text)e).getText().toString());
		for(int i=0;i<e.getChildCount();i++)collect(e.getChildByIndex(i),r);
	}
	protected boolean shows(String s){
		// This is a substring match, so only part of a line has to be given.
		for(String t:texts())if(t.contains(s))return true;
		return false;
	}
}
