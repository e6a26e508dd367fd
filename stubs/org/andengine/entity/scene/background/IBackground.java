// Stand-in for AndEngine (renderer-less, for the JVM host): background.
package org.andengine.entity.scene.background;

public interface IBackground{}
