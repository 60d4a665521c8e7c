/*
 * Runs the single screen of a looping sound player. onCreate sets up the grid data, the FAQ link
 * and the start and stop buttons, then loads a banner ad only when a connected network is
 * reported, or shows a toast otherwise. One MediaPlayer, created from a raw resource, is shared by
 * the button listeners, the back-press dialog and onDestroy. The two grid cells open
 * string-resource URLs. Back asks for confirmation, and every choice stops the sound before
 * finishing.
 */
package com.ralderio.spotteddove;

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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Home extends Activity {

	/**
	 * This player is set in onCreate, used by the click handlers and released in onDestroy.
	 */
	MediaPlayer myMediaPlayer = null;
	/**
	 * Parallel to listFlag: the same index gives a cell's label and drawable.
	 */
	private ArrayList<String> listCountry;
	private ArrayList<Integer> listFlag;
	private GridView gridView;
	private GridMain mAdapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);

		// Must precede the adapter construction, which takes these lists.
		prepareList();
		Faq();
		Start();
		Stop();


		ConnectivityManager conMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		// ถ้ามินเทอร์เน็ต
		if (activeNetwork != null && activeNetwork.isConnected()) {
			AdMob();

		} else {
			//ถ้าไม่มีให้โชว์ Toast
			Toast.makeText(getApplicationContext(), "กรุณาเชื่อมต่อกับอินเทอร์เน็ตด้วยนะคะ", Toast.LENGTH_LONG).show();
		}

		// The start and stop listeners are already registered, but they read this field only when
		// clicked.
		myMediaPlayer = MediaPlayer.create(this, R.raw.spotteddove);
		mAdapter = new GridMain(this, listCountry, listFlag);
		gridView = findViewById(R.id.gridView1);
		gridView.setAdapter(mAdapter);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Position 0 (logo2) opens goto2 and position 1 (logo1) opens goto1. Other
				// positions are ignored.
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
	 * Entries are added in matching order so each label lines up with its drawable.
	 */
	public void prepareList() {
		listCountry = new ArrayList<String>();
		listCountry.add("นกเขาไทย");
		listCountry.add("เสียงนกกวักต่อ");

		listFlag = new ArrayList<Integer>();
		listFlag.add(R.drawable.logo2);
		listFlag.add(R.drawable.logo1);
	}


	public void Start() {
		Button myButtonOne = findViewById(R.id.btn_start);
		myButtonOne.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				myMediaPlayer.start();
				Toast.makeText(getApplicationContext(), "เริ่มเปิดเสียง", Toast.LENGTH_LONG).show();
				// Looping applies to the playback just started, so the sound repeats until Stop.
				myMediaPlayer.setLooping(true);
			}
		});
	}

	public void Stop() {		
		Button myButtonTwo = findViewById(R.id.btn_stop);
		myButtonTwo.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				// Pause keeps the player prepared so the start button can resume it; stop would
				// need prepare again.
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
			public void onClick(View v) {
				showAbout();
			}
		});

	}



	/**
	 * A new dialog is inflated from the faq layout on each tap, so btn_yes and btn_rating must
	 * exist in it.
	 */
	private void showAbout() {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.faq);
		dialog.setTitle(R.string.faq_title);
		dialog.setCancelable(true);

		Button button1 = dialog.findViewById(R.id.btn_yes);
		button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent gotoRating = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.YouTubeUrl)));
				startActivity(gotoRating);
			}
		});

		Button button2 = dialog.findViewById(R.id.btn_rating);
		button2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Only dismisses; no URL is opened from this button.
				dialog.cancel();
			}
		});
		dialog.show();

	}

	private void AdMob() {
		AdRequest adRequest = new AdRequest.Builder().build();
		final AdView adView = findViewById(R.id.adView); 
		adView.loadAd(adRequest); 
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
		// Cancelable, so back or an outside tap closes the dialog without stopping the sound.
		builder.setMessage("คุณต้องการปิดแอพนี้เหรอ?").setCancelable(true)
		.setPositiveButton("ปิดแอพ", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Stopping before finish ends playback at once; onDestroy then releases the
				// player.
				myMediaPlayer.stop();
				finish();
			}
		})
		.setNeutralButton("ให้กำลังใจ", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

				myMediaPlayer.stop();
				Intent gotoApp = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.appurl)));
				startActivity(gotoApp);
				finish();
			}
		})
		.setNegativeButton("แอพแนะนำ", new DialogInterface.OnClickListener() {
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
