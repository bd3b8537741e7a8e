/*
 * Result carrying the milliseconds an operation took, measured by FaceDetectTask, and a separate
 * status next to the inherited code.
 */
package app.face.recognition.result;

public class TimedResult extends BaseResult {

    private long elapsedTime;
    private int status;

    public TimedResult() {
    }

    public TimedResult(int errCode) {
        super(errCode);
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setStatus(int status){
        this.status = status;
    }

    public int getStatus(){
        return status;
    }
}
