// Working replacement for iknow utils' SimpleCallback: a one-method result callback.
package iknow.android.utils.callback;

public interface SimpleCallback {

    void success(Object obj);
}
