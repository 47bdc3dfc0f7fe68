package com.brideno.video.anakoffline2;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * State shared by the whole app: the database helper, and the loading of images from assets.
 */
public class MyProperties {

	private static MyProperties mInstance;
	public DataBaseHelper helper;

	/**
	 * Created on first call; synchronized so two threads cannot each make one. helper stays null
	 * until some caller assigns it.
	 */
	public static synchronized MyProperties getInstance() {
		if (mInstance == null) {
			mInstance = new MyProperties();
		}
		return mInstance;
	}

	/**
	 * Shows the image stored in assets under fileName in imageView.
	 */
	public void loadDataFromAsset(Activity ac, String fileName, ImageView imageView) {
		try {
			InputStream ims = ac.getAssets().open(fileName);
			imageView.setImageDrawable(Drawable.createFromStream(ims, null));
			ims.close();
		} catch (IOException ex) {
			// A missing asset only logs; the image view keeps whatever it showed.
			ex.printStackTrace();
		}
	}
}
