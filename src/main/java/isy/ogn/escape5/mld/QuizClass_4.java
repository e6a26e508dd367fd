/*
 * Runs a seven-arrow puzzle on the scene's HUD: the constructor creates a hidden sheet, seven
 * arrow sprites and an OK button, and open and close toggle them along with phase. While phase is
 * MAIN, each tapped arrow rotates through four values, and releasing OK closes the puzzle and
 * scores it with isMatching, which also requires an item to be held.
 */
package isy.ogn.escape5.mld;

import aeParts.BTTextSprite;
import aeParts.BaseScene;
import aeParts.Col;
import aeParts.SOUNDS;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class QuizClass_4 extends QuizBaseClass {

	/**
	 * Target arrow per slot, each 0 to 3; 3 in the first slot means three taps from the starting
	 * 0.
	 */
	private final int[] answer = { 3, 1, 2, 0, 1, 3, 0 };
	private int[] myNum = { 0, 0, 0, 0, 0, 0, 0 };

	private AnimatedSprite[] bt_melody = new AnimatedSprite[7];
	private BaseScene mybs;
	private Sprite sp_sheet;
	private BTTextSprite bt_ok;

	public QuizClass_4(BaseScene bs, int Zindex) {
		mybs = bs;
		sp_sheet = bs.getSprite("quiz_sheet_4");
		sp_sheet.setZIndex(Zindex);
		sp_sheet.setPosition(400 - sp_sheet.getWidth() / 2, 240
				- sp_sheet.getHeight() / 2);
		sp_sheet.setVisible(false);
		bs.myhud.attachChild(sp_sheet);

		for (int i = 0; i < bt_melody.length; i++) {
			bt_melody[i] = bs.getAnimatedSprite("bt_arrow");
			bt_melody[i].setZIndex(Zindex + 1);
			// Arrows are spaced 52 apart from 20 past the sheet's left edge, so the seventh starts
			// at sheet x + 332.
			bt_melody[i].setPosition(sp_sheet.getX() + 20 + i * 52, 220);
			bt_melody[i].setVisible(false);
			bs.myhud.attachChild(bt_melody[i]);
		}

		bt_ok = bs.getBTTextSprite_C("bt_default", bs.gd.font_22, false);
		bt_ok.setText("OK");
		bt_ok.setZIndex(Zindex + 2);
		bt_ok.setPosition(400 - bt_ok.getWidth() / 2, sp_sheet.getY()
				+ sp_sheet.getHeight() - 10 - bt_ok.getHeight());

		bt_ok.setVisible(false);
		bs.myhud.attachChild(bt_ok);
		phase = PHASE.NONE;
	}

	@Override
	public void open() {

		phase = PHASE.MAIN;
		sp_sheet.setVisible(true);
		for (AnimatedSprite sp : bt_melody) {
			sp.setVisible(true);
		}
		bt_ok.setVisible(true);
	}

	@Override
	public void close() {

		phase = PHASE.NONE;
		sp_sheet.setVisible(false);
		for (AnimatedSprite sp : bt_melody) {
			sp.setVisible(false);
		}
		bt_ok.setVisible(false);

	}

	// returns -1 while still open, 0 when solved, 1 when answered wrong
	@Override
	public int myTouchEvent(TouchEvent pte) {
		int result = -1;
		if (phase == PHASE.MAIN) {
			if (pte.getAction() == TouchEvent.ACTION_DOWN) {
				bt_ok.checkTouch();
				for (int j = 0; j < bt_melody.length; j++) {
					if (Col.hitcheck(mybs, bt_melody[j])) {
						myNum[j]++;
						// Values run 0 to 3, so a fourth tap on an arrow returns it to 0 and its
						// tile.
						if (myNum[j] > 3)
							myNum[j] = 0;
						bt_melody[j].setCurrentTileIndex(myNum[j]);
						mybs.gd.pse(SOUNDS.CUR);
					}
				}
			} else if (pte.getAction() == TouchEvent.ACTION_CANCEL
					|| pte.getAction() == TouchEvent.ACTION_UP) {

				if (bt_ok.checkRelease()) {
					// Phase becomes NONE first, so further touches return -1 until open runs
					// again.
					close();
					mybs.gd.pse(SOUNDS.DECIDE);
					result = isMatching() ? 0 : 1;
				}
			}

		}
		return result;
	}

	private boolean isMatching() {

		boolean matched = false;
		for (int i = 0; i < answer.length; i++) {
			if (myNum[i] != answer[i]) {
				// Any wrong arrow returns false before the held item is checked, so the item alone
				// never passes.
				return matched;
			}
		}

		// the right arrows only count once the player holds the toast
		if (mybs.pd.isGotItem("トースト"))
			matched = true;
		return matched;
	}
}
