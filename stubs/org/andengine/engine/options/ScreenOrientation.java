// Stand-in for AndEngine (renderer-less, for the JVM host): orientation.
package org.andengine.engine.options;

public enum ScreenOrientation{LANDSCAPE_FIXED}
