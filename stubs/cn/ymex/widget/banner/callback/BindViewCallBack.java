// Stand-in for cn.ymex banner's BindViewCallBack: shows one item in its page view.
package cn.ymex.widget.banner.callback;

import android.view.View;

public interface BindViewCallBack<V extends View, T> {
    void bindView(V view, T data, int position);
}
