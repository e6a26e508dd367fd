/*
 * Runs a six-button melody puzzle on the scene's HUD: the constructor creates the sheet, six
 * buttons and an OK button hidden, and open and close show or hide them all while switching phase.
 * In MAIN phase each tapped button steps its value, and releasing OK closes the puzzle and scores
 * the six values against answer.
 */
package isy.ogn.escape5.mld;

import aeParts.BTTextSprite;
import aeParts.BaseScene;
import aeParts.Col;
import aeParts.SOUNDS;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class QuizClass_3 extends QuizBaseClass {

	/**
	 * One target value per button, each in 0 to 6, the range the wrap in myTouchEvent allows.
	 */
	private final int[] answer = { 4, 3, 2, 5, 6, 2 };
	private int[] myNum = { 0, 0, 0, 0, 0, 0 };

	private AnimatedSprite[] bt_melody = new AnimatedSprite[6];
	private BaseScene mybs;
	private Sprite sp_sheet;
	private BTTextSprite bt_ok;

	public QuizClass_3(BaseScene bs, int Zindex) {
		mybs = bs;
		sp_sheet = bs.getSprite("quiz_sheet_3");
		sp_sheet.setZIndex(Zindex);
		sp_sheet.setPosition(400 - sp_sheet.getWidth() / 2, 240
				- sp_sheet.getHeight() / 2);
		sp_sheet.setVisible(false);
		bs.myhud.attachChild(sp_sheet);

		for (int i = 0; i < bt_melody.length; i++) {
			bt_melody[i] = bs.getAnimatedSprite("bt_melody");
			bt_melody[i].setZIndex(Zindex + 1);
			// Buttons are spaced 60 apart from 25 past the sheet's left edge, so the sixth starts
			// at sheet x + 325.
			bt_melody[i].setPosition(sp_sheet.getX() + 25 + i * 60, 220);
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
				// Every button under the touch is advanced, so overlapping buttons would each step
				// on one tap.
				for (int j = 0; j < bt_melody.length; j++) {
					if (Col.hitcheck(mybs, bt_melody[j])) {
						myNum[j]++;
						// Values run 0 to 6, seven tiles; a tap on 6 wraps to 0, so the 5 in the
						// fourth slot needs five taps from the start.
						if (myNum[j] > 6)
							myNum[j] = 0;
						bt_melody[j].setCurrentTileIndex(myNum[j]);
						mybs.gd.pse(SOUNDS.CUR);
					}
				}
			} else if (pte.getAction() == TouchEvent.ACTION_CANCEL
					|| pte.getAction() == TouchEvent.ACTION_UP) {
				
				if(bt_ok.checkRelease()) {
					close();
					mybs.gd.pse(SOUNDS.DECIDE);
					result = isMatching() ? 0 : 1;
				}
			}

		}
		return result;
	}

	private boolean isMatching() {

		for (int i = 0; i < answer.length; i++) {
			if (myNum[i] != answer[i]) {
				// The first mismatch ends the check, so all six slots must match for true.
				return false;
			}
		}
		return true;
	}
}
