/*
 * Runnable that checks for a client update and either opens an update dialog or shows an
 * up-to-date toast.
 */
package com.brasanix.android.ui.activity;

import android.view.Window;
import android.widget.Toast;

import com.brasanix.android.R;
import com.brasanix.android.heartbeat.ReaderApi;
import com.brasanix.android.ui.activity.model.ShareInfo;
import com.brasanix.android.ui.widget.UpdateProductDialog;

final class VersionCheckTask implements Runnable {

    private BaseActivity activity;

    VersionCheckTask(BaseActivity activity) {
        this.activity = activity;
    }

   @Override
   public final void run() {
       // The toast is shown before the request, so the user sees feedback while it runs.
       Toast.makeText(activity,"正在检查更新，请稍后……",Toast.LENGTH_LONG).show();
        ReaderApi readerApi = new ReaderApi(activity);

        String version = activity.getResources().getString(R.string.app_version);
        // The request sends the app_version string resource.
        ShareInfo s = readerApi.getClientUpdateInfo(version);

        if (s != null) {
            // A height of 1 opens the dialog; any other value, or a null result, gives the same
            // up-to-date toast.
            if (s.getHeight() == 1) {

                s.setWidth(-1);
                // The dialog URL joins the image URL as a prefix: "base/" and "f.apk" give
                // "base/f.apk".
                s.setUrl(s.getImageUrl() + s.getUrl());
                UpdateProductDialog upb = new UpdateProductDialog(activity,
                        s);
                upb.requestWindowFeature(Window.FEATURE_NO_TITLE);
                upb.show();

            } else {
                Toast.makeText(activity,"已经是最新版本啦！",Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity,"已经是最新版本啦！",Toast.LENGTH_LONG).show();

        }
    }
}
