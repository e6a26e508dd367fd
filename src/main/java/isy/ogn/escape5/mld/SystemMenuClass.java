/*
 * Builds and drives the in-game system menu: a window on the scene's HUD that opens with a
 * two-step scale animation and then switches between a main page and hint, help and
 * return-to-title sub-pages. The constructor creates every child sprite, text and button once and
 * hides the sub-page ones. set() opens the window and saves progress, update() is polled to
 * refresh the clock and point display, and myTouchEvent() routes presses and releases by the
 * current phase. Each page has a set method that shows its widgets and sets the phase, and a det
 * method that hides them, so page changes pair the two.
 */
package isy.ogn.escape5.mld;

import aeParts.BTTextSprite;
import aeParts.BaseScene;
import aeParts.SOUNDS;
import aeParts.SPUtil;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

public class SystemMenuClass {
	/**
	 * Scale of the collapsed window; the open and close animations run between this value and full
	 * size on each axis.
	 */
	private final float wmin=0.1f;

	private enum PHASE{
		NONE,
		MOVING,
		MAIN,
		HINTCHECK,
		HINTRESET,
		INFO,
		TITLECHECK,
	}
	/**
	 * Selects which buttons myTouchEvent checks. It is NONE until set() is first called, MOVING
	 * after a return to the title is confirmed, and HINTRESET after hints are enabled; none of
	 * these three match a branch there, so touches do nothing in them.
	 */
	private PHASE phase=PHASE.NONE;
	//====変数定義=====================
	private BaseScene mybs;
	private int Zindex;
	private TalkClass tclink;
	private AnimatedSprite window_menu;
	private Text text_playtime;
	private Sprite[] sp_mame=new Sprite[10];
	private Text text_message;
	private BTTextSprite[] bts=new BTTextSprite[6];
	private BTTextSprite bt_yes;
	private BTTextSprite bt_no;
	private Sprite sp_cake;
	private Text text_point;
	private BTTextSprite bt_hintUse;
	private BTTextSprite bt_pointGet;

	/**
	 * Set only when the open animation ends and cleared when a close begins, so taps made during
	 * the animations are ignored.
	 */
	private boolean canTouch;
	/**
	 * Minutes and seconds last shown by timeUpdate.
	 */
	private int time_fun;
	private int time_byo;

	/**
	 * Needs the scene's HUD and fonts to be ready. All widgets are children of window_menu, so
	 * their positions are relative to it and they scale and hide with it. The window itself is
	 * centred horizontally on x 400 at y 20.
	 */
	public SystemMenuClass(BaseScene bs,int pZindex,TalkClass ptc){
		mybs=bs;
		Zindex=pZindex;
		tclink=ptc;

		//ウィンドウ全体
		window_menu=mybs.getAnimatedSprite("window_menu");
		window_menu.setPosition(400-window_menu.getWidth()/2,20);
		window_menu.setVisible(false);
		window_menu.setZIndex(Zindex);
		mybs.myhud.attachChild(window_menu);

		//プレイ記録：時間
		text_playtime=mybs.getTEXT_C(mybs.gd.font_22,100);
		text_playtime.setText("経過時間　00：00");
		text_playtime.setPosition(20,20);
		window_menu.attachChild(text_playtime);

		//メッセージテキスト
		text_message=mybs.getTEXT_L(mybs.gd.font_22, 500);
		text_message.setText("");
		text_message.setPosition(20,20);
		text_message.setVisible(false);
		window_menu.attachChild(text_message);

		//プレイ記録：豆
		for(int i=0;i<sp_mame.length;i++){
			sp_mame[i]=mybs.getSprite("sp_mame");
			// Ten bean icons sit in one row, 65 apart: index 0 at x 50 and index 9 at x 635.
			sp_mame[i].setPosition(50+65*i,70);
			window_menu.attachChild(sp_mame[i]);
		}

		//ケーキ画像
		sp_cake=mybs.getSprite("sp_cake");
		sp_cake.setPosition(20,20);
		sp_cake.setVisible(false);
		window_menu.attachChild(sp_cake);

		//ボタン
		for(int i=0;i<bts.length;i++){
			bts[i]=mybs.getBTTextSprite_C("bt_itemmenu", mybs.gd.font_22,false);
			// Three columns by two rows: the column is i%3 times 220 and the row is i/3 times 90,
			// so bts[4] lands at (270, 240).
			bts[i].setPosition(50+(i%3)*220, 150+(i/3)*90);
			window_menu.attachChild(bts[i]);
		}
		bts[0].setText("ヒント");
		bts[1].setText("操作説明");
		bts[2].setText("監禁シリーズ");
		bts[3].setText("Novaアプリ\nシリーズ");
		bts[4].setText("タイトルに戻る");
		bts[5].setText("メニュー閉じる");

		//確認ボタン
		bt_yes=mybs.getBTTextSprite_C("bt_itemmenu", mybs.gd.font_22,false);
		bt_yes.setPosition(100, window_menu.getHeight()-20-bt_yes.getHeight());
		bt_yes.setVisible(false);
		window_menu.attachChild(bt_yes);
		bt_no=mybs.getBTTextSprite_C("bt_itemmenu", mybs.gd.font_22,false);
		// Mirrors bt_yes: the left gap of bt_yes (100) becomes the right gap of bt_no, and both
		// sit 20 above the window's bottom edge.
		bt_no.setPosition(window_menu.getWidth()-bt_yes.getX()-bt_no.getWidth(), window_menu.getHeight()-20-bt_no.getHeight());
		bt_no.setVisible(false);
		window_menu.attachChild(bt_no);

		//所持ポイント表示
		text_point=mybs.getTEXT_C(mybs.gd.font_22,50);
		text_point.setVisible(false);
		window_menu.attachChild(text_point);

		//ヒント入手
		bt_hintUse=mybs.getBTTextSprite_C("bt_itemmenu", mybs.gd.font_22,false);
		// The hint-use and video buttons sit 120 above the bottom, over the yes/no row, and use
		// the same left/right mirroring as that row.
		bt_hintUse.setPosition(100, window_menu.getHeight()-120-bt_hintUse.getHeight());
		bt_hintUse.setVisible(false);
		bt_hintUse.setText("ヒントを入手");
		window_menu.attachChild(bt_hintUse);
		//動画を見る
		bt_pointGet=mybs.getBTTextSprite_C("bt_itemmenu", mybs.gd.font_22,false);
		bt_pointGet.setPosition(window_menu.getWidth()-bt_hintUse.getX()-bt_pointGet.getWidth(), window_menu.getHeight()-120-bt_pointGet.getHeight());
		bt_pointGet.setVisible(false);
		bt_pointGet.setText("動画を見る");
		window_menu.attachChild(bt_pointGet);

		//初期化
		canTouch=false;
		time_fun=0;
		time_byo=0;

	}

	public void prepareLoad(){
	}

	//メニューを出す
	public void set(){
		// Opens the menu on the main page. The window starts at 0.1 on both axes, widens over 0.1
		// s, then grows tall over another 0.1 s; only then does the listener allow touches. It
		// also refreshes the clock and beans, calls the activity's two ad methods, and saves the
		// area, room, px and playtime values each time the menu opens.
		phase=PHASE.MAIN;

		window_menu.setVisible(true);
		window_menu.setScale(wmin);

		//場所によってウィンドウ画像を切り替え
		if(mybs.pd.nowArea==2&&mybs.pd.nowRoom==1){
			window_menu.setCurrentTileIndex(1);
		}else{
			window_menu.setCurrentTileIndex(0);
		}


		// Clearing first keeps a still-running close animation from hiding the window after it has
		// been reopened.
		window_menu.clearEntityModifiers();
		window_menu.registerEntityModifier(
				new SequenceEntityModifier(
						new ScaleModifier(0.1f,wmin,1f,wmin,wmin)
						,new ScaleModifier(0.1f,1f,1f,wmin,1f,getIEML_canTouch())
						));

		//各自必要なロード
		timeUpdate();
		updateMame();

		//アドモブ表示
		mybs.getma().ADmob_call();

		mybs.getma().Ad_call();

		//現在の状態を保存
		SPUtil.getInstance(mybs.getma())
		.save_common(mybs.pd.nowArea, "nowArea");
		SPUtil.getInstance(mybs.getma())
		.save_common(mybs.pd.nowRoom, "nowRoom");
		SPUtil.getInstance(mybs.getma())
		.save_common(mybs.pd.px, "px");
		SPUtil.getInstance(mybs.getma())
		.save_common(mybs.pd.playtime, "playtime");

	}

	//=================更新==================
	public void update(){
		// Meant to be polled by the owning scene. The clock text is redone only when playtime is a
		// multiple of 60, the points where the shown seconds can change, and only while the main
		// page shows it.
		int pt=mybs.pd.playtime;

		//プレイ時間更新
		if((pt%60)==0&&text_playtime.isVisible()){
			timeUpdate();
		}

		//ポイント表示の更新要求があれば再描画
		if(mybs.gd.forceUpdateHintPoint && phase==PHASE.HINTCHECK && mybs.pd.useHint){
			mybs.gd.forceUpdateHintPoint=false;
			updateDrawPoint();
		}

	}

	/**
	 * Splits playtime into the shown figures: playtime/3600 gives minutes, and the remainder
	 * divided by 60 gives seconds. For playtime 7380, minutes = 2 and (7380 - 7200)/60 = 3, shown
	 * as 2分3秒.
	 */
	private void timeUpdate(){
		int pt=mybs.pd.playtime;

		time_fun=pt/3600;
		time_byo=(pt-(pt/3600)*3600)/60;
		text_playtime.setText("経過時間　"+time_fun+"分"+time_byo+"秒");
		text_playtime.setPosition(20,20);
	}

    //UIイベント
	//-return
	//-1のとき、処理なし
	//0のとき、メニューを閉じる
	//1のとき、ヒントイベント発動
    public int myTouchEvent(TouchEvent pte){
    	// Returns -1 when the menu stays, 0 when the close animation starts and 1 when a hint
    	// event is set off. A down event only marks the current page's buttons; the action runs on
    	// the matching up or cancel through checkRelease.
    	if(!canTouch)return -1;

    	if(pte.getAction()==TouchEvent.ACTION_DOWN){
    		if(phase==PHASE.MAIN){
    			for(int i=0;i<bts.length;i++){
    				bts[i].checkTouch(window_menu);
    			}
    		}else if(phase==PHASE.HINTCHECK){

    			//ヒント機能が有効なとき
    			if(mybs.pd.useHint){
    				//戻るか入手
    				//ポイントがないときはヒントボタンを押せない
    				if(mybs.pd.hintPoint>0){
    					bt_hintUse.checkTouch(window_menu);
    				}
    				bt_pointGet.checkTouch(window_menu);
    				bt_no.checkTouch(window_menu);
    			}else{
        			bt_yes.checkTouch(window_menu);
        			bt_no.checkTouch(window_menu);
    			}

    		}else if(phase==PHASE.INFO){
    			bt_yes.checkTouch(window_menu);

    		}else if(phase==PHASE.TITLECHECK){
    			bt_yes.checkTouch(window_menu);
    			bt_no.checkTouch(window_menu);
    		}
    	}else if(pte.getAction()==TouchEvent.ACTION_UP || pte.getAction()==TouchEvent.ACTION_CANCEL){
    		if(phase==PHASE.MAIN){
    			// The else-if chain acts on only the first released button found, in button order.
    			if(bts[0].checkRelease(window_menu)){	//ヒント
    				detMain();
    				setHintCheck();

                	mybs.gd.pse(SOUNDS.DECIDE);
    			}else if(bts[1].checkRelease(window_menu)){	//操作説明
    				detMain();
    				setInfo();

                	mybs.gd.pse(SOUNDS.DECIDE);
    			}else if(bts[2].checkRelease(window_menu)){	//監禁シリーズ
        			mybs.gd.pse(SOUNDS.DECIDE);

        			// The two link buttons open a page through the scene and leave the menu open
        			// on the main page.
        			mybs.callURL("http://series.example/KankinSareSeriesPage.html");

    			}else if(bts[3].checkRelease(window_menu)){	//アプリシリーズ
        			mybs.gd.pse(SOUNDS.DECIDE);

        			mybs.callURL("https://play.google.com/store/apps/developer?id=Nova");

    			}else if(bts[4].checkRelease(window_menu)){	//タイトルに戻る
    				detMain();
    				setTitleCheck();

                	mybs.gd.pse(SOUNDS.DECIDE);
    			}else if(bts[5].checkRelease(window_menu)){	//メニュー閉じる
                	// Closing collapses the height first and then the width, the reverse of set(),
                	// and the delete listener hides the window at the end. Returning 0 tells the
                	// caller the menu is closing.
                	canTouch=false;
                	mybs.gd.pse(SOUNDS.CANCEL);

                	//閉じる
                	window_menu.clearEntityModifiers();
            		window_menu.registerEntityModifier(
            				new SequenceEntityModifier(
            						new ScaleModifier(0.1f,1f,1f,1f,wmin)
            						,new ScaleModifier(0.1f,1f,wmin,wmin,wmin,getIEML_delete())
            						));

            		return 0;
    			}
    		}else if(phase==PHASE.HINTCHECK){
    			if(mybs.pd.useHint){

        			if(bt_hintUse.checkRelease(window_menu)){	//入手する
        				// getHintNum may spend a point, and it must run before the close because
        				// the listener uses its result to pick the hint event. The page is reset
        				// to main so the menu reopens there.
        				int n=getHintNum();
        		    	detHintCheck();
        		    	setMain();
        		    	mybs.gd.pse(SOUNDS.DECIDE);

        		    	//イベント発動
        		    	canTouch=false;
        		    	window_menu.clearEntityModifiers();
        				window_menu.registerEntityModifier(
        						new SequenceEntityModifier(
        								new ScaleModifier(0.1f,1f,1f,1f,wmin)
        								,new ScaleModifier(0.1f,1f,wmin,wmin,wmin,getIEML_hint(n))
        								));

        				//ヒントイベント発動を通知
        				return 1;
    		    	}else if(bt_pointGet.checkRelease(window_menu)){	//動画を見る
    		    		mybs.gd.pse(SOUNDS.DECIDE);


    		    		//動画の準備ができているとき
    		    		if(mybs.getma().amrd!=null && mybs.getma().amrd.isPrepared()){
    		    			mybs.print("動画再生開始");
    		    			mybs.getma().amrd.play();

        		    	}else{
        		    		mybs.print("動画準備できてません");
        		    		mybs.getma().callToast("動画再生に失敗しました\n少し待つか再起動してみてください");
        		    	}


    		    	}else if(bt_no.checkRelease(window_menu)){	//戻る
    		        	detHintCheck();
    		        	setMain();
    		        	mybs.gd.pse(SOUNDS.CANCEL);
    		    	}

    			}else{
    				//ヒントフラグ有効化
        			if(bt_yes.checkRelease(window_menu)){
        				mybs.gd.pse(SOUNDS.DECIDE);

        		    	detHintCheck();
        		    	phase=PHASE.HINTRESET;
        		    	text_message.setText("ヒント機能及び動画が\n利用可能状態になりました。\n一度バックキーでゲームを終了し、\nゲームを再起動してください。");
        		    	text_message.setPosition(window_menu.getWidth()/2-text_message.getWidth()/2,30);
        		    	text_message.setVisible(true);

        		    	mybs.pd.useHint=true;

                        SPUtil.getInstance(mybs.getma())
                        .save_common(mybs.pd.useHint, "useHint");

        			}else if(bt_no.checkRelease(window_menu)){
        		    	detHintCheck();
        		    	setMain();

        		    	mybs.gd.pse(SOUNDS.CANCEL);
        			}
    			}
    		}else if(phase==PHASE.INFO){
    			if(bt_yes.checkRelease(window_menu)){
    		    	detInfo();
    		    	setMain();
    		    	mybs.gd.pse(SOUNDS.DECIDE);
    			}
    		}else if(phase==PHASE.TITLECHECK){
    			// Confirming stops ads, sets MOVING so later touches fall through to -1, and saves
    			// onGame as false. It then fades to black over 0.5 s, and only after the fade does
    			// it release this scene and load the title scene.
    			if(bt_yes.checkRelease(window_menu)){
    				//アドモブ隠す
    				mybs.getma().ADmob_stop();

    				mybs.getma().Ad_stop();

        		    mybs.gd.pse(SOUNDS.DECIDE);
        		    phase=PHASE.MOVING;

        			//ゲーム中フラグを解除して保存
                	mybs.pd.onGame=false;
                	SPUtil.getInstance(mybs.getma())
                	.save_common(mybs.pd.onGame, "onGame");

                	//タイトルに戻る
                	mybs.setFadeOut(0.5f, Color.BLACK, new IEntityModifier.IEntityModifierListener() {
            			@Override
            			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
            			@Override
            			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem){
            				//シーン消去
            				mybs.EndSceneRelease();
            				mybs.getma().CallLoadingScene(new TitleScene(mybs.getma()), true);
    			        }
    			    });

    			}else if(bt_no.checkRelease(window_menu)){
                	mybs.gd.pse(SOUNDS.CANCEL);
                	detTitleCheck();
                	setMain();
    			}
    		}

    	}
		// Reached by every event that neither closes the menu nor starts a hint.
		return -1;
    }

    //===================メニュー操作関数==================
    //メインメニュー表示
    private void setMain(){
    	// Shows the main page again and refreshes the bean colours and the clock, since playtime
    	// and progress may have moved on while a sub-page was open.
    	phase=PHASE.MAIN;

    	text_playtime.setVisible(true);
    	for(int i=0;i<sp_mame.length;i++){
    		sp_mame[i].setVisible(true);
    	}
    	updateMame();
    	for(int i=0;i<bts.length;i++){
    		bts[i].setVisible(true);
    	}
    	timeUpdate();
    }
    //メインメニュー非表示
    private void detMain(){
    	// Hides only the main page widgets; the set method called next is what changes the phase.
    	text_playtime.setVisible(false);
    	for(int i=0;i<sp_mame.length;i++){
    		sp_mame[i].setVisible(false);
    	}
    	for(int i=0;i<bts.length;i++){
    		bts[i].setVisible(false);
    	}
    }

    //ヒント確認画面表示
    private void setHintCheck(){
    	// Builds the hint page in one of two forms. With hints enabled it shows the point count,
    	// the hint-use and video buttons and a back button. Otherwise it shows the explanation
    	// with a yes button to enable the feature. The message is positioned after its text is set
    	// because its width depends on the text.
    	phase=PHASE.HINTCHECK;

    	if(mybs.pd.useHint){
    		text_message.setText("「糖分ポイント」を消費してヒントを入手できます。\n糖分ポイントは動画を見ることで加算できます。\nヒントらしいヒントがない時は、ポイントは消費しません。\n\n");

    		updateDrawPoint();

    		bt_pointGet.setVisible(true);

    		bt_yes.setVisible(false);
    		bt_no.setText("やめとく");
    		bt_no.setVisible(true);
    	}else{
    		text_message.setText("「糖分ポイント」を消費してヒントがもらえます。\n\n糖分ポイントは動画を見ることで加算できます。\n\n動画機能利用を可能にすると\nゲームの保存サイズが大きくなります。ご注意ください。\n\n利用可能にしますか？");
    		bt_yes.setText("利用する");
    		bt_yes.setVisible(true);
    		bt_no.setText("やめとく");
    		bt_no.setVisible(true);
    	}
    	text_message.setPosition(window_menu.getWidth()/2-text_message.getWidth()/2,30);
    	text_message.setVisible(true);
    	sp_cake.setVisible(true);
    }

    /**
     * Hides every widget that either form of the hint page may show, so both forms leave through
     * this one method.
     */
    private void detHintCheck(){
    	text_point.setVisible(false);
    	text_message.setVisible(false);
    	bt_yes.setVisible(false);
    	bt_no.setVisible(false);
    	bt_hintUse.setVisible(false);
		bt_pointGet.setVisible(false);
    	sp_cake.setVisible(false);
    }

    //所持ポイントの表示更新
    private void updateDrawPoint(){
		// Shows the current hintPoint centred at y 120. The hint-use button is tinted normal when
		// points are above zero and dark at zero, which matches the touch check that skips it at
		// zero.
		text_point.setText("所持糖分ポイント："+mybs.pd.hintPoint);
		text_point.setPosition(window_menu.getWidth()/2-text_point.getWidth()/2,120);
		text_point.setVisible(true);

		bt_hintUse.setVisible(true);
		if(mybs.pd.hintPoint>0){
			bt_hintUse.setBindColor_Reset();
		}else{
			bt_hintUse.setBindColor_Dark();
		}
    }

    //操作説明表示
    private void setInfo(){
    	// Help page with a single close button, reusing bt_yes under new text.
    	phase=PHASE.INFO;

    	bt_yes.setText("閉じる");
    	bt_yes.setVisible(true);
    	text_message.setText("幽霊少女「あこと」を操作し監禁現場からの脱出を図ります。\n\n画面の左右端をタッチで移動です（※あことの左右ではありません）。\n\n気になった個所であことをタッチするとその場を調べることができます。\n\n手に入れたアイテムは下部の「アイテム」ボタンから\nアイテムメニューを開いて閲覧できます。\nアイテムを調べるほか、「手に持つ」ことで\nなにかを調べた時その対象にアイテムを使うことができます。");
    	text_message.setPosition(window_menu.getWidth()/2-text_message.getWidth()/2,30);
    	text_message.setVisible(true);
    }

    private void detInfo(){
    	text_message.setVisible(false);
    	bt_yes.setVisible(false);
    }

    //タイトルに戻るか確認
    private void setTitleCheck(){
    	// Confirmation page for returning to the title, reusing the yes/no buttons with new
    	// labels.
    	phase=PHASE.TITLECHECK;

    	bt_yes.setText("はい");
    	bt_yes.setVisible(true);
    	bt_no.setText("いいえ");
    	bt_no.setVisible(true);
    	text_message.setText("タイトル画面に戻ります。\n現状のデータはすべて保存されます。\n\nタイトル画面に戻ってよろしいですか？");
    	text_message.setPosition(window_menu.getWidth()/2-text_message.getWidth()/2,30);
    	text_message.setVisible(true);
    }

    private void detTitleCheck(){
    	text_message.setVisible(false);
    	bt_yes.setVisible(false);
    	bt_no.setVisible(false);
    }

    //======================各種リスナーイベント===================

    private IEntityModifier.IEntityModifierListener getIEML_canTouch(){
    	// Listener for the end of the open animation; it enables touches.
    	return new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				canTouch=true;
			}
		};
    }
    //ウィンドウ消去
    private IEntityModifier.IEntityModifierListener getIEML_delete(){
    	// Listener for the end of the close animation; it hides the window entity it ran on.
    	return new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				pItem.setVisible(false);
			}
		};
    }

    //ヒントイベント発動
    private IEntityModifier.IEntityModifierListener getIEML_hint(final int n){
    	// Hides the window, then opens the talk event for hint n from the game data's hint list. n
    	// is captured from getHintNum when the button was released.
    	return new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				pItem.setVisible(false);
				tclink.open_event(mybs.gd.ed_hints.get(n).getEvent(mybs.getma()));
			}
		};
    }


    /**
     * Shows each collected bean at full colour and each missing one dimmed to 0.3, indexing
     * sp_mame by the player data's bean array.
     */
    private void updateMame(){
    	for(int i=0;i<mybs.pd.mame.length;i++){
    		if(mybs.pd.mame[i]){
    			sp_mame[i].setColor(1.0f,1.0f,1.0f);
    		}else{
    			sp_mame[i].setColor(0.3f,0.3f,0.3f);
    		}
    	}
    }

    //ヒント判定
    //進行状況から該当するヒント番号を決める（後の条件ほど優先）
    private int getHintNum(){
    	// Each test that holds overwrites n, so the last matching rule wins and 0 means no rule
    	// matched. For example, with the black key held and QUIZ3FAILED on but the sound-box flag
    	// off, 13 is replaced by 14. The result is later used as an index into the game data's
    	// hint list.
    	int n=0;
      	PlayerData mpd=mybs.pd;

    	if(mpd.isFlagOn(ENUM_FLAGS.QUIZ0FAILED))n=1;
    	if(mpd.isFlagOn(ENUM_FLAGS.OPENMINIROOM2))n=2;
    	if(mpd.isFlagOn(ENUM_FLAGS.QUIZ1FAILED) && mpd.isGotItem("つなぎ合わせたメモ") && !mpd.isFlagOn("ワイヤー解除"))n=3;
    	if(mpd.isFlagOn(ENUM_FLAGS.QUIZ2FAILED) && !mpd.isGotItem("エアガン") &&  mpd.isFlagOn("ワイヤー解除"))n=4;
    	if(mpd.isFlagOn("ワイヤー解除") && !mpd.isGotItem("BB弾") && mpd.isGotItem("エアガン"))n=5;
    	if(!mpd.isGotItem("白いカギ") && mpd.isGotItem("エアガン") && mpd.isGotItem("BB弾"))n=6;
    	if(!mpd.isGotItem("奇妙なカギ") && mpd.isGotItem("綺麗な宝石"))n=7;
    	if(mpd.isGotItem("奇妙なカギ") && !mpd.isGotItem("小さな紙切れ"))n=8;
    	if(mpd.isFlagOn("手の部屋閉鎖") && !mpd.isFlagOn("呪い解除"))n=9;
    	if(!mpd.isFlagOn("手の部屋脱出") && mpd.isFlagOn("呪い解除"))n=10;
    	if(mpd.isFlagOn("手の部屋脱出") && !mpd.isGotItem("刃こぼれした包丁"))n=11;
    	if(mpd.isFlagOn("手の部屋脱出") && mpd.isGotItem("刃こぼれした包丁") && !mpd.isGotItem("黒いカギ"))n=12;
    	if(mpd.isGotItem("黒いカギ"))n=13;
    	if(mpd.isFlagOn(ENUM_FLAGS.QUIZ3FAILED) && !mpd.isFlagOn("サウンド箱開け"))n=14;
    	if(mpd.isFlagOn(ENUM_FLAGS.QUIZ4FAILED) && !mpd.isGotItem("青いカギ") && mpd.isGotItem("トースト"))n=15;
    	if(mpd.isFlagOn(ENUM_FLAGS.QUIZ4FAILED) && !mpd.isGotItem("青いカギ") && !mpd.isGotItem("トースト"))n=16;
    	if(mpd.isGotItem("玄関のカギ"))n=17;



    	//実質的なヒントがない番号ではポイントを消費しない
    	if(n!=0 && n!=2 && n!=10 && n!=13 && n!=17){
    		mpd.minusHintPoint();
    	}

    	return n;
    }


}
