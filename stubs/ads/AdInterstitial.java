// Stand-in for an ad network's interstitial: a plain full-screen label over the game that a tap closes; no network.
package ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdInterstitial {
	private final TextView v;

	public AdInterstitial(Activity a){
		v=new TextView(a);
		v.setText("広告 (タップで閉じる)");
		v.setGravity(Gravity.CENTER);
		v.setTextColor(Color.BLACK);
		v.setBackgroundColor(Color.WHITE);
		v.setVisibility(View.GONE);
		v.setOnClickListener(x -> v.setVisibility(View.GONE));
		a.addContentView(v,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void show(){
		v.setVisibility(View.VISIBLE);
	}

	public boolean isShowing(){
		return v.getVisibility()==View.VISIBLE;
	}
}
