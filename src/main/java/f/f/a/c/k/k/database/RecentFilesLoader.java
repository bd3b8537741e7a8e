/*
 * Runs recent-file database work off the main thread with AsyncTask and reports results as
 * Messages to a caller's Handler. Each call starts a new task: the DAO call runs in
 * doInBackground, and onPostExecute, on the main thread, builds and sends the message. The two
 * list loaders send MSG_FILES_LOADED with the list as obj, and send nothing when the list is
 * empty, so a caller gets no message for an empty result.
 */
package f.f.a.c.k.k.database;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.garlanix.tg.ent.ui.file.model.FileData;

import app.file.browser.SelectFileFragment;

import java.util.List;

public class RecentFilesLoader {

    private static final String LOCK = "d";
    private static RecentFilesLoader instance = new RecentFilesLoader();

    public static RecentFilesLoader getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new RecentFilesLoader();
            }
            return instance;
        }
    }

    /**
     * Sends every recent file, one per identifier, to the handler; SelectFileFragment calls this
     * when its view is created.
     */
    public void loadAllRecent(final Handler handler) {

        new AsyncTask<Void, Void, List<FileData>>() {
            @Override
            protected List<FileData> doInBackground(Void... voids) {
                return RecentFilesDao.getInstance().getAllRecentFiles();
            }

            @Override
            protected void onPostExecute(List<FileData> fileDataList) {

                if (fileDataList.isEmpty()) {
                    return;
                }

                Message msg = handler.obtainMessage(SelectFileFragment.MSG_FILES_LOADED, fileDataList);
                msg.sendToTarget();
            }
        }.execute();
    }


    /**
     * Stamps and stores the file, then replies with what 0 and a Boolean obj that is true when the
     * insert returned a row id.
     */
    public void saveRecent(final FileData fileData, final Handler handler) {

        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                return RecentFilesDao.getInstance().insertRecentFile(fileData);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                Message msg = handler.obtainMessage(0, result);
                msg.sendToTarget();
            }
        }.execute();
    }

    /**
     * Like loadAllRecent but limited to rows marked as downloaded; it reuses MSG_FILES_LOADED so
     * the same handler branch can show them.
     */
    public void loadDownloaded(final Handler handler) {
        new AsyncTask<Void, Void, List<FileData>>() {
            @Override
            protected List<FileData> doInBackground(Void... params) {
                return RecentFilesDao.getInstance().getDownloadedFiles();
            }

            @Override
            protected void onPostExecute(List<FileData> result) {
                if (result.isEmpty()) {
                    return;
                }

                Message msg = handler.obtainMessage(SelectFileFragment.MSG_FILES_LOADED, result);
                msg.sendToTarget();
            }
        }.execute();
    }
}
