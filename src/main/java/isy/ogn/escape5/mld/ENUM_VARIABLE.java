/*
 * Holds one named variable constant and maps a name string back to it.
 */
package isy.ogn.escape5.mld;

import android.util.Log;

public enum ENUM_VARIABLE
{
	SYANPU{ public String getName(){ return "シャンプー"; } };
	public abstract String getName();

	//VARIABLE
	public static ENUM_VARIABLE getEV(String enumname){
		for(int i = 0;i < ENUM_VARIABLE.values().length;i++){ if(enumname.equals(ENUM_VARIABLE.values()[i].getName())){ return ENUM_VARIABLE.values()[i]; } }
		Log.d("ae:ENUM_VARIABLE","/////////// not exist "+enumname+" /////////////");
		// With SYANPU as the only constant, every input returns it; a non-matching name is only
		// logged.
		return ENUM_VARIABLE.SYANPU;
	}
}
