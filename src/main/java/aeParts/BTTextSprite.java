/*
 * A sprite button with a centred text label. A press arms it by storing it in the scene's lastbt.
 * A release counts only while that same button is still under the touch point. The overloads that
 * take a parent skip the check when the parent window is hidden. Two colour methods dim or restore
 * both the sprite and the label.
 */
package aeParts;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;

//中央揃えの文字付きボタン 押したときに構え(lastbt)、同じボタン上で離したら決定
public class BTTextSprite extends Sprite {
	private BaseScene mybs;
	private Text text;

	public BTTextSprite(BaseScene bs,ITextureRegion tr,Font font){
		super(0,0,tr,bs.getma().getVertexBufferObjectManager());
		mybs=bs;
		text=bs.getTEXT_C(font,30);
		attachChild(text);
	}

	public void setText(String s){
		text.setText(s);
		// Centring uses the text's current width, so it must run again after every change. For
		// example, a 200-wide button with 60-wide text puts the text at x=70.
		text.setPosition(getWidth()/2-text.getWidth()/2,getHeight()/2-text.getHeight()/2);
	}

	public void checkTouch(){
		if(Col.hitcheck(mybs,this))mybs.lastbt=this;
	}
	//親(ウィンドウ)の上に置いたボタン
	public void checkTouch(IEntity parent){
		if(parent.isVisible())checkTouch();
	}

	public boolean checkRelease(){
		return mybs.lastbt==this&&Col.hitcheck(mybs,this);
	}
	public boolean checkRelease(IEntity parent){
		return parent.isVisible()&&checkRelease();
	}

	public void setBindColor_Dark(){
		setColor(0.4f,0.4f,0.4f);
		text.setColor(0.6f,0.6f,0.6f);
	}
	public void setBindColor_Reset(){
		setColor(1,1,1);
		text.setColor(1,1,1);
	}
}
