/*
 * The Android activity that hosts one BaseScene at a time on an 800x480 landscape camera.
 * onCreateResources builds GameData, PlayerData and the ad objects, which scenes reach through
 * this activity. Every scene switch goes through CallLoadingScene. It shows a black scene, then on
 * the main looper loads and prepares the next scene, installs its HUD and sets it. Key events go
 * to the current scene first.
 */
package aeParts;

import isy.ogn.escape5.mld.GameData;
import isy.ogn.escape5.mld.PlayerData;

import ads.AdBanner;
import ads.AdInterstitial;
import ads.AdRewardedVideo;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Toast;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.color.Color;

//シーンを切り替えて使うActivity 最初のシーンはgetFirstSceneで渡す
public abstract class MultiSceneActivity extends SimpleBaseGameActivity {
	public PlayerData pd;
	public GameData gd;
	/**
	 * Created only when hints are enabled, and null otherwise.
	 */
	public AdRewardedVideo amrd;

	private BoundCamera mycam;
	private BaseScene nowScene;
	private AdBanner admob,ad;
	private AdInterstitial intad;
	private Handler handler=new Handler(Looper.getMainLooper());

	public abstract BaseScene getFirstScene();

	@Override
	public EngineOptions onCreateEngineOptions() {
		mycam=new BoundCamera(0,0,800,480);
		// With bounds on, the camera cannot move outside the rectangle set by setBounds.
		mycam.setBoundsEnabled(true);
		return new EngineOptions(true,ScreenOrientation.LANDSCAPE_FIXED,new RatioResolutionPolicy(800,480),mycam);
	}

	@Override
	public void onCreateResources() {
		// GameData must be built before PlayerData, because the PlayerData constructor sizes
		// gotItems from gd.getItemSize().
		gd=new GameData(this);
		pd=new PlayerData(this);
		admob=new AdBanner(this,Gravity.TOP);
		ad=new AdBanner(this,Gravity.BOTTOM);
		intad=new AdInterstitial(this);
		//ヒント機能を有効にしているときだけ動画を用意
		if(pd.useHint){
			// A finished reward adds one hint point and sets forceUpdateHintPoint so the displayed
			// count is refreshed.
			amrd=new AdRewardedVideo(new AdRewardedVideo.Listener() {
				@Override
				public void onRewarded() {
					pd.plusHintPoint();
					gd.forceUpdateHintPoint=true;
				}
			});
		}
	}

	@Override
	public Scene onCreateScene() {
		CallLoadingScene(getFirstScene(),true);
		// This returns the black loading scene just set. The real first scene replaces it when the
		// posted runnable runs.
		return getEngine().getScene();
	}

	public BoundCamera getCamera(){
		return mycam;
	}

	//黒い画面を出している間にnextを読み込んで切り替える
	public void CallLoadingScene(final BaseScene next,final boolean fadeIn){
		Scene loading=new Scene();
		loading.setBackground(new Background(0,0,0));
		mycam.setHUD(null);
		mycam.setChaseEntity(null);
		mycam.setBounds(0,0,800,480);
		mycam.setCenter(400,240);
		nowScene=null;
		getEngine().setScene(loading);
		handler.post(new Runnable() {
			@Override
			public void run() {
				// The order matters: plusLoadContents fills the texture lists, loadTextures
				// creates the regions, and prepare builds entities from them.
				next.plusLoadContents();
				next.loadTextures();
				next.prepare();
				mycam.setHUD(next.myhud);
				nowScene=next;
				getEngine().setScene(next);
				if(fadeIn)next.setFadeIn(0.5f,Color.BLACK);
				// The flag is cleared before showing the interstitial, so each request shows it
				// only once.
				if(gd.callingIntAD){
					gd.callingIntAD=false;
					intad.show();
				}
			}
		});
	}

	public void GameFinish(){
		// Releases the current scene's textures and entities before the activity finishes.
		if(nowScene!=null)nowScene.EndSceneRelease();
		nowScene=null;
		finish();
	}

	public void callToast(String s){
		Toast.makeText(this,s,Toast.LENGTH_LONG).show();
	}

	public void ADmob_call(){
		admob.show();
	}
	public void ADmob_stop(){
		admob.hide();
	}
	public void Ad_call(){
		ad.show();
	}
	public void Ad_stop(){
		ad.hide();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
		// Falls through to the default handling when no scene is set or the scene returns false.
		if(nowScene!=null&&nowScene.dispatchKeyEvent(e))return true;
		return super.dispatchKeyEvent(e);
	}
}
