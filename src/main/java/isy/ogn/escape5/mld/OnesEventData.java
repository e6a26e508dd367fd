/*
 * Parses one event line. The first field picks the ENUM_EVENT and the rest become val. For
 * example, "A,b,c" gives val {"b","c"}. Trailing empty fields are dropped by split.
 */
package isy.ogn.escape5.mld;

import java.util.Arrays;

//イベントの1行 ee:種類 val:残りの値
public class OnesEventData {
	public ENUM_EVENT ee;
	public String[] val;

	public OnesEventData(String line){
		String[] s=line.split(",");
		ee=ENUM_EVENT.getEE(s[0]);
		val=Arrays.copyOfRange(s,1,s.length);
	}
}
