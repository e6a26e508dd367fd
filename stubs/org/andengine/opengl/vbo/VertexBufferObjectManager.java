// Stand-in for AndEngine (renderer-less, for the JVM host): VBO manager.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager{}
