/*
 * The item menu window on the HUD. It has a grid of pocket slots, a selection cursor, a hand
 * marker and three buttons. set opens it, and myTouchEvent handles touches until it reports a
 * close. Examining hides the window and runs the item's event through the shared TalkClass, which
 * then receives the touches. When the event ends, the window reappears with rebuilt slots, because
 * the event may have changed the pocket.
 */
package isy.ogn.escape5.mld;

import aeParts.BTTextSprite;
import aeParts.BaseScene;
import aeParts.Col;
import aeParts.SOUNDS;

import java.util.ArrayList;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

//アイテムメニュー 選んだアイテムを調べる・手に持つ・しまう
public class ItemMenuClass {
	private BaseScene mybs;
	private int Zindex;
	private TalkClass tclink;
	private AnimatedSprite window_menu;
	private ArrayList<Sprite> slots=new ArrayList<Sprite>();
	private Sprite sp_cursorItem;
	private Sprite sp_cursorHand;
	private Text text_name;
	private BTTextSprite bt_check;
	private BTTextSprite bt_hand;
	private BTTextSprite bt_close;

	/**
	 * An index into pd.pocket, or -1 when the pocket is empty.
	 */
	private int cursor;
	/**
	 * True while an examine event is running in TalkClass.
	 */
	private boolean checking;

	public ItemMenuClass(BaseScene bs,int pZindex,TalkClass ptc){
		mybs=bs;
		Zindex=pZindex;
		tclink=ptc;

		window_menu=mybs.getAnimatedSprite("window_menu");
		// Centred on the 800-wide screen.
		window_menu.setPosition(400-window_menu.getWidth()/2,20);
		window_menu.setZIndex(Zindex);
		window_menu.setVisible(false);
		mybs.myhud.attachChild(window_menu);

		sp_cursorItem=mybs.getSprite("sp_cursorItem");
		sp_cursorHand=mybs.getSprite("sp_cursorHand");
		text_name=mybs.getTEXT_L(mybs.gd.font_22,30);
		text_name.setPosition(30,330-text_name.getHeight());

		bt_check=mybs.getBTTextSprite_C("bt_itemmenu",mybs.gd.font_22,false);
		bt_check.setText("調べる");
		bt_hand=mybs.getBTTextSprite_C("bt_itemmenu",mybs.gd.font_22,false);
		bt_close=mybs.getBTTextSprite_C("bt_itemmenu",mybs.gd.font_22,false);
		bt_close.setText("閉じる");
		BTTextSprite[] bts={bt_check,bt_hand,bt_close};
		for(int i=0;i<bts.length;i++){
			// Buttons sit at x=30, 260 and 490, 20 pixels above the window's bottom edge.
			bts[i].setPosition(30+i*230,window_menu.getHeight()-20-bts[i].getHeight());
		}
	}

	//メニューを開く
	public void set(){
		// Window tile 1 is used only in area 2, room 1.
		window_menu.setCurrentTileIndex(mybs.pd.nowArea==2&&mybs.pd.nowRoom==1?1:0);
		window_menu.setVisible(true);
		checking=false;
		// Starts on the held item, if any, so it can be put away right away.
		cursor=mybs.pd.hand!=-1?mybs.pd.hand:0;
		setSlots();
	}

	private void setSlots(){
		// detachChildren also removes the cursor, label and buttons, so they are reattached below
		// after the new slots.
		window_menu.detachChildren();
		slots.clear();
		int[] pocket=mybs.pd.pocket;
		for(int i=0;i<pocket.length;i++){
			Sprite slot=mybs.getSprite("sp_itemempty");
			// Seven slots per row. For example, i=8 gives x=30+1*95=125 and y=20+1*100=120.
			slot.setPosition(30+(i%7)*95,20+(i/7)*100);
			AnimatedSprite icon=mybs.getAnimatedSprite("items");
			icon.setCurrentTileIndex(mybs.gd.getItemNum(pocket[i]));
			icon.setPosition(slot.getWidth()/2-icon.getWidth()/2,slot.getHeight()/2-icon.getHeight()/2);
			slot.attachChild(icon);
			window_menu.attachChild(slot);
			slots.add(slot);
		}
		window_menu.attachChild(sp_cursorItem);
		window_menu.attachChild(sp_cursorHand);
		window_menu.attachChild(text_name);
		window_menu.attachChild(bt_check);
		window_menu.attachChild(bt_hand);
		window_menu.attachChild(bt_close);
		// Clamps the cursor after the pocket shrinks. An empty pocket gives pocket.length-1 = -1.
		if(cursor>=pocket.length)cursor=pocket.length-1;
		updateCursor();
	}

	private void updateCursor(){
		int[] pocket=mybs.pd.pocket;
		boolean has=cursor>=0;
		sp_cursorItem.setVisible(has);
		text_name.setText(has?mybs.gd.getItem(pocket[cursor]).getName():"");
		if(has)sp_cursorItem.setPosition(slots.get(cursor).getX(),slots.get(cursor).getY());
		int hand=mybs.pd.hand;
		sp_cursorHand.setVisible(hand!=-1);
		// The hand marker sits 64 pixels right of the held item's slot.
		if(hand!=-1)sp_cursorHand.setPosition(slots.get(hand).getX()+64,slots.get(hand).getY());
		// The label is put away when the cursor is on the held item, and take in hand otherwise.
		bt_hand.setText(has&&cursor==hand?"しまう":"手に持つ");
		// With no item selected, both item buttons are dimmed, and the release handling ignores
		// them because has is false.
		if(has){
			bt_check.setBindColor_Reset();
			bt_hand.setBindColor_Reset();
		}else{
			bt_check.setBindColor_Dark();
			bt_hand.setBindColor_Dark();
		}
	}

	//調べ終わったらメニューに戻る(持ち物が変わっていることがある)
	private void endCheck(){
		checking=false;
		window_menu.setVisible(true);
		setSlots();
	}

	//-1:継続 0:閉じるで閉じた 1:手に持って閉じた
	public int myTouchEvent(TouchEvent pte){
		if(checking){
			// Touches go only to TalkClass until it reports the event closed.
			if(tclink.myTouchEvent(pte))endCheck();
			return -1;
		}
		if(pte.getAction()==TouchEvent.ACTION_DOWN){
			for(int i=0;i<slots.size();i++){
				// Every slot under the press moves the cursor and plays the cursor sound.
				if(Col.hitcheck(mybs,slots.get(i))){
					cursor=i;
					updateCursor();
					mybs.gd.pse(SOUNDS.CUR);
				}
			}
			// Buttons are armed only while the window is visible.
			bt_check.checkTouch(window_menu);
			bt_hand.checkTouch(window_menu);
			bt_close.checkTouch(window_menu);
		}else if(pte.getAction()==TouchEvent.ACTION_UP||pte.getAction()==TouchEvent.ACTION_CANCEL){
			boolean has=cursor>=0;
			if(has&&bt_check.checkRelease(window_menu)){
				mybs.gd.pse(SOUNDS.DECIDE);
				window_menu.setVisible(false);
				checking=true;
				// open_event returns true when the event ended without waiting for a tap, so the
				// menu comes back at once.
				if(tclink.open_event(mybs.gd.getItem(mybs.pd.pocket[cursor]).getEvent().getEvent(mybs.getma())))endCheck();
			}else if(has&&bt_hand.checkRelease(window_menu)){
				// Pressing the hand button on the held item puts it away and keeps the menu open.
				// On any other item, that item is taken in hand and the menu closes with 1.
				if(cursor==mybs.pd.hand){
					mybs.gd.pse(SOUNDS.CANCEL);
					mybs.pd.setHand(-1);
					updateCursor();
				}else{
					mybs.gd.pse(SOUNDS.DECIDE);
					mybs.pd.setHand(cursor);
					window_menu.setVisible(false);
					mybs.lastbt=null;
					return 1;
				}
			}else if(bt_close.checkRelease(window_menu)){
				mybs.gd.pse(SOUNDS.CANCEL);
				window_menu.setVisible(false);
				mybs.lastbt=null;
				return 0;
			}
			// Clearing lastbt on every release means a later release cannot match a button armed
			// earlier.
			mybs.lastbt=null;
		}
		return -1;
	}
}
