/*
 * Checks the system menu, opened at (720,442) with 0.3 s for it to appear. It covers the mame
 * marks, the banners while the menu is open, the help page, the outside links as ACTION_VIEW
 * intents, closing, and returning to the title with no, then yes. It also covers the hint flow:
 * enabling hints needs a restart, a watched video earns a point, and spending it shows a hint.
 */
package isy.ogn.escape5.mld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aeParts.SPUtil;

import ads.AdBanner;

import android.content.Intent;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

//システムメニュー、ヒント
public class MenuTest extends GameTest {

	private void openMenu(){
		tap(720,442);
		idle(0.3);
	}

	private boolean banner(String name){
		// Banners are read from the activity's private fields by name.
		return ((AdBanner)field(ma,name)).isShowing();
	}

	private void assertUrl(String url){
		// getNextStartedActivity takes the latest started intent off Robolectric's record, so each
		// call checks a different link.
		Intent i=shadowOf(ma).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW,i.getAction());
		assertEquals(url,i.getDataString());
	}

	@Test
	public void systemMenu(){
		continueAt(0,0,400);
		ma.pd.setMame(0);
		openMenu();
		assertTrue(shows("経過時間"));
		Sprite[] mame=field(field(scene(),"smc"),"sp_mame");
		// A found mame is drawn at red 1, an unfound one dimmed to 0.3.
		assertEquals(1f,mame[0].getRed(),0.01);
		assertEquals(0.3f,mame[1].getRed(),0.01);
		assertTrue(banner("admob")&&banner("ad"));
		//操作説明
		tap(410,206);
		assertTrue(shows("画面の左右端をタッチで移動"));
		tap(240,404);
		assertFalse(shows("画面の左右端をタッチで移動"));
		assertTrue(shows("経過時間"));
		//リンク
		tap(630,206);
		assertUrl("http://series.example/KankinSareSeriesPage.html");
		tap(190,296);
		assertUrl("https://play.google.com/store/apps/developer?id=Nova");
		//閉じる
		tap(630,296);
		idle(0.3);
		assertEquals("MAIN",field(scene(),"phase").toString());
		// Closing hides both banners and puts the scene phase back to MAIN.
		assertFalse(banner("admob")||banner("ad"));
		walkTo(600);
		assertEquals(600,ma.pd.px,3);
		//タイトルに戻る: いいえ、はい
		openMenu();
		tap(410,296);
		assertTrue(shows("タイトル画面に戻ってよろしいですか"));
		// (560,404) is "no" and only returns to the menu; (240,404) is "yes".
		tap(560,404);
		assertTrue(shows("経過時間"));
		tap(410,296);
		tap(240,404);
		idle(2);
		assertTrue(scene() instanceof TitleScene);
		// Returning to the title clears onGame both in memory and in preferences.
		assertFalse(ma.pd.onGame);
		assertFalse(SPUtil.getInstance(ma).load_common("onGame",true));
	}

	@Test
	public void hints(){
		continueAt(0,0,400);
		openMenu();
		tap(190,206);
		assertTrue(shows("利用可能にしますか"));
		tap(240,404);
		assertTrue(shows("再起動してください"));
		// useHint is saved at once, but amrd stays null until the restart builds it.
		assertTrue(SPUtil.getInstance(ma).load_common("useHint",false));
		assertNull(ma.amrd);
		back();
		restart();
		// The flag the title checks for continue is set directly on the freshly loaded pd.
		ma.pd.isOpeningEnd=true;
		tapAndWait(400,340);
		// The failed first quiz and the memo give the game state whose hint is checked at the end.
		ma.pd.setFlag(ENUM_FLAGS.QUIZ1FAILED,true);
		give("つなぎ合わせたメモ",false);
		openMenu();
		tap(190,206);
		assertTrue(shows("所持糖分ポイント：0"));
		//動画を見る: ポイント加算、直後は準備中でトースト
		tap(560,304);
		// A play adds one point and saves it at once.
		idle(0.1);
		assertEquals(1,ma.pd.hintPoint);
		assertEquals(1,SPUtil.getInstance(ma).load_common("hintPoint",0));
		assertTrue(shows("所持糖分ポイント：1"));
		// After a play, the rewarded video reloads for 1 s, so a second tap right away fails with
		// a toast and adds no point.
		assertFalse(ma.amrd.isPrepared());
		tap(560,304);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("動画再生に失敗しました"));
		assertEquals(1,ma.pd.hintPoint);
		//ヒントを入手
		tap(240,304);
		// Spending the point saves 0 at once, and the hint text appears within 0.5 s.
		assertEquals(0,ma.pd.hintPoint);
		assertEquals(0,SPUtil.getInstance(ma).load_common("hintPoint",-1));
		idle(0.5);
		// One tap closes the hint and the scene returns to MAIN.
		assertTrue(shows("階段の錠に入れてみて"));
		tap(400,100);
		idle(0.1);
		assertFalse(shows("階段の錠に入れてみて"));
		assertEquals("MAIN",field(scene(),"phase").toString());
	}
}
