/*
 * Shows the end-of-game result screen. prepare picks one of three ending images and messages from
 * the stored result number, dims the rank badges that were not earned, prints the play time and
 * the count from getGotMameNum, and starts fading a black cover off the HUD. Touches do nothing
 * until that fade finishes and the phase moves from WAIT to MAIN. After that, one button fades to
 * the title scene and the other posts a summary text. plusLoadContents loads only the ending
 * texture that matches the result number prepare reads.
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
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

public class ResultScene extends BaseScene {
	/**
	 * WAIT while the opening fade runs, MAIN while the buttons respond, and MOVING once the title
	 * transition has started, so later presses do nothing.
	 */
	private PHASE phase;
	private Sprite sp_back;
	private Sprite sp_escape;
	private Sprite[] sp_rank = new Sprite[3];
	/**
	 * Result number 0, 1 or 2 selects the ending; prepare overwrites this default of 2 from player
	 * data.
	 */
	private int resNum = 2;
	private BTTextSprite bt_end;
	private BTTextSprite bt_tweet;
	private Text text_info;
	private int time_fun;
	private int time_byo;
	private int gotmame;
	private Sprite sp_resultwindow;
	private Text text_message;
	private Rectangle rect_black;

	public ResultScene(MultiSceneActivity ma) {
		super(ma);
		setBackground(new Background(0, 0, 0));
	}

	public void prepare() {
		phase = PHASE.WAIT;
		// Read before pd.resetData() runs at the end of this method, as are playtime and
		// getGotMameNum below.
		resNum = pd.getResultNum();
		//AttachChildしているが設置しているのはInit時の位置
		if (resNum == 0) {
			sp_back = getSprite(TXS.ED_AKOTO_TRUE.getName());
		} else if (resNum == 1) {
			sp_back = getSprite(TXS.ED_AKOTO_NORMAL.getName());
		} else {
			sp_back = getSprite(TXS.ED_AKOTO_BAD.getName());
		}
		attachChild(sp_back);
		sp_escape = getSprite(TXS.SP_ESCAPE.getName());
		sp_escape.setPosition(0, 0);
		attachChild(sp_escape);
		for (int l = 0; l < sp_rank.length; l++) {
			sp_rank[l] = getSprite(getTiledTextureRegion(TLTXS.SP_RANK
					.getDas().mytc.name).getTextureRegion(l));
			// Badges sit 80 pixels apart at x 120, 200 and 280, and each uses tile l of the rank
			// sheet.
			sp_rank[l].setPosition(l * 80 + 120, 130);
			attachChild(sp_rank[l]);
			// Every badge except the earned one is darkened to 30 percent; a result outside 0 to 2
			// leaves all three dark.
			if (l != resNum)
				sp_rank[l].setColor(0.3f, 0.3f, 0.3f);
		}
		bt_end = getBTTextSprite_C(TXS.BT_COMMON.getName(), gd.font_22, false);
		// Puts each button's bottom edge at y 470, whatever its height.
		bt_end.setPosition(20, 470 - bt_end.getHeight());
		bt_end.setText("タイトルへ");
		attachChild(bt_end);
		bt_tweet = getBTTextSprite_C(TXS.BT_COMMON.getName(), gd.font_22,
				false);
		bt_tweet.setPosition(220, 470 - bt_tweet.getHeight());
		bt_tweet.setText("つぶやく");
		attachChild(bt_tweet);
		text_info = getTEXT_C(gd.font_22, 50);
		// playtime / 3600 becomes the minutes figure and the remainder / 60 the seconds; for
		// example, playtime 7500 gives 2, then (7500 - 7200) / 60 = 5, shown as 2分5秒.
		time_fun = pd.playtime / 3600;
		time_byo = (pd.playtime - time_fun * 3600) / 60;
		gotmame = pd.getGotMameNum();
		text_info.setText("タイム：" + time_fun + "分" + time_byo
				+ "秒　マメ：" + gotmame + "こ");
		text_info.setPosition(10, 230);
		attachChild(text_info);
		sp_resultwindow = getSprite(TXS.SP_RESULTWINDOW.getName());
		sp_resultwindow.setPosition(0, 280);
		attachChild(sp_resultwindow);
		text_message = getTEXT_L(gd.font_22, 200);
		String s;
		if (resNum == 0)
			s = "誰が何の目的で監禁してるのか\n"
					+ "知らないけれど、もう少し\n"
					+ "苦労させてくれてもいいのよ？";
		else if (resNum == 1)
			s = "はぁ、疲れたわ…\n" + "でも、いい頭の体操になったわね。\n"
					+ "お化けには学校も試験もないから。";
		else
			s = "なんだか体が重たいわ…\n" + "思ったより疲れたのかしら？\n"
					+ "それとも…";
		text_message.setText(s);
		// The message becomes a child of the result window, so this y is relative to the window
		// and centres the text vertically inside it.
		text_message.setPosition(50, sp_resultwindow.getHeight() / 2
				- text_message.getHeight() / 2);
		sp_resultwindow.attachChild(text_message);
		// 以下黒塗り
		rect_black = new Rectangle(0, 0, 800, 480,
				getma().getVertexBufferObjectManager());
		rect_black.setColor(0, 0, 0);
		myhud.attachChild(rect_black);
		rect_black.registerEntityModifier(new AlphaModifier(0.7f, 1, 0,
				new IEntityModifier.IEntityModifierListener() {
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// The buttons start responding only from this point.
						phase = PHASE.MAIN;
					}
				}));
		sortChildren();
		pd.resetData();
	}

	/**
	 * Queues every TXS whose isLoad is true and whose asset path is non-empty, plus every TLTXS
	 * that has a definition; c only numbers the log lines.
	 */
	public void plusLoadContents() {
		int c = 0;
		int i;
		for (i = 0; i < TXS.values().length; i++) {
			if (TXS.values()[i].isLoad(pd)) {
				print("TXS:LOADS " + c);
				c++;
				if (!TXS.values()[i].getCode().isEmpty()) {
					arTR.add(new TextureCode(TXS.values()[i].getName(),
							TXS.values()[i].getCode()));
				}
			}
		}
		gd.getAd();
		for (i = 0; i < TLTXS.values().length; i++) {
			DefineAnimatedSpriteBase tdas = TLTXS.values()[i].getDas();
			if (tdas == null)
				continue;
			arTTR.add(TLTXS.values()[i].getDas());
		}
	}

	public void plusEndSceneRelease() {
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
		// The back key, on press-down, finishes the game from this screen; every key event returns
		// false.
		if (e.getAction() == KeyEvent.ACTION_DOWN) {
			if (e.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				getma().GameFinish();
			}
		}
		return false;
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		batchDetLoop();
	}

	public boolean onSceneTouchEvent(Scene arg0, TouchEvent pte) {
		// pos is updated on every event, before any button check.
		pos.x = pte.getX();
		pos.y = pte.getY();
		if (pte.getAction() == TouchEvent.ACTION_DOWN) {
			if (phase == PHASE.MAIN) {
				// Press is tested on both buttons; on release at most one action runs, and bt_end
				// takes precedence.
				bt_end.checkTouch();
				bt_tweet.checkTouch();
			}
		} else if (pte.getAction() == TouchEvent.ACTION_UP
				|| pte.getAction() == TouchEvent.ACTION_CANCEL) {
			if (phase == PHASE.MAIN) {
				if (bt_end.checkRelease()) {
					// ShiftToTitle sets MOVING first, so touches during the fade do nothing.
					ShiftToTitle();
					gd.pse(SOUNDS.DECIDE);
				} else if (bt_tweet.checkRelease()) {
					gd.pse(SOUNDS.DECIDE);
					// The rank letter follows resNum: 0 gives A, 1 gives B, 2 gives C, and any
					// other value keeps A.
					String srank = "A";
					if (resNum == 1)
						srank = "B";
					else if (resNum == 2)
						srank = "C";
					String s = "脱出に成功しました。\n";
					s += "タイムは" + time_fun + "分" + time_byo + "秒、マメ"
							+ gotmame + "こで" + srank + "ランククリアです。\n";
					s += "-監禁サレ体質5 https://link.example/game #監禁サレ体質5";
					sendTweet(s);
				}
			}
			// Cleared on every up or cancel, whatever the phase.
			lastbt = null;
		} else if (pte.getAction() == TouchEvent.ACTION_MOVE) {
			;
		}
		return false;
	}

	// ///////////delete用
	private IEntityModifier.IEntityModifierListener getDel() {
		// Listener that hides the entity when its modifier finishes and leaves its alpha as the
		// modifier left it.
		return new IEntityModifier.IEntityModifierListener() {
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
			}

			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				pItem.setVisible(false);
			}
		};
	}

	// ///////////delete用
	private IEntityModifier.IEntityModifierListener getDelAndDef() {
		// Like getDel, but it restores alpha to 1 before hiding, so the entity is fully opaque if
		// it is shown again.
		return new IEntityModifier.IEntityModifierListener() {
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
			}

			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				pItem.setAlpha(1);
				pItem.setVisible(false);
			}
		};
	}

	/**
	 * Fades to black over one second, then releases this scene and hands a new TitleScene to the
	 * loading scene.
	 */
	private void ShiftToTitle() {
		phase = PHASE.MOVING;
		setFadeOut(1, Color.BLACK, new IEntityModifier.IEntityModifierListener() {
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
			}

			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				EndSceneRelease();
				getma().CallLoadingScene(new TitleScene(getma()), true);
			}
		});
	}

	// ///////////enum
	private enum TLTXS {
		/**
		 * Rank badge sheet; prepare looks it up by the mytc name of this definition and takes
		 * tiles 0 to 2, one per rank.
		 */
		SP_RANK() {
			public DefineAnimatedSpriteBase getDas() {
				return new DefineAnimatedSpriteBase("sp_rank",
						"result/sp_rank", new Intint(3, 1));
			}
		},;

		public abstract DefineAnimatedSpriteBase getDas();
	}

	/**
	 * getName is the key prepare passes to getSprite, getCode is the asset path queued with it,
	 * and isLoad decides whether plusLoadContents queues it.
	 */
	private enum TXS {
		BT_COMMON() {
			public String getName() {
				return "bt_common";
			}

			public String getCode() {
				return "common/bt_common";
			}

			public boolean isLoad(PlayerData pd) {
				return true;
			}
		},
		SP_ESCAPE() {
			public String getName() {
				return "sp_escape";
			}

			public String getCode() {
				return "result/sp_escape";
			}

			public boolean isLoad(PlayerData pd) {
				return true;
			}
		},
		SP_RESULTWINDOW() {
			public String getName() {
				return "sp_resultwindow";
			}

			public String getCode() {
				return "result/sp_resultwindow";
			}

			public boolean isLoad(PlayerData pd) {
				return true;
			}
		},
		ED_AKOTO_TRUE() {
			public String getName() {
				return "ed_akoto_true";
			}

			public String getCode() {
				return "result/ed_rankA";
			}

			// Each ending is loaded only for its own result number, the same number prepare uses
			// to pick the background.
			public boolean isLoad(PlayerData pd) {
				return pd.getResultNum() == 0;
			}
		},
		ED_AKOTO_NORMAL() {
			public String getName() {
				return "ed_akoto_normal";
			}

			public String getCode() {
				return "result/ed_rankB";
			}

			public boolean isLoad(PlayerData pd) {
				return pd.getResultNum() == 1;
			}
		},
		ED_AKOTO_BAD() {
			public String getName() {
				return "ed_akoto_bad";
			}

			public String getCode() {
				return "result/ed_rankC";
			}

			public boolean isLoad(PlayerData pd) {
				return pd.getResultNum() == 2;
			}
		};

		public abstract String getName();

		public abstract String getCode();

		public abstract boolean isLoad(PlayerData pd);

	}

	private enum PHASE {
		WAIT, MOVING, MAIN
	}

}
