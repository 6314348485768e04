// Stand-in for com.tencent.tauth.IUiListener, the QQ share service's result callback.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
