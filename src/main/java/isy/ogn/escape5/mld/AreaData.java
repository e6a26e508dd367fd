/*
 * Builds the room list for one area number by creating a RoomData for each name in that area's
 * room enum, then answers whether any of those rooms reports a given object name.
 */
package isy.ogn.escape5.mld;

import aeParts.MultiSceneActivity;

import java.util.ArrayList;

public class AreaData
{
	public int mynum;
	public ArrayList<RoomData> rd;

	public AreaData(MultiSceneActivity oa,int dnum){
		mynum = dnum;
		rd = new ArrayList<RoomData>();
		// Loading runs inside the constructor, so rd is filled before isExistObjs can be called; a
		// dnum other than 0, 1 or 2 leaves rd empty.
		readAreaData(oa);
	}

	private void readAreaData(MultiSceneActivity oa){
		if(mynum == 0){
			for(int i = 0;i < ENUM_AREA0_ROOM.values().length;i++){
				rd.add(new RoomData(oa,ENUM_AREA0_ROOM.values()[i].getName()));
			}
		}
		else if(mynum == 1){
			for(int i = 0;i < ENUM_AREA1_ROOM.values().length;i++){
				rd.add(new RoomData(oa,ENUM_AREA1_ROOM.values()[i].getName()));
			}
		}
		else if(mynum == 2){
			for(int i = 0;i < ENUM_AREA2_ROOM.values().length;i++){
				rd.add(new RoomData(oa,ENUM_AREA2_ROOM.values()[i].getName()));
			}
		}
	}

	/**
	 * Returns true at the first room that reports the name; an empty rd gives false.
	 */
	public boolean isExistObjs(String oname){ for(int i = 0;i < rd.size();i++){ if(rd.get(i).isExistObjs(oname)){ return true; } } return false; }
}
