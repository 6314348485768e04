package com.jingchen.pulltorefresh;

import app.recycle.bh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvenia.splitmysides.R;

/**
 * Holds one video row's views. They are looked up once by id in the constructor.
 */
public class VideoViewHolder extends bh {

	final VideoAdapter adapter;
	View itemView;
    TextView descriptionView;
    TextView timeView;
    TextView durationView;
    ImageView posterView;

    public VideoViewHolder(VideoAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        this.itemView = itemView;
        descriptionView = (TextView) itemView.findViewById(R.id.des);
        timeView = (TextView) itemView.findViewById(R.id.time);
        durationView = (TextView) itemView.findViewById(R.id.duration);
        
        posterView = (ImageView) itemView.findViewById(R.id.poster);
    }

}
