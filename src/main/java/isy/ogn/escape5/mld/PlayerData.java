/*
 * The player's progress, mirrored in SharedPreferences through SPUtil. The constructor loads every
 * key, sizing gotItems from GameData's item count. Each setter changes the field and saves its key
 * at once. Direct writes to public fields such as nowRoom are not saved by this class. pocket
 * holds item ids in the order they were picked up, and hand is an index into pocket or -1. The
 * class also registers which closeups and quizzes the current area and pocket can open, in
 * GameData's lists.
 */
package isy.ogn.escape5.mld;

import aeParts.MultiSceneActivity;
import aeParts.SPUtil;

import java.util.Arrays;

//プレイヤーの保存データ 変わったときにすぐ保存する
public class PlayerData {
	private MultiSceneActivity ma;

	public int nowArea;
	public int nowRoom;
	public int px;
	public int playtime;
	public boolean isOpeningEnd;
	public boolean onGame;
	/**
	 * An index into pocket, not an item id. -1 means nothing is in hand.
	 */
	public int hand;
	public int[] pocket;
	public boolean[] mame=new boolean[10];
	/**
	 * A second record of found mame that resetData leaves untouched, unlike mame.
	 */
	public boolean[] mame_hozon=new boolean[10];
	public boolean useHint;
	public int hintPoint;

	/**
	 * Indexed by ordinal, but saved under flag_<name>. Reordering the enum keeps saved values,
	 * while renaming a constant loses them.
	 */
	private boolean[] flags=new boolean[ENUM_FLAGS.values().length];
	private boolean[] gotItems;
	private int[] vars=new int[ENUM_VARIABLE.values().length];

	//エリアのイベント(そこで手に入るアイテムを調べるのも含む)で開く画像表示と暗号の番号
	private static final int[][] AREA_CLOSEUP={{0,1},{2,3},{}};
	private static final int[][] AREA_QUIZ={{1},{2,3,4},{}};
	//持ち物を調べて開く画像表示
	private static final String[][] ITEM_CLOSEUP={{"つなぎ合わせたメモ","1"},{"楽譜","2"},{"トースト","3"}};

	public PlayerData(MultiSceneActivity pma){
		ma=pma;
		SPUtil su=SPUtil.getInstance(ma);
		nowArea=su.load_common("nowArea",0);
		nowRoom=su.load_common("nowRoom",0);
		px=su.load_common("px",400);
		playtime=su.load_common("playtime",0);
		isOpeningEnd=su.load_common("isOpeningEnd",false);
		onGame=su.load_common("onGame",false);
		hand=su.load_common("hand",-1);
		// The pocket length is stored separately as pocketNum, and entries as pocket0, pocket1 and
		// so on.
		pocket=new int[su.load_common("pocketNum",0)];
		for(int i=0;i<pocket.length;i++)pocket[i]=su.load_common("pocket"+i,0);
		for(int i=0;i<mame.length;i++){
			mame[i]=su.load_common("mame"+i,false);
			mame_hozon[i]=su.load_common("mame_hozon"+i,false);
		}
		useHint=su.load_common("useHint",false);
		hintPoint=su.load_common("hintPoint",0);
		for(ENUM_FLAGS f:ENUM_FLAGS.values())flags[f.ordinal()]=su.load_common("flag_"+f.name(),false);
		gotItems=new boolean[ma.gd.getItemSize()];
		for(int i=0;i<gotItems.length;i++)gotItems[i]=su.load_common("got"+i,false);
		for(ENUM_VARIABLE v:ENUM_VARIABLE.values())vars[v.ordinal()]=su.load_common("var_"+v.name(),0);
	}

	private SPUtil su(){
		return SPUtil.getInstance(ma);
	}

	//FLAGS
	public boolean isFlagOn(ENUM_FLAGS f){
		return flags[f.ordinal()];
	}
	public boolean isFlagOn(String label){
		return isFlagOn(ENUM_FLAGS.getEF(label));
	}
	public void setFlag(ENUM_FLAGS f,boolean on){
		flags[f.ordinal()]=on;
		su().save_common(on,"flag_"+f.name());
	}

	//VARIABLE
	public int getVar(ENUM_VARIABLE v){
		return vars[v.ordinal()];
	}
	/**
	 * n may be negative. The new total is saved.
	 */
	public void addVar(ENUM_VARIABLE v,int n){
		vars[v.ordinal()]+=n;
		su().save_common(vars[v.ordinal()],"var_"+v.name());
	}

	//ITEMS
	public boolean isGotItem(String name){
		// An unknown name gives -1 and therefore false.
		int id=ma.gd.getItemId(name);
		return id>=0&&gotItems[id];
	}
	public boolean isHandItem(String name){
		return hand!=-1&&ma.gd.getItem(pocket[hand]).getName().equals(name);
	}
	/**
	 * Grows the pocket by one and allows duplicates. gotItems stays true after the item is
	 * removed, so possession conditions also count items already used.
	 */
	public void addItem(int id){
		pocket=Arrays.copyOf(pocket,pocket.length+1);
		pocket[pocket.length-1]=id;
		gotItems[id]=true;
		su().save_common(true,"got"+id);
		savePocket();
	}
	/**
	 * Removes only the first matching entry and keeps hand on the same item. For example, pocket
	 * {5,7,9} with hand 2, after removing 7, becomes {5,9} with hand 1. Removing the held item
	 * clears hand. An id not in the pocket changes nothing, but the pocket is still saved.
	 */
	public void removeItem(int id){
		for(int i=0;i<pocket.length;i++){
			if(pocket[i]==id){
				System.arraycopy(pocket,i+1,pocket,i,pocket.length-i-1);
				pocket=Arrays.copyOf(pocket,pocket.length-1);
				if(hand==i)hand=-1;
				else if(hand>i)hand--;
				break;
			}
		}
		savePocket();
	}
	public void setHand(int n){
		hand=n;
		su().save_common(hand,"hand");
	}
	/**
	 * Saves hand too, because removeItem may shift it.
	 */
	private void savePocket(){
		su().save_common(pocket.length,"pocketNum");
		for(int i=0;i<pocket.length;i++)su().save_common(pocket[i],"pocket"+i);
		su().save_common(hand,"hand");
	}

	//MAME
	public void setMame(int n){
		mame[n]=true;
		mame_hozon[n]=true;
		su().save_common(true,"mame"+n);
		su().save_common(true,"mame_hozon"+n);
	}
	public int getGotMameNum(){
		int c=0;
		for(boolean b:mame)if(b)c++;
		return c;
	}
	//0:A(全部) 1:B(5個以上) 2:C
	public int getResultNum(){
		// With 10 mame, all 10 gives 0, 5 to 9 gives 1, and fewer gives 2.
		int n=getGotMameNum();
		if(n==mame.length)return 0;
		if(n>=5)return 1;
		return 2;
	}

	//HINT
	public void plusHintPoint(){
		hintPoint++;
		su().save_common(hintPoint,"hintPoint");
	}
	public void minusHintPoint(){
		hintPoint--;
		su().save_common(hintPoint,"hintPoint");
	}

	//進行状況をはじめからに戻す(mame_hozon,useHint,hintPointは残す)
	public void resetData(){
		nowArea=0;
		nowRoom=0;
		px=400;
		playtime=0;
		isOpeningEnd=false;
		onGame=false;
		hand=-1;
		pocket=new int[0];
		Arrays.fill(mame,false);
		Arrays.fill(flags,false);
		// gotItems keeps its length and is only cleared.
		Arrays.fill(gotItems,false);
		Arrays.fill(vars,0);
		SPUtil s=su();
		s.save_common(nowArea,"nowArea");
		s.save_common(nowRoom,"nowRoom");
		s.save_common(px,"px");
		s.save_common(playtime,"playtime");
		s.save_common(isOpeningEnd,"isOpeningEnd");
		s.save_common(onGame,"onGame");
		savePocket();
		for(int i=0;i<mame.length;i++)s.save_common(false,"mame"+i);
		for(ENUM_FLAGS f:ENUM_FLAGS.values())s.save_common(false,"flag_"+f.name());
		for(int i=0;i<gotItems.length;i++)s.save_common(false,"got"+i);
		for(ENUM_VARIABLE v:ENUM_VARIABLE.values())s.save_common(0,"var_"+v.name());
	}

	//今のエリアのイベントと持ち物を調べて開きうる画像表示・暗号を登録
	public void setExistCloseUpItem(){
		// Area numbers are appended as they are. Item closeups are added only if a pocket item has
		// that exact name and the number is not already listed.
		for(int n:AREA_CLOSEUP[nowArea])ma.gd.arcloseup.add(n);
		for(String[] ic:ITEM_CLOSEUP){
			int n=Integer.parseInt(ic[1]);
			for(int id:pocket){
				if(ma.gd.getItem(id).getName().equals(ic[0])&&!ma.gd.isExistCloseUp(n))ma.gd.arcloseup.add(n);
			}
		}
	}
	public void setExistQuizItem(){
		for(int n:AREA_QUIZ[nowArea])ma.gd.arQuiz.add(n);
	}
}
