/*
 * name is the key used by getSprite. code selects gfx/<code>.png.
 */
package aeParts;

//name:getSpriteで引く名前 code:gfx/以下のファイル名(拡張子なし)
public class TextureCode {
	public String name;
	public String code;

	public TextureCode(String pname,String pcode){
		name=pname;
		code=pcode;
	}
}
