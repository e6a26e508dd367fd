/*
 * Drives the item menu, opened at (570,442), with slots at x=118+95*i, y=88. The test checks the
 * slot count and the selected name, then the examine button at (170,404). The button at (400,404)
 * holds or puts away the selected item and closes the menu, and (630,404) closes it. It also
 * checks that using a held item by tapping the player consumes it.
 */
package isy.ogn.escape5.mld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

//アイテムメニュー: 一覧、調べる、手に持つ、使う、しまう、閉じる
public class ItemMenuTest extends GameTest {

	private void openMenu(){
		tap(570,442);
	}
	private void slot(int i){
		// Slot 0 is at x=118 and slot 1 at x=213.
		tap(118+95*i,88);
	}

	@Test
	public void listExamineHoldUseAndPutAway(){
		continueAt(0,0,630);
		give("充電器",false);
		give("水入りペットボトル",false);
		openMenu();
		ItemMenuClass imc=field(scene(),"imc");
		ArrayList<Sprite> slots=field(imc,"slots");
		assertEquals(2,slots.size());
		assertTrue(shows("充電器"));
		slot(1);
		assertTrue(shows("水入りペットボトル"));
		//調べる
		tap(170,404);
		// The examine text is a dialog line, and one advance clears it.
		assertTrue(shows("水の入ったペットボトルね"));
		advance(1);
		assertFalse(shows("水の入ったペットボトルね"));
		//手に持つで閉じて左下に出る
		slot(0);
		// Holding closes the menu and sets hand to the slot index.
		tap(400,404);
		assertEquals(0,ma.pd.hand);
		AnimatedSprite hitem=field(scene(),"ui_hand_item");
		Text hname=field(scene(),"ui_hand_name");
		assertTrue(hitem.isVisible());
		assertEquals("充電器",hname.getText().toString());
		// The hand sprite's tile index comes from gd.getItemNum of the held item's id.
		assertEquals(ma.gd.getItemNum(ma.pd.pocket[0]),hitem.getCurrentTileIndex());
		//持ったまま調べると手のブロック
		tapPlayer();
		// Tapping the player while holding the charger runs its event: JUDENKISET is set, and
		// after the line hand is -1.
		assertTrue(shows("充電器をさした"));
		assertTrue(ma.pd.isFlagOn(ENUM_FLAGS.JUDENKISET));
		advance(1);
		assertEquals(-1,ma.pd.hand);
		//しまう、閉じる
		openMenu();
		tap(400,404);
		assertEquals(0,ma.pd.hand);
		openMenu();
		// With an item in hand, the same (400,404) button reads "しまう" and puts the item away,
		// setting hand back to -1.
		assertTrue(shows("しまう"));
		tap(400,404);
		assertEquals(-1,ma.pd.hand);
		tap(630,404);
		idle(0.5);
		assertFalse(hitem.isVisible());
		walkTo(400);
		// Walking works again only once the menu is closed, which shows it no longer holds the
		// input.
		assertEquals(400,ma.pd.px,3);
	}
}
