/*
 * Shows an extra-content screen with ten story buttons. A button is unlocked when the matching
 * entry of pd.mame_hozon is true. The phase field decides how touches are handled. In MAIN,
 * releasing on an unlocked button hides the grid and shows that entry's text from getDetail. In
 * DETAIL, the back button restores the grid. The back button in MAIN fades out and loads the title
 * scene. The texture names registered in plusLoadContents are the names prepare looks up with
 * getSprite.
 */
package isy.ogn.escape5.mld;

import aeParts.BTTextSprite;
import aeParts.BaseScene;
import aeParts.DefineAnimatedSpriteBase;
import aeParts.Intint;
import aeParts.MultiSceneActivity;
import aeParts.SOUNDS;
import aeParts.TextureCode;

import android.view.KeyEvent;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

public class ExtraScene extends BaseScene {

	/**
	 * MOVING is set while fading out to the title. The touch handler only reacts in MAIN and
	 * DETAIL, so touches during the fade do nothing.
	 */
	private enum PHASE {
		WAIT, MOVING,
		MAIN,
		DETAIL
	}
	
	/**
	 * Index i links button i to pd.mame_hozon[i] and to getDetail(i), so mame_hozon needs at least
	 * ten entries.
	 */
	private BTTextSprite bt_ones[] = new BTTextSprite[10];
	private BTTextSprite bt_back;
	private Text text_info,text_detail;

	private PHASE phase;
	
	public ExtraScene(MultiSceneActivity baseActivity) {
		super(baseActivity);
		setBackground(new Background(0,0,0));

	}

	@Override
	public void prepare() {
		phase=PHASE.MAIN;
		
		setBackground(new SpriteBackground(getSprite(TXS.EXTRABACK.getName())));
		
		text_info = getTEXT_L(gd.font_22,100);
		text_info.setText("マメを手に入れるごとに\n"+
				"あことのバックストーリーが解放されます。");
		text_info.setPosition(250,20);
		attachChild(text_info);
		
		bt_back = getBTTextSprite_C(TXS.BT_COMMON.getName(),gd.font_22,false);
		bt_back.setText("タイトル\nもどる");
		attachChild(bt_back);
		bt_back.setPosition(10,10);
		
		text_detail = getTEXT_L(gd.font_22,300);
		attachChild(text_detail);
		text_detail.setVisible(false);
		
		for(int i=0;i<bt_ones.length;i++){
			bt_ones[i]=getBTTextSprite_C(TXS.BT_COMMON.getName(),gd.font_22,false);
			bt_ones[i].setText("マメ"+(i+1));
			// Lays the buttons out in two columns, 400 apart, and five rows, 80 apart. For
			// example, i=5 gives column 1 and row 2, so the button sits at (500,250).
			bt_ones[i].setPosition(100+(i%2)*400,90+(i/2)*80);
			attachChild(bt_ones[i]);

			// Locked buttons stay visible but are darkened. The touch handler never arms them.
			if(!pd.mame_hozon[i]){
				bt_ones[i].setBindColor_Dark();
			}
		}
		sortChildren();
	}

	@Override
	public void plusLoadContents() {
		
		int tc=0;
		
		int i=0;
		
		// Registers a name and asset path for every TXS entry whose isLoad passes and whose code
		// is non-empty. tc only numbers the log lines, starting at 0.
		for(i=0;i<TXS.values().length;i++){
			if(TXS.values()[i].isLoad(pd)){
				print("TXS:LOADS "+tc++);
				if(!TXS.values()[i].getCode().isEmpty()){
					arTR.add(new TextureCode(TXS.values()[i].getName(),TXS.values()[i].getCode()));
				}
			}
		}

		gd.getAd();

		// Queues every non-null animated sprite definition from TLTXS.
		for(i=0;i<TLTXS.values().length;i++){

			DefineAnimatedSpriteBase tdas = TLTXS.values()[i].getDas();
			
			if(tdas!=null){
				arTTR.add(TLTXS.values()[i].getDas());
			}
		}

	}
	@Override
	public void plusEndSceneRelease() {
		
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
		// A Back key press ends the game from this scene on key down only. The method returns
		// false in every case.
		if(e.getAction()==KeyEvent.ACTION_DOWN){
			if(e.getKeyCode()==KeyEvent.KEYCODE_BACK){
				getma().GameFinish();
			}
		}

	    return false;
	}
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		batchDetLoop();
	}
	

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pte) {
		// Stores the touch coordinates in the shared pos field on every event, before any button
		// is checked.
		pos.x=pte.getX();
		pos.y=pte.getY();

		// A press arms buttons with checkTouch. Up or cancel then asks each armed button, through
		// checkRelease, whether to act.
		if(pte.getAction()==TouchEvent.ACTION_DOWN){
			if(phase==PHASE.MAIN){
				bt_back.checkTouch();
				for(int i=0;i<bt_ones.length;i++){
					// Only unlocked entries receive the press, so locked buttons are skipped here.
					if(pd.mame_hozon[i])
						bt_ones[i].checkTouch();
				}
			}else if(phase==PHASE.DETAIL){
				bt_back.checkTouch();
			}
		}else if(pte.getAction()==TouchEvent.ACTION_UP 
				|| pte.getAction()==TouchEvent.ACTION_CANCEL){
			if(phase==PHASE.MAIN){
				if(bt_back.checkRelease()){
					ShiftToTitle();
					gd.pse(SOUNDS.DECIDE);
				}

				else{
					for(int i=0;i<bt_ones.length;i++){
						if(bt_ones[i].checkRelease()){
							phase=PHASE.DETAIL;
							bt_back.setText("もどる");
							text_info.setVisible(false);
							gd.pse(SOUNDS.DECIDE);
							
							for(int k=0;k<bt_ones.length;k++)
								bt_ones[k].setVisible(false);
							
							// Switches to DETAIL before the loop finishes, so it shows
							// getDetail(i) for the button that reported the release.
							text_detail.setText(getDetail(i));
							text_detail.setVisible(true);
							// Centers the text on (400,240) once the new text has set its size. A
							// 300×200 block, for example, lands at (250,140).
							text_detail.setPosition(400-text_detail.getWidth()/2,
									240-text_detail.getHeight()/2);
						}
					}
				}
			}else if(phase==PHASE.DETAIL){
				// Going back restores the two-line label and intro text, hides the detail, and
				// shows all ten buttons again, the darkened locked ones too.
				if(bt_back.checkRelease()){
					phase=PHASE.MAIN;
					bt_back.setText("タイトル\nもどる");
					text_info.setVisible(true);
					text_detail.setVisible(false);
					
					for(int k=0;k<bt_ones.length;k++)
						bt_ones[k].setVisible(true);
					gd.pse(SOUNDS.DECIDE);
				}
			}
			// lastbt is cleared after every up or cancel, whatever the phase.
			lastbt=null;
		}else if(pte.getAction()==TouchEvent.ACTION_MOVE){

		}
		return false;
	}

	/**
	 * Returns a listener that hides the entity when its modifier finishes.
	 */
	private IEntityModifierListener getDel(){
		return new IEntityModifierListener(){

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				pItem.setVisible(false);
			}};
	}

	/**
	 * Like getDel, but it also resets alpha to 1, so the hidden entity is fully opaque when it is
	 * shown again.
	 */
	private IEntityModifierListener getDelAndDef(){
		return new IEntityModifierListener(){
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				pItem.setAlpha(1);
				pItem.setVisible(false);
			}};
	}

	/**
	 * Each constant supplies a sprite lookup name, an asset path, and a load condition based on
	 * PlayerData. Both constants shown always load.
	 */
	private enum TXS{
		BT_COMMON{

			@Override
			public String getName() {
				return "bt_common";
			}
			@Override
			public String getCode() {
				return "common/bt_common";
			}
			@Override
			public boolean isLoad(PlayerData pd) {
				return true;
			}
			
		},
		EXTRABACK{

			@Override
			public String getName() {
				return "extraback";
			}
			@Override
			public String getCode() {
				return "common/extraback";
			}
			@Override
			public boolean isLoad(PlayerData pd) {
				return true;
			}
			
		}
		;
		public abstract String getName();
		public abstract String getCode();
		public abstract boolean isLoad(PlayerData pd);
	};

	/**
	 * Each constant builds an animated sprite definition from a name, an asset path, and an
	 * Intint.
	 */
	private enum TLTXS{ //タイルテクスチャ
		SP_RANK {
			@Override
			public DefineAnimatedSpriteBase getDas(){
				return new DefineAnimatedSpriteBase("sp_rank","result/sp_rank",new Intint(3,1));
			}},
			
		;
		public abstract DefineAnimatedSpriteBase getDas();
	};
	
	private void ShiftToTitle(){
		// MOVING is set first so that input is ignored during the 0.4-second fade. When the fade
		// ends, the scene releases its resources and only then hands off to a new TitleScene
		// through the loading scene.
		phase=PHASE.MOVING;
		this.setFadeOut(0.4f, Color.BLACK, new IEntityModifierListener(){
			@Override public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
				ExtraScene.this.EndSceneRelease();
				getma().CallLoadingScene(new TitleScene(getma()),true);
			}});
	}
	
	/**
	 * Returns the story text for indices 0 to 9, matching the button order. Any other index
	 * returns an empty string.
	 */
	private String getDetail(int n){
		String res="";
		if (n==0){
			res=
				"本名：柊あこと（ﾋｲﾗｷﾞｱｺﾄ）\n"+
				"享年17歳\n"+
				"高校生の時に病死。\n"+
				"現在霊体の身ではあるが\n"+
				"高く浮いたり物をすり抜けたりすることができない。\n"+
				"また、手や足は霊魂の状態になっており細かい動作ができない。\n";
		}else if(n==1){
			res=
				"7歳頃から監禁される体質が発現。\n"+
				"当初は両親も深く心配していたものの\n"+
				"幾度となく行方不明になっては\n"+
				"ふらっと帰ってくる娘を気味悪がるようになる。\n"+
				"虐待や育児放棄はなかったものの\n"+
				"両親はあこととの関わりを極力避けるようになり\n"+
				"食事を与えたり生活用品を買い与えたりする以外は\n"+
				"無関心を貫くようになる。";
		}else if(n==2){
			res=
				"たびたび監禁されてはいたものの学力は非常に高く優秀な成績を収める。\n"+
				"運動はあまり得手ではなかったが\n"+
				"絵画や音楽など芸術面に秀でいくつもの賞を受賞する。\n"+
				"しかし頻繁に姿を消すことを薄気味悪がられ\n"+
				"またその才をやっかまれ友人と呼べる人間はいなかった。";
		}else if(n==3){
			res=
				"両親や友人からの愛情を受けずに育ったあことにとって\n"+
				"ある種唯一の他者とのコミュニケーションが\n"+
				"監禁されることであった。\n"+
				"自身を監禁している人間、もちろんいつも違う人間ではあろうが\n"+
				"姿を見たことは一度もない。\n"+
				"しかし、見知らぬ家屋に閉じ込められそこから創意工夫し\n"+
				"脱出を図ることは彼女にとって楽しみな時間となっており\n"+
				"彼女は見知らぬ誰かに感謝をしていた。";
		}else if(n==4){
			res=
				"12歳のある日にいつものように監禁され、\n"+
				"いつものように脱出する過程で\n"+
				"綺麗なペンダントを手に入れる。\n"+
				"何かに使えるかと思って首からぶら下げていたが\n"+
				"特に何にも使うことはなく\n"+
				"ぶら下げっぱなしなのに気付いたのは家に帰ってからだった。";
		}else if(n==5){
			res=
				"普段は家屋からものを持ち出さないのを信条としていたが\n"+
				"今更返しに行くわけにもいかず\n"+
				"それならせめて失くさないようにしようと自分の持ち物とする。\n"+
				"あことにとっては初めてのおしゃれであり、\n"+
				"彼女はこのペンダントをいたく気に入り\n"+
				"後生大事にすることになる。\n"+
				"なお両親もこのペンダントに気付いたが\n"+
				"買ったにせよ盗んだにせよ無関心を貫く姿勢でいたため\n"+
				"特に咎められることもなかった。\n";
		}else if(n==6){
			res=
				"17歳の誕生日に自宅にて突然倒れる。\n"+
				"体中の免疫力が極端に低下しており\n"+
				"風邪ですら死の危険がある状態に。\n"+
				"両親は不在であったため、朦朧とする意識の中\n"+
				"自分で救急車を呼び、病院に担ぎ込まれる。\n"+
				"両親は多忙を理由に医師の説明を受けに現れず。";
		}else if(n==7){
			res=
				"度重なる検査の結果も空しく\n"+
				"免疫力の著しい低下の原因は完全に不明。\n"+
				"意識はうすぼんやりながらも保っており\n"+
				"苦しさと痛みに耐え続けながら病床に臥すだけの身となる。\n"+
				"入院の間、両親は一度も見舞いに訪れることはなかった。\n"+
				"不思議なことに、倒れてからは一度も監禁されることはなかった。";
		}else if(n==8){
			res=
				"病に倒れてから1ヶ月弱、多臓器不全により病死。\n"+
				"享年17歳。\n"+
				"両親は遺骨の受け取りを拒否。\n"+
				"葬式は行われず、死亡届のみが提出されあことは無縁仏となる。\n"+
				"なお、両親はこの直後に離婚。";
		}else if(n==9){
			res=
				"あことが死亡後ほどなくして、\n"+
				"理由は不明ながら彼女は幽霊として現世に復活する。\n"+
				"自身の名前と自身がよく監禁されていたということ以外の\n"+
				"生前の記憶のほぼ全てを失ってしまったが\n"+
				"それはある意味幸福なことなのかもしれない。";
		}
		return res;
	}

}
