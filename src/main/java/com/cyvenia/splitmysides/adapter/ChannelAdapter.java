/*
 * Backs a list of live TV channels in which each row shows a channel name and the points a user
 * needs to unlock it. The constructor fills a fixed, ordered list of ChannelInfo records. getView
 * builds each row's label from the name and threshold, and colors it by comparing the threshold
 * with the static points value on TvListActivity. getItem returns the record's stream address and
 * getPoints returns its threshold, so a caller can check a tapped position against the user's
 * points before opening the stream.
 */
package com.cyvenia.splitmysides.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvenia.splitmysides.R;
import com.cyvenia.splitmysides.TvListActivity;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends BaseAdapter {

	private Context context = null;
	/**
	 * Rows are kept in display order, and list positions index straight into this list. The same
	 * channel id can appear at more than one position with a different threshold (jstv is added at
	 * 150 and again at 50), so every lookup here goes by position, not by id.
	 */
	private List<ChannelInfo> channels = new ArrayList<ChannelInfo>();

	public ChannelAdapter(Context context) {
		this.context = context;

		// Each entry gives a display name, a short channel id that ChannelInfo expands into a
		// stream address, and a points threshold where 0 means free.
		channels.add(new ChannelInfo("CCTV-1综合", "cctv1", 0));
		channels.add(new ChannelInfo("湖南卫视", "hunantv", 150));// 卫视标清
		channels.add(new ChannelInfo("浙江卫视", "zjtv", 150));
		channels.add(new ChannelInfo("江苏卫视", "jstv", 150));

		channels.add(new ChannelInfo("湖南卫视高清", "hunanhd", 550));// 卫视高清
		channels.add(new ChannelInfo("浙江卫视高清", "zjhd", 500));
		channels.add(new ChannelInfo("江苏卫视高清", "jshd", 500));
		channels.add(new ChannelInfo("东方卫视高清", "dfhd", 500));

		channels.add(new ChannelInfo("CCTV-1综合", "cctv1", 0));// CCTV标清
		channels.add(new ChannelInfo("CCTV-2财经", "cctv2", 50));
		channels.add(new ChannelInfo("CCTV-3综艺", "cctv3", 150));
		channels.add(new ChannelInfo("CCTV-4中文国际", "cctv4", 0));
		channels.add(new ChannelInfo("CCTV-5体育", "cctv5", 200));
		channels.add(new ChannelInfo("CCTV-6电影", "cctv6", 200));
		channels.add(new ChannelInfo("CCTV-7军事农业", "cctv7", 50));
		channels.add(new ChannelInfo("CCTV-8电视剧", "cctv8", 150));
		channels.add(new ChannelInfo("CCTV-9纪录", "cctv9", 50));
		channels.add(new ChannelInfo("CCTV-10科教", "cctv10", 50));
		channels.add(new ChannelInfo("CCTV-11戏曲", "cctv11", 0));
		channels.add(new ChannelInfo("CCTV-12社会与法", "cctv12", 50));
		channels.add(new ChannelInfo("CCTV-13新闻", "cctv13", 0));
		channels.add(new ChannelInfo("CCTV-14少儿", "cctv14", 50));
		channels.add(new ChannelInfo("CCTV-15音乐", "cctv15", 50));
		channels.add(new ChannelInfo("CCTV-NEWS", "cctv16", 0));

		channels.add(new ChannelInfo("北京卫视", "btv1", 50));// 地方卫视
		channels.add(new ChannelInfo("深圳卫视", "sztv", 50));
		channels.add(new ChannelInfo("安徽卫视", "ahtv", 50));
		channels.add(new ChannelInfo("河南卫视", "hntv", 50));
		channels.add(new ChannelInfo("陕西卫视", "sxtv", 50));
		channels.add(new ChannelInfo("吉林卫视", "jltv", 50));
		channels.add(new ChannelInfo("广东卫视", "gdtv", 50));
		channels.add(new ChannelInfo("山东卫视", "sdtv", 50));
		channels.add(new ChannelInfo("湖北卫视", "hbtv", 50));
		channels.add(new ChannelInfo("广西卫视", "gxtv", 50));
		channels.add(new ChannelInfo("河北卫视", "hebtv", 50));
		channels.add(new ChannelInfo("西藏卫视", "xztv", 50));
		channels.add(new ChannelInfo("内蒙古卫视", "nmtv", 50));
		channels.add(new ChannelInfo("青海卫视", "qhtv", 50));
		channels.add(new ChannelInfo("四川卫视", "sctv", 50));
		channels.add(new ChannelInfo("江苏卫视", "jstv", 50));
		channels.add(new ChannelInfo("天津卫视", "tjtv", 50));
		channels.add(new ChannelInfo("山西卫视", "sxrtv", 50));
		channels.add(new ChannelInfo("辽宁卫视", "lntv", 50));
		channels.add(new ChannelInfo("厦门卫视", "xmtv", 50));
		channels.add(new ChannelInfo("新疆卫视", "xjtv", 50));
		channels.add(new ChannelInfo("东方卫视", "dftv", 50));
		channels.add(new ChannelInfo("黑龙江卫视", "hljtv", 50));

		channels.add(new ChannelInfo("云南卫视", "yntv", 0));
		channels.add(new ChannelInfo("江西卫视", "jxtv", 0));
		channels.add(new ChannelInfo("福建东南卫视", "dntv", 0));
		channels.add(new ChannelInfo("贵州卫视", "gztv", 0));
		channels.add(new ChannelInfo("宁夏卫视", "nxtv", 0));
		channels.add(new ChannelInfo("甘肃卫视", "gstv", 0));
		channels.add(new ChannelInfo("重庆卫视", "cqtv", 0));
		channels.add(new ChannelInfo("兵团卫视", "bttv", 0));
		channels.add(new ChannelInfo("旅游卫视", "lytv", 0));

		channels.add(new ChannelInfo("CCTV-1高清", "cctv1hd", 100));// 高清

		channels.add(new ChannelInfo("CCTV-3高清", "cctv3hd", 300));
		channels.add(new ChannelInfo("CCTV-5高清", "cctv5hd", 300));
		channels.add(new ChannelInfo("CCTV-5+高清", "cctv5phd", 300));
		channels.add(new ChannelInfo("CCTV-6高清", "cctv6hd", 300));
		channels.add(new ChannelInfo("CCTV-8高清", "cctv8hd", 300));
		channels.add(new ChannelInfo("CHC高清电影", "chchd", 300));

		channels.add(new ChannelInfo("湖南卫视高清", "hunanhd", 550));
		channels.add(new ChannelInfo("浙江卫视高清", "zjhd", 500));
		channels.add(new ChannelInfo("江苏卫视高清", "jshd", 500));
		channels.add(new ChannelInfo("东方卫视高清", "dfhd", 500));

		channels.add(new ChannelInfo("安徽卫视高清", "ahhd", 500));
		channels.add(new ChannelInfo("黑龙江卫视高清", "hljhd", 500));
		channels.add(new ChannelInfo("辽宁卫视高清", "lnhd", 500));
		channels.add(new ChannelInfo("深圳卫视高清", "szhd", 500));
		channels.add(new ChannelInfo("广东卫视高清", "gdhd", 500));
		channels.add(new ChannelInfo("天津卫视高清", "tjhd", 500));
		channels.add(new ChannelInfo("湖北卫视高清", "hbhd", 500));

		channels.add(new ChannelInfo("山东卫视高清", "sdhd", 100));
		channels.add(new ChannelInfo("重庆卫视高清", "cqhd", 100));
	}

	/**
	 * Uses List.get, so a position outside 0 to getCount() - 1 throws IndexOutOfBoundsException.
	 */
	public int getPoints(int position) {
		return channels.get(position).points;
	}

	@Override
	public int getCount() {
		return channels.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the address String rather than the ChannelInfo, so a caller casts getItem's
		// result to String.
		return channels.get(position).url;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart and callers must use the position.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView;
		// Inflates a new row only when the list supplies no recycled view. Inflating with a null
		// parent drops any layout parameters on the layout's root element.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			itemView = inflater.inflate(R.layout.tv_list_item, null);
		} else {
			itemView = convertView;
		}
		TextView textView = (TextView) itemView.findViewById(R.id.name);
		String points;
		// A zero threshold gets the free label. Otherwise the threshold is shown, so for example
		// 550 gives "(积分需达到550)", meaning the points must reach 550.
		if (getPoints(position) == 0) {
			points = "(免积分)";
		} else {
			points = "(积分需达到" + getPoints(position) + ")";
		}
		textView.setText(channels.get(position).name + " " + points);
		// The row is gray when the user's points fall short of the threshold and green otherwise,
		// since equality counts as reached. With 300 points, a 500 row is gray and a 300 row is
		// green. Both branches set a color because a recycled row keeps the color from its
		// previous position.
		if (TvListActivity.points < getPoints(position)) {
			textView.setTextColor(context.getResources().getColor(R.color.gray));
		} else {
			textView.setTextColor(context.getResources()
					.getColor(R.color.green));
		}
		return itemView;
	}
}
