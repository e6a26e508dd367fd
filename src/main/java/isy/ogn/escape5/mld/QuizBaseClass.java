/*
 * Base for quiz panels shown by TalkClass. open and close show and hide a panel, and phase lets
 * subclasses track their state.
 */
package isy.ogn.escape5.mld;

import org.andengine.input.touch.TouchEvent;

//暗号の基本 myTouchEventは-1:継続 0:正解 1:不正解
public abstract class QuizBaseClass {
	protected enum PHASE{NONE,MAIN}
	protected PHASE phase;

	public abstract void open();
	public abstract void close();
	public abstract int myTouchEvent(TouchEvent pte);
}
