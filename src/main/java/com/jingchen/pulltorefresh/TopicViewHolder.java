/*
 * Holds a topic row's index, topic and time text views, looked up by id once when the row is
 * created so each bind only sets text.
 */
package com.jingchen.pulltorefresh;

import android.support.v7.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.cyvenia.splitmysides.R;

public class TopicViewHolder extends RecyclerView.ViewHolder {

	final TopicAdapter adapter;
    TextView indexView;
    TextView topicView;
    TextView timeView;

    public TopicViewHolder(TopicAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        indexView = (TextView) itemView.findViewById(R.id.index);
        topicView = (TextView) itemView.findViewById(R.id.topic);
        timeView = (TextView) itemView.findViewById(R.id.time);
    }

}
