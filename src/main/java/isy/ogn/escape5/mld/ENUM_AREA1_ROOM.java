/*
 * Lists the rooms of area 1 with their name strings in the order AreaData loads them, and resolves
 * a name string back to its constant.
 */
package isy.ogn.escape5.mld;

import android.util.Log;

public enum ENUM_AREA1_ROOM
{
	PASS2{ public String getName(){ return "pass2"; } },
	MINIROOM4{ public String getName(){ return "miniRoom4"; } },
	TOILET{ public String getName(){ return "toilet"; } },
	MINIROOM5{ public String getName(){ return "miniRoom5"; } },
	SYOSAI{ public String getName(){ return "syosai"; } };
	public abstract String getName();

	public static ENUM_AREA1_ROOM getER(String enumname){
		// Matches against getName() strings; a null argument throws NullPointerException.
		for(int i = 0;i < ENUM_AREA1_ROOM.values().length;i++){ if(enumname.equals(ENUM_AREA1_ROOM.values()[i].getName())){ return ENUM_AREA1_ROOM.values()[i]; } }
		Log.d("ae:ENUM_AREA1_ROOM","/////////// not exist room "+enumname+" /////////////");
		// An unknown name is logged and yields null rather than a default room.
		return null;
	}
}
