/*
 * Gives each event kind a fixed display string and resolves such a string back to its kind,
 * falling back to TEXT when nothing matches.
 */
package isy.ogn.escape5.mld;

import android.util.Log;

public enum ENUM_EVENT
{
	TEXT{ public String getName(){ return "テキスト"; } },
	ITEM{ public String getName(){ return "アイテム"; } },
	MAME{ public String getName(){ return "マメ"; } },
	MOVE{ public String getName(){ return "場所移動"; } },
	AREACHANGE{ public String getName(){ return "エリア移動"; } },
	FLAG{ public String getName(){ return "フラグ"; } },
	VAR{ public String getName(){ return "変数"; } },
	ANIME{ public String getName(){ return "アニメ変更"; } },
	SOUND{ public String getName(){ return "サウンド"; } },
	CLOSEUP{ public String getName(){ return "画像表示"; } },
	QUIZ{ public String getName(){ return "暗号"; } },
	JUMP{ public String getName(){ return "ジャンプ"; } },
	TAG{ public String getName(){ return "タグ"; } },
	END{ public String getName(){ return "終了"; } },
	RESULT{ public String getName(){ return "リザルト"; } };
	public abstract String getName();

	//EVENT VALUE
	public static ENUM_EVENT getEE(String enumname){
		// Linear scan comparing the argument to each getName(); a null enumname throws
		// NullPointerException since equals is called on it.
		for(int i = 0;i < ENUM_EVENT.values().length;i++){ if(enumname.equals(ENUM_EVENT.values()[i].getName())){ return ENUM_EVENT.values()[i]; } }
		Log.d("ae:ENUM_EVENT","/////////// not exist "+enumname+" /////////////");
		// Unknown names are logged and become TEXT, so this lookup never returns null and a
		// misspelled kind is treated as a text event.
		return ENUM_EVENT.TEXT;
	}

}
