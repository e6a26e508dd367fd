// Stand-in for AndEngine (renderer-less, for the JVM host): alignment.
package org.andengine.util;

public enum HorizontalAlign{LEFT,CENTER}
