package app.tts;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * The offline speech models of one voice: copied from the app's assets into the model folder on
 * first use, then read from there by the synthesizer.
 */
public class ModelFiles {

    private static final String ASSET_DIR = "tts/";
    private static final String TEXT_MODEL = "text_model.dat";

    private final String textModelFile;
    private final String speechModelFile;

    /**
     * voice names the speaker's model, e.g. "F" for the female voice. Throws when the models can't
     * be copied (missing in the assets or no room).
     */
    public ModelFiles(Context context, String voice) throws IOException {
        String dir = TtsFileUtils.getModelDir(context);
        String speechModel = "speech_model_" + voice.toLowerCase() + ".dat";
        textModelFile = dir + File.separator + TEXT_MODEL;
        speechModelFile = dir + File.separator + speechModel;
        TtsFileUtils.copyAsset(context.getAssets(), ASSET_DIR + TEXT_MODEL, textModelFile, false);
        TtsFileUtils.copyAsset(context.getAssets(), ASSET_DIR + speechModel, speechModelFile, false);
    }

    public String getTextModelFile() {
        return textModelFile;
    }

    public String getSpeechModelFile() {
        return speechModelFile;
    }
}
