/*
 * Exposes an integer index that identifies a task, as FaceCaptureTask does.
 */
package app.face.capture;

public interface IndexedTask {

    int getIndex();
}
