/*
 * Runs an EventData line by line in the talk window. next executes lines until one needs the
 * player: text, an item get, a mame, a closeup or a quiz. State changes go to PlayerData, and
 * requests go to GameData's flags. Closeup sprites and quiz panels are built in the constructor
 * only for the numbers already in GameData.arcloseup and arQuiz, so those lists must be filled
 * first. A wrong quiz answer jumps to the quiz's tag.
 */
package isy.ogn.escape5.mld;

import aeParts.BaseScene;
import aeParts.SOUNDS;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

//会話ウィンドウ イベントを1行ずつ進め、タップ待ちの行で止まる
public class TalkClass {
	private BaseScene mybs;
	private Sprite window_talk;
	private Sprite icon_talk;
	private Text text_talk;
	private AnimatedSprite sp_item;
	private Sprite sp_mame;
	/**
	 * Indexed by closeup number (0 to 3) and by quiz number (1 to 4).
	 */
	private Sprite[] sp_closeup=new Sprite[4];
	private QuizBaseClass[] quiz=new QuizBaseClass[5];

	private EventData ed;
	/**
	 * The index of the next line to run.
	 */
	private int step;
	private QuizBaseClass nowQuiz;
	/**
	 * The tag jumped to when the open quiz returns 1.
	 */
	private String quizTag;

	public TalkClass(BaseScene bs,int Zindex){
		mybs=bs;

		window_talk=mybs.getSprite("window_talk");
		window_talk.setPosition(10,470-window_talk.getHeight());
		window_talk.setZIndex(Zindex);
		window_talk.setVisible(false);
		mybs.myhud.attachChild(window_talk);

		text_talk=mybs.getTEXT_L(mybs.gd.font_22,200);
		text_talk.setPosition(20,15);
		window_talk.attachChild(text_talk);

		icon_talk=mybs.getSprite("icon_talk");
		icon_talk.setPosition(window_talk.getWidth()-40,window_talk.getHeight()-35);
		window_talk.attachChild(icon_talk);

		sp_item=mybs.getAnimatedSprite("items");
		sp_item.setPosition(window_talk.getWidth()-120,20);
		window_talk.attachChild(sp_item);
		sp_mame=mybs.getSprite("sp_mame");
		sp_mame.setPosition(window_talk.getWidth()-100,40);
		window_talk.attachChild(sp_mame);

		for(int n:mybs.gd.arcloseup){
			sp_closeup[n]=mybs.getSprite("closeup_"+n);
			sp_closeup[n].setPosition(400-sp_closeup[n].getWidth()/2,20);
			sp_closeup[n].setZIndex(Zindex-1);
			sp_closeup[n].setVisible(false);
			mybs.myhud.attachChild(sp_closeup[n]);
		}
		for(int n:mybs.gd.arQuiz){
			if(n==1)quiz[n]=new QuizClass_1(bs,Zindex+1);
			else if(n==2)quiz[n]=new QuizClass_2(bs,Zindex+1);
			else if(n==3)quiz[n]=new QuizClass_3(bs,Zindex+1);
			else if(n==4)quiz[n]=new QuizClass_4(bs,Zindex+1);
		}
		// Applies the z-indexes set above to the HUD's draw order.
		mybs.myhud.sortChildren();
	}

	//イベント開始 タップ待ちなしで終わったときtrue
	public boolean open_event(EventData ped){
		// Replaces any running event and starts at its first line.
		ed=ped;
		step=0;
		return next();
	}

	//タップで進める イベントが終わってウィンドウを閉じたときtrue
	public boolean myTouchEvent(TouchEvent pte){
		if(ed==null)return false;
		// While a quiz is open, it receives every touch. A result of 0 continues after the quiz
		// line, and 1 first jumps to quizTag.
		if(nowQuiz!=null){
			int r=nowQuiz.myTouchEvent(pte);
			if(r==-1)return false;
			nowQuiz=null;
			if(r==1)jump(quizTag);
			return next();
		}
		// Any press advances the event. Other actions are ignored.
		if(pte.getAction()==TouchEvent.ACTION_DOWN){
			return next();
		}
		return false;
	}

	private boolean next(){
		// Hides every overlay first, so each stop shows only what the current line turns on.
		window_talk.setVisible(false);
		sp_item.setVisible(false);
		sp_mame.setVisible(false);
		for(Sprite sp:sp_closeup)if(sp!=null)sp.setVisible(false);
		while(step<ed.oed.size()){
			OnesEventData o=ed.oed.get(step++);
			String[] v=o.val;
			switch(o.ee){
			case TEXT:
				// A literal backslash-n in the CSV becomes a line break.
				showText(v[0].replace("\\n","\n"));
				return false;
			case ITEM:
				int id=mybs.gd.getItemId(v[0]);
				// A second field of 消費 removes the item silently and continues. Otherwise the item
				// is added and the event waits for a tap.
				if(v.length>1&&v[1].equals("消費")){
					mybs.pd.removeItem(id);
					mybs.gd.forceHandItemUpdate=true;
					break;
				}
				mybs.pd.addItem(id);
				mybs.gd.pse(SOUNDS.ITEMGET);
				showText("「"+v[0]+"」を手に入れた。");
				sp_item.setCurrentTileIndex(mybs.gd.getItemNum(id));
				sp_item.setVisible(true);
				return false;
			case MAME:
				int n=Integer.parseInt(v[0]);
				// An already-found mame is skipped without stopping.
				if(mybs.pd.mame[n])break;
				mybs.pd.setMame(n);
				mybs.gd.pse(SOUNDS.ITEMGET);
				showText("マメを見つけた！("+mybs.pd.getGotMameNum()+"/10)");
				sp_mame.setVisible(true);
				return false;
			case MOVE:
				// Fields are room name and target x. The main scene is told through movingFlag.
				mybs.pd.nowRoom=getRoom(mybs.pd.nowArea,v[0]);
				mybs.gd.movePx=Integer.parseInt(v[1]);
				mybs.gd.movingFlag=true;
				break;
			case AREACHANGE:
				// Fields are area number, room name and px.
				mybs.pd.nowArea=Integer.parseInt(v[0]);
				mybs.pd.nowRoom=getRoom(mybs.pd.nowArea,v[1]);
				mybs.pd.px=Integer.parseInt(v[2]);
				mybs.gd.areaChangeFlag=true;
				break;
			case FLAG:
				// Sets the flag on unless the second field is off, and asks for objects to be
				// refreshed.
				mybs.pd.setFlag(ENUM_FLAGS.getEF(v[0]),!(v.length>1&&v[1].equals("off")));
				mybs.gd.forceObjsUpdate=true;
				break;
			case VAR:
				mybs.pd.addVar(ENUM_VARIABLE.getEV(v[0]),Integer.parseInt(v[1]));
				break;
			case ANIME:
				if(v[0].equals("腕組み"))mybs.gd.changePlayerAnime_Ude=true;
				else if(v[0].equals("手持ち"))mybs.gd.changePlayerAnime_Temochi=true;
				else if(v[0].equals("考え中"))mybs.gd.changePlayerAnime_think=true;
				else mybs.gd.changePlayerAnime_Normal=true;
				break;
			case SOUND:
				// The field must exactly match a SOUNDS constant name, such as SHOT.
				mybs.gd.pse(SOUNDS.valueOf(v[0]));
				break;
			case CLOSEUP:
				Sprite sp=sp_closeup[Integer.parseInt(v[0])];
				// A closeup not built in the constructor is logged and skipped.
				if(sp==null){
					mybs.print("closeup not loaded "+v[0]);
					break;
				}
				sp.setVisible(true);
				return false;
			case QUIZ:
				nowQuiz=quiz[Integer.parseInt(v[0])];
				quizTag=v[1];
				nowQuiz.open();
				return false;
			case JUMP:
				jump(v[0]);
				break;
			case TAG:
				break;
			case END:
				// Moves step past the end, so the loop exits and the event closes.
				step=ed.oed.size();
				break;
			case RESULT:
				mybs.gd.resultMoveFlag=true;
				break;
			}
		}
		// Clearing ed makes myTouchEvent ignore touches until the next open_event.
		ed=null;
		return true;
	}

	private void showText(String s){
		text_talk.setText(s);
		window_talk.setVisible(true);
	}

	/**
	 * Continues after the first TAG line with this name. An unknown tag leaves step unchanged.
	 */
	private void jump(String tag){
		for(int i=0;i<ed.oed.size();i++){
			OnesEventData o=ed.oed.get(i);
			if(o.ee==ENUM_EVENT.TAG&&o.val[0].equals(tag)){
				step=i+1;
				return;
			}
		}
	}

	/**
	 * The room index is the ordinal of the name in that area's enum. Any area other than 0 or 1
	 * uses area 2's rooms.
	 */
	private int getRoom(int area,String name){
		if(area==0)return ENUM_AREA0_ROOM.getER(name).ordinal();
		if(area==1)return ENUM_AREA1_ROOM.getER(name).ordinal();
		return ENUM_AREA2_ROOM.getER(name).ordinal();
	}
}
