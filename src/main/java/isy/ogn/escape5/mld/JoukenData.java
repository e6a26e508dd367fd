/*
 * The condition list of one event block.
 */
package isy.ogn.escape5.mld;

import java.util.ArrayList;

//イベントの発生条件 すべて満たすとき成立 (!で否定)
//フラグ名 / 手:アイテム(手に持っている) / 所持:アイテム(手に入れた) / 変数:名前:値(以上)
public class JoukenData {
	private ArrayList<String> conds=new ArrayList<String>();

	public void add(String c){
		conds.add(c);
	}

	/**
	 * Returns true only if every entry holds, so an empty list is true. A leading ! inverts the
	 * test, and r==not fails the entry. For example, a variable condition with name X and value 3
	 * passes when X is at least 3, and with a leading ! it passes only when X is below 3.
	 */
	public boolean isOK(PlayerData pd){
		for(String c:conds){
			boolean not=c.startsWith("!");
			String s=not?c.substring(1):c;
			boolean r;
			if(s.startsWith("手:")){
				r=pd.isHandItem(s.substring(2));
			}else if(s.startsWith("所持:")){
				r=pd.isGotItem(s.substring(3));
			}else if(s.startsWith("変数:")){
				String[] v=s.split(":");
				r=pd.getVar(ENUM_VARIABLE.getEV(v[1]))>=Integer.parseInt(v[2]);
			}else{
				r=pd.isFlagOn(s);
			}
			if(r==not)return false;
		}
		return true;
	}
}
