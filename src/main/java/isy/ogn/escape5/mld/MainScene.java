/*
 * Runs the main exploration screen of an area: a player figure walks left and right across a room
 * wider than the 800x480 view, the camera chases it, and tapping the figure opens a talk event for
 * the object it stands in front of. plusLoadContents reads the area data, builds an object sprite
 * for every room of the area and queues only the textures that the TXS and TLTXS entries ask for.
 * prepare then builds sprites from those textures and relies on the objs list and width that
 * plusLoadContents left behind. The phase value decides, for each frame and each touch, which part
 * acts: walking, the item or system menu, a talk, or a fade. Other objects reach this scene
 * through flags on gd, which onManagedUpdate polls and clears, and position and play time are
 * saved through SPUtil on room, area and scene changes.
 */
package isy.ogn.escape5.mld;

import aeParts.BTTextSprite;
import aeParts.BaseScene;
import aeParts.DefineAnimatedSpriteBase;
import aeParts.Intint;
import aeParts.MultiSceneActivity;
import aeParts.SOUNDS;
import aeParts.SPUtil;
import aeParts.TextureCode;

import android.view.KeyEvent;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.andengine.util.modifier.ease.EaseSineInOut;

public class MainScene extends BaseScene{
//Main
	private enum PHASE{WAIT,MOVING,MAIN,ITEMMENU,SYSTEMMENU,CHECKING,OPENING}
	/**
	 * Gates both onManagedUpdate and onSceneTouchEvent; MAIN is the only phase that walks, and
	 * MOVING freezes per-frame work until a fade hands control back.
	 */
	private PHASE phase;
	
	/**
	 * Holds back and back_extra as scrolling layers and rect_underSpace as a still layer; its
	 * parallax value is set from px while walking and in updateObjs.
	 */
	private ParallaxBackground plb;
	
	/**
	 * back_extra is only created in areas 0 and 2 and stays null elsewhere; updateObjs swaps it
	 * with back for one room in each of those areas.
	 */
	private Sprite back,back_extra;
	
	/**
	 * Fills the strip from the bottom of the back image down to y 480, behind the HUD controls.
	 */
	private Rectangle rect_underSpace;
	
	private BTTextSprite bt_item;
	private BTTextSprite bt_menu;
	
	/**
	 * Item sprite, its name text and the slot frame that show what pd.hand currently points at;
	 * updateHandItem keeps them in step.
	 */
	private AnimatedSprite ui_hand_item;
	private Text ui_hand_name;
	private Sprite ui_hand_sl;
	
	/**
	 * World x of the player's centre; kept equal to pd.px while walking so the save holds the
	 * latest position.
	 */
	private float px;
	
	/**
	 * rect_black covers the HUD during room changes; rect_opBlack covers it once, for the opening
	 * fade.
	 */
	private Rectangle rect_black;
	private Rectangle rect_opBlack;
	
	/**
	 * Width of the current room in world pixels, read from the area data; sets camera bounds, wall
	 * positions and the walking limits.
	 */
	private int width;
	/**
	 * Touches with y below this value count as the playfield and the rest as the button bar;
	 * object sprites are also stood on this line.
	 */
	private final int floorHeight=368;
	
	/**
	 * Wall thickness; it also scales the touch zones, since side*10 is 200 and side*30 is 600
	 * screen pixels.
	 */
	private final int side=20;
	/**
	 * Visible walls at each room edge, at x 0 and at width-side.
	 */
	private Rectangle[] rect_side = new Rectangle[2];
	/**
	 * 200-pixel black blocks placed just outside 0 and width, so the area beyond a room edge shows
	 * black.
	 */
	private Rectangle[] rect_void = new Rectangle[2];
	
	/**
	 * Every object of every room in the area, each tagged with its room index; only those whose
	 * myroom equals pd.nowRoom are hit-tested.
	 */
	private ArrayList<OBJASprite> objs;
	
	//Player;
	private Entity et_player;
	
	private AnimatedSprite sp_akoto_body;
	private AnimatedSprite sp_akoto_leg;
	private Sprite sp_akoto_hair;
	
	/**
	 * Walking step in world pixels per frame.
	 */
	private float spd;
	/**
	 * onl and onr are the walking flags set by touch; onHair turns true once the hair's return
	 * swing has been started for the current stop, so it is registered only once.
	 */
	private boolean onHair,onl,onr;
	private boolean isRight;
	/**
	 * Per-frame hair rotation step while walking; it shrinks by 0.015 each walking frame and is
	 * reset to 0.75 when the walk stops.
	 */
	private float hrota;
	
	//SystemMenu
	private SystemMenuClass smc;
	
	//ItemMenu
	private ItemMenuClass imc;
	
	//Talk
	private TalkClass tc;
	
	//touch
	private boolean oneTouch=false;
	
	/**
	 * White background until prepare replaces it with the parallax background.
	 */
	public MainScene(MultiSceneActivity baseActivity) {
		super(baseActivity);
		setBackground(new Background(1.0f,1.0f,1.0f));
	}
	
	/**
	 * Builds every scene entity from the textures queued in plusLoadContents, so it must run after
	 * that method has filled objs and width.
	 */
	@Override
	public void prepare() {
		print("/////MAIN START/////");
		
		// Default phase; it is overridden with OPENING below when the opening has not been seen
		// yet.
		phase=PHASE.MAIN;
		
		//Back
		plb=new ParallaxBackground(0, 0, 0);
		
		back=getSprite(TXS.BACK.getName());
		// back_extra is fetched only for areas 0 and 2, matching the isLoad rules of BACK_BATH and
		// BACK_SINSHOKU; it starts hidden until updateObjs shows it.
		if(pd.nowArea==2){
			back_extra=getSprite(TXS.BACK_SINSHOKU.getName());
			back_extra.setVisible(false);
		}else if(pd.nowArea==0){
			back_extra=getSprite(TXS.BACK_BATH.getName());
			back_extra.setVisible(false);
		}
		
		// Sized from the back image, so the strip always runs from its bottom edge to y 480.
		rect_underSpace=new Rectangle(0,back.getHeight(),800,480-back.getHeight(),getma().getVertexBufferObjectManager());
		rect_underSpace.setColor(0.2f,0.2f, 0.2f);
		
		plb.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-1.0f, back));
		if(back_extra!=null)plb.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-1.0f, back_extra));
		
		// A factor of 0 keeps the strip fixed while the two layers with factor -1 scroll with
		// setParallaxValue.
		plb.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, rect_underSpace));
		setBackground(plb);
		
		//side
		for(int i=0;i<2;i++){
			// Both walls are built at x 0 and then moved; with width 1200 the right wall sits at x
			// 1180.
			rect_side[i]=new Rectangle(0,0,side,back.getHeight(),getma().getVertexBufferObjectManager());
			rect_side[i].setColor(0.5f, 0.4f, 0.3f);
			attachChild(rect_side[i]);
		}
		rect_side[0].setX(0);
		rect_side[1].setX(width-side);
		
		//void
		for(int i=0;i<2;i++){
			// With width 1200 the blocks cover x -200..0 and 1200..1400.
			rect_void[i]=new Rectangle(0,0,200,back.getHeight(),getma().getVertexBufferObjectManager());
			rect_void[i].setColor(0,0,0);
			attachChild(rect_void[i]);
		}
		rect_void[0].setX(-rect_void[0].getWidth());
		rect_void[1].setX(width);
		
		///ontouch
		onr=false;
		onl=false;
		onHair=false;
		hrota=1;
		
		//Player
		px=pd.px;
		spd=5;
		isRight=false;
		// Container for the three body parts; each part is shifted left by half its width, so the
		// container's x (px) is the figure's centre and the body hit test can use px plus or minus
		// half the body width.
		et_player=new Entity();
		// Z 20 keeps the figure above the object sprites, which get z 10.
		et_player.setZIndex(20);
		et_player.setPosition(px, 188);
		attachChild(et_player);
		
		sp_akoto_hair=getSprite(TXS.SP_AKOTO_HAIR.getName());
		sp_akoto_hair.setX(-sp_akoto_hair.getWidth()/2);
		sp_akoto_hair.setZIndex(21);
		et_player.attachChild(sp_akoto_hair);
		// The hair swings around a point 30 pixels from its top, centred horizontally.
		sp_akoto_hair.setRotationCenter(sp_akoto_hair.getWidth()/2, 30);
		
		sp_akoto_leg=getAnimatedSprite(TLTXS.SP_AKOTO_LEG.getDas().mytc.name);
		sp_akoto_leg.setX(-sp_akoto_leg.getWidth()/2);
		sp_akoto_leg.setZIndex(22);
		et_player.attachChild(sp_akoto_leg);
		// Loops leg frames 0 to 2, 300 ms each.
		sp_akoto_leg.animate(new long[]{300,300,300},0,2,true);
	
		sp_akoto_body=getAnimatedSprite(TLTXS.SP_AKOTO_BODY.getDas().mytc.name);
		sp_akoto_body.setX(-sp_akoto_body.getWidth()/2);
		sp_akoto_body.setZIndex(23);
		et_player.attachChild(sp_akoto_body);
		
		// Bobs the figure between y 188 and 168 forever over 2 seconds; it only moves Y, so the
		// setX calls while walking do not fight it.
		et_player.registerEntityModifier(
				new LoopEntityModifier(
						new SequenceEntityModifier(
								new MoveYModifier(1.0f, et_player.getY(), et_player.getY()-20,EaseSineInOut.getInstance()),
								new MoveYModifier(1.0f, et_player.getY()-20, et_player.getY(),EaseSineInOut.getInstance())
							)
						)
				);
		
		
		//OBJECTS
		for(int i=0;i<objs.size();i++){
			OBJASprite tobj=objs.get(i);
			tobj.batchSprite(this);
			tobj.mysp.setPosition(tobj.mypos.x,floorHeight-tobj.mypos.y-tobj.mysp.getHeight());
			tobj.mysp.setZIndex(10);
			attachChild(tobj.mysp);
		}
		// Applies per-room visibility and the background choice before the first frame; the
		// sortChildren call after it then brings the z values into effect.
		updateObjs();
		sortChildren();//これをしないといつまでも黒塗りで隠れる
		
		//ButtonsUI
		bt_item=getBTTextSprite_C(TXS.BT_DEFAULT.getName(),gd.font_22,false);
		bt_item.setPosition(500,470-bt_item.getHeight());
		bt_item.setText("アイテム");
		myhud.attachChild(bt_item);
		
		bt_menu=getBTTextSprite_C(TXS.BT_DEFAULT.getName(),gd.font_22,false);
		bt_menu.setPosition(650,470-bt_menu.getHeight());
		bt_menu.setText("メニュー");
		myhud.attachChild(bt_menu);
		
		//HandItem
		ui_hand_sl=getSprite(TXS.UI_ITEM.getName());
		ui_hand_sl.setPosition(0, 480-ui_hand_sl.getHeight());
		myhud.attachChild(ui_hand_sl);
		
		// Starts hidden; updateHandItem shows it when pd.hand is not -1.
		ui_hand_item=getAnimatedSprite(TLTXS.ITEMS.getDas().mytc.name);
		ui_hand_item.setPosition(20,floorHeight-8);
		ui_hand_item.setVisible(false);
		myhud.attachChild(ui_hand_item);
		
		ui_hand_name=getTEXT_C(gd.font_22, 20);
		ui_hand_name.setText("");
		ui_hand_name.setVisible(false);
		myhud.attachChild(ui_hand_name);
		// Must come after the hand sprites and text above exist, since it reads and animates them.
		updateHandItem();
		
		//RoomChange Black Rect
		rect_black=new Rectangle(0,0,800,480,getma().getVertexBufferObjectManager());
		rect_black.setColor(0,0,0);
		rect_black.setVisible(false);
		rect_black.setAlpha(0.0f);
		rect_black.setZIndex(100);
		myhud.attachChild(rect_black);
		
		//EventBase
		tc=new TalkClass(this,50);
		imc=new ItemMenuClass(this,40,tc);
		smc=new SystemMenuClass(this,40,tc);
		
		// Starts opaque over everything; it is hidden at once when the opening was already seen.
		rect_opBlack=new Rectangle(0,0,800,480,getma().getVertexBufferObjectManager());
		rect_opBlack.setColor(0,0,0);
		myhud.attachChild(rect_opBlack);
		if(pd.isOpeningEnd){
			rect_opBlack.setVisible(false);
		}else{
			// While the 2-second fade runs, the body holds tile 3 and phase OPENING matches no
			// touch branch, so neither walking nor buttons respond.
			sp_akoto_body.stopAnimation();
			sp_akoto_body.setCurrentTileIndex(3);
			phase=PHASE.OPENING;
			rect_opBlack.registerEntityModifier(
					new AlphaModifier(2.0f, 1.0f, 0.0f, new IEntityModifier.IEntityModifierListener() {
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
		
						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							pItem.setVisible(false);
							// At the end of the fade the opening talk starts in CHECKING, and
							// isOpeningEnd is saved at once, so the opening plays only once even
							// if the scene is left mid-talk.
							phase=PHASE.CHECKING;
							tc.open_event(gd.ed_opening.getEvent(getma()));
							pd.isOpeningEnd=true;
							SPUtil.getInstance(getma()).save_common(pd.isOpeningEnd, "isOpeningEnd");
						}
					})
				);
		}
		
		// Sorting makes the z values set above take effect on the HUD.
		myhud.sortChildren();
		
		// Bounds stop the camera at the room edges; updateChaseEntity snaps the view to the player
		// now instead of on the next frame.
		mycam.setBounds(0, 0,width,480);
		et_player.setX(px);
		mycam.setChaseEntity(et_player);
		mycam.updateChaseEntity();
	}
	
	/**
	 * Decides what this scene loads; it reads pd.nowArea and pd.nowRoom, so those must already
	 * point at the area and room to show.
	 */
	@Override
	public void plusLoadContents() {
		//quiz
		gd.arcloseup.clear();
		gd.arQuiz.clear();
		pd.setExistCloseUpItem();
		pd.setExistQuizItem();
		
		gd.readAreaData(getma(), pd.nowArea);
		width=gd.getAd().rd.get(pd.nowRoom).getWidth();
		print("//////////////// "+width);
		
		//objects
		objs=new ArrayList<OBJASprite>();
		for(int i=0;i<gd.getAd().rd.size();i++){
			for(int k=0;k<gd.getAd().rd.get(i).getOD().size();k++){
				ObjectData tod=gd.getAd().rd.get(i).getOD().get(k);
				final OBJASprite tobjs=new OBJASprite(getma(),tod);
				tobjs.myroom=i;
				objs.add(tobjs);
			}
		}
		
		print("///:"+gd.arcloseup.size());
		
		// Each TXS entry whose isLoad is true is queued as a name and asset path; prepare later
		// fetches sprites by that name.
		for(int i=0;i<TXS.values().length;i++){
			if(TXS.values()[i].isLoad(gd)){
				// Entries with an empty code get no texture.
				if(!(TXS.values()[i].getCode().isEmpty())){
					arTR.add(new TextureCode(TXS.values()[i].getName(),TXS.values()[i].getCode()));
				}
			}
		}
		
		//AreaData
		AreaData tad=gd.getAd();
		
		//DefineAnimatedSpriteBase
		for(int i=0;i<TLTXS.values().length;i++){
			if(TLTXS.values()[i].isLoad(tad,gd)){
				DefineAnimatedSpriteBase tdas=TLTXS.values()[i].getDas();
				if(tdas!=null){
				arTTR.add(TLTXS.values()[i].getDas());
				}
			}
		}
		
	}

	/**
	 * Stores area, room, position and play time when the scene is released, matching the saves
	 * done before room, area and result moves.
	 */
	@Override
	public void plusEndSceneRelease() {
		SPUtil.getInstance(getma()).save_common(pd.nowArea, "nowArea");
		SPUtil.getInstance(getma()).save_common(pd.nowRoom, "nowRoom");
		SPUtil.getInstance(getma()).save_common(pd.px, "px");
		SPUtil.getInstance(getma()).save_common(pd.playtime, "playtime");
		print("saved");
	}
	
	/**
	 * A back key press calls GameFinish; every key event returns false.
	 */
	@Override
	public boolean dispatchKeyEvent(final KeyEvent e) {
		if(e.getAction()==KeyEvent.ACTION_DOWN){
			if(e.getKeyCode()==KeyEvent.KEYCODE_BACK){
				getma().GameFinish();
			}
		}
		
		return false;
	}
	
	/**
	 * Runs once per frame: it first handles at most one pending move flag, then, outside MOVING,
	 * walking, the hair, forced refreshes and stance changes.
	 */
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed){
		super.onManagedUpdate(pSecondsElapsed);

		
		// Counts update calls rather than seconds, so it grows once per frame whatever
		// pSecondsElapsed is.
		pd.playtime++;
		
		// The move flags are checked in a fixed order, so if several are raised in one frame only
		// the first is handled and the rest wait for the next frame.
		if(gd.movingFlag){
			//MOVERoom
			phase=PHASE.MOVING;
			gd.movingFlag=false;
			
			px=gd.movePx;
			pd.px=(int)px;
			
			SPUtil.getInstance(getma()).save_common(pd.nowArea, "nowArea");
			SPUtil.getInstance(getma()).save_common(pd.nowRoom, "nowRoom");
			SPUtil.getInstance(getma()).save_common(pd.px, "px");
			SPUtil.getInstance(getma()).save_common(pd.playtime, "playtime");
			RoomChange();
		}else if(gd.areaChangeFlag){
			//MOVEArea
			phase=PHASE.MOVING;
			gd.areaChangeFlag=false;
			gd.callingIntAD=true;
			
			SPUtil.getInstance(getma()).save_common(pd.nowArea, "nowArea");
			SPUtil.getInstance(getma()).save_common(pd.nowRoom, "nowRoom");
			SPUtil.getInstance(getma()).save_common(pd.px, "px");
			SPUtil.getInstance(getma()).save_common(pd.playtime, "playtime");
			
			setFadeOut(0.5f,Color.BLACK, new IEntityModifier.IEntityModifierListener() {
				@Override
				public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {}
				
				@Override
				public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
					EndSceneRelease();
					getma().CallLoadingScene(new MainScene(getma()),true);
				}
			});
		}else if(gd.resultMoveFlag){
			phase=PHASE.MOVING;
			gd.resultMoveFlag=false;
			
			SPUtil.getInstance(getma()).save_common(pd.nowArea, "nowArea");
			SPUtil.getInstance(getma()).save_common(pd.nowRoom, "nowRoom");
			SPUtil.getInstance(getma()).save_common(pd.px, "px");
			SPUtil.getInstance(getma()).save_common(pd.playtime, "playtime");
			setFadeOut(1.0f,Color.BLACK, new IEntityModifier.IEntityModifierListener() {
				@Override
				public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {}
				
				@Override
				public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
					EndSceneRelease();
					getma().CallLoadingScene(new ResultScene(getma()),false);
				}
			});
		}else if(phase==PHASE.MOVING){
		}else{
			// Left walk: the clamp keeps the body's left edge at or right of the wall, so with a
			// 100-pixel body px stops at 20+50 = 70.
			if(phase==PHASE.MAIN){
				if(onl){
					px-=spd;
					if(px-sp_akoto_body.getWidth()/2<side)px=side+sp_akoto_body.getWidth()/2;
					// The parallax follows px only while the camera is not pinned at a room edge;
					// with width 1200 that is between 400 and 800.
					if(px>400&&px<width-400)plb.setParallaxValue(px);
					pd.px=(int)px;
					// Each walking frame adds a shrinking step to the hair angle; starting from
					// 0.75 the steps reach 0 after 50 frames and add about 18 degrees in all,
					// capped at 30.
					hrota-=0.015f;
					if(hrota<=0)hrota=0;
					sp_akoto_hair.setRotation(sp_akoto_hair.getRotation()-hrota);
					if(sp_akoto_hair.getRotation()<=-30){
						sp_akoto_hair.setRotation(-30);
					}
				}else if(onr){
					px+=spd;
					// Right walk mirrors the left one: with width 1200 and a 100-pixel body, px
					// stops at 1200-20-50 = 1130.
					if(px+sp_akoto_body.getWidth()/2>width-side)px=width-side-sp_akoto_body.getWidth()/2;
					if(px>400&&px<width-400)plb.setParallaxValue(px);
					pd.px=(int)px;
					hrota-=0.015f;
					if(hrota<=0)hrota=0;
					sp_akoto_hair.setRotation(sp_akoto_hair.getRotation()+hrota);
					if(sp_akoto_hair.getRotation()>=30){
						sp_akoto_hair.setRotation(30);
					}
				}
				
				// Runs on every MAIN frame, walking or not, so the camera keeps chasing the
				// player.
				et_player.setX(px);
				mycam.updateChaseEntity();
			
			}else if(phase==PHASE.SYSTEMMENU){
				// The system menu needs its own per-frame update while it is open.
				smc.update();
			}
			
			// On the first idle frame after a walk, the hair eases back to 0 degrees over 0.7
			// seconds with an overshoot; onHair stops this from being registered again on later
			// idle frames.
			if((!onr)&&(!onl)){
				if(!onHair){
					hrota=0.75f;
					onHair=true;
					sp_akoto_hair.clearEntityModifiers();
					sp_akoto_hair.registerEntityModifier(
							new RotationModifier(0.7f,sp_akoto_hair.getRotation(),0,EaseBackOut.getInstance())
							);
				}
			}
			
			// Other objects raise these flags to request a refresh; each is consumed once here.
			if(gd.forceObjsUpdate){
				updateObjs();
				gd.forceObjsUpdate=false;
			}
			if(gd.forceHandItemUpdate){
				updateHandItem();
				gd.forceHandItemUpdate=false;
			}
			
			// Only one stance change is applied per frame in this order; a lower flag that is also
			// set is not cleared and runs on a later frame.
			if(gd.changePlayerAnime_Ude){
				gd.changePlayerAnime_Ude=false;
				//Stance_Ude
				sp_akoto_leg.setFlippedHorizontal(false);
				sp_akoto_leg.stopAnimation();
				sp_akoto_leg.setCurrentTileIndex(3);
				sp_akoto_body.stopAnimation();
				sp_akoto_body.setCurrentTileIndex(1);
			}else if(gd.changePlayerAnime_think){
				gd.changePlayerAnime_think=false;
				//Stance_Kangaechu
				sp_akoto_body.stopAnimation();
				sp_akoto_body.setCurrentTileIndex(3);
				sp_akoto_leg.setFlippedHorizontal(isRight);
				if(!sp_akoto_leg.isAnimationRunning()){
					sp_akoto_leg.stopAnimation();
					sp_akoto_leg.animate(new long[]{300, 300, 300}, 0, 2, true);
				}
			}else if(gd.changePlayerAnime_Temochi){
				gd.changePlayerAnime_Temochi=false;
				//Stance_Temochi
				sp_akoto_body.stopAnimation();
				sp_akoto_body.setCurrentTileIndex(2);
				sp_akoto_leg.setFlippedHorizontal(isRight);
				if(!sp_akoto_leg.isAnimationRunning()){
					sp_akoto_leg.stopAnimation();
					sp_akoto_leg.animate(new long[]{300, 300, 300}, 0, 2, true);
				}
			}else if(gd.changePlayerAnime_Normal){
				gd.changePlayerAnime_Normal=false;
				//Stance_Normal
				sp_akoto_leg.setFlippedHorizontal(isRight);
				if(!sp_akoto_leg.isAnimationRunning()){
					sp_akoto_leg.stopAnimation();
					sp_akoto_leg.animate(new long[]{300, 300, 300}, 0, 2, true);
				}
				sp_akoto_body.stopAnimation();
				sp_akoto_body.setCurrentTileIndex(0);
			}
			
			batchDetLoop();
			
		}
	}
	
	/**
	 * Open menus and talks get the event first and may end it; otherwise down, up and move events
	 * drive the buttons, tapping the player and walking, but only in MAIN.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene,TouchEvent pte){
		// pos is in world coordinates; coff is the world x of the screen's left edge, so
		// side*10+coff is 200 screen pixels from the left, e.g. a camera centred at 700 gives coff
		// 300 and a left zone below x 500.
		pos.x=pte.getX();
		pos.y=pte.getY();
		
		float coff=mycam.getCenterX()-400;
		
		// An item menu result of 0 closes the menu and ends the event; 1 closes it but lets the
		// same event continue into the MAIN handling below, e.g. an ACTION_UP then runs the button
		// release checks.
		if(phase==PHASE.ITEMMENU){
			int ir=imc.myTouchEvent(pte);
			if(ir==0){
				phase=PHASE.MAIN;
				updateHandItem();
				onl=false;
				onr=false;
				oneTouch=false;
				return false;
			}else if(ir==1){
				phase=PHASE.MAIN;
				updateHandItem();
			}
		}else if(phase==PHASE.SYSTEMMENU){
			// 0 closes the system menu and resumes play; 1 moves to CHECKING for a talk; both stop
			// walking and restore the button colours darkened when the menu opened.
			int sr=smc.myTouchEvent(pte);
			if(sr==0){
				phase=PHASE.MAIN;
				onl=false;
				onr=false;
				oneTouch=false;
				bt_item.setBindColor_Reset();
				bt_menu.setBindColor_Reset();
				getma().ADmob_stop();
				getma().Ad_stop();
				return false;
			}else if(sr==1){
				//END
				phase=PHASE.CHECKING;
				onl=false;
				onr=false;
				oneTouch=false;
				bt_item.setBindColor_Reset();
				bt_menu.setBindColor_Reset();
				getma().ADmob_stop();
				getma().Ad_stop();
				return false;
			}
		}else if(phase==PHASE.CHECKING){
			// A true result means the talk has finished, so play resumes with walking stopped.
			boolean r=tc.myTouchEvent(pte);
			if(r){
				phase=PHASE.MAIN;
				onl=false;
				onr=false;
				oneTouch=false;
				return false;
			}
		}
		
		if(pte.getAction()==TouchEvent.ACTION_DOWN){
			if(phase==PHASE.MAIN){
				if(pos.y<floorHeight){
					// A tap on the player's own body band, below y 200 in world space and within
					// half the body width of px, checks the object under the player instead of
					// walking.
					if(pos.y>200&&pos.x>px-sp_akoto_body.getWidth()/2&&pos.x<px+sp_akoto_body.getWidth()/2){
						//Main_Events OBJS
						gd.pse(SOUNDS.PRESS);
						boolean hit=false;
						for(int i=0;i<objs.size();i++){
							OBJASprite tobjs=objs.get(i);
							if(tobjs.myroom==pd.nowRoom){
								// The hit test uses the player's centre px, not the touch point,
								// against each current-room object's x range; the first match in
								// objs order wins.
								if(px>tobjs.mysp.getX()&&px<tobjs.mysp.getX()+tobjs.mysp.getWidth()){
									//hit!
									EventData ted=tobjs.getEvent(getma());
									
									onr=false;onl=false;
									phase=PHASE.CHECKING;
									// When open_event returns true the scene goes straight back to
									// MAIN instead of waiting in CHECKING.
									boolean r=tc.open_event(ted);
									if(r){
										phase=PHASE.MAIN;
										onl=false;
										onr=false;
										return false;
									}
									hit=true;
									break;
								}
							}
						}
						// Standing in front of no object opens the shared "none" event.
						if(!hit){
							tc.open_event(gd.ed_common_none.getEvent(getma()));
							phase=PHASE.CHECKING;
						}
						return false;
					}
					
					// Left 200 screen pixels walk left, right 200 walk right, and a press in the
					// middle does nothing.
					if(pos.x<side*10+coff){
						onl=true;
						onHair=false;
						sp_akoto_hair.clearEntityModifiers();
						directionChange(false);
						oneTouch=true;
					}else if(pos.x>side*30+coff){
						onr=true;
						onHair=false;
						sp_akoto_hair.clearEntityModifiers();
						directionChange(true);
						oneTouch=true;
					}
				}else{
					//That's InterfaceButton
					bt_item.checkTouch();
					bt_menu.checkTouch();
				}
			}
		}else if(pte.getAction()==TouchEvent.ACTION_UP||pte.getAction()==TouchEvent.ACTION_CANCEL){
			if(phase==PHASE.MAIN){
				oneTouch=false;
				onl=false;
				onr=false;
				if(bt_item.checkRelease()){
					gd.pse(SOUNDS.DECIDE);
					phase=PHASE.ITEMMENU;
					imc.set();
				}else if(bt_menu.checkRelease()){
					gd.pse(SOUNDS.DECIDE);
					phase=PHASE.SYSTEMMENU;
					smc.set();
					bt_item.setBindColor_Dark();
					bt_menu.setBindColor_Dark();
				}
			}
			// Cleared on every release, whatever the phase.
			lastbt=null;
		}else if(pte.getAction()==TouchEvent.ACTION_MOVE){
			// Only a held press that began a walk steers; sliding into the middle band or below
			// the floor stops walking, but oneTouch stays true, so sliding back resumes it.
			if(oneTouch&&phase==PHASE.MAIN){
				if(pos.y<floorHeight){
					if(pos.x<side*10+coff){
						onl=true;
						onr=false;
						onHair=false;
						sp_akoto_hair.clearEntityModifiers();
						directionChange(false);
					}else if(pos.x>side*30+coff){
						onr=true;
						onl=false;
						onHair=false;
						sp_akoto_hair.clearEntityModifiers();
						directionChange(true);
					}else{
						onl=false;
						onr=false;
					}
				}else{
					onl=false;
					onr=false;
				}
			}
			
		}
		return false;
	}

	/**
	 * Returns a listener that hides the entity when its modifier finishes.
	 */
	private IEntityModifier.IEntityModifierListener getDel(){
		return new IEntityModifier.IEntityModifierListener(){
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				pItem.setVisible(false);
			}
		};
	}

	/**
	 * Returns a listener that restores full alpha and then hides the entity, so the next time it
	 * is shown it is opaque without another reset.
	 */
	private IEntityModifier.IEntityModifierListener getDelAndDef(){
		return new IEntityModifier.IEntityModifierListener(){
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				pItem.setAlpha(1.0f);
				pItem.setVisible(false);
			}
		};
	}
	
	/**
	 * Does nothing when the facing is unchanged; otherwise all three parts are flipped and the
	 * hair angle is mirrored, so a 12-degree swing becomes -12 and keeps trailing behind the
	 * figure.
	 */
	private void directionChange(boolean right){
		if(isRight==right)return;
		isRight=right;
		//parent
		sp_akoto_hair.setFlippedHorizontal(isRight);
		sp_akoto_hair.setRotation(sp_akoto_hair.getRotation()*-1);
		//child
		sp_akoto_leg.setFlippedHorizontal(isRight);
		sp_akoto_body.setFlippedHorizontal(isRight);
		
	}
	
	/**
	 * pd.hand of -1 means nothing is held; otherwise pd.pocket[pd.hand] gives the item shown.
	 */
	private void updateHandItem(){
		if(pd.hand==-1){
			if(ui_hand_item.isVisible()){
				ui_hand_item.clearEntityModifiers();
				ui_hand_name.clearEntityModifiers();
				
				// When a visible item is dropped, the item slides up 40 and the name left 40 while
				// both fade over 0.4 seconds, then getDelAndDef hides them and restores their
				// alpha.
				ui_hand_item.registerEntityModifier(
						new ParallelEntityModifier(
								new MoveByModifier(0.4f,0,-40),
								new AlphaModifier(0.4f, 1.0f, 0,getDelAndDef())
								)
						);
				ui_hand_name.registerEntityModifier(
						new ParallelEntityModifier(
								new MoveByModifier(0.4f,-40,0),
								new AlphaModifier(0.4f, 1.0f, 0,getDelAndDef())
								)
						);
			}else{
				// Already hidden, so the parts are just kept invisible with no animation.
				ui_hand_item.setVisible(false);
				ui_hand_name.setVisible(false);
			}
		}else{
			// Positions are set again here, which undoes the offsets left by an earlier slide-out.
			ui_hand_item.setVisible(true);
			ui_hand_item.setCurrentTileIndex(gd.getItemNum(pd.pocket[pd.hand]));
			ui_hand_item.setPosition(20,floorHeight-8);
			ui_hand_name.setVisible(true);
			ui_hand_name.setText(gd.getItem(pd.pocket[pd.hand]).getName());
			ui_hand_name.setPosition(10, 470-ui_hand_name.getHeight());
		}
	}
	
	/**
	 * Lets every object refresh its state, then applies the current room's background, wall colour
	 * and parallax; RoomChange calls it after changing room.
	 */
	private void updateObjs(){
		for(int i=0;i<objs.size();i++){
			OBJASprite tobj=objs.get(i);
			tobj.setUpdate();
		}
		//Some rooms use the extra background and a different side color
		if(pd.nowArea==0){
			if(pd.nowRoom==4){
				back_extra.setVisible(true);
				back.setVisible(false);
				for(int i=0;i<2;i++){
					rect_side[i].setColor(0.8f, 0.8f, 0.7f);
				}
			}else{
				back_extra.setVisible(false);
				back.setVisible(true);
				for(int i=0;i<2;i++){
					rect_side[i].setColor(0.5f, 0.4f, 0.3f);
				}
			}
		}else if(pd.nowArea==2){
			if(pd.nowRoom==1){
				back_extra.setVisible(true);
				back.setVisible(false);
				for(int i=0;i<2;i++){
					rect_side[i].setColor(0.2f, 0.2f, 0.3f);
				}
			}else{
				back_extra.setVisible(false);
				back.setVisible(true);
				for(int i=0;i<2;i++){
					rect_side[i].setColor(0.5f, 0.4f, 0.3f);
				}
			}
		}
		// Resyncs the parallax after a room change, since px may have jumped. Near a room end it
		// takes the end's value, where walking leaves it.
		plb.setParallaxValue(Math.max(400, Math.min(px, width-400)));
	}
	
	/**
	 * Fades the HUD cover to black over 0.3 seconds, rebuilds the room while it is fully black,
	 * holds for 0.1 seconds and fades back in over 0.3, so the whole change takes 0.7 seconds.
	 */
	private void RoomChange(){
		rect_black.setVisible(true);
		rect_black.setAlpha(0.0f);
		rect_black.registerEntityModifier(
				new SequenceEntityModifier(
						new AlphaModifier(0.3f, 0.0f, 1.0f, new IEntityModifier.IEntityModifierListener() {
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}

							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								// Room width, walls, void blocks, camera bounds and player x all
								// follow the new pd.nowRoom, in that order, before updateObjs
								// recentres the parallax from px.
								gd.readAreaData(getma(), pd.nowArea);
								width=gd.getAd().rd.get(pd.nowRoom).getWidth();
								rect_side[0].setX(0);
								rect_side[1].setX(width-side);
								rect_void[0].setX(-rect_void[0].getWidth());
								rect_void[1].setX(width);
								mycam.setBounds(0, 0,width,480);
								et_player.setX(px);
								mycam.updateChaseEntity();
								gd.pse(SOUNDS.DOORCLOSE);
								updateObjs();
							}
						}),
						new DelayModifier(0.1f),
						new AlphaModifier(0.3f, 1.0f, 0.0f, new IEntityModifier.IEntityModifierListener() {
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
							
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								// Play resumes only when the screen is clear again, with both
								// walking flags cleared.
								pItem.setVisible(false);
								phase=PHASE.MAIN;
								onl=false;
								onr=false;
							}
						})
						)
						);
		
	}
	
	/**
	 * Static textures: getName is the key passed to getSprite, getCode the asset path, and isLoad
	 * decides per scene whether plusLoadContents queues the texture.
	 */
	private enum TXS{
		BACK{
			@Override
			public String getName() {
				return "back";
			}
			
			@Override
			public String getCode() {
				return "common/k5_back";
			}
			
			@Override
			public boolean isLoad(GameData gd) {
				return true;
			}
		},
		/**
		 * Queued only in area 2, matching prepare, which fetches it as back_extra in that area.
		 */
		BACK_SINSHOKU{
			@Override
			public String getName() {
				return "back_sinshoku";
			}
			
			@Override
			public String getCode() {
				return "common/k5_back_hand";
			}
			
			@Override
			public boolean isLoad(GameData gd) {
				return gd.getma().pd.nowArea==2;
			}
		},
		/**
		 * Queued only in area 0, matching prepare's back_extra choice for that area.
		 */
		BACK_BATH{
			@Override
			public String getName() {
				return "back_bath";
			}
			
			@Override
			public String getCode() {
				return "common/k5_back_bath";
			}
			
			@Override
			public boolean isLoad(GameData gd) {
				return gd.getma().pd.nowArea==0;
			}
		},
		
		BT_DEFAULT{
			@Override
			public String getName() {
				return "bt_default";
			}
			
			@Override
			public String getCode() {
				return "common/bt_default";
			}
			
			@Override
			public boolean isLoad(GameData gd) {
				return true;
			}
		},
		BT_ITEMMENU{
			@Override
			public String getName() {
				return "bt_itemmenu";
			}
			
			@Override
			public String getCode() {
				return "common/bt_itemmenu";
			}
			
			@Override
			public boolean isLoad(GameData gd) {
				return true;
			}
		},
		
		UI_ITEM{
			@Override
			public String getName() {
				return "ui_item";
			}
			
			@Override
			public String getCode() {
				return "common/ui_item";
			}
			
			@Override
			public boolean isLoad(GameData gd) {
				return true;
			}
		},
		
		WINDOW_TALK{
			@Override
			public String getName() {
				return "window_talk";
			}
			
			@Override
			public String getCode() {
				return "talk/window_talk";
			}
			
			@Override
			public boolean isLoad(GameData gd) {
				return true;
			}
		},
		ICON_TALK{
			@Override
			public String getName() {
				return "icon_talk";
			}
			
			@Override
			public String getCode() {
				return "talk/icon_talk";
			}
			
			@Override
			public boolean isLoad(GameData gd) {
				return true;
			}
		},
		
		SP_ITEMEMPTY{
			@Override
			public String getName() {
				return "sp_itemempty";
			}
			
			@Override
			public String getCode() {
				return "menu/sp_itemempty";
			}
			
			@Override
			public boolean isLoad(GameData gd) {
				return true;
			}
		},
		SP_CURSORITEM{
			@Override
			public String getName() {
				return "sp_cursorItem";
			}
			
			@Override
			public String getCode() {
				return "menu/sp_cursorItem";
			}
			
			@Override
			public boolean isLoad(GameData gd) {
				return true;
			}
		},
		SP_CURSORHAND{
			@Override
			public String getName() {
				return "sp_cursorHand";
			}
			
			@Override
			public String getCode() {
				return "menu/sp_cursorHand";
			}
			
			@Override
			public boolean isLoad(GameData gd) {
				return true;
			}
		},
		SP_MAME{
			@Override
			public String getName() {
				return "sp_mame";
			}
			
			@Override
			public String getCode() {
				return "menu/sp_mame";
			}
			
			@Override
			public boolean isLoad(GameData gd) {
				return true;
			}
		},
		SP_CAKE{
			@Override
			public String getName() {
				return "sp_cake";
			}
			
			@Override
			public String getCode() {
				return "menu/sp_cake";
			}
			
			@Override
			public boolean isLoad(GameData gd) {
				return true;
			}
		},
		
		SP_AKOTO_HAIR{
			@Override
			public String getName() {
				return "akoto_hair";
			}
			
			@Override
			public String getCode() {
				return "akoto/sp_akoto_hair";
			}
			
			@Override
			public boolean isLoad(GameData gd) {
				return true;
			}
		},
		SP_DUMMY{
			@Override
			public String getName() {
				return "sp_dummy";
			}
			
			@Override
			public String getCode() {
				return "akoto/sp_dummy";
			}
			
			@Override
			public boolean isLoad(GameData gd) {
				return true;
			}
		},
		
		/**
		 * The close-up textures are queued only when gd reports that close-up index in use.
		 */
		CLOSEUP_0{
			@Override
			public String getName() {
				return "closeup_0";
			}
			
			@Override
			public String getCode() {
				return "closeup/closeup_0";
			}
			
			@Override
			public boolean isLoad(GameData gd) {
				return gd.isExistCloseUp(0);
			}
		},
		CLOSEUP_1{
			@Override
			public String getName() {
				return "closeup_1";
			}
			
			@Override
			public String getCode() {
				return "closeup/closeup_1";
			}
			
			@Override
			public boolean isLoad(GameData gd) {
				return gd.isExistCloseUp(1);
			}
		},
		CLOSEUP_2{
			@Override
			public String getName() {
				return "closeup_2";
			}
			
			@Override
			public String getCode() {
				return "closeup/closeup_2";
			}
			
			@Override
			public boolean isLoad(GameData gd) {
				return gd.isExistCloseUp(2);
			}
		},
		CLOSEUP_3{
			@Override
			public String getName() {
				return "closeup_3";
			}
			
			@Override
			public String getCode() {
				return "closeup/closeup_3";
			}
			
			@Override
			public boolean isLoad(GameData gd) {
				return gd.isExistCloseUp(3);
			}
		},
		
		/**
		 * Each quiz sheet is queued only when gd reports that quiz number.
		 */
		QUIZ_SHEET_0{
			@Override
			public String getName() {
				return "quiz_sheet_0";
			}
			
			@Override
			public String getCode() {
				return "quiz/quiz_sheet_0";
			}
			
			@Override
			public boolean isLoad(GameData gd) {
				return gd.isExistQuizNum(0);
			}
		},
		QUIZ_SHEET_1{
			@Override
			public String getName() {
				return "quiz_sheet_1";
			}
			
			@Override
			public String getCode() {
				return "quiz/quiz_sheet_1";
			}
			
			@Override
			public boolean isLoad(GameData gd) {
				return gd.isExistQuizNum(1);
			}
		},
		QUIZ_SHEET_2{
			@Override
			public String getName() {
				return "quiz_sheet_2";
			}
			
			@Override
			public String getCode() {
				return "quiz/quiz_sheet_2";
			}
			
			@Override
			public boolean isLoad(GameData gd) {
				return gd.isExistQuizNum(2);
			}
		},
		QUIZ_SHEET_3{
			@Override
			public String getName() {
				return "quiz_sheet_3";
			}
			
			@Override
			public String getCode() {
				return "quiz/quiz_sheet_3";
			}
			
			@Override
			public boolean isLoad(GameData gd) {
				return gd.isExistQuizNum(3);
			}
		},
		QUIZ_SHEET_4{
			@Override
			public String getName() {
				return "quiz_sheet_4";
			}
			
			@Override
			public String getCode() {
				return "quiz/quiz_sheet_4";
			}
			
			@Override
			public boolean isLoad(GameData gd) {
				return gd.isExistQuizNum(4);
			}
		},
		;
		
		/**
		 * Every constant must supply all three methods; an entry with an empty code is skipped in
		 * plusLoadContents.
		 */
		public abstract String getName();
		public abstract String getCode();
		public abstract boolean isLoad(GameData gd);
		
	}
	
	
	/**
	 * Tiled textures: getDas builds the sprite definition whose mytc.name is the key for
	 * getAnimatedSprite, and isLoad can also consult the area data.
	 */
	private enum TLTXS{
		/**
		 * The body's tile indices 0 to 3 are the stances set in onManagedUpdate and the opening.
		 */
		SP_AKOTO_BODY{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("akoto_body","akoto/sp_akoto_body",new Intint(4,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return true;
			}
		},
		
		SP_AKOTO_LEG{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("akoto_leg","akoto/sp_akoto_leg",new Intint(3,2));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return true;
			}
		},
		
		/**
		 * The hand slot shows this sheet at the tile index returned by gd.getItemNum.
		 */
		ITEMS{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("items","common/items",new Intint(10,3));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return true;
			}
		},
	
		WINDOW_MENU{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("window_menu","menu/window_menu",new Intint(1,2));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return true;
			}
		},
		
		/**
		 * Each object texture is queued only when the area data contains an object of this name,
		 * so one area loads only the objects it uses.
		 */
		OBJ_EMPTY80{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("empty80","objects/obj_empty80",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_DOOR{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("door","objects/obj_door",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_DOOR2{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("door2","objects/obj_door2",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_DOORTOILET{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("doorToilet","objects/obj_doorToilet",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_DOORBATH{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("doorBath","objects/obj_doorBath",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_DOORHAND{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("doorHand","objects/obj_doorHand",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_DOORHAND_IN{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("doorHand_in","objects/obj_doorHand_in",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_STAIRUP{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("stairUp","objects/obj_stairUp",new Intint(2,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_STAIRDOWN{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("stairDown","objects/obj_stairDown",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_GENKAN{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("genkan","objects/obj_genkan",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_TANSU{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("tansu","objects/obj_tansu",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_CONCENT{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("concent","objects/obj_concent",new Intint(2,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_NAWABOX{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("nawabox","objects/obj_nawabox",new Intint(2,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_WHITEB{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("whiteb","objects/obj_whiteb",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_HIKIDASI{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("hikidasi","objects/obj_hikidasi",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_RYUKKU{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("ryukku","objects/obj_ryukku",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_TABLE{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("table","objects/obj_table",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_CHAIR{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("chair","objects/obj_chair",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_GOMIBAKO{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("gomibako","objects/obj_gomibako",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_BATHTANA{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("bathtana","objects/obj_bathtana",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_BATHSET{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("bathset","objects/obj_bathset",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_BATHSET_SYANPU{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("bathset_syanpu","objects/obj_bathset_syanpu",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_BATH{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("bath","objects/obj_bath",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_KASITUKI{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("kasituki","objects/obj_kasituki",new Intint(2,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_SITUDOKEI{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("situdokei","objects/obj_situdokei",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_SOKOBAKO{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("sokobako","objects/obj_sokobako",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_SEKIZO{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("sekizo","objects/obj_sekizo",new Intint(2,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_SYOSAIBAKO{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("syosaibako","objects/obj_syosaibako",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_PHOTO{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("photo","objects/obj_photo",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_HONDANA{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("hondana","objects/obj_hondana",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_TOILET{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("toilet","objects/obj_toilet",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_TOILETPAPER{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("toiletpaper","objects/obj_toiletpaper",new Intint(2,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_TOILETMIRROR{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("toiletmirror","objects/obj_toiletmirror",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_SLIPER{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("sliper","objects/obj_sliper",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_SUPPON{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("suppon","objects/obj_suppon",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_M4HAKO{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("m4hako","objects/obj_m4hako",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_TANSU2{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("tansu2","objects/obj_tansu2",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_TANSU3{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("tansu3","objects/obj_tansu3",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_CLOCK{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("clock","objects/obj_clock",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_SARA{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("sara","objects/obj_sara",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_GLASSCASE{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("glasscase","objects/obj_glasscase",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_TOAST{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("toast","objects/obj_toast",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_WINDOW{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("window","objects/obj_window",new Intint(2,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_PAN{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("pan","objects/obj_pan",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_NIMOTU{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("nimotu","objects/obj_nimotu",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_BALLOON{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("balloon","objects/obj_balloon",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_SOFA{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("sofa","objects/obj_sofa",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_MIRROR{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("mirror","objects/obj_mirror",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_SIMI{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("simi","objects/obj_simi",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_SOUNDBOX{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("soundbox","objects/obj_soundbox",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		OBJ_TUBO{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("tubo","objects/obj_tubo",new Intint(1,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return ad.isExistObjs(getDas().mytc.name);
			}
		},
		
		/**
		 * Queued when any of quiz numbers 0, 1 or 2 is in use.
		 */
		QUIZ_NUMS{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("quiz_nums","quiz/quiz_nums",new Intint(5,2));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				for(int i=0;i<3;i++){
					if(gd.isExistQuizNum(i)){
						return true;
					}
				}
				return false;
			}
		},
		
		/**
		 * Queued only for quiz number 3.
		 */
		BT_MELODY{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("bt_melody","quiz/bt_melody",new Intint(5,2));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return gd.isExistQuizNum(3);
			}
		},
		
		/**
		 * Queued only for quiz number 4.
		 */
		QUIZ_ARROW{
			@Override
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("bt_arrow","quiz/bt_arrow",new Intint(4,1));
			}
			
			@Override
			public boolean isLoad(AreaData ad,GameData gd) {
				return gd.isExistQuizNum(4);
			}
		},
		
		;
		
		/**
		 * getDas is called again on each use, including inside isLoad, so each call returns a new
		 * definition.
		 */
		public abstract DefineAnimatedSpriteBase getDas();
		public abstract boolean isLoad(AreaData ad,GameData gd);
		
	}
	
}
