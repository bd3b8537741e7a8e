/*
 * Static helpers for putting model files on the device: choosing and creating a model directory,
 * checking whether a file is readable, and copying an asset to a file path.
 */
package app.tts;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TtsFileUtils {

	/**
	 * It first tries baiduTTS under the external storage root, and if that can't be created it
	 * falls back to the app's own external files directory of the same name. If both fail it
	 * throws a RuntimeException rather than returning null.
	 */
	public static String getModelDir(Context context) {
		String modelDir = "baiduTTS";
		String sdcardDir = Environment.getExternalStorageDirectory()
				.toString() + "/" + modelDir;

		if (!ensureDir(sdcardDir)) {
			File sdcard = context.getExternalFilesDir(modelDir);
			sdcardDir = sdcard.getAbsolutePath();
			if (!ensureDir(sdcardDir)) {
				throw new RuntimeException("create model resources dir failed :" + sdcardDir);
			}
		}
		return sdcardDir;
	}

	/**
	 * Any existing path counts as success without a check that it is a directory; otherwise the
	 * result is whether mkdirs created it.
	 */
	public static boolean ensureDir(String dir) {
		File file = new File(dir);
		if (!file.exists()) {
			return file.mkdirs();
		}
		return true;
	}

	public static boolean canReadFile(String fileName) {
		File file = new File(fileName);
		return file.canRead();
	}
	
	public static void copyAsset(AssetManager assetManager, String from, String to, boolean overWrite) throws IOException {
		File file = new File(to);
		boolean needCopy = false;
		// Without overWrite, an existing file at the target is kept as it is, whatever its
		// contents.
		if (overWrite) {
			needCopy = true;
		} else {
			if (!file.exists()) {
				needCopy = true;
			}
		}
		if (needCopy) {
			InputStream is = null;
			OutputStream os = null;
			try {
				is = assetManager.open(from);
				os = new FileOutputStream(to);
				byte[] buffer = new byte[1024];
				// The copy runs in chunks of up to 1024 bytes until read returns -1, so a
				// 2500-byte asset is written as 1024, 1024 and 452 bytes.
				int length = is.read(buffer, 0, 1024);
				while (length >= 0) {
					os.write(buffer, 0, length);
					length = is.read(buffer, 0, 1024);

				}
			} finally {
				if (os != null) {
					os.close();
				}
				if (is != null) {
					is.close();
				}

			}
		}
	}

}
