// Stand-in for com.iflytek.cloud.SpeechConstant, the cloud speech service's parameter names.
package com.iflytek.cloud;

public class SpeechConstant {
    public static final String ENGINE_TYPE = "engine_type";
    public static final String VOICE_NAME = "voice_name";
}
