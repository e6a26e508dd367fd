/*
 * Plays the ending: with the front-door key in hand, five mame set and playtime 7200, inspecting
 * the door leads to ResultScene. The test checks the time and mame text, the rank marks and what
 * resetData leaves. It also checks the share intent from (310,435), and that (110,435) returns to
 * a title without "つづきから".
 */
package isy.ogn.escape5.mld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

//玄関から脱出してリザルト
public class ResultTest extends GameTest {

	@Test
	public void frontDoorWithKeyEndsInResult(){
		continueAt(0,2,670);
		give("玄関のカギ",true);
		for(int i=0;i<5;i++)ma.pd.setMame(i);
		// With this value and the idles that follow, the result screen is expected to read 2分1秒.
		ma.pd.playtime=7200;
		tapPlayer();
		assertTrue(shows("やっと外に出られる"));
		advance(1);
		idle(3);
		assertTrue(scene() instanceof ResultScene);
		// Five mame are counted here. After the reset further down, mame_hozon[4] still holds the
		// record.
		assertTrue(shows("タイム：2分1秒　マメ：5こ"));
		assertTrue(shows("はぁ、疲れたわ"));
		Sprite[] rank=field(scene(),"sp_rank");
		// Five mame give result 1, as in RulesTest: sprite 1 is lit and sprite 0 is dimmed to 0.3.
		assertEquals(1f,rank[1].getRed(),0);
		assertEquals(0.3f,rank[0].getRed(),0);
		//進行は消え、マメの記録は残る
		assertFalse(ma.pd.onGame);
		// Progress is gone: onGame is false and pocket is empty.
		assertEquals(0,ma.pd.pocket.length);
		assertTrue(ma.pd.mame_hozon[4]);
		tap(310,435);
		Intent share=shadowOf(ma).getNextStartedActivity();
		// The started intent is a chooser, and the actual ACTION_SEND share sits in its
		// EXTRA_INTENT.
		Intent sent=share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND,sent.getAction());
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("タイムは2分1秒、マメ5こでBランククリア"));
		// resetData cleared the saved progress, so the title no longer offers continue.
		tapAndWait(110,435);
		assertTrue(scene() instanceof TitleScene);
		assertFalse(shows("つづきから"));
	}
}
