/*
 * End-to-end checks of MainScene reached from the title. They cover the fade-in and the one-time
 * opening, walls and camera follow, inspecting the spot in front of the player, and events that
 * use items or change rooms and areas. They also cover close-ups, the shampoo counter, quitting
 * and continuing, and the air-gun pose. obj finds a scene object by its ObjectData name through
 * the private objs list.
 */
package isy.ogn.escape5.mld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import aeParts.SPUtil;

import ads.AdInterstitial;

import java.util.ArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

//はじめから、歩く、調べる、イベント、保存と続き
public class MainTest extends GameTest {

	private OBJASprite obj(String name){
		ArrayList<OBJASprite> objs=field(scene(),"objs");
		// Objects without a sprite are skipped. A name with no match fails the test.
		for(OBJASprite o:objs)if(o.mysp!=null&&((ObjectData)field(o,"od")).getName().equals(name))return o;
		throw new AssertionError(name);
	}

	@Test
	public void newGameFadesInAndPlaysOpeningOnce(){
		start();
		tapAndWait(400,255);
		assertTrue(scene() instanceof MainScene);
		Rectangle op=field(scene(),"rect_opBlack");
		// Right after the switch, the black cover is still fading and the opening line has not
		// appeared. After 2 more seconds the cover is hidden and the line shows.
		assertTrue(op.isVisible()&&op.getAlpha()>0);
		assertFalse(shows("閉じ込められちゃった"));
		idle(2);
		assertFalse(op.isVisible());
		assertTrue(shows("閉じ込められちゃった"));
		// isOpeningEnd is already saved while the first line is on screen, before any advance.
		assertTrue(SPUtil.getInstance(ma).load_common("isOpeningEnd",false));
		advance(1);
		AnimatedSprite body=field(scene(),"sp_akoto_body");
		// The body uses tile 1 during the second line and goes back to 0 when the dialog ends.
		assertEquals(1,body.getCurrentTileIndex());
		advance(1);
		assertEquals(0,body.getCurrentTileIndex());
		assertFalse(shows("壁も抜けられない"));
		assertTrue(ma.pd.isFlagOn(ENUM_FLAGS.BEGIN));
		//二度目は流れない
		back();
		// back finishes the activity and restart builds a new one. Continue at y=340 then resumes
		// without replaying the opening.
		restart();
		tapAndWait(400,340);
		idle(3);
		assertFalse(shows("閉じ込められちゃった"));
	}

	@Test
	public void walkingStopsAtWallsAndCameraFollows(){
		newGame();
		advance(2);
		walkTo(0);
		// At the left wall px stops at 70 and the camera centre at 400. In this 1100-wide room the
		// right wall gives px 1030 and centre 700, and in between the centre follows px within 5.
		assertEquals(70,ma.pd.px);
		assertEquals(400,ma.getCamera().getCenterX(),0.1);
		walkTo(600);
		assertEquals(ma.pd.px,ma.getCamera().getCenterX(),5);
		walkTo(2000);
		assertEquals(1100-70,ma.pd.px);
		assertEquals(1100-400,ma.getCamera().getCenterX(),0.1);
	}

	@Test
	public void tappingThePlayerInspectsWhatIsInFront(){
		newGame();
		advance(2);
		// px 260 is in front of the backpack: the charger and mame 0 come from it in three lines.
		walkTo(260);
		tapPlayer();
		assertTrue(shows("リュックに何か入ってる"));
		advance(1);
		assertTrue(shows("「充電器」を手に入れた"));
		advance(1);
		assertTrue(shows("マメを見つけた"));
		advance(1);
		assertTrue(ma.pd.isGotItem("充電器"));
		assertTrue(ma.pd.mame[0]);
		walkTo(400);
		tapPlayer();
		// An empty spot gives a stock line that one advance clears.
		assertTrue(shows("特に何もないわね"));
		advance(1);
		assertFalse(shows("特に何もないわね"));
	}

	@Test
	public void eventsChangeFlagsRoomsAndAreas(){
		continueAt(0,0,630);
		give("充電器",true);
		// The test changed pd directly, so the force flags make the next frames refresh the object
		// sprites and the hand item.
		gdForce();
		//手に持ったアイテムを使う: 消費とフラグで絵が変わる
		assertEquals(0,obj("concent").mysp.getCurrentTileIndex());
		tapPlayer();
		assertTrue(shows("充電器"));
		// Using the held charger changes the socket sprite from tile 0 to 1, empties pocket and
		// clears hand.
		assertEquals(1,obj("concent").mysp.getCurrentTileIndex());
		assertEquals(0,ma.pd.pocket.length);
		assertEquals(-1,ma.pd.hand);
		advance(1);
		//場所移動: 暗転して隣の部屋へ
		ma.pd.setFlag(ENUM_FLAGS.KASITUWAIT,true);
		// With KASITUWAIT set, the door at px 120 leads to room 2, and px stays 120 after the
		// fade.
		walkTo(120);
		tapPlayer();
		advance(2);
		idle(1);
		assertEquals(2,ma.pd.nowRoom);
		assertEquals(120,ma.pd.px);
		assertTrue(obj("genkan").mysp.isVisible());
		assertFalse(obj("ryukku").mysp.isVisible());
		//エリア移動: 読み込み直して広告
		ma.pd.setFlag(ENUM_FLAGS.WIRERELEASE,true);
		// With WIRERELEASE set, the exit at px 1270 moves to area 1 room 0. The MainScene is
		// rebuilt and the interstitial is shown, where it was hidden before.
		assertFalse(((AdInterstitial)field(ma,"intad")).isShowing());
		walkTo(1270);
		tapPlayer();
		idle(2);
		assertEquals(1,ma.pd.nowArea);
		assertEquals(0,ma.pd.nowRoom);
		assertTrue(scene() instanceof MainScene);
		assertTrue(obj("stairDown").mysp.isVisible());
		assertTrue(((AdInterstitial)field(ma,"intad")).isShowing());
	}

	@Test
	public void closeupAndShampooVariable(){
		continueAt(0,0,860,ENUM_FLAGS.KASITUWAIT);
		tapPlayer();
		// The close-up sprites live in the scene's tc object.
		Sprite[] cu=field(field(scene(),"tc"),"sp_closeup");
		assertTrue(cu[0].isVisible());
		advance(1);
		assertFalse(cu[0].isVisible());
		assertTrue(shows("ノブを左に3回"));
		continueAt(0,4,760);
		give("スポンジ",true);
		tapPlayer();
		// The sponge fails at first. Three inspections at px 570 raise SYANPU to 3, and then the
		// sponge sets YUBUNESEISO and gives the shelf key.
		assertTrue(shows("泡が足りない"));
		advance(1);
		walkTo(570);
		for(int i=0;i<3;i++){
			tapPlayer();
			advance(1);
		}
		assertEquals(3,ma.pd.getVar(ENUM_VARIABLE.SYANPU));
		walkTo(760);
		tapPlayer();
		assertTrue(ma.pd.isFlagOn(ENUM_FLAGS.YUBUNESEISO));
		advance(2);
		assertTrue(ma.pd.isGotItem("棚のカギ"));
		// One item is left, the key, so the sponge was used up.
		assertEquals(1,ma.pd.pocket.length);
	}

	private void gdForce(){
		// Both flags make MainScene redraw on its next update; idle(0.1) lets those frames run.
		ma.gd.forceObjsUpdate=true;
		ma.gd.forceHandItemUpdate=true;
		idle(0.1);
	}

	@Test
	public void quitAndContinueResumes(){
		newGame();
		advance(2);
		walkTo(260);
		tapPlayer();
		advance(3);
		walkTo(700);
		idle(1);
		// playtime is read before quitting, and after resuming it must not be smaller.
		int t=ma.pd.playtime;
		back();
		// back from MainScene also finishes the activity, and progress is saved by then.
		assertTrue(ma.isFinishing());
		restart();
		assertTrue(shows("つづきから"));
		tapAndWait(400,340);
		assertTrue(scene() instanceof MainScene);
		assertEquals(0,ma.pd.nowRoom);
		assertEquals(700,ma.pd.px,3);
		assertTrue(ma.pd.playtime>=t);
		assertTrue(ma.pd.isGotItem("充電器"));
		assertEquals(1,ma.pd.pocket.length);
		assertTrue(ma.pd.mame[0]);
		assertTrue(ma.pd.isFlagOn(ENUM_FLAGS.BEGIN));
		assertFalse(shows("閉じ込められちゃった"));
		//タイトルに戻る からも続けられる
		walkTo(300);
		// System menu at (720,442), return-to-title at (410,296), yes at (240,404). Progress is
		// kept, so continue resumes at px 300.
		tap(720,442);
		idle(0.3);
		tap(410,296);
		tap(240,404);
		idle(2);
		assertTrue(shows("つづきから"));
		tapAndWait(400,340);
		assertTrue(scene() instanceof MainScene);
		assertEquals(0,ma.pd.nowRoom);
		assertEquals(300,ma.pd.px,3);
		assertEquals(1,ma.pd.pocket.length);
		assertTrue(ma.pd.isFlagOn(ENUM_FLAGS.BEGIN));
	}

	@Test
	public void balloonShotShowsHoldingPose(){
		continueAt(1,3,270);
		give("BB弾",false);
		give("エアガン",true);
		tapPlayer();
		AnimatedSprite body=field(scene(),"sp_akoto_body");
		assertTrue(shows("当たった"));
		// Tile 2 is the holding pose during the hit line. After it, the balloon gives the white
		// key.
		assertEquals(2,body.getCurrentTileIndex());
		advance(1);
		assertEquals(0,body.getCurrentTileIndex());
		assertTrue(ma.pd.isGotItem("白いカギ"));
	}
}
