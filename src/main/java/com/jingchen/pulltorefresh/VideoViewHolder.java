/*
 * Holds a video row's description, time and duration text views and its poster ImageView, looked
 * up by id once per created row; posterView's tag carries the poster url that PosterCallback
 * checks before applying a bitmap.
 */
package com.jingchen.pulltorefresh;

import android.support.v7.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvenia.splitmysides.R;

public class VideoViewHolder extends RecyclerView.ViewHolder {

	final VideoAdapter adapter;
    TextView descriptionView;
    TextView timeView;
    TextView durationView;
    ImageView posterView;

    public VideoViewHolder(VideoAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        descriptionView = (TextView) itemView.findViewById(R.id.des);
        timeView = (TextView) itemView.findViewById(R.id.time);
        durationView = (TextView) itemView.findViewById(R.id.duration);
        
        posterView = (ImageView) itemView.findViewById(R.id.poster);
    }

}
