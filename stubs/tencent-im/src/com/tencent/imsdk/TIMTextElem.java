// Stand-in for the Tencent IM SDK (not served): a text element.
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {
    private String text = "";

    public TIMTextElem() {
        type = TIMElemType.Text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    @Override
    TIMElem copy() {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        return elem;
    }
}
