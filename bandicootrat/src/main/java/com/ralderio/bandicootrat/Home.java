/*
 * Runs the single screen of a sound app: a looping audio clip controlled by start and stop
 * buttons, a two-tile grid whose taps open links held in string resources, an FAQ dialog, a banner
 * ad and an interstitial ad. onCreate wires the buttons and the dialog, builds the grid from the
 * two lists that prepareList fills, and creates the one player that the start, stop and back-press
 * handlers share. The banner loads only when a connection is present. The player is released in
 * onDestroy.
 */
package com.ralderio.bandicootrat;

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
	 * Shared by the button and back-dialog handlers. It stays null until onCreate creates it after
	 * the listeners are set, which works because those listeners read it only when clicked.
	 */
	MediaPlayer myMediaPlayer = null;
	/**
	 * Labels and images for the grid, filled in matching order and handed together to the adapter.
	 */
	private ArrayList<String> listCountry;
	private ArrayList<Integer> listFlag;
	private GridMain mAdapter;
	private GridView gridView;
	private InterstitialAd interstitial;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		// Must run before the adapter is built further down, because the adapter receives both
		// lists.
		prepareList();
		Faq();
		Start();
		Stop();
		goToads();

		// Only load the banner ad when a network connection is available
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, so the null test has to
		// come before isConnected.
		if (activeNetwork != null && activeNetwork.isConnected()) {
			AdMob();
		} else {
			Toast.makeText(getApplicationContext(),
					"กรุณาเชื่อมต่อกับอินเทอร์เน็ตด้วยนะคะ", Toast.LENGTH_LONG).show();
		}

		myMediaPlayer = MediaPlayer.create(this, R.raw.bandicootrat);

		mAdapter = new GridMain(this, listCountry, listFlag);
		gridView = findViewById(R.id.gridView1);
		gridView.setAdapter(mAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The tile position picks the link. Position 0 (first label, logo2) opens goto2
				// and position 1 opens goto1; any other position does nothing.
				switch (position) {
				case 0:
					Intent gotoApp1 = new Intent(Intent.ACTION_VIEW,
							Uri.parse(getResources().getString(R.string.goto2)));
					startActivity(gotoApp1);
					break;
				case 1:
					Intent gotoApp2 = new Intent(Intent.ACTION_VIEW,
							Uri.parse(getResources().getString(R.string.goto1)));
					startActivity(gotoApp2);
					break;
				default:
					break;
				}
			}
		});
	}

	public void prepareList() {
		// Both lists grow in the same order, so index 0 pairs the first label with logo2 and index
		// 1 pairs the second with logo1.
		listCountry = new ArrayList<String>();
		listCountry.add("สั่นตอกเรียกหนู");
		listCountry.add("เสียงนกกวักต่อ");

		listFlag = new ArrayList<Integer>();

		listFlag.add(R.drawable.logo2);
		listFlag.add(R.drawable.logo1);
	}

	public void Start() {
		Button myButtonOne = findViewById(R.id.btn_start);
		myButtonOne.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// start() resumes from where Stop paused it. Looping is set on afterwards, so the
				// clip repeats until it is paused or stopped.
				myMediaPlayer.start();
				Toast.makeText(getApplicationContext(), "เริ่มเปิดเสียง",
						Toast.LENGTH_LONG).show();
				myMediaPlayer.setLooping(true);
			}
		});
	}

	public void Stop() {
		Button myButtonTwo = findViewById(R.id.btn_stop);
		myButtonTwo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// This pauses rather than stops, so the start button resumes from the same point.
				// A player that has not started yet cannot be paused; that would put it in error.
				if (myMediaPlayer.isPlaying()) {
					myMediaPlayer.pause();
				}

				Toast.makeText(getApplicationContext(), "หยุดเสียง",
						Toast.LENGTH_LONG).show();
			}
		});
	}

	public void Faq() {
		TextView ShowFaqmenu = findViewById(R.id.textView3);
		ShowFaqmenu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showAbout();
			}
		});
	}

	private void showAbout() {
		// A plain dialog built from the faq layout. The btn_yes button opens the appurl link,
		// while btn_rating only cancels the dialog.
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.faq);
		dialog.setTitle(R.string.faq_title);
		dialog.setCancelable(true);
		Button button1 = dialog.findViewById(R.id.btn_yes);
		button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent gotoRating = new Intent(Intent.ACTION_VIEW, Uri
						.parse(getResources().getString(R.string.appurl)));
				startActivity(gotoRating);
			}
		});
		Button button2 = dialog.findViewById(R.id.btn_rating);
		button2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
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
		// Requested during creation so the ad has time to load before the back-press dialog checks
		// isLoaded.
		interstitial = new InterstitialAd(Home.this);
		interstitial.setAdUnitId(getResources().getString(R.string.AdsListenerId));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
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
		// Each of the three choices stops the player before the activity finishes. Cancelling the
		// dialog leaves the screen and the sound as they were.
		AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);
		builder.setTitle("ยืนยันการปิด");
		builder.setMessage("คุณต้องการปิดแอพนี้เหรอ?")
				.setCancelable(true)
				.setPositiveButton("ปิดแอพ",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								myMediaPlayer.stop();
								// Shown only if loading has already finished; otherwise the
								// activity closes without it.
								if (interstitial.isLoaded()) {
									interstitial.show();
								}
								Home.this.finish();
							}
						})
				.setNeutralButton("ให้กำลังใจ",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								myMediaPlayer.stop();
								// Opens the appurl link, while the negative choice below opens
								// apprecurl instead.
								Intent gotoApp = new Intent(Intent.ACTION_VIEW,
										Uri.parse(getResources().getString(
												R.string.appurl)));
								startActivity(gotoApp);
								Home.this.finish();
							}
						})
				.setNegativeButton("แอพแนะนำ",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								myMediaPlayer.stop();

								Intent gotoApp = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse(getResources().getString(
												R.string.apprecurl)));
								startActivity(gotoApp);
								Home.this.finish();

							}
						});
		builder.create().show();
	}
}
