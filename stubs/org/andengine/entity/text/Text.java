// Stand-in for AndEngine (renderer-less, for the JVM host): text sized by a plain measure.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity{
	private IFont font;
	private int max;
	private CharSequence text;

	public Text(float x,float y,IFont f,CharSequence t,int maxChars,TextOptions o,VertexBufferObjectManager v){
		super(x,y);
		font=f;
		max=maxChars;
		setText(t);
	}
	public void setText(CharSequence t){
		if(t.length()>max)throw new IllegalArgumentException("longer than "+max);
		text=t;
		float s=font.getLineHeight()/1.25f;
		String[] lines=t.toString().split("\n",-1);
		w=0;
		// Width is a fixed per-character estimate, not the font's glyph advances as in AndEngine.
		for(String l:lines)w=Math.max(w,(float)l.codePoints().mapToDouble(c->c>0xFF?s:s*0.55f).sum());
		h=lines.length*font.getLineHeight();
	}
	public CharSequence getText(){return text;}
}
