/*
 * Runs a four-digit lock puzzle on the scene's HUD: the constructor builds a hidden sheet, four
 * digit wheels and an OK button, and open and close toggle their visibility along with phase.
 * While phase is MAIN, a tap on a wheel advances its digit, and releasing OK closes the puzzle and
 * reports whether the digits match answer, with no other condition.
 */
package isy.ogn.escape5.mld;

import aeParts.BTTextSprite;
import aeParts.BaseScene;
import aeParts.Col;
import aeParts.SOUNDS;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class QuizClass_2 extends QuizBaseClass {

	/**
	 * The last two slots match at 0, so an untouched wheel, or one tapped ten times, already fits
	 * them.
	 */
	private final int[] answer = { 1, 5, 0, 0 };
	private int[] myNum = { 0, 0, 0, 0 };

	private AnimatedSprite[] sp_nums = new AnimatedSprite[4];
	private BaseScene mybs;
	private Sprite sp_sheet;
	private BTTextSprite bt_ok;

	public QuizClass_2(BaseScene bs, int Zindex) {
		mybs = bs;
		sp_sheet = bs.getSprite("quiz_sheet_2");
		sp_sheet.setZIndex(Zindex);
		sp_sheet.setPosition(400 - sp_sheet.getWidth() / 2, 240
				- sp_sheet.getHeight() / 2);
		sp_sheet.setVisible(false);
		bs.myhud.attachChild(sp_sheet);

		
		for (int i = 0; i < sp_nums.length; i++) {
			sp_nums[i] = bs.getAnimatedSprite("quiz_nums");
			sp_nums[i].setZIndex(Zindex + 1);
			// Wheels are 94 apart from 20 past the sheet's left edge, at y = 220; the fourth
			// starts at sheet x + 282.
			sp_nums[i].setPosition(sp_sheet.getX() + 20 + i * 94, 220);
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
				// The down event is passed to the button, and checkRelease on up or cancel decides
				// whether OK fires.
				bt_ok.checkTouch();
				for (int j = 0; j < sp_nums.length; j++) {
					if (Col.hitcheck(mybs, sp_nums[j])) {
						myNum[j]++;
						// Values wrap 9 to 0, so reaching 1 from 5 takes six more taps.
						if (myNum[j] > 9)
							myNum[j] = 0;
						sp_nums[j].setCurrentTileIndex(myNum[j]);
						mybs.gd.pse(SOUNDS.CUR);
					}
				}
			} else if (pte.getAction() == TouchEvent.ACTION_CANCEL
					|| pte.getAction() == TouchEvent.ACTION_UP) {
				
				if(bt_ok.checkRelease()) {
					// Closing comes before scoring; isMatching reads only myNum, which close
					// leaves as it is.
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
				return matched;
			}
		}

		matched = true;
		return matched;
	}
}
