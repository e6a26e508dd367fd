/*
 * One row of the item table: the name, the tile index in the items texture, and an ObjectData
 * whose event file runs when the item is examined.
 */
package isy.ogn.escape5.mld;

//itemData.csvの1行 name,tile,調べたときのイベント
public class ItemData {
	private String name;
	private int num;
	private ObjectData event;

	public ItemData(String pname,int pnum,String pevent){
		name=pname;
		num=pnum;
		event=new ObjectData(pevent,0,0);
	}

	public String getName(){
		return name;
	}
	public int getNum(){
		return num;
	}
	public ObjectData getEvent(){
		return event;
	}
}
