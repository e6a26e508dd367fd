/*
 * Lists the rooms of area 2 with their name strings in loading order and maps a name string back
 * to its constant.
 */
package isy.ogn.escape5.mld;

import android.util.Log;

public enum ENUM_AREA2_ROOM
{
	PASS3{ public String getName(){ return "pass3"; } },
	HANDROOM{ public String getName(){ return "handRoom"; } },
	MINIROOM6{ public String getName(){ return "miniRoom6"; } },
	MONOOKI{ public String getName(){ return "monooki"; } };
	public abstract String getName();

	public static ENUM_AREA2_ROOM getER(String enumname){
		// Matching uses getName(), so "handRoom" resolves to HANDROOM but "HANDROOM" does not.
		for(int i = 0;i < ENUM_AREA2_ROOM.values().length;i++){ if(enumname.equals(ENUM_AREA2_ROOM.values()[i].getName())){ return ENUM_AREA2_ROOM.values()[i]; } }
		Log.d("ae:ENUM_AREA2_ROOM","/////////// not exist room "+enumname+" /////////////");
		// A miss is logged and returns null.
		return null;
	}
}
