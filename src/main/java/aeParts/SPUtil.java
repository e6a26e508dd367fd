/*
 * A single shared wrapper around one private SharedPreferences file, storing ints and booleans
 * under string keys.
 */
package aeParts;

import android.content.Context;
import android.content.SharedPreferences;

//セーブデータ(SharedPreferences)
public class SPUtil {
	private static SPUtil instance;
	private Context app;
	private SharedPreferences sp;

	private SPUtil(Context c){
		app=c;
		sp=c.getSharedPreferences("escape5",Context.MODE_PRIVATE);
	}

	public static SPUtil getInstance(Context c){
		// A new instance is made whenever the stored context is not the caller's application
		// context. It holds the application context, never an activity.
		if(instance==null||instance.app!=c.getApplicationContext()){
			instance=new SPUtil(c.getApplicationContext());
		}
		return instance;
	}

	/**
	 * apply() updates the in-memory preferences at once and writes to disk in the background.
	 */
	public void save_common(int value,String key){
		sp.edit().putInt(key,value).apply();
	}
	public void save_common(boolean value,String key){
		sp.edit().putBoolean(key,value).apply();
	}

	public int load_common(String key,int def){
		return sp.getInt(key,def);
	}
	public boolean load_common(String key,boolean def){
		return sp.getBoolean(key,def);
	}
}
