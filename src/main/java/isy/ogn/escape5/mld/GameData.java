/*
 * Game-wide data, built once by the activity. It holds a 22-point default font, a SoundPool with
 * one loaded sound per SOUNDS value, the item table read from a CSV, fixed event objects, and the
 * current AreaData, cached per area. Its public boolean and int fields carry requests set by
 * TalkClass and the reward callback for the main scene to act on. arcloseup and arQuiz list the
 * closeup and quiz numbers for which TalkClass builds sprites and panels.
 */
package isy.ogn.escape5.mld;

import aeParts.MultiSceneActivity;
import aeParts.SOUNDS;

import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;

//ゲーム全体で使うデータ(フォント、効果音、エリア、アイテム、シーン間の要求フラグ)
public class GameData {
	private MultiSceneActivity ma;
	public Font font_22;

	private SoundPool sp;
	/**
	 * Sound ids indexed by SOUNDS ordinal.
	 */
	private int[] sid=new int[SOUNDS.values().length];

	private AreaData ad;
	private ArrayList<ItemData> items=new ArrayList<ItemData>();
	/**
	 * Closeup numbers TalkClass should build, filled by PlayerData.setExistCloseUpItem.
	 */
	public ArrayList<Integer> arcloseup=new ArrayList<Integer>();
	public ArrayList<Integer> arQuiz=new ArrayList<Integer>();

	public ObjectData ed_opening;
	public ObjectData ed_common_none;
	public ArrayList<ObjectData> ed_hints=new ArrayList<ObjectData>();

	//MainSceneへの要求
	public boolean movingFlag;
	public int movePx;
	public boolean areaChangeFlag;
	public boolean callingIntAD;
	public boolean resultMoveFlag;
	public boolean forceObjsUpdate;
	public boolean forceHandItemUpdate;
	public boolean forceUpdateHintPoint;
	public boolean changePlayerAnime_Normal;
	public boolean changePlayerAnime_Ude;
	public boolean changePlayerAnime_Temochi;
	public boolean changePlayerAnime_think;

	public GameData(MultiSceneActivity pma){
		ma=pma;
		font_22=FontFactory.create(ma.getFontManager(),ma.getTextureManager(),512,512,Typeface.DEFAULT,22);
		font_22.load();

		// At most 4 sounds play at once. A sound whose file fails to open keeps id 0, and the
		// failure is only logged.
		sp=new SoundPool.Builder().setMaxStreams(4).build();
		for(SOUNDS s:SOUNDS.values()){
			try (AssetFileDescriptor afd=ma.getAssets().openFd(s.getPath())){
				sid[s.ordinal()]=sp.load(afd,1);
			} catch (IOException e) {
				Log.d("gd","sound error "+s);
			}
		}

		// Each line is name, tile number, event name. An item's id is its 0-based line index. Each
		// line needs at least three comma fields and a numeric second field.
		try (BufferedReader br=new BufferedReader(new InputStreamReader(ma.getAssets().open("data/item/itemData.csv"),"UTF-8"))){
			String line;
			while((line=br.readLine())!=null){
				String[] s=line.split(",");
				items.add(new ItemData(s[0],Integer.parseInt(s[1]),s[2]));
			}
		} catch (IOException e) {
			Log.d("gd","read error itemData");
		}

		ed_opening=new ObjectData("opening",0,0);
		ed_common_none=new ObjectData("common_none",0,0);
		// Hint objects named hint0 through hint17.
		for(int i=0;i<18;i++){
			ed_hints.add(new ObjectData("hint"+i,0,0));
		}
	}

	public MultiSceneActivity getma(){
		return ma;
	}

	public void pse(SOUNDS s){
		// Plays at full volume on both channels, with priority 0, no loop and normal rate.
		sp.play(sid[s.ordinal()],1,1,0,0,1);
	}

	//エリアが変わったときだけ読み直す
	public void readAreaData(MultiSceneActivity oa,int area){
		// Builds a new AreaData only when none exists or the area number changed, so repeated
		// calls are cheap.
		if(ad==null||ad.mynum!=area){
			ad=new AreaData(oa,area);
		}
	}
	public AreaData getAd(){
		// Re-reads pd.nowArea on every call, so an area change made elsewhere is picked up here.
		readAreaData(ma,ma.pd.nowArea);
		return ad;
	}

	public ItemData getItem(int id){
		return items.get(id);
	}
	public int getItemNum(int id){
		return items.get(id).getNum();
	}
	public int getItemId(String name){
		// A linear search by exact name. It logs and returns -1 when the name is not found.
		for(int i=0;i<items.size();i++){
			if(items.get(i).getName().equals(name))return i;
		}
		Log.d("gd","not exist item "+name);
		return -1;
	}
	public int getItemSize(){
		return items.size();
	}

	public boolean isExistCloseUp(int n){
		return arcloseup.contains(n);
	}
	public boolean isExistQuizNum(int n){
		return arQuiz.contains(n);
	}
}
