/*
 * Abstract base of every game scene. Before loading, subclasses list their textures in arTR and
 * arTTR. loadTextures turns each one into a region keyed by name, on its own newly loaded atlas.
 * Factory helpers then build sprites, buttons and texts from those names. The class also holds
 * state read elsewhere: the touch point pos that Col tests, the armed button lastbt, and the HUD
 * and camera. Fades use a full-screen rectangle on the HUD, and entities queued with setDet are
 * detached later by batchDetLoop.
 */
package aeParts;

import isy.ogn.escape5.mld.GameData;
import isy.ogn.escape5.mld.PlayerData;

import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

//シーンの基本 テクスチャはarTR/arTTRに積んでおくとCallLoadingSceneが読み込む
public abstract class BaseScene extends Scene implements IOnSceneTouchListener {
	private MultiSceneActivity ma;
	public GameData gd;
	public PlayerData pd;
	public HUD myhud;
	public BoundCamera mycam;
	/**
	 * The point Col.hitcheck tests against. It starts at (0,0).
	 */
	public PointF pos=new PointF();
	/**
	 * The button armed by the last press. BTTextSprite.checkRelease succeeds only for the button
	 * stored here.
	 */
	public BTTextSprite lastbt;
	public ArrayList<TextureCode> arTR=new ArrayList<TextureCode>();
	public ArrayList<DefineAnimatedSpriteBase> arTTR=new ArrayList<DefineAnimatedSpriteBase>();

	/**
	 * Plain texture regions keyed by TextureCode.name. A repeated name replaces the earlier
	 * region.
	 */
	private HashMap<String,ITextureRegion> trs=new HashMap<String,ITextureRegion>();
	private HashMap<String,ITiledTextureRegion> ttrs=new HashMap<String,ITiledTextureRegion>();
	/**
	 * Every atlas this scene created, kept so that EndSceneRelease can unload them all.
	 */
	private ArrayList<BitmapTextureAtlas> atlases=new ArrayList<BitmapTextureAtlas>();
	/**
	 * Entities waiting to be detached by batchDetLoop.
	 */
	private ArrayList<IEntity> detlist=new ArrayList<IEntity>();

	public BaseScene(MultiSceneActivity baseActivity){
		ma=baseActivity;
		gd=ma.gd;
		pd=ma.pd;
		mycam=ma.getCamera();
		myhud=new HUD();
		setOnSceneTouchListener(this);
	}

	/**
	 * Called by MultiSceneActivity after loadTextures, so named textures are available here.
	 */
	public abstract void prepare();
	/**
	 * Called before loadTextures, so this is where arTR and arTTR must be filled.
	 */
	public abstract void plusLoadContents();
	public abstract void plusEndSceneRelease();
	/**
	 * Return true to consume the key. Otherwise the activity falls back to its default handling.
	 */
	public abstract boolean dispatchKeyEvent(KeyEvent e);

	public MultiSceneActivity getma(){
		return ma;
	}

	//arTR/arTTRのテクスチャを読み込む
	public void loadTextures(){
		for(TextureCode tc:arTR){
			AssetBitmapTextureAtlasSource src=getSource(tc);
			trs.put(tc.name,BitmapTextureAtlasTextureRegionFactory.createFromSource(getAtlas(src),src,0,0));
		}
		for(DefineAnimatedSpriteBase das:arTTR){
			AssetBitmapTextureAtlasSource src=getSource(das.mytc);
			ttrs.put(das.mytc.name,BitmapTextureAtlasTextureRegionFactory.createTiledFromSource(getAtlas(src),src,0,0,das.tiles.x,das.tiles.y));
		}
	}
	private AssetBitmapTextureAtlasSource getSource(TextureCode tc){
		// Reads assets/gfx/<code>.png. For example, code "door" loads gfx/door.png.
		return AssetBitmapTextureAtlasSource.create(ma.getAssets(),"gfx/"+tc.code+".png");
	}
	private BitmapTextureAtlas getAtlas(AssetBitmapTextureAtlasSource src){
		BitmapTextureAtlas bta=new BitmapTextureAtlas(ma.getTextureManager(),src.getTextureWidth(),src.getTextureHeight());
		bta.load();
		atlases.add(bta);
		return bta;
	}

	/**
	 * An unknown name yields a null region from the map, which is passed on to the Sprite
	 * constructor as is.
	 */
	public Sprite getSprite(String name){
		return getSprite(trs.get(name));
	}
	public Sprite getSprite(ITextureRegion tr){
		return new Sprite(0,0,tr,ma.getVertexBufferObjectManager());
	}
	public AnimatedSprite getAnimatedSprite(String name){
		return new AnimatedSprite(0,0,ttrs.get(name),ma.getVertexBufferObjectManager());
	}
	public ITiledTextureRegion getTiledTextureRegion(String name){
		return ttrs.get(name);
	}
	/**
	 * With dark set, the button starts dimmed.
	 */
	public BTTextSprite getBTTextSprite_C(String name,Font font,boolean dark){
		BTTextSprite bt=new BTTextSprite(this,trs.get(name),font);
		if(dark)bt.setBindColor_Dark();
		return bt;
	}
	/**
	 * len is the number of characters the Text can hold. The text starts empty.
	 */
	public Text getTEXT_C(Font font,int len){
		return new Text(0,0,font,"",len,new TextOptions(HorizontalAlign.CENTER),ma.getVertexBufferObjectManager());
	}
	public Text getTEXT_L(Font font,int len){
		return new Text(0,0,font,"",len,new TextOptions(HorizontalAlign.LEFT),ma.getVertexBufferObjectManager());
	}

	public void print(String s){
		Log.d("ae",s);
	}

	//画面全体を色cで覆っていく
	public void setFadeOut(float sec,Color c,IEntityModifier.IEntityModifierListener listener){
		Rectangle r=getCover(c);
		r.setAlpha(0);
		r.registerEntityModifier(new AlphaModifier(sec,0,1,listener));
	}
	//色cの覆いを外していく
	public void setFadeIn(float sec,Color c){
		getCover(c).registerEntityModifier(new AlphaModifier(sec,1,0,new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				setDet(pItem);
			}
		}));
	}
	private Rectangle getCover(Color c){
		// 800x480 matches the camera size in MultiSceneActivity. Z-index 1000 plus sortChildren
		// places the cover above HUD children with lower z-indexes.
		Rectangle r=new Rectangle(0,0,800,480,ma.getVertexBufferObjectManager());
		r.setColor(c);
		r.setZIndex(1000);
		myhud.attachChild(r);
		myhud.sortChildren();
		return r;
	}

	//batchDetLoopで外すものを積む
	public void setDet(IEntity e){
		detlist.add(e);
	}
	/**
	 * Detaches every queued entity, then empties the queue so no entity is detached twice.
	 */
	public void batchDetLoop(){
		for(IEntity e:detlist)e.detachSelf();
		detlist.clear();
	}

	/**
	 * The subclass hook runs first, while its entities are still attached. Scene and HUD children
	 * are detached before the atlases their textures live on are unloaded.
	 */
	public void EndSceneRelease(){
		plusEndSceneRelease();
		clearEntityModifiers();
		detachChildren();
		myhud.detachChildren();
		for(BitmapTextureAtlas bta:atlases)bta.unload();
		atlases.clear();
	}

	public void callURL(String url){
		// Opens the URL with whatever app handles ACTION_VIEW.
		ma.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
	}

	/**
	 * Shows the system share chooser with s as plain text.
	 */
	public void sendTweet(String s){
		Intent i=new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_TEXT,s);
		ma.startActivity(Intent.createChooser(i,null));
	}
}
