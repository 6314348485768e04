package com.cyvenia.splitmysides;

/** Stand-in for the ad/points SDK's ad callback: told when no ad came back. */
public interface AdCallback {
	void onNoResult();
}
