/* Stand-in for Umeng Share (com.umeng.socialize.weixin.view.WXCallbackActivity): the activity
 * WeChat calls back into; with nothing sent, it has nothing to handle and finishes at once. */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
