/*
 * Lists six color themes, painting each row in its own color and showing a check image on the row
 * whose color equals the selected one. The selection is held as a resolved color value rather than
 * a resource id. The constructor therefore takes a color, and selectTheme converts the resource at
 * a position into one.
 */
package com.cyvenia.splitmysides.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvenia.splitmysides.R;

public class ThemeAdapter extends BaseAdapter {

	private Context context = null;
	/**
	 * Holds a resolved color int, not a resource id, because getView compares colors by value.
	 */
	private int selectedColor = 0;

	public ThemeAdapter(Context context, int selectedColor) {
		this.context = context;
		this.selectedColor = selectedColor;
	}

	public void selectTheme(int pos) {
		selectedColor = context.getResources().getColor(themeColors[pos]);
	}

	/**
	 * themeNames and themeColors are parallel by index. getCount uses the names' length, so
	 * themeColors needs at least as many entries.
	 */
	private String[] themeNames = new String[] { "淡蓝色主题", "蓝色主题", "绿色主题",
			"红色主题", "粉色主题", "紫色主题" };
	private int[] themeColors = new int[] { R.color.light_blue, R.color.blue,
			R.color.green, R.color.red, R.color.pink, R.color.purple };

	@Override
	public int getCount() {
		return themeNames.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the resolved color as a boxed Integer, the same kind of value that selectedColor
		// holds.
		return context.getResources().getColor(themeColors[position]);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			itemView = inflater.inflate(R.layout.theme_list_item, null);
		} else {
			itemView = convertView;
		}
		itemView.setBackgroundColor(context.getResources().getColor(
				themeColors[position]));
		// Visibility is set in both branches because a recycled row may still show the check from
		// its previous position.
		if (context.getResources().getColor(themeColors[position]) == selectedColor) {
			itemView.findViewById(R.id.img).setVisibility(View.VISIBLE);
		} else {
			itemView.findViewById(R.id.img).setVisibility(View.GONE);
		}
		TextView textView = (TextView) itemView.findViewById(R.id.info);
		textView.setText(themeNames[position]);
		return itemView;
	}
}
