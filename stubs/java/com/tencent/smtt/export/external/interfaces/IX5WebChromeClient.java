// Plain stand-in for the Tencent TBS web core (it downloads its core and reports to outside hosts): only the full-screen view callback type.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {

    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
