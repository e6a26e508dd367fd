// Stand-in for an ad network's rewarded video: "loads" for a second, and play() reports a finished view at once; no network.
package ads;

import android.os.Handler;
import android.os.Looper;

public class AdRewardedVideo {
	public interface Listener {
		void onRewarded();
	}

	private final Handler handler=new Handler(Looper.getMainLooper());
	private final Listener listener;
	private boolean prepared;

	public AdRewardedVideo(Listener l){
		listener=l;
		load();
	}

	private void load(){
		handler.postDelayed(() -> prepared=true,1000);
	}

	public boolean isPrepared(){
		return prepared;
	}

	public void play(){
		if(!prepared)return;
		prepared=false;
		listener.onRewarded();
		load();
	}
}
