/*
 * Pairs a texture's name and file code with its tile grid, for BaseScene.loadTextures.
 */
package aeParts;

//タイルテクスチャの定義 tiles:横x枚、縦y枚
public class DefineAnimatedSpriteBase {
	public TextureCode mytc;
	public Intint tiles;

	public DefineAnimatedSpriteBase(String name,String code,Intint ptiles){
		mytc=new TextureCode(name,code);
		tiles=ptiles;
	}
}
