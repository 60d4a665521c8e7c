/*
 * Plays one bundled sound on a loop, with Start and Stop buttons, a two-item grid of links, an
 * info dialog, a banner ad and an interstitial ad. onCreate wires these in a set order: the grid
 * lists are filled first, the click listeners are attached, the interstitial begins loading, the
 * banner loads only when a network is connected, and the player is created last. The player field
 * is shared by the buttons, the exit dialog and onDestroy, and each reads it only when it runs.
 * Back opens a confirmation dialog whose three buttons all stop playback and finish the activity.
 */
package com.ralderio.turnicidae;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class Home extends Activity {

	private GridMain mAdapter;
	/**
	 * Grid captions; index i pairs with listFlag index i, and this order must match the positions
	 * handled in the grid click switch.
	 */
	private ArrayList<String> listCountry;
	private ArrayList<Integer> listFlag;
	private GridView gridView;
	/**
	 * Assigned near the end of onCreate, after the button listeners exist; they read the field
	 * only when clicked, so that order works.
	 */
	MediaPlayer myMediaPlayer = null;
	/**
	 * Loaded in goToads and shown only from the exit dialog.
	 */
	private InterstitialAd interstitial;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);

		
		// Must run before GridMain is constructed below, since that call receives these two lists.
		prepareList();
		Faq();
		Start();
		Stop();
		// The interstitial load starts whatever the connectivity check below finds; only the
		// banner depends on it.
		goToads();
		ConnectivityManager conMgr = (ConnectivityManager)this.getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when no network is active, so that test comes first;
		// with no network the banner is skipped and the toast shows instead.
		if (activeNetwork != null && activeNetwork.isConnected()) {
			AdMob();
		}
		else
		{
		    Toast.makeText(getApplicationContext(), "กรุณาเชื่อมต่อกับอินเทอร์เน็ตด้วยค่ะ", Toast.LENGTH_LONG).show();
		}
		myMediaPlayer = MediaPlayer.create(Home.this, R.raw.turnicidae);

		mAdapter = new GridMain(Home.this, listCountry, listFlag);
		gridView = findViewById(R.id.gridView1);
		gridView.setAdapter(mAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 opens the goto2 string and position 1 the goto1 string, matching the
				// logo2-then-logo1 order in prepareList; any other position does nothing.
				switch(position){
				case 0:
					Intent gotoApp1 = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.goto2)));
					startActivity(gotoApp1);
					break;
				case 1:
					Intent gotoApp2 = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.goto1)));
					startActivity(gotoApp2);
					break;
				}
				
			}
	});
	}

	public void prepareList() {
		listCountry = new ArrayList<String>();
		listCountry.add("เสียงนกกระทาต่อ");
		listCountry.add("เสียงนกกวักต่อ");


		listFlag = new ArrayList<Integer>();
		listFlag.add(R.drawable.logo2);
		listFlag.add(R.drawable.logo1);

	}

	public void Start(){
		Button myButtonOne = findViewById(R.id.btn_start); 
		myButtonOne.setOnClickListener(new Button.OnClickListener() { 
			public void onClick(View v) { 
				// start begins playback, or resumes it from the position Stop paused at; looping
				// is set right after, so the sound repeats until Stop or exit.
				myMediaPlayer.start();
				Toast.makeText(getApplicationContext(), "เริ่มเปิดเสียง", Toast.LENGTH_LONG).show();
				myMediaPlayer.setLooping(true);
			}
		});
	}

	public void Stop(){
		Button myButtonTwo = findViewById(R.id.btn_stop); 
		myButtonTwo.setOnClickListener(new Button.OnClickListener() { 
			public void onClick(View v) {
				// Pause keeps the playback position, so Start resumes from there and does not
				// restart.
				// A player that has not started yet cannot be paused; that would put it in error.
				if (myMediaPlayer.isPlaying()) {
					myMediaPlayer.pause();
				}
				Toast.makeText(getApplicationContext(), "หยุดเสียง", Toast.LENGTH_LONG).show();
			}
		});
	}

	public void Faq(){
		TextView ShowFaqmenu=findViewById(R.id.textView3);
		ShowFaqmenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showAbout();
			}

		});

	}

	private void showAbout() {
		// A new dialog is built on each tap; setCancelable(true) lets back or an outside tap
		// dismiss it as well.
		final Dialog dialog = new Dialog(Home.this);
		dialog.setContentView(R.layout.faq);
		dialog.setTitle(R.string.faq_title);
		dialog.setCancelable(true);

		Button button1 = dialog.findViewById(R.id.btn_yes);
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent gotoYouTube = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.YouTubeUrl)));
				startActivity(gotoYouTube);
			}
		});

		Button button2 = dialog.findViewById(R.id.btn_rating);
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button with id btn_rating only dismisses the dialog.
				dialog.cancel();
			}
		});
		dialog.show();
	}
	

	private void AdMob() {
		// AdMob is called only from onCreate, so a start with no network leaves the banner
		// unloaded for the whole life of this activity.
		AdRequest adRequest = new AdRequest.Builder().build();

		AdView adView = findViewById(R.id.adView);
		adView.loadAd(adRequest);	

	}

	private void goToads()
	{
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.AdsListenerId));
		//Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		//Begin loading the interstitial.
		interstitial.loadAd(adRequest);

		//Set the ad listener to enable callbacks.
		interstitial.setAdListener(new AdListener() {

		});
	}

	@Override
	protected void onDestroy() {
		// The player goes with the activity, so a recreated screen does not leave it playing.
		myMediaPlayer.release();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Replaces the default back action; cancelling this dialog leaves the screen and any
		// playing sound as they were.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("ยืนยันการปิด");
		builder.setMessage("คุณต้องการปิดแอพนี้เหรอ?")
		.setCancelable(true)
		.setPositiveButton("ปิดแอพ", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// stop rather than pause, since the activity finishes right after and onDestroy
				// releases the player.
				myMediaPlayer.stop();
				if (interstitial.isLoaded())
				{
					// Shown only if the preload has finished by now; otherwise the app closes with
					// no ad.
					interstitial.show();
				}
				Home.this.finish();
			}
		})
		.setNeutralButton("ให้กำลังใจ", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// The neutral button opens the appurl string and the negative button the apprecurl
				// string; each stops playback and finishes after launching the link.
				myMediaPlayer.stop();
				Intent gotoApp = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.appurl)));
				startActivity(gotoApp);
				Home.this.finish();
			}
		})
		.setNegativeButton("แอพแนะนำ", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				myMediaPlayer.stop();
				Intent gotoApp = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.apprecurl)));
				startActivity(gotoApp);
				Home.this.finish();
			}
		});
		builder.create().show();
	}
}
