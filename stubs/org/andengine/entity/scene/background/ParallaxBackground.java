// Stand-in for AndEngine (renderer-less, for the JVM host): parallax background.
package org.andengine.entity.scene.background;

import java.util.ArrayList;
import java.util.List;
import org.andengine.entity.IEntity;

public class ParallaxBackground extends Background{
	private List<ParallaxEntity> ents=new ArrayList<>();
	private float val;

	public ParallaxBackground(float r,float g,float b){super(r,g,b);}
	public void attachParallaxEntity(ParallaxEntity e){ents.add(e);}
	public void setParallaxValue(float v){val=v;}
	public float getParallaxValue(){return val;}

	public static class ParallaxEntity{
		private float factor;
		private IEntity ent;

		public ParallaxEntity(float factor,IEntity e){this.factor=factor;ent=e;}
		public IEntity getEntity(){return ent;}
		public float getFactor(){return factor;}
	}
}
