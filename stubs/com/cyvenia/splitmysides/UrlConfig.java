package com.cyvenia.splitmysides;

/**
 * Stand-in for the ad/points SDK's server addresses. There is no server: the host is a reserved
 * .invalid name and the SDK's client never sends a request anyway.
 */
class UrlConfig {
	static String baseUrl() {
		return "http://ads.invalid/";
	}

	static String listBaseUrl() {
		return baseUrl();
	}

	static String dataPath() {
		return "points";
	}

	static String listPath() {
		return "list";
	}

	static String updatePath() {
		return "update";
	}

	static String downloadPath() {
		return "download";
	}

	static String syncPath() {
		return "sync";
	}
}
