package com.cyvenia.splitmysides;

/**
 * Stand-in for the ad/points SDK's hidden key pieces: opaque tokens only, concatenated by the
 * SDK's tasks into its own preference keys.
 */
class KeyChars {
	static final String[]	primary		= tokens("q", 26);
	static final String[]	secondary	= tokens("z", 26);
	static final String[]	extra		= tokens("x", 4);

	private static String[] tokens(String prefix, int count) {
		String[] t = new String[count];
		for (int i = 0; i < count; i++)
			t[i] = prefix + Integer.toString(i * 7 + 3, 36);
		return t;
	}
}
