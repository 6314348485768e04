package com.cyvenia.splitmysides;

/** Stand-in for the ad/points SDK's keys into AdManager.texts. */
class TextKeys {
	static final String	LOAD_FAILED			= "load_failed";
	static final String	SYNC_FAILED			= "sync_failed";
	static final String	UPDATE_TITLE		= "update_title";
	static final String	ALREADY_LATEST		= "already_latest";
	static final String	UPDATE_CHECK_FAILED	= "update_check_failed";
	static final String	OK					= "ok";
}
