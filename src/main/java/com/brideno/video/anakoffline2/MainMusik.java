/*
 * A single-activity video player that copies and opens a local SQLite database, lists its videos
 * and plays the chosen one from the app's raw resources. Three inflated layouts sit in a custom
 * ViewPager with swiping turned off: page 0 is the list, page 1 a detail view and page 2 the
 * video. Page changes switch the action bar, orientation, fullscreen flag and banner. onCreate
 * opens the database before ambilJudul reads it into songsList, which judulAwal binds to the list.
 * A tap goes through playVideo to playSong, while back presses and video completion return to page
 * 0 or open an exit dialog listing rows from the iklan table.
 */
package com.brideno.video.anakoffline2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainMusik extends AppCompatActivity{

	/**
	 * Static, so it can be read through the class. A new list replaces it each time ambilJudul
	 * runs, including after every interstitial closes. Each map holds ID, IDLAGU, CAT, JUDUL,
	 * LIRIK, DURATION, LINGDO and URLNYA.
	 */
	public static ArrayList<HashMap<String, String>> songsList;
	/**
	 * Ad unit id given to the interstitial in onCreate.
	 */
	private final String interID="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private boolean isVideoLoad = false;
	private boolean isDapatItem=false;
	private int version;
	private ActionBar actionBar;	
	private ListView mlisJudul;
	private TextView songTitleLabel;
	private TextView videoCurrentDurationLabel;
	private ImageButton btnPlay;
	private CustomViewPager myPager;
	private AdView adView;
	private CustomVideoView pl;
	private Context ctx;
	private int sukses;
	private ProgressDialog dialogLogin;
	private InterstitialAd interstitial;
	private Button dialogVideo;
	private GridView grdIklan;
	private ScrollView scrollView;
	private ProgressDialog dialogDownload2,dialogExtract;
    /**
     * Row view last tapped in the list, which is highlighted grey. While it is null,
     * onPageSelected sends the pager back to page 0.
     */
    private View currentSelectedView;
	public ArrayList<HashMap<String, String>> iklan;
private AdRequest adRequest;
	menuAwalAdapter adapter;
	private TextView txtKetVideo;
private ImageView gambarLatar;
private TextView videokategori,videomoral,videoSumber,videodisclaimer;
	private MyProperties model= MyProperties.getInstance();

	/**
	 * Position of the chosen row. playSong uses it, and the back handler scrolls the list back to
	 * it.
	 */
	private int currentSongIndex = 0;
			
	  private CountDownTimer mCountDownTimer;
	  /**
	   * Set in onCreate and returned by getInstance, so it holds the most recently created
	   * activity.
	   */
	  private static MainMusik mInstance;
	  private UnifiedNativeAd nativeAd;
	  private PowerManager.WakeLock mWakeLock;


    /**
     * Reads the system display metrics rather than this activity's. mauKeluar sizes the exit
     * dialog from these values.
     */
    public int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Does nothing unless the view's layout params support margins.
     */
    private void setMargins (View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }


    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player);

        Toolbar toolbar = findViewById(R.id.toolbarPlayer);
        setSupportActionBar(toolbar);
        toolbar.setLogo(R.mipmap.ic_launcher);
        // The completion callback is empty, and the banner and interstitial requests later in
        // onCreate do not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView=findViewById(R.id.adView);
	    myPager=findViewById(R.id.pager);
	    ctx=this;
		mInstance=this;
		actionBar=getSupportActionBar();
		// The helper must exist before ambilDB, which creates and opens the database that
		// ambilJudul and ambilAkhir query.
		model.helper = new DataBaseHelper(this);

		ambilDB();

		
		LayoutInflater inflater = LayoutInflater.from(this);
		
		// Inflated without a parent, because MyPagerAdapter attaches each view to the pager when
		// its page is instantiated.
		View fragment1=inflater.inflate(R.layout.fragment_list, null);
		View fragment2=inflater.inflate(R.layout.fragment_detail, null);
		View fragment3=inflater.inflate(R.layout.videotampil, null);

        mlisJudul = fragment1.findViewById(R.id.lst_tip);

		videoCurrentDurationLabel =fragment2.findViewById(R.id.txduration);
    	songTitleLabel = fragment2.findViewById(R.id.judulvideo);

        videokategori=fragment2.findViewById(R.id.txtkategori);
        videomoral=fragment2.findViewById(R.id.txtmoral);
        videoSumber=fragment2.findViewById(R.id.txtsumber);
        videodisclaimer=fragment2.findViewById(R.id.txtdisclaimer);

    	gambarLatar =fragment2.findViewById(R.id.thumbvideo);
    	btnPlay = fragment2.findViewById(R.id.btplayvideo);
		scrollView=fragment2.findViewById(R.id.scrolsemua);
		pl=fragment3.findViewById(R.id.videoViewN);

		// The order of this list is the page index used everywhere else: 0 is the list, 1 the
		// detail view, 2 the video.
		ArrayList<View> listViews = new ArrayList<View>(); 
		listViews.add(fragment1);
		listViews.add(fragment2);
		listViews.add(fragment3);

		MyPagerAdapter adapter=new MyPagerAdapter(listViews);
		myPager.setAdapter(adapter);
		myPager.setCurrentItem(0);

  		pl.setPlayPauseListener(new CustomVideoView.PlayPauseListener() {
		    @Override
		    public void onPlay() {
		    }

		    @Override
		    public void onPause() {
		    	
		    }
		});
            myPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			 				 
			 @SuppressLint("SourceLockedOrientationActivity")
				@Override
				public void onPageSelected(int position) {
					// Before any row is tapped, any page change is pushed back to the list.
					if(currentSelectedView == null)
					{
						myPager.setCurrentItem(0);
					}
					// The video page hides the action bar, locks landscape, hides the banner and
					// sets the window's fullscreen flag. Every other page undoes each of these.
					if(position==2){
						
						actionBar.hide();	
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
						banerTampil(false);
						WindowManager.LayoutParams attrs = getWindow().getAttributes();
				    	attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
				    	    getWindow().setAttributes(attrs);
					}
					else{
						actionBar.show();
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
						banerTampil(true);
						WindowManager.LayoutParams attrs = getWindow().getAttributes();
				    	  attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
				     	  getWindow().setAttributes(attrs);
					}
					
				}			
				@Override
				public void onPageScrollStateChanged(int state) {
					
				}				
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
										
				}
		 });
		 
        // loadAd stores adRequest first, so the banerTampil(true) call that follows reloads with a
        // built request rather than null.
        loadAd();
        banerTampil(true);

		interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(interID);
        // After the ad closes, this requests the next one, reloads the list from the database and
        // resumes the video if page 2 is showing. The player is paused on open for the same page.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                ambilJudul();
                if( myPager.getCurrentItem()==2){
                    if(pl!=null) pl.start();
                }
            }
            @Override
            public void onAdOpened() {
                if( myPager.getCurrentItem()==2){
                    if(pl!=null) pl.pause();
                }
            }
        });

        requestNewInterstitial();
		ambilJudul();

		// With swiping disabled, pages change only through setCurrentItem calls in this class.
		myPager.setAllowedSwipeDirection(CustomViewPager.SwipeDirection.none );

	}

	public static synchronized MainMusik getInstance() {
		return mInstance;
	}

    /**
     * Loads only when no request is in flight and none is ready, so repeated calls do not stack
     * requests.
     */
    public void requestNewInterstitial() {
		if(!interstitial.isLoading() && !interstitial.isLoaded()){
        interstitial.loadAd(getAdRequest());
		}
    }


	/**
	 * Each call builds a fresh default request with no targeting.
	 */
	private static AdRequest getAdRequest() {
		return new AdRequest.Builder().build();
	}

	/**
	 * Hiding pauses the banner view. Showing resumes it and reloads it with the stored adRequest,
	 * which is null until loadAd has run.
	 */
	private void banerTampil(boolean isShow)
	{
		if(isShow)
		{
			adView.resume();
			adView.loadAd(adRequest);
			adView.setVisibility(View.VISIBLE);
		}
		else
		{
			adView.pause();
			adView.setVisibility(View.GONE);
		}
	}

	/**
	 * Keeps the request in adRequest so banerTampil can reuse it when the banner is shown again.
	 */
	public void loadAd() {
		adRequest = getAdRequest();
		adView.loadAd(adRequest );
	}

	private String getIdLagu(int index)
    {
     return "android.resource://" + getPackageName() + "/raw/"
				+ songsList.get(index).get("IDLAGU");
    }

	/**
	 * Rows are sorted by urlling, then cat. Each row becomes one map in a new songsList, and then
	 * judulAwal rebinds the list view to it.
	 */
	private void ambilJudul()
	{
		Cursor c= model.helper.qrySelec("select * from daftar_lagu order by urlling,cat");
		c.moveToFirst();
		if(c!=null)
		{
			songsList=new ArrayList<HashMap<String,String>>();
			// Steps through exactly getCount rows, advancing with moveToNext at the end of each
			// pass.
			for (int i=0;i<c.getCount();i++)
			{
				int id=c.getInt(c.getColumnIndex("_id"));
				String idLagu=c.getString(c.getColumnIndex("_lagu"));
				String judul=c.getString(c.getColumnIndex("judul"));
				String category=c.getString(c.getColumnIndex("cat"));
				String lyric=c.getString(c.getColumnIndex("lirik"));
				String lingdo=c.getString(c.getColumnIndex("urlling"));
				String urlnya=c.getString(c.getColumnIndex("url"));
				String duration=c.getString(c.getColumnIndex("duration"));

				HashMap<String,String> map=new HashMap<String,String>();
				// The numeric id is stored as text. The list adapter builds the thumbnail asset
				// name from it.
				map.put("ID", String.valueOf(id));
				map .put("IDLAGU", idLagu);
				map .put("CAT", category);
				map .put("JUDUL", judul);
				map .put("LIRIK", lyric);
				map .put("DURATION",duration);
				map .put("LINGDO", lingdo);
				map .put("URLNYA", urlnya);
				songsList.add(map);
				c.moveToNext();
			}
		}
		c.close();
		judulAwal();
	}

	/**
	 * Builds a new adapter over the current songsList on each call and replaces the click
	 * listener.
	 */
	public void judulAwal()
	{
		if(songsList!=null)
		{
					adapter=new menuAwalAdapter(this,songsList);
					mlisJudul.setAdapter(adapter);
					mlisJudul.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						// The previous row is cleared only when a different row is tapped, so
						// tapping the same row keeps its highlight.
						if(currentSelectedView!=null && currentSelectedView!=view) //menghilangkan highlight
						{ unhighlightCurrentRow(currentSelectedView);}
						currentSelectedView = view;
						highlightCurrentRow(currentSelectedView);
						currentSongIndex = position;
                        // A ready interstitial is shown, and its onAdClosed handler runs when it
                        // closes. Otherwise a new interstitial is requested.
                        if (interstitial != null && interstitial.isLoaded()) {
                            interstitial.show();
                        } else {
        requestNewInterstitial();
		playVideo(position);
                        }
		playVideo(position);
						}
				});
			}
		}
	/**
	 * Moves to page 2 and hides the banner before playback starts. If an interstitial is ready, it
	 * is shown, and onAdOpened pauses the player because page 2 is now current.
	 */
	private void playVideo(int position)
	{
		currentSongIndex = position;
        banerTampil(false);
        myPager.setCurrentItem(2);
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else {
        requestNewInterstitial();
		playSong(currentSongIndex);
        }
		playSong(currentSongIndex);
        
		}

	/**
	 * Stops only a video that is playing, so a paused video is left as it is.
	 */
	private void berhentikan()
    {
        if(pl!=null && pl.isPlaying()) pl.stopPlayback();
    }

	/**
	 * Stops any current video, points the player at the raw resource for songIndex, sizes it to
	 * the display, attaches a new MediaController and starts it. An IllegalStateException from the
	 * player is printed and not rethrown.
	 */
	public void playSong(int songIndex){
		try{
			berhentikan();
			pl.setVideoURI(Uri.parse(getIdLagu(songIndex)));

            // Minimum size is the current display size in pixels, so the video view is at least as
            // large as the screen.
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay() .getMetrics(dm);
            int height = dm.heightPixels;
            int width = dm.widthPixels;
            pl.setMinimumWidth(width);
            pl.setMinimumHeight(height);

            pl.setMediaController(  new MediaController(this));
            pl.requestFocus();

			pl.start();

			// When a video ends, the player stops and the pager returns to the list, with swiping
			// still disabled.
			pl.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	            @Override
	            public void onCompletion(MediaPlayer mp) {
        			berhentikan();
					myPager.setCurrentItem(0);
					myPager.setAllowedSwipeDirection(CustomViewPager.SwipeDirection.none );
	            }
        });
		}
        catch(IllegalStateException ile)
        {
        	ile.printStackTrace();
        }
		
}
	
	/**
	 * Must run before any query. An IOException while creating the database becomes an Error that
	 * ends the app, and a SQLException while opening it is rethrown unchanged.
	 */
	public void ambilDB()
	{
		try {
    		model.helper.createDataBase();
 
    	} catch (IOException ioe) {
 
    		throw new Error("Unable to create database");
 
    	}
    	try {
 			model.helper.openDataBase();
		}catch(SQLException sqle){
			throw sqle;
		}
	}

    private void unhighlightCurrentRow(View selectedView){
        selectedView.setBackgroundColor(Color.TRANSPARENT);
    }

	private void highlightCurrentRow(View selectedView){
		selectedView.setBackgroundColor(Color.LTGRAY);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	/**
	 * Only the rate item is handled here. Other items go to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		  // Handle item selection
		    switch (item.getItemId()) {
		    case R.id.action_rate:
		    	rateMyApp();
		        return true;	       
		    default:
		        return super.onOptionsItemSelected(item);
		    }
	}

	/**
	 * Stops playback and destroys the banner. nativeAd is destroyed only when it was set.
	 */
	@Override
    public void onDestroy(){
        berhentikan();
        adView.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
	
	/**
	 * Resumes the banner together with the activity.
	 */
	@Override
	public void onResume() {
		adView.resume();
		super.onResume();
	}   

	/**
	 * Pauses the banner together with the activity.
	 */
	@Override
    public void onPause() {
        adView.pause();
        super.onPause();      
    }
	
	@Override
	 public void onConfigurationChanged(Configuration newConfig) {
	     super.onConfigurationChanged(newConfig);			    
	 }	 
		 
	
    /**
     * Returns false when no installed app handles the intent, which lets callers try a fallback.
     */
    private boolean MyStartActivity(Intent aIntent) {
	      try
	      {
	          startActivity(aIntent);
	          return true;
	      }
	      catch (ActivityNotFoundException e)
	      {
	          return false;
	      }
	}
	
	/**
	 * Tries the market: scheme first, then the store's web page, and shows a toast only if both
	 * fail.
	 */
	private void rateMyApp() {
	        Intent aIntent = new Intent(Intent.ACTION_VIEW);
	        aIntent.setData(Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
	        if (!MyStartActivity(aIntent)) {
	            aIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
	            if (!MyStartActivity(aIntent)) {
	                Toast.makeText(getApplicationContext(), "Could not open Android market, please install the market app.",Toast.LENGTH_SHORT ).show();
	            }
	        }
    }
	
	 /**
	  * Same fallback chain as rateMyApp, for the package name passed in, which comes from an iklan
	  * row's LING value.
	  */
	 public void downloadApp(String judul) {
	         Intent aIntent = new Intent(Intent.ACTION_VIEW);
	         aIntent.setData( Uri.parse("market://details?id=" +judul));
	         if (!MyStartActivity(aIntent)) {
	             aIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + judul));	
	             if (!MyStartActivity(aIntent)) {
	                 Toast.makeText(getApplicationContext(), "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
	             }
	         }
	     }
	 
	
	 /**
	  * Exit dialog for page 0. ambilAkhir fills its grid from the iklan table before it is shown.
	  * The video button only dismisses it. Cancel dismisses it and asks for a rating, where
	  * RateApp opens the store and Tidak finishes the activity.
	  */
	 private void mauKeluar(){
		 final Dialog dialog = new Dialog(MainMusik.this);
         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         dialog.setContentView(R.layout.dialogvideo);
         dialog.setCancelable(true);
         dialogVideo = dialog.findViewById(R.id.btlihatvideo_video );
         grdIklan = dialog.findViewById(R.id.gridView );
         ambilAkhir();

         dialogVideo.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 dialog.dismiss();
             }
         });

         Button dialogCancel = dialog.findViewById(R.id.btcanceldialog);
         dialogCancel.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 dialog.dismiss();
				 new AlertDialog.Builder(MainMusik.this)
				 .setTitle(getString(R.string.app_name))
				 .setMessage("Rate dan beri review untuk pengembangan aplikasi ini menjadi lebih baik, Terimakasih.")                
				 .setPositiveButton("RateApp", new DialogInterface.OnClickListener() {					    	 
					 @Override
					 public void onClick(DialogInterface dialogInterface, int which) {
						rateMyApp();
					 }
				 })
				 .setNegativeButton("Tidak", new DialogInterface.OnClickListener() {				   
					 @Override
					 public void onClick(DialogInterface dialogInterface, int which) {
						finish(); 
					 }
				 })
				 .setIcon(R.mipmap.ic_launcher)
				 .show();
             }
         });
         dialog.show();
         Window window = dialog.getWindow();
                // Sizes the dialog from the system display. For example, 1080x1920 gives 1050x1620
                // pixels.
                window.setLayout(getScreenWidth() - 30, getScreenHeight() - 300);
         window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	 }	
	 
	/**
	 * On page 0, the exit dialog opens. On page 1, playback stops, the pager returns to the list
	 * and the list scrolls to the last chosen row. On page 2, playback stops and the pager jumps
	 * to the list.
	 */
	@Override
	public void onBackPressed() {
		if(myPager.getCurrentItem()==0)			
	   	{
	   		mauKeluar();
	   	}
	   	else if(myPager.getCurrentItem()==1)
	   	{
	   		berhentikan();
	   		myPager.setCurrentItem(myPager.getCurrentItem()-1);
	   		mlisJudul.smoothScrollToPosition(currentSongIndex);
	   	}
		else
	   	{
	   		berhentikan();
	   		myPager.setCurrentItem(0);
	   	}
	}

    /**
     * Relies on MyAdapter.getView to put the recycled view in row, and inflates list_menu when
     * there is none. The thumbnail asset name is i plus the ID plus .jpg, so ID 7 loads i7.jpg.
     */
    public class menuAwalAdapter extends MyAdapter
	{
		public menuAwalAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
			super(a, d);
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			super.getView(position, convertView, parent);
			if(row == null){
	    	   row = inflater.inflate(R.layout.list_menu, null);
			}				 
		 HashMap<String, String> cm = data.get(position); 
		 TextView txduration = row.findViewById(R.id.lstduration);
         TextView txjudul = row.findViewById(R.id.lstjudul);
         TextView txsumber = row.findViewById(R.id.lstsumber);
         ImageView imThumb=row.findViewById(R.id.lstgbr);
         ImageView imIcon=row.findViewById(R.id.gbrdown);

    	     txjudul.setText(cm.get("JUDUL"));
    	     txduration.setText(cm.get("DURATION"));
    	     txsumber.setText(cm.get("CAT"));
    	     model.loadDataFromAsset(ac,"i"+cm.get("ID")+".jpg",imThumb);
		return row;
		}
	}
    /**
     * Grid cell for an iklan row. The icon asset name is the ICO value plus .png.
     */
    public class menuKeluarAdapter extends MyAdapter
    {
        public menuKeluarAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
            super(a, d);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            super.getView(position, convertView, parent);
            if(row == null){
                row = inflater.inflate(R.layout.grid_item_layout, null);
            }
            HashMap<String, String> cm = data.get(position);
            TextView txjudul = row.findViewById(R.id.textjdlgrid);
            ImageView imIcon=row.findViewById(R.id.imagegrid);
            txjudul.setText(cm.get("JUDUL"));
            model.loadDataFromAsset(ac, cm.get("ICO")+".png", imIcon);
            return row;
        }
    }

    /**
     * Serves the three fixed views. Each view is its own page key, so isViewFromObject compares
     * identity. destroyItem only detaches a view, and the list keeps it so instantiateItem can
     * attach it again.
     */
    private class MyPagerAdapter extends PagerAdapter {
		
		private List<View> mListViews;
		
		public MyPagerAdapter(List<View> mListViews) {
			this.mListViews = mListViews;
		}
				
		@Override
		public Object instantiateItem(ViewGroup container, int position){
				container.addView(mListViews.get(position), 0);
			return mListViews.get(position);
		}

		@Override
		public int getCount() {
			return mListViews.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			container.removeView((View) object);
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view==object;
		}
	}

	/**
	 * Tapping a cell opens the store page for that row's LING value.
	 */
	public void judulAkhir() {
		if (iklan != null) {
			menuKeluarAdapter adapter = new menuKeluarAdapter(this, iklan);
			grdIklan.setAdapter(adapter);
			grdIklan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					downloadApp(iklan.get(position).get("LING"));
				}
			});
		}
	}

	/**
	 * The random() ordering shuffles the rows on each call, so the grid order changes each time
	 * the exit dialog opens.
	 */
	private void ambilAkhir() {
		Cursor c = model.helper.qrySelec("select * from iklan order by random()");
		c.moveToFirst();
		if (c != null) {
			iklan = new ArrayList<HashMap<String, String>>();
			for (int i = 0; i < c.getCount(); i++) {
				String judul = c.getString(c.getColumnIndex("judul"));
				String ico = c.getString(c.getColumnIndex("ico"));
				String lingdo = c.getString(c.getColumnIndex("ling"));
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("JUDUL", judul);
				map.put("ICO", ico);
				map.put("LING", lingdo);
				iklan.add(map);
				c.moveToNext();
			}
		}
		c.close();
		judulAkhir();
	}
}
