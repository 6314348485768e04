/*
 * Handles a tap in the voice list: marks that row selected and redraws the list, then, for any row
 * but the first, speaks the current time through SpeechHelper.
 */
package com.cyvenia.splitmysides;

import android.view.View;
import android.widget.AdapterView;

import com.cyvenia.splitmysides.utils.SpeechHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

class SoundItemClickListener implements AdapterView.OnItemClickListener {
	
	final SoundSetActivity activity;
	
	SoundItemClickListener(SoundSetActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.soundAdapter.selectVoice(position);
		activity.soundAdapter.notifyDataSetChanged();
		
		// Twenty-four-hour pattern with Chinese unit characters; 09:05:07 formats as 09点05分07秒.
		SimpleDateFormat fmat =new SimpleDateFormat ("HH点mm分ss秒");  
		String msg =  fmat.format(new Date(System.currentTimeMillis()));  
		
		// Row 0 is selected without any speech.
		if (position != 0)
			SpeechHelper.getInstance().speak(activity.context, null, null, 0L, "现在时间是:" + msg);
	}
}
