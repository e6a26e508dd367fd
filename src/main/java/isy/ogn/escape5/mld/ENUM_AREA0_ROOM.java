/*
 * Lists the rooms of area 0, each with a fixed name string, and resolves a name back to its
 * constant; AreaData builds rooms in this declaration order.
 */
package isy.ogn.escape5.mld;

import android.util.Log;

public enum ENUM_AREA0_ROOM
{
	MINIROOM1{ public String getName(){ return "miniRoom1"; } },
	MINIROOM2{ public String getName(){ return "miniRoom2"; } },
	PASS1{ public String getName(){ return "pass1"; } },
	MINIROOM3{ public String getName(){ return "miniRoom3"; } },
	BATHROOM{ public String getName(){ return "bathRoom"; } },
	SOUKO{ public String getName(){ return "souko"; } };
	public abstract String getName();

	public static ENUM_AREA0_ROOM getER(String enumname){
		// Compares against getName(), not name(); a null enumname throws NullPointerException
		// because equals is called on it.
		for(int i = 0;i < ENUM_AREA0_ROOM.values().length;i++){ if(enumname.equals(ENUM_AREA0_ROOM.values()[i].getName())){ return ENUM_AREA0_ROOM.values()[i]; } }
		Log.d("ae:ENUM_AREA0_ROOM","/////////// not exist room "+enumname+" /////////////");
		// No match is logged and gives null, so callers must check the result.
		return null;
	}
}
