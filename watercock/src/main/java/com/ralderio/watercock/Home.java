/*
 * Plays one bundled sound on a loop, with Start and Stop buttons, a two-item grid of links, an
 * info dialog, a banner ad and an interstitial ad. onCreate wires these in a fixed order: the grid
 * lists are filled first, the click listeners are attached, the interstitial starts loading, the
 * banner loads only with a connected network, and the player is created last. The player field is
 * shared by the buttons, the exit dialog and onDestroy, each reading it only when it runs. Back
 * opens a confirmation dialog whose three buttons all stop playback and finish the activity.
 */
package com.ralderio.watercock;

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
	 * Grid captions, paired by index with listFlag; the order must match the positions in the grid
	 * click switch.
	 */
	private ArrayList<String> listCountry;
	private ArrayList<Integer> listFlag;
	private GridView gridView;
	/**
	 * Assigned after the button listeners are attached; they read it only on click, so that order
	 * holds.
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

		
		// Runs before GridMain is constructed, since that call takes these two lists.
		prepareList();
		Faq();
		Start();
		Stop();
		// The interstitial loads whatever the connectivity result below is; only the banner
		// depends on it.
		goToads();
		ConnectivityManager conMgr = (ConnectivityManager)this.getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		// With no active network getActiveNetworkInfo gives null, so the null test comes first and
		// the toast replaces the banner load.
		if (activeNetwork != null && activeNetwork.isConnected()) {
			AdMob();
		}
		else
		{
		    Toast.makeText(getApplicationContext(), "กรุณาเชื่อมต่อกับอินเทอร์เน็ตด้วยนะคะ", Toast.LENGTH_LONG).show();
		}
		myMediaPlayer = MediaPlayer.create(Home.this, R.raw.watercock);

		mAdapter = new GridMain(Home.this, listCountry, listFlag);
		gridView = findViewById(R.id.gridView1);
		gridView.setAdapter(mAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 opens the goto2 string and position 1 the goto1 string, in step with
				// the logo2, logo1 order in prepareList; other positions do nothing.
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
				// start begins or resumes playback; setting looping afterwards makes it repeat
				// until Stop or exit.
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
				// Pausing keeps the position, so the next Start continues from it.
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
		// A new dialog per tap; being cancelable, back or an outside tap also dismisses it.
		final Dialog dialog = new Dialog(Home.this);
		dialog.setContentView(R.layout.faq);
		dialog.setTitle(R.string.faq_title);
		dialog.setCancelable(true);

		Button button1 = dialog.findViewById(R.id.btn_yes);
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the same appurl string as the exit dialog's neutral button.
				Intent gotoRating = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.appurl)));
				startActivity(gotoRating);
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
		// Called only from onCreate, so a start with no network leaves the banner unloaded for
		// this activity's life.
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
		// Overrides the default back action; cancelling this dialog keeps the screen and playback
		// unchanged.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("ยืนยันการปิด");
		builder.setMessage("คุณต้องการปิดแอพนี้เหรอ?")
		.setCancelable(true)
		.setPositiveButton("ปิดแอพ", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// stop rather than pause, because the activity finishes next and onDestroy
				// releases the player.
				myMediaPlayer.stop();
				if (interstitial.isLoaded())
				{
					// Shown only if the preload has completed; otherwise the app closes with no
					// ad.
					interstitial.show();
				}
				Home.this.finish();
			}
		})
		.setNeutralButton("ให้กำลังใจ", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// The neutral button opens the appurl string and the negative button the apprecurl
				// string; both stop playback and finish after launching the link.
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
