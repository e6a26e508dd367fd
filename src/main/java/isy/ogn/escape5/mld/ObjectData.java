/*
 * The name, optional image name and position of a room object. Its events are read from a per-name
 * CSV whenever they are needed.
 */
package isy.ogn.escape5.mld;

import aeParts.MultiSceneActivity;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

//部屋に置くもの イベントはdata/event/<name>.csv
public class ObjectData {
	private String name;
	private String image;
	private int x;
	private int y;

	public ObjectData(String pname,int px,int py){
		this(pname,null,px,py);
	}
	public ObjectData(String pname,String pimage,int px,int py){
		name=pname;
		image=pimage;
		x=px;
		y=py;
	}

	public String getName(){
		return name;
	}
	public String getImage(){
		return image;
	}
	public int getX(){
		return x;
	}
	public int getY(){
		return y;
	}

	//条件を満たす最初のブロックを返す(なければ空)
	public EventData getEvent(MultiSceneActivity ma){
		EventData ted=null;
		try (BufferedReader br=new BufferedReader(new InputStreamReader(ma.getAssets().open("data/event/"+name+".csv"),"UTF-8"))){
			String line;
			while((line=br.readLine())!=null){
				if(line.isEmpty())continue;
				if(line.startsWith("条件")){
					if(ted!=null&&ted.jd.isOK(ma.pd))break;
					ted=new EventData();
					String[] s=line.split(",");
					for(int i=1;i<s.length;i++)ted.jd.add(s[i]);
				}else if(ted!=null){
					ted.oed.add(new OnesEventData(line));
				}
			}
		} catch (IOException e) {
			Log.d("gd","read error "+name);
		}
		if(ted!=null&&ted.jd.isOK(ma.pd))return ted;
		return new EventData();
	}
}
