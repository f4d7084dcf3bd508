/*
 * Plays a bundled lullaby video full screen with media controls, with a banner ad floating above
 * it in its own window and an interstitial ad. onCreate sets up the window, wires the interstitial
 * listener, attaches the banner through the window manager and starts the video. The menu, back,
 * stop and destroy callbacks each request a new interstitial. The listener shows only the first
 * one that loads, and the static adShown flag then blocks any later ones.
 */
package com.zenrevo.musicadecuna;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class musicadecuna extends Activity{
	
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	
	private InterstitialAd interstitial;
	VideoView videoView;
	private AdView adView;
	private AdView adView1;
	/**
	 * Static, so it outlives recreated instances of this activity; once true, no further
	 * interstitial is shown while the process lives.
	 */
	private static boolean adShown = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // Window features must be requested before setContentView installs the content.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
	        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	                                WindowManager.LayoutParams.FLAG_FULLSCREEN);			
		setContentView(R.layout.activity_alphabetenglishvideo);
		
		//Create an interstitial ad
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId(AD_UNIT_ID);
	    
	    //Add a listener for the ad
	    interstitial.setAdListener(new AdListener(){
	            // Runs when any of the loadAd calls in the lifecycle or menu methods completes.
	            public void onAdLoaded() {
	                if (interstitial.isLoaded()) {
	                	if(adShown==false){
	                		interstitial.show();
	                	}
	                	// Set whenever an ad has loaded, so every later load is ignored.
	                	adShown=true;
	                }
	            }
	            
	            // A failed load leaves adShown false, so a later request can still be shown.
	            public void onAdFailedToLoad(int errorCode) {
	            }
	    });
	   	    	    
		// Layout for a separate overlay window, so the banner sits above the video without being
		// part of the activity layout.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.gravity = Gravity.TOP;
		params.x = -1;
		params.y = -1;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		// The banner window never takes focus, and touches outside it pass to the activity
		// underneath, so the video controls still respond.
		params.flags =   WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
		    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL           
		    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
		    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
		
		// Translucent format lets the transparent banner background show the video beneath.
		params.format = PixelFormat.TRANSLUCENT;
		params.windowAnimations = 0;
		
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		
		AdRequest adRequest = new AdRequest.Builder()
	        .build();
		
		adView.loadAd(adRequest);		
		adView.setBackgroundColor(Color.BLACK);
		adView.setBackgroundColor(Color.TRANSPARENT);
		// Because the banner lives in its own window, onDestroy must remove it explicitly.
		getWindowManager().addView(adView, params);

		videoView = findViewById(R.id.videoView_video);		
		// Resource URI built from the package name followed by the raw resource id.
		String videoPath = "android.resource://com.zenrevo.musicadecuna/" + R.raw.lullaby;
		Uri uri  = Uri.parse(videoPath);
		MediaController mediaController = new MediaController(this);
		videoView.setMediaController(mediaController);
		videoView.setVideoURI(uri);
		videoView.start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    AdRequest adRequest2 = new AdRequest.Builder()
	    .build();
		interstitial.loadAd(adRequest2);
		getMenuInflater().inflate(R.menu.alphabetenglishvideo, menu);
		return true;
	}
	@Override
	public void onBackPressed(){
		AdRequest adRequest2 = new AdRequest.Builder()
		.build();
		interstitial.loadAd(adRequest2);
		// Sends the task to the background instead of finishing the activity, so playback state is
		// kept.
		this.moveTaskToBack(true);
	}
	@Override
	public void onDestroy(){
		AdRequest adRequest2 = new AdRequest.Builder()
		.build();
		interstitial.loadAd(adRequest2);
		// Removes the overlay window before the activity is torn down, so the window is not
		// leaked.
		getWindowManager().removeView(adView);
	super.onDestroy();
	}
	@Override
	public void onStop(){
		AdRequest adRequest2 = new AdRequest.Builder()
		.build();
		interstitial.loadAd(adRequest2);
		super.onStop();
	}
}
