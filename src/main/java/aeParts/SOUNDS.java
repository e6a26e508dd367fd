/*
 * Sound effect names. getPath maps, for example, DOORCLOSE to sound/doorclose.wav.
 */
package aeParts;

//効果音 assets/sound/以下
public enum SOUNDS {
	PRESS,
	DECIDE,
	CANCEL,
	CUR,
	DOORCLOSE,
	ITEMGET,
	SHOT,
	BREAK,
	OPEN;

	public String getPath(){
		return "sound/"+name().toLowerCase()+".wav";
	}
}
