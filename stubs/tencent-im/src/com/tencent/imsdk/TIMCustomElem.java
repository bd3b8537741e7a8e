// Stand-in for the Tencent IM SDK (not served): an element carrying the app's own bytes and a summary.
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
    private byte[] data = new byte[0];
    private String desc = "";

    public TIMCustomElem() {
        type = TIMElemType.Custom;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    TIMElem copy() {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.clone());
        elem.setDesc(desc);
        return elem;
    }
}
