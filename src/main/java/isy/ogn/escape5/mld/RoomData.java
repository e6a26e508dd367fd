/*
 * Loads one room's layout from the asset data/room/<name>Data.csv. The first field of the first
 * line sets the room width, and each later line becomes an ObjectData kept in file order in od.
 * isExistObjs then reports whether any loaded object has a given name or image.
 */
package isy.ogn.escape5.mld;

import aeParts.MultiSceneActivity;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class RoomData {
	private String name;
	private int width;
	private ArrayList<ObjectData> od;
	
	public String getName(){
		return name;
	}
	public void setName(String value){
		name = value;
	}
	public int getWidth(){
		return width;
	}
	public void setWidth(int value){
		width = value;
	}
	public ArrayList<ObjectData> getOD(){
		return od;
	}

	public RoomData(final MultiSceneActivity ma,String pname){
		name = pname;
		// Default width, kept if the file is empty or cannot be opened.
		width = 1200;
		od = new ArrayList<ObjectData>();
		readRoomData(ma);
	}

	private void readRoomData(final MultiSceneActivity ma){
		AssetManager as = ma.getResources().getAssets();
		try (InputStream stream_in = as.open("data/room/" + name + "Data.csv");
				BufferedReader br = new BufferedReader(new InputStreamReader(stream_in, "UTF-8"))) {
			String line;
			// 1行目は部屋の幅
			line = br.readLine();
			if (line != null)
				width = Integer.parseInt(new StringTokenizer(line, ",").nextToken());
			// 実際のデータをODに追加
			while ((line = br.readLine()) != null) {
				// Rows are name,x,y[,image]. Missing fields or non-numeric x or y throw unchecked
				// exceptions that the IOException handler does not catch; the reader still closes.
				StringTokenizer st = new StringTokenizer(line, ",");
				String pname = st.nextToken();
				int px = Integer.parseInt(st.nextToken());
				int py = Integer.parseInt(st.nextToken());
				// A fourth field selects the constructor that takes an image; any fields after it
				// are ignored.
				if (st.hasMoreTokens()){
					String pimage = st.nextToken();
					od.add(new ObjectData(pname, pimage, px,py));
				}
				else
					od.add(new ObjectData(pname, px,py));
			}
		} catch (IOException e) {
			// On an IOException the rows read so far stay in od.
			Log.d("gd", "read error");
		     e.printStackTrace();
		}
	}

	public boolean isExistObjs(String name){
		boolean b =false;
		// Linear scan that stops at the first object whose name or image equals the argument.
		for(int i=0;i<od.size();i++)
			if(name.equals(od.get(i).getName()) || name.equals(od.get(i).getImage())){
				b = true;
				break;
			}
		return b;
	}
}
