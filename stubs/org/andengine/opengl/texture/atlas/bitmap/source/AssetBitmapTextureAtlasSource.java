// Stand-in for AndEngine (renderer-less, for the JVM host): PNG asset, size from its header.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.res.AssetManager;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class AssetBitmapTextureAtlasSource{
	private int w,h;

	private AssetBitmapTextureAtlasSource(int w,int h){this.w=w;this.h=h;}
	public static AssetBitmapTextureAtlasSource create(AssetManager am,String p){
		byte[] b;
		try(InputStream in=am.open(p)){
			b=in.readNBytes(24);
		}catch(IOException e){
			throw new IllegalArgumentException("missing asset: "+p,e);
		}
		ByteBuffer bb=ByteBuffer.wrap(b);
		// Only PNG is read here; AndEngine sizes any image Android's bitmap decoder reads.
		if(b.length<24||bb.getLong()!=0x89504E470D0A1A0AL)throw new IllegalArgumentException("not a PNG: "+p);
		return new AssetBitmapTextureAtlasSource(bb.getInt(16),bb.getInt(20));
	}
	public int getTextureWidth(){return w;}
	public int getTextureHeight(){return h;}
}
