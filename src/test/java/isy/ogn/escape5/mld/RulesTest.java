/*
 * Checks game rules directly on PlayerData and the data classes, without tapping. ok builds a
 * JoukenData from condition strings and evaluates it against ma.pd. Other tests cover which event
 * block an ObjectData picks, the rank thresholds, how hand follows pocket removals, and what
 * resetData keeps.
 */
package isy.ogn.escape5.mld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

//イベント条件、ランク、持ち物、リセットの決まり
public class RulesTest extends GameTest {

	private boolean ok(String... conds){
		// Conditions are added one string at a time, and isOK needs all of them, so an empty list
		// passes.
		JoukenData jd=new JoukenData();
		for(String c:conds)jd.add(c);
		return jd.isOK(ma.pd);
	}

	@Test
	public void conditionsNeedAllToHold(){
		start();
		PlayerData pd=ma.pd;
		int memo=ma.gd.getItemId("つなぎ合わせたメモ");
		assertTrue(ok());
		// A bare name tests a flag and "!" negates a condition. "所持:" tests owning an item, "手:"
		// tests holding it, and "変数:name:n" tests a variable value.
		assertFalse(ok("ワイヤー解除"));
		assertTrue(ok("!ワイヤー解除"));
		pd.setFlag(ENUM_FLAGS.WIRERELEASE,true);
		assertTrue(ok("ワイヤー解除"));
		assertFalse(ok("ワイヤー解除","所持:つなぎ合わせたメモ"));
		pd.addItem(memo);
		assertTrue(ok("ワイヤー解除","所持:つなぎ合わせたメモ"));
		assertFalse(ok("!所持:つなぎ合わせたメモ"));
		assertFalse(ok("手:つなぎ合わせたメモ"));
		pd.setHand(0);
		assertTrue(ok("手:つなぎ合わせたメモ"));
		//使い切っても手に入れたことは残る
		pd.removeItem(memo);
		// After removal, "手:" fails but "所持:" still holds, because it counts an item ever
		// obtained.
		assertFalse(ok("手:つなぎ合わせたメモ"));
		assertTrue(ok("所持:つなぎ合わせたメモ"));
		assertFalse(ok("変数:シャンプー:2"));
		pd.addVar(ENUM_VARIABLE.SYANPU,2);
		assertTrue(ok("変数:シャンプー:2"));
	}

	@Test
	public void firstBlockWhoseConditionsHoldRuns(){
		start();
		ObjectData genkan=new ObjectData("genkan",0,0);
		// Without the key in hand, genkan's event has no RESULT step; holding the key selects a
		// block that has one.
		assertFalse(has(genkan.getEvent(ma),ENUM_EVENT.RESULT));
		ma.pd.addItem(ma.gd.getItemId("玄関のカギ"));
		ma.pd.setHand(0);
		assertTrue(has(genkan.getEvent(ma),ENUM_EVENT.RESULT));
		// An unknown object name gives an empty event list rather than an error.
		assertTrue(new ObjectData("no_such_object",0,0).getEvent(ma).oed.isEmpty());
	}
	private boolean has(EventData ed,ENUM_EVENT ee){
		for(OnesEventData o:ed.oed)if(o.ee==ee)return true;
		return false;
	}

	@Test
	public void rankByMameCount(){
		start();
		PlayerData pd=ma.pd;
		// Rank from mame count: 0 to 4 give 2, 5 to 9 give 1, and 10 give 0.
		assertEquals(2,pd.getResultNum());
		for(int i=0;i<4;i++)pd.setMame(i);
		assertEquals(2,pd.getResultNum());
		pd.setMame(4);
		assertEquals(1,pd.getResultNum());
		for(int i=5;i<9;i++)pd.setMame(i);
		assertEquals(1,pd.getResultNum());
		pd.setMame(9);
		assertEquals(0,pd.getResultNum());
	}

	@Test
	public void handFollowsThePocket(){
		start();
		PlayerData pd=ma.pd;
		pd.addItem(0);
		pd.addItem(1);
		pd.addItem(2);
		// With pocket [0,1,2] and hand 2, removing item 0 leaves [1,2] and hand 1, still on item
		// 2. Removing the held item sets hand to -1.
		pd.setHand(2);
		pd.removeItem(0);
		assertEquals(1,pd.hand);
		assertEquals(2,pd.pocket[pd.hand]);
		pd.removeItem(2);
		assertEquals(-1,pd.hand);
		assertEquals(1,pd.pocket.length);
	}

	@Test
	public void resetKeepsMameRecordAndHints(){
		start();
		PlayerData pd=ma.pd;
		pd.setMame(3);
		pd.setFlag(ENUM_FLAGS.BEGIN,true);
		pd.addItem(0);
		pd.useHint=true;
		pd.hintPoint=2;
		// resetData clears found mame, flags and pocket but keeps mame_hozon, useHint and
		// hintPoint.
		pd.resetData();
		assertEquals(0,pd.getGotMameNum());
		assertTrue(pd.mame_hozon[3]);
		assertFalse(pd.isFlagOn(ENUM_FLAGS.BEGIN));
		assertEquals(0,pd.pocket.length);
		assertTrue(pd.useHint);
		assertEquals(2,pd.hintPoint);
		restart();
		// After a restart the mame record is reloaded, and the removed progress stays gone.
		assertTrue(ma.pd.mame_hozon[3]);
		assertFalse(ma.pd.isGotItem(ma.gd.getItem(0).getName()));
	}
}
