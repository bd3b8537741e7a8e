// Stand-in for the Baidu speech (TTS) SDK (vendor SDK, not served): online, offline or mixed synthesis.
package com.baidu.tts.client;

public enum TtsMode {
    MIX
}
