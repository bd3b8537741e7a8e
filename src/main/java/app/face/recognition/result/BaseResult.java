/*
 * Holds the integer result code shared by every task result, starting at -100 when no code is
 * given.
 */
package app.face.recognition.result;

public class BaseResult {

    protected int code;

    public BaseResult() {
        this(-100);
    }
    public int getCode() {
        return code;
    }

    public BaseResult(int code) {
        this.code = code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
