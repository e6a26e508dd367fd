// Stand-in for AndEngine (renderer-less, for the JVM host): rectangle.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Rectangle extends Entity{
	public Rectangle(float x,float y,float w,float h,VertexBufferObjectManager v){
		super(x,y);
		this.w=w;
		this.h=h;
	}
}
