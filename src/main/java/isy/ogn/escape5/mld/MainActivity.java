/*
 * The entry activity. Its first scene is TitleScene.
 */
package isy.ogn.escape5.mld;

import aeParts.BaseScene;
import aeParts.MultiSceneActivity;

public class MainActivity extends MultiSceneActivity {
	@Override
	public BaseScene getFirstScene() {
		return new TitleScene(this);
	}
}
