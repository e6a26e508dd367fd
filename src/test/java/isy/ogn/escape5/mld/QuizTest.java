/*
 * Exercises the four code locks. answer inspects the lock, moves past one line, taps field j
 * vals[j] times at x0+step*j, then presses OK at (400,402). A wrong code sets that quiz's FAILED
 * flag. A code together with the needed item opens the next step, and the tests show a needed item
 * can matter more than the digits.
 */
package isy.ogn.escape5.mld;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

//暗号1～4: 正解で先へ、不正解で失敗の分岐
public class QuizTest extends GameTest {

	//目の前のものを調べて暗号を開き、各欄をvals回ずつ押してOK
	private void answer(int[] vals,float x0,float step,float y){
		tapPlayer();
		advance(1);
		for(int j=0;j<vals.length;j++){
			// For quiz 1, the fields sit at x 160, 255, 350 and 445.
			for(int k=0;k<vals[j];k++)tap(x0+step*j,y);
		}
		tap(400,402);
		idle(0.1);
	}

	@Test
	public void quiz1NeedsDigitsAndMemo(){
		continueAt(0,2,1270);
		answer(new int[]{0,0,0,0},160,95,250);
		assertTrue(ma.pd.isFlagOn(ENUM_FLAGS.QUIZ1FAILED));
		assertTrue(shows("開かないわね"));
		advance(1);
		//数字が合っていてもメモがなければ失敗
		ma.pd.setFlag(ENUM_FLAGS.QUIZ1FAILED,false);
		// Tapping 3,4,5,7 without the memo still fails, and WIRERELEASE stays off.
		answer(new int[]{3,4,5,7},160,95,250);
		assertTrue(ma.pd.isFlagOn(ENUM_FLAGS.QUIZ1FAILED));
		assertFalse(ma.pd.isFlagOn(ENUM_FLAGS.WIRERELEASE));
		advance(1);
		give("つなぎ合わせたメモ",false);
		// With the memo held, the untouched 0,0,0,0 entry opens the wire.
		answer(new int[]{0,0,0,0},160,95,250);
		assertTrue(ma.pd.isFlagOn(ENUM_FLAGS.WIRERELEASE));
		assertTrue(shows("ワイヤーが外れた"));
	}

	@Test
	public void quizzes2To4(){
		continueAt(1,4,380);
		// Quiz 2 has four fields 94 apart at y=270. 1,5,0,0 opens a box holding the air gun.
		answer(new int[]{0,0,0,0},160,94,270);
		assertTrue(ma.pd.isFlagOn(ENUM_FLAGS.QUIZ2FAILED));
		advance(1);
		answer(new int[]{1,5,0,0},160,94,270);
		assertTrue(shows("エアガンが入ってる"));
		advance(2);
		assertTrue(ma.pd.isGotItem("エアガン"));

		walkTo(550);
		// Quiz 4 has seven fields 52 apart from x=144. This entry fails, and with the toast in
		// pocket all zeros gives the blue key.
		answer(new int[]{3,1,2,0,1,3,0},144,52,244);
		assertTrue(ma.pd.isFlagOn(ENUM_FLAGS.QUIZ4FAILED));
		advance(1);
		give("トースト",false);
		answer(new int[]{0,0,0,0,0,0,0},144,52,244);
		advance(2);
		assertTrue(ma.pd.isGotItem("青いカギ"));

		continueAt(1,1,470);
		// Quiz 3, in area 1 room 1, has six fields 60 apart at y=265. 3,2,1,4,5,1 opens the sound
		// box.
		answer(new int[]{1,1,1,1,1,1},150,60,265);
		assertTrue(ma.pd.isFlagOn(ENUM_FLAGS.QUIZ3FAILED));
		assertFalse(ma.pd.isFlagOn(ENUM_FLAGS.SOUNDBOXOPEN));
		advance(1);
		answer(new int[]{3,2,1,4,5,1},150,60,265);
		assertTrue(ma.pd.isFlagOn(ENUM_FLAGS.SOUNDBOXOPEN));
		assertTrue(shows("トースターが動いてる"));
	}
}
