/*
 * Receives the synthesizer's synthesis and playback callbacks and turns the start, finish and
 * error events into logcat lines tagged MessageListener, while the progress and audio-data
 * callbacks do nothing.
 */
package app.tts;

import android.util.Log;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;

/**
 * 合成与播放的回调，仅输出日志
 */
public class SpeechListener implements SpeechSynthesizerListener {

	private static final String TAG = "MessageListener";

	/**
	 * 播放开始回调
	 */
	@Override
	public void onSpeechStart(String utteranceId) {
		logInfo("播放开始回调, 序列号:" + utteranceId);
	}

	/**
	 * 播放进度回调
	 */
	@Override
	public void onSpeechProgressChanged(String utteranceId, int progress) {

	}

	/**
	 * 播放结束回调
	 */
	@Override
	public void onSpeechFinish(String utteranceId) {
		logInfo("播放结束回调, 序列号:" + utteranceId);
	}

	/**
	 * 合成数据回调
	 */
	@Override
	public void onSynthesizeDataArrived(String utteranceId, byte[] audioData,
			int progress) {
	}

	/**
	 * 当合成或者播放过程中出错时回调此接口
	 * 
	 * @param utteranceId
	 *            序列号
	 * @param speechError
	 *            包含错误码和错误信息
	 */
	@Override
	public void onError(String utteranceId, SpeechError speechError) {
		// The description and code are read from the SpeechError fields and logged at error level
		// together with the utterance id.
		logError("错误发生：" + speechError.description + "，错误编码："
				+ speechError.code + "，序列号:" + utteranceId);
	}

	/**
	 * 合成结束回调
	 */
	@Override
	public void onSynthesizeFinish(String utteranceId) {
		logInfo("合成结束回调, 序列号:" + utteranceId);
	}

	/**
	 * 当合成开始时回调此接口
	 */
	@Override
	public void onSynthesizeStart(String utteranceId) {
		logInfo("准备开始合成,序列号:" + utteranceId);
	}

	private void logError(String msg) {
		log(msg, true);
	}

	private void logInfo(String msg) {
		log(msg, false);
	}

	/**
	 * This is the single sink for both levels, and because it is protected a subclass can override
	 * it to send the messages elsewhere.
	 */
	protected void log(String msg, boolean isError) {
		if (isError) {
			Log.e(TAG, msg);
		} else {
			Log.i(TAG, msg);
		}
	}
}
