// Stand-in for an ad network's banner: a plain label laid over the game at the top or bottom, shown or hidden; no network.
package ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdBanner {
	private final TextView v;

	public AdBanner(Activity a,int gravity){
		v=new TextView(a);
		v.setText("広告");
		v.setTextColor(Color.BLACK);
		v.setBackgroundColor(Color.LTGRAY);
		v.setVisibility(View.GONE);
		a.addContentView(v,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,50,gravity));
	}

	public void show(){
		v.setVisibility(View.VISIBLE);
	}

	public void hide(){
		v.setVisibility(View.GONE);
	}

	public boolean isShowing(){
		return v.getVisibility()==View.VISIBLE;
	}
}
