package com.cyvenia.splitmysides;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/** Stand-in for the ad/points SDK's dialog ad builder: an empty dialog, as no dialog ads exist. */
class DialogBuilder {
	Dialog build(Context context, DialogData data) {
		return new AlertDialog.Builder(context).create();
	}
}
