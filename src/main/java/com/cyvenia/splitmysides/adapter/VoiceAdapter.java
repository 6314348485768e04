/*
 * Lists speech voices by display name and marks the chosen one with a check image. selectVoice
 * keeps the choice in step in three places: this adapter's selectedVoice, the static
 * SpeechHelper.speakerVoice and a stored string preference. The constructor copies the static
 * value, and getView compares each row's voice id with selectedVoice.
 */
package com.cyvenia.splitmysides.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvenia.splitmysides.MyApplication;
import com.cyvenia.splitmysides.R;
import com.cyvenia.splitmysides.utils.SpeechHelper;
import com.cyvenia.splitmysides.utils.AppUtil;

public class VoiceAdapter extends BaseAdapter {
	private Context context = null;
	private String selectedVoice = "";
	private int selectedPosition = 0;
	/**
	 * voiceIds and voiceNames are parallel by index, with 16 entries each. getCount uses voiceIds,
	 * so each id needs a name at the same index.
	 */
	private String[] voiceIds = new String[] { "", "xiaoyan",
			"xiaoyu", "vixy", "xiaoqi", "vixf", "xiaomei", "xiaolin",
			"xiaorong", "xiaoqian", "xiaokun", "xiaoqiang", "vixying",
			"xiaoxin", "nannan", "vils"};
    private String[] voiceNames = new String[]{"随机", "小燕", "小宇", "小研", "小琪", "小峰", "小梅(粤语)", "小莉(台湾普通话)", "小蓉(四川话)",  "小芸(东北话)", "小坤(河南话)", "小强(湖南话)", "小莹(陕西话)", "小新(男童声)", "楠楠(女童声)", "老孙(老年男声)"};
	public VoiceAdapter(Context context, int position) {
		this.context = context;
		// getInstance runs before speakerVoice is read, so the initial check mark reflects the
		// speaker it loaded.
		SpeechHelper.getInstance();
		selectedVoice = SpeechHelper.speakerVoice;
		selectedPosition = position;
	}

	public void setSelectedPosition(int pos) {
		selectedPosition = pos;
	}

	/**
	 * Writes the id at pos into the static speaker setting and saves it as a string preference
	 * under the key cfg_speeker. The check mark moves only when getView runs again.
	 */
	public void selectVoice(int pos) {
		selectedVoice = voiceIds[pos];
		SpeechHelper.speakerVoice = selectedVoice;
		AppUtil.saveStringPref(MyApplication.getAppContext(), "cfg_speeker", selectedVoice);
	}

	@Override
	public int getCount() {
		return voiceIds.length;
	}

	@Override
	public Object getItem(int position) {
		return voiceIds[position];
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
			itemView = inflater.inflate(R.layout.sound_list_item, null);
		} else {
			itemView = convertView;
		}
		// Both branches set visibility so that a recycled row drops a stale check mark.
		if (voiceIds[position].equals(selectedVoice)) {
			itemView.findViewById(R.id.img).setVisibility(View.VISIBLE);
		} else {
			itemView.findViewById(R.id.img).setVisibility(View.GONE);
		}
		TextView textView = (TextView) itemView.findViewById(R.id.info);
		textView.setText(voiceNames[position]);
		return itemView;
	}
}
