/*
 * Runs a four-digit lock puzzle on the scene's HUD: the constructor builds a sheet, four digit
 * wheels and an OK button, all hidden, and open and close show or hide them together while
 * switching phase. myTouchEvent acts only while phase is MAIN: tapping a wheel advances its digit,
 * and releasing OK closes the puzzle and scores the digits with isMatching, which also needs an
 * item to be held.
 */
package isy.ogn.escape5.mld;

import aeParts.BTTextSprite;
import aeParts.BaseScene;
import aeParts.Col;
import aeParts.SOUNDS;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class QuizClass_1 extends QuizBaseClass {

	private final int[] answer = { 3, 4, 5, 7 };
	/**
	 * Current digit of each wheel; close does not reset it, so reopening shows the last entry.
	 */
	private int[] myNum = { 0, 0, 0, 0 };


	private AnimatedSprite[] sp_nums = new AnimatedSprite[4];
	private BaseScene mybs;
	private Sprite sp_sheet;
	private BTTextSprite bt_ok;

	public QuizClass_1(BaseScene bs, int Zindex) {
		mybs = bs;
		sp_sheet = bs.getSprite("quiz_sheet_1");
		sp_sheet.setZIndex(Zindex);
		// Centers the sheet on the point (400, 240); a 500-wide sheet, for example, lands at x =
		// 150.
		sp_sheet.setPosition(400 - sp_sheet.getWidth() / 2, 240
				- sp_sheet.getHeight() / 2);
		sp_sheet.setVisible(false);
		bs.myhud.attachChild(sp_sheet);

		for (int i = 0; i < sp_nums.length; i++) {
			sp_nums[i] = bs.getAnimatedSprite("quiz_nums");
			sp_nums[i].setZIndex(Zindex + 1);
			// Wheels sit 95 apart from 20 past the sheet's left edge, so the fourth starts at
			// sheet x + 305.
			sp_nums[i].setPosition(sp_sheet.getX() + 20 + i * 95, 200);
			sp_nums[i].setVisible(false);
			bs.myhud.attachChild(sp_nums[i]);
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
		for (AnimatedSprite sp : sp_nums) {
			sp.setVisible(true);
		}
		bt_ok.setVisible(true);
	}

	@Override
	public void close() {

		phase = PHASE.NONE;
		sp_sheet.setVisible(false);
		for (AnimatedSprite sp : sp_nums) {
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
				for (int j = 0; j < sp_nums.length; j++) {
					if (Col.hitcheck(mybs, sp_nums[j])) {
						myNum[j]++;
						// Each wheel cycles 0 to 9; a tap on 9 wraps it to 0, and the shown tile
						// tracks the digit.
						if (myNum[j] > 9)
							myNum[j] = 0;
						sp_nums[j].setCurrentTileIndex(myNum[j]);
						mybs.gd.pse(SOUNDS.CUR);
					}
				}
			} else if (pte.getAction() == TouchEvent.ACTION_CANCEL
					|| pte.getAction() == TouchEvent.ACTION_UP) {
				
				if(bt_ok.checkRelease()) {
					// Phase becomes NONE here, so later events return -1 until open is called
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
			// A wrong digit returns false at once, before the held item is checked.
			if (myNum[i] != answer[i]) {
				return matched;
			}
		}

		// the right digits only count once the player holds the pieced-together memo
		if (mybs.pd.isGotItem("つなぎ合わせたメモ"))
			matched = true;
		return matched;
	}
}
