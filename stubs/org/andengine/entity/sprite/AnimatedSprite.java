// Stand-in for AndEngine (renderer-less, for the JVM host): tiles stepped over frame time.
package org.andengine.entity.sprite;

import java.util.Objects;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite{
	private ITiledTextureRegion tr;
	private int tile,first,frame,frames;
	private long[] dur;
	private boolean loop,run;
	private double ms;

	public AnimatedSprite(float x,float y,ITiledTextureRegion t,VertexBufferObjectManager v){
		super(x,y,t,v);
		tr=t;
	}
	public int getTileCount(){return tr.getTileCount();}
	public int getCurrentTileIndex(){return tile;}
	public void setCurrentTileIndex(int i){tile=Objects.checkIndex(i,getTileCount());}
	/**
	 * Unlike AndEngine, which throws when the duration array length differs from the frame count,
	 * this stub skips that check; a short array fails later in onManagedUpdate.
	 */
	public void animate(long[] d,int firstTile,int lastTile,boolean loop){
		setCurrentTileIndex(firstTile);
		dur=d;
		first=firstTile;
		frames=lastTile-firstTile+1;
		this.loop=loop;
		frame=0;
		ms=0;
		run=true;
	}
	public void stopAnimation(){run=false;}
	public boolean isAnimationRunning(){return run;}
	protected void onManagedUpdate(float sec){
		if(run){
			ms+=sec*1000.0;
			while(run&&ms>=dur[frame]){
				ms-=dur[frame];
				if(++frame==frames){
					if(loop)frame=0;
					else{frame--;run=false;}
				}
				tile=first+frame;
			}
		}
		super.onManagedUpdate(sec);
	}
}
