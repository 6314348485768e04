package com.cyvenia.splitmysides.adapter;

/**
 * points is the score required to watch; 0 marks a free channel.
 */
class ChannelInfo {
	public String name;
	public String url;
	public int points;

	public ChannelInfo(String name, String channelId, int points) {
		this.name = name;
		// the given channel id is expanded to the full HLS stream address
		this.url = "http://ivi.bupt.edu.cn/hls/" + channelId + ".m3u8";
		this.points = points;
	}
}
