// Stand-in for AndEngine (renderer-less, for the JVM host): timed modifier.
package org.andengine.util.modifier;

public interface IModifier<T>{
	float onUpdate(float sec,T item);
	boolean isFinished();
	void reset();
	float getDuration();

	interface IModifierListener<T>{
		void onModifierStarted(IModifier<T> m,T item);
		void onModifierFinished(IModifier<T> m,T item);
	}
}
