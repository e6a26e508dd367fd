/*
 * Checks the title screen: a fresh start shows start and extra but not continue. The extra screen,
 * at y=425, lists mame, and setMame(2) unlocks the one shown as "マメ3". The tests open and close
 * its detail, check that a locked slot shows nothing, and check that back on the title finishes
 * the activity.
 */
package isy.ogn.escape5.mld;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

//起動、おまけ、バックキー
public class TitleTest extends GameTest {

	@Test
	public void launchShowsTitle(){
		start();
		assertTrue(scene() instanceof TitleScene);
		assertTrue(shows("はじめから"));
		assertTrue(shows("おまけ"));
		assertFalse(shows("つづきから"));
	}

	@Test
	public void extraOpensAndReturns(){
		start();
		ma.pd.setMame(2);
		tapAndWait(400,425);
		assertTrue(scene() instanceof ExtraScene);
		assertTrue(shows("マメ3"));
		//解放済みのマメ3(左列2段目)で詳細
		tap(190,205);
		// (190,205) is the left column, second row, which is the unlocked mame index 2.
		assertTrue(shows("たびたび監禁されて"));
		// The first tap at (100,45) closes the detail; the second, with its 2 s wait, goes back to
		// the title.
		tap(100,45);
		assertFalse(shows("たびたび監禁されて"));
		tapAndWait(100,45);
		assertTrue(scene() instanceof TitleScene);
	}

	@Test
	public void lockedMameShowsNothing(){
		start();
		tapAndWait(400,425);
		// (190,125) is a locked slot, so no detail text appears.
		tap(190,125);
		assertFalse(shows("本名"));
	}

	@Test
	public void backKeyFinishes(){
		start();
		back();
		assertTrue(ma.isFinishing());
	}
}
