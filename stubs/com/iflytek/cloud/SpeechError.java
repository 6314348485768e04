// Stand-in for com.iflytek.cloud.SpeechError, an error of the cloud speech service. This stand-in
// never reports one.
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
