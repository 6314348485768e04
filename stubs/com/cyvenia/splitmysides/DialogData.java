package com.cyvenia.splitmysides;

/** Stand-in for the ad/points SDK's dialog ad description; no dialog ads exist. */
class DialogData {
}
