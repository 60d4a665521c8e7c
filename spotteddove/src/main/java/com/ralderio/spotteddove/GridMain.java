/*
 * Supplies the cells of the home screen's grid from two parallel lists, which the adapter keeps by
 * reference and does not copy. getCount follows the label list. getView inflates a grid_main cell
 * or reuses one, then sets that cell's image and text for its position.
 */
package com.ralderio.spotteddove;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The grid's adapter: item i shows drawable i of listFlag above label i of listCountry.
 */
public class GridMain extends BaseAdapter {

	private Activity activity;
	private ArrayList<String> listCountry;
	private ArrayList<Integer> listFlag;

	public GridMain(Activity activity, ArrayList<String> listCountry, ArrayList<Integer> listFlag) {
		this.activity = activity;
		this.listCountry = listCountry;
		this.listFlag = listFlag;
	}

	@Override
	public int getCount() {
		// Only listCountry sets the count, so listFlag needs at least as many entries, or getView
		// throws IndexOutOfBoundsException.
		return listCountry.size();
	}

	@Override
	public Object getItem(int position) {
		return listCountry.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating with the parent but without attaching gives the cell the grid's layout
			// params. AdapterView adds its children itself.
			convertView = activity.getLayoutInflater().inflate(R.layout.grid_main, parent, false);
		}
		ImageView image = convertView.findViewById(R.id.grid_image);
		image.setImageResource(listFlag.get(position));
		TextView text = convertView.findViewById(R.id.grid_text);
		text.setText(listCountry.get(position));
		return convertView;
	}
}
