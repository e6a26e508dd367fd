/*
 * Gives each game flag a fixed string name and resolves a string back to its flag, returning BEGIN
 * for names that match nothing; the declaration order sets each constant's ordinal().
 */
package isy.ogn.escape5.mld;

import android.util.Log;

public enum ENUM_FLAGS
{
	BEGIN{ public String getName(){ return "ゲーム開始"; } },
	OPENMINIROOM1{ public String getName(){ return "小部屋1ドア開放"; } },
	JUDENKISET{ public String getName(){ return "充電器セット"; } },
	QUIZ0FAILED{ public String getName(){ return "暗号0失敗"; } },
	OPENMINIROOM2{ public String getName(){ return "小部屋2ドア開放"; } },
	WATERPETBOTTLE{ public String getName(){ return "水入りペットボトル装着"; } },
	KASITUWAIT{ public String getName(){ return "加湿待ち"; } },
	BATHTANAAKE{ public String getName(){ return "風呂棚開け"; } },
	QUIZ1FAILED{ public String getName(){ return "暗号1失敗"; } },
	BALLOONBREAK{ public String getName(){ return "風船割り"; } },
	WIRERELEASE{ public String getName(){ return "ワイヤー解除"; } },
	OPENHANDROOM{ public String getName(){ return "手の部屋開け"; } },
	NAWABOXOPEN{ public String getName(){ return "縄箱開け"; } },
	OPENMINIROOM6{ public String getName(){ return "小部屋6開け"; } },
	HANDROOMHEISA{ public String getName(){ return "手の部屋閉鎖"; } },
	HOUSEKIHAME{ public String getName(){ return "宝石はめ"; } },
	NOROIKAIJO{ public String getName(){ return "呪い解除"; } },
	HANDESCAPE{ public String getName(){ return "手の部屋脱出"; } },
	SOUNDBOXOPEN{ public String getName(){ return "サウンド箱開け"; } },
	QUIZ2FAILED{ public String getName(){ return "暗号2失敗"; } },
	QUIZ3FAILED{ public String getName(){ return "暗号3失敗"; } },
	QUIZ4FAILED{ public String getName(){ return "暗号4失敗"; } },
	YUBUNESEISO{ public String getName(){ return "湯船清掃"; } };
	public abstract String getName();

	//FLAGS VALUE
	public static ENUM_FLAGS getEF(String enumname){
		// Each loop pass calls values(), which returns a fresh copy of the constant array, so a
		// lookup over these flags allocates repeatedly; a null enumname throws
		// NullPointerException.
		for(int i = 0;i < ENUM_FLAGS.values().length;i++){ if(enumname.equals(ENUM_FLAGS.values()[i].getName())){ return ENUM_FLAGS.values()[i]; } }
		Log.d("ae:ENUM_FLAGS","/////////// not exist "+enumname+" /////////////");
		// An unmatched name is logged and returns BEGIN, so a caller cannot tell a failed lookup
		// from a real request for BEGIN by the result alone.
		return ENUM_FLAGS.BEGIN;
	}
}
