// Stand-in for AndEngine (renderer-less, for the JVM host): entity modifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity>{
	interface IEntityModifierListener extends IModifier.IModifierListener<IEntity>{}
}
