/*
 * Runs the single screen of a looping sound player. onCreate sets up the grid data, the FAQ link,
 * the start and stop buttons and an interstitial ad, then loads a banner only when a connected
 * network is reported. One MediaPlayer is created from a raw resource and shared by the button
 * listeners, the back-press dialog and onDestroy. A two-cell grid opens one of two string-resource
 * URLs. Back asks for confirmation, and each choice stops the sound before the activity finishes.
 */
package com.ralderio.redjunglefowl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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

public class Home extends Activity {

	/**
	 * Shared player: it is set in onCreate, read by click handlers and released in onDestroy.
	 */
	MediaPlayer myMediaPlayer = null;
	/**
	 * Parallel to listFlag: index i of both lists gives the label and drawable for grid cell i.
	 */
	private ArrayList<String> listCountry;
	private ArrayList<Integer> listFlag;
	private GridView gridView;
	private GridMain mAdapter;
	private InterstitialAd interstitial;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);

		// This must run before the adapter is built below, because GridMain receives these lists.
		prepareList();
		Faq();
		Start();
		Stop();
		goToads();


		ConnectivityManager conMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		// ถ้ามินเทอร์เน็ต
		if (activeNetwork != null && activeNetwork.isConnected()) {
			AdMob();

		} else {
			//ถ้าไม่มีให้โชว์ Toast
			Toast.makeText(getApplicationContext(), "กรุณาเชื่อมต่อกับอินเทอร์เน็ตด้วยค่ะ", Toast.LENGTH_LONG).show();
		}

		// This is assigned after Start and Stop register their listeners, which is fine because
		// the listeners read the field at click time.
		myMediaPlayer = MediaPlayer.create(this, R.raw.redjunglefowl);

		mAdapter = new GridMain(this, listCountry, listFlag);

		gridView = findViewById(R.id.gridView1);

		gridView.setAdapter(mAdapter);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The cell at position 0 shows logo2 and opens goto2, and position 1 shows logo1
				// and opens goto1. Any other position does nothing.
				switch (position) {
					case 0 :
						Intent gotoApp1 = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.goto2)));
						startActivity(gotoApp1);
						break;
					case 1 :
						Intent gotoApp2 = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.goto1)));
						startActivity(gotoApp2);
						break;
				}
			}
		});
	}

	/**
	 * Both lists are filled in the same order so that labels and drawables stay paired by index.
	 */
	public void prepareList() {
		listCountry = new ArrayList<String>();
		listCountry.add("เสียงนกกระทาต่อ");
		listCountry.add("เสียงนกคุ้มอืด");

		listFlag = new ArrayList<Integer>();
		listFlag.add(R.drawable.logo2);
		listFlag.add(R.drawable.logo1);
	}

	public void Start() {
		Button myButtonOne = findViewById(R.id.btn_start);
		myButtonOne.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				myMediaPlayer.start();
				Toast.makeText(getApplicationContext(), "เริ่มเปิดเสียง", Toast.LENGTH_LONG).show();
				// Setting looping after start still applies to the current playback, so the sound
				// repeats until Stop pauses it.
				myMediaPlayer.setLooping(true);
			}
		});
	}

	public void Stop() {
		Button myButtonTwo = findViewById(R.id.btn_stop);
		myButtonTwo.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Pausing rather than stopping keeps the player ready, so the next start() resumes
				// where it left off; a stopped player would need preparing again.
				// A player that has not started yet cannot be paused; that would put it in error.
				if (myMediaPlayer.isPlaying()) {
					myMediaPlayer.pause();
				}
				Toast.makeText(getApplicationContext(), "หยุดเสียง", Toast.LENGTH_LONG).show();
			}
		});
	}

	public void Faq() {
		TextView ShowFaqmenu = findViewById(R.id.textView3);
		ShowFaqmenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showAbout();
			}
		});
	}

	/**
	 * Dialog built fresh on each FAQ tap; its buttons come from the faq layout, so these ids must
	 * exist there.
	 */
	private void showAbout() {
		final Dialog dialog = new Dialog(this);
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
				// This closes the dialog without opening anything.
				dialog.cancel();
			}
		});
		dialog.show();

	}

	private void AdMob() {
		AdRequest adRequest = new AdRequest.Builder().build();
		AdView adView = findViewById(R.id.adView);
		adView.loadAd(adRequest);
	}

	private void goToads() {
		// The interstitial is requested here on every launch, independent of the connectivity
		// check that guards the banner.
		this.interstitial = new InterstitialAd(this);
		this.interstitial.setAdUnitId(getResources().getString(R.string.AdsListenerId));

		AdRequest adRequest = new AdRequest.Builder().build();
		this.interstitial.loadAd(adRequest);
		this.interstitial.setAdListener(new AdListener(){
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
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("ยืนยันการปิด");
		// With cancelable true, back or an outside tap dismisses the dialog without running any
		// button action.
		builder.setMessage("คุณต้องการปิดแอพนี้เหรอ?").setCancelable(true)
			.setPositiveButton("ปิดแอพ", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					myMediaPlayer.stop();
					// The ad is shown only if its load has completed by now. Otherwise the app
					// just finishes.
					if (Home.this.interstitial.isLoaded()) {
						Home.this.interstitial.show();
					}
					finish();
				}
			})
			.setNeutralButton("ให้กำลังใจ", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {

					myMediaPlayer.stop();
					Intent gotoApp = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.appurl)));
					startActivity(gotoApp);
					finish();
				}
			})
			.setNegativeButton("แอพแนะนำ", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					myMediaPlayer.stop();
					Intent gotoApp = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.apprecurl)));
					startActivity(gotoApp);
					finish();
				}
			});

		builder.create().show();
	}
}
