// Stand-in for the Tencent IM SDK (not served): a picture element; the picture is a local path or a URL.
package com.tencent.imsdk;

public class TIMImageElem extends TIMElem {
    private String path = "";

    public TIMImageElem() {
        type = TIMElemType.Image;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path == null ? "" : path;
    }

    @Override
    TIMElem copy() {
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        return elem;
    }
}
