/*
 * Builds the title screen and routes the player to a new game, a continued game or the extra
 * screen. prepare stacks three buttons over a sprite background and shows the continue button only
 * when pd.isOpeningEnd is set. A touch down marks a button, and a release or cancel asks each
 * button in turn whether it fired. At most one button acts per release: it plays the decide sound
 * and calls ShiftTo, which fades to black and then hands the next scene to the activity's loading
 * scene. The back key calls getma().GameFinish().
 */
package isy.ogn.escape5.mld;

import aeParts.BTTextSprite;
import aeParts.BaseScene;
import aeParts.MultiSceneActivity;
import aeParts.SOUNDS;
import aeParts.SPUtil;
import aeParts.TextureCode;

import android.view.KeyEvent;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

public class TitleScene extends BaseScene {

	private enum PHASE {
		MOVING,
		MAIN
	}
	/**
	 * Touches are handled only in MAIN. ShiftTo switches to MOVING and nothing in this class
	 * switches back, so the scene ignores touches from then until it is released.
	 */
	private PHASE phase;

	private BTTextSprite bt_start,bt_continue,bt_extra;

	public TitleScene(MultiSceneActivity baseActivity) {
		super(baseActivity);
		// Plain black shows until prepare swaps in the title sprite.
		setBackground(new Background(0,0,0));
	}

	@Override
	public void prepare() {
		phase=PHASE.MAIN;

		// The texture name comes from TXS, the same enum plusLoadContents queues in arTR.
		setBackground(new SpriteBackground(getSprite(TXS.TITLEBACK.getName())));

		bt_start=getBTTextSprite_C(TXS.BT_COMMON.getName(),gd.font_22,false);
		bt_start.setText("はじめから");
		bt_continue=getBTTextSprite_C(TXS.BT_COMMON.getName(),gd.font_22,false);
		bt_continue.setText("つづきから");
		bt_extra=getBTTextSprite_C(TXS.BT_COMMON.getName(),gd.font_22,false);
		bt_extra.setText("おまけ");
		BTTextSprite[] bts={bt_start,bt_continue,bt_extra};
		for(int i=0;i<bts.length;i++){
			// Each button is centred on x=400, with tops 85 apart: 220, 305 and 390. The tests tap
			// (400,255), (400,340) and (400,425) to hit start, continue and extra.
			bts[i].setPosition(400-bts[i].getWidth()/2,220+i*85);
			attachChild(bts[i]);
		}
		//続きは保存された進行があるときだけ(リザルトでresetDataされるまで)
		bt_continue.setVisible(pd.isOpeningEnd);
	}

	@Override
	public void plusLoadContents() {
		// Each TXS constant is queued with its name and its asset path, so a new texture only
		// needs a new constant.
		for(int i=0;i<TXS.values().length;i++){
			arTR.add(new TextureCode(TXS.values()[i].getName(),TXS.values()[i].getCode()));
		}
	}

	@Override
	public void plusEndSceneRelease() {
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
		// Only the key-down of back acts. The method returns false for every key, this one
		// included.
		if(e.getAction()==KeyEvent.ACTION_DOWN){
			if(e.getKeyCode()==KeyEvent.KEYCODE_BACK){
				getma().GameFinish();
			}
		}
		return false;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		batchDetLoop();
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pte) {
		// pos is updated before the phase check, so it follows the finger even while the fade
		// runs.
		pos.x=pte.getX();
		pos.y=pte.getY();

		if(phase!=PHASE.MAIN)return false;
		// Press and release are split: checkTouch on down, then checkRelease on up or cancel
		// decides which button fires.
		if(pte.getAction()==TouchEvent.ACTION_DOWN){
			bt_start.checkTouch();
			bt_continue.checkTouch();
			bt_extra.checkTouch();
		}else if(pte.getAction()==TouchEvent.ACTION_UP
				|| pte.getAction()==TouchEvent.ACTION_CANCEL){
			if(bt_start.checkRelease()){
				gd.pse(SOUNDS.DECIDE);
				//はじめから
				pd.resetData();
				// resetData wipes the old progress first, then onGame is set and written to
				// preferences under "onGame" before the scene changes.
				pd.onGame=true;
				SPUtil.getInstance(getma()).save_common(pd.onGame,"onGame");
				ShiftTo(new MainScene(getma()));
			}else if(bt_continue.checkRelease()){
				gd.pse(SOUNDS.DECIDE);
				ShiftTo(new MainScene(getma()));
			}else if(bt_extra.checkRelease()){
				gd.pse(SOUNDS.DECIDE);
				ShiftTo(new ExtraScene(getma()));
			}
			// lastbt is cleared after every release or cancel, whether or not a button fired.
			lastbt=null;
		}
		return false;
	}

	private void ShiftTo(final BaseScene next){
		// The phase is set before the 0.4 s fade starts, so a second tap during the fade cannot
		// start a second switch.
		phase=PHASE.MOVING;
		setFadeOut(0.4f, Color.BLACK, new IEntityModifierListener(){
			@Override public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
				// The listener releases this scene only when the fade has finished, then passes
				// next to CallLoadingScene with true.
				EndSceneRelease();
				getma().CallLoadingScene(next,true);
			}});
	}

	/**
	 * Each constant pairs the name the scene looks sprites up by with the asset path it is loaded
	 * from.
	 */
	private enum TXS{
		BT_COMMON{
			@Override
			public String getName() {
				return "bt_common";
			}
			@Override
			public String getCode() {
				return "common/bt_common";
			}
		},
		TITLEBACK{
			@Override
			public String getName() {
				return "titleback";
			}
			@Override
			public String getCode() {
				return "common/titleback";
			}
		};
		public abstract String getName();
		public abstract String getCode();
	}
}
